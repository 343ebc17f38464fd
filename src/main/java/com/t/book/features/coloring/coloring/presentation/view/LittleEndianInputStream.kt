package com.t.book.features.coloring.coloring.presentation.view

import java.io.Closeable
import java.io.DataInputStream
import java.io.InputStream

/**
 * Reads the region mask file, whose numbers are stored low byte first.
 */
class LittleEndianInputStream(inputStream: InputStream) : Closeable {

    private val dataInputStream = DataInputStream(inputStream)

    fun readByte(): Byte = dataInputStream.readByte()

    /**
     * An unsigned 16-bit number, 0..65535.
     */
    fun readChar(): Int {
        val low = dataInputStream.readUnsignedByte()
        val high = dataInputStream.readUnsignedByte()
        return low or (high shl 8)
    }

    fun readInt(): Int {
        val low = readChar()
        val high = readChar()
        return low or (high shl 16)
    }

    /**
     * Fills [byteArray] as far as the stream allows and returns how many bytes it read.
     */
    fun read(byteArray: ByteArray): Int {
        var total = 0
        while (total < byteArray.size) {
            val count = dataInputStream.read(byteArray, total, byteArray.size - total)
            if (count < 0) break
            total += count
        }
        return total
    }

    override fun close() {
        dataInputStream.close()
    }
}
