/*
 * Splits a 21-byte UTF-8 string into chunks of at most 8 bytes, prints the count and each chunk's
 * size, then reassembles and decodes it.
 */
package p

import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets.UTF_8

object Example {
  def main(args: Array[String]): Unit = {
    val chunks = ByteUtil.splitBuffer(ByteBuffer.wrap("Hello, chunked world!".getBytes(UTF_8)), 8)
    println(s"count: ${ByteUtil.readNumberOfBuffers(chunks)}")
    chunks.foreach(c => println(s"chunk: ${c.remaining()} bytes"))
    println(UTF_8.decode(ByteUtil.revertBuffers(chunks)))
  }
}
