/*
 * Checks that chunks from splitting a buffer can be counted and reassembled back into the original
 * bytes, and that reassembly rejects a missing chunk.
 */
package p

import java.nio.ByteBuffer
import org.junit.Assert._
import org.junit.Test

class ByteUtilTest {
  /**
   * A def, so every test gets a fresh ten-byte buffer with its own position.
   */
  private def payload = ByteBuffer.wrap(Array.tabulate[Byte](10)(_.toByte))

  @Test def split(): Unit = {
    val chunks = ByteUtil.splitBuffer(payload, 6)
    assertEquals(List(6, 6, 2), chunks.map(_.remaining()))
    // The first chunk's leading int holds the chunk count, here 3.
    assertEquals(3, chunks.head.getInt(0))
  }

  @Test def revert(): Unit = {
    assertEquals(payload, ByteUtil.revertBuffers(ByteUtil.splitBuffer(payload, 6)))
    val missing = ByteUtil.splitBuffer(payload, 6).init
    val e = assertThrows(classOf[AssertionError], () => ByteUtil.revertBuffers(missing))
    assertTrue(e.getMessage.contains("Incorrect number of buffers"))
  }

  @Test def count(): Unit = {
    assertEquals(0, ByteUtil.readNumberOfBuffers(Nil))
    val chunks = ByteUtil.splitBuffer(payload, 6)
    assertEquals(3, ByteUtil.readNumberOfBuffers(chunks))
    ByteUtil.revertBuffers(chunks)
    // Reassembly must leave the count header readable.
    assertEquals(3, ByteUtil.readNumberOfBuffers(chunks))
  }
}
