package p

import java.nio.ByteBuffer

object ByteUtil {
  /**
   * The first chunk holds MaxSize - 4 bytes so the 4-byte count fits; every chunk is at most
   * MaxSize. Example: 10 bytes, MaxSize 6 gives 3 chunks of 2, 6 and 2 bytes, the first sent as 6.
   */
  def splitBuffer(buffer: ByteBuffer, MaxSize: Int): List[ByteBuffer] = {
    import Math._
    val totalLength = buffer.remaining()
    val numBuffers = (totalLength + 4 + MaxSize - 1)/ MaxSize // round up any remaining bytes to an extra buffer
    // Slices share content with the input, whose position ends at its limit.
    val buffers = (1 to numBuffers).map {
      i =>
        val limit = max(0, min(buffer.remaining(), if (i == 1) MaxSize - 4 else MaxSize))
        val slice = buffer.slice()
        slice.limit(limit) // sets the limit of the new ByteBuffer
        buffer.position(buffer.position() + limit) // move along original buffer
        slice
    }.toList

    val countBuffer = ByteBuffer.allocate(4 + buffers.head.remaining())
    countBuffer.putInt(numBuffers)
    countBuffer.put(buffers.head)
    countBuffer.flip()

    countBuffer :: buffers.tail
  }

  def revertBuffers(buffers: List[ByteBuffer]): ByteBuffer = {
    assert(readNumberOfBuffers(buffers) == buffers.size, "Incorrect number of buffers")

    val totalLength = buffers.map(_.remaining()).sum - 4 // don't need space for the int representing number of buffers
    val combined = ByteBuffer.allocate(totalLength)

    buffers.head.getInt() // take the position past the int (don't care about the value)
    buffers.foreach (combined.put) // write all the actual data from all the buffers
    // Head position 0 exposes the count int again.
    buffers.map (_.position(0)) // reset buffer positions back to zero
    combined.flip()
    combined
  }

  def readNumberOfBuffers(buffers: List[ByteBuffer]): Int = {
    if (buffers.isEmpty || buffers.head.remaining() <= 0) 0
    else {
      // mark/reset keeps the head position unchanged.
      buffers.head.mark()
      val res = buffers.head.getInt()
      buffers.head.reset()
      assert(res > 0, "Number of buffers should be greater than 0")
      assert(res < 100000, "Probably wrong number of buffers")
      res
    }
  }
}
