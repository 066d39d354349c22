package com.syvonix.mop.plugins.externallibs.recorderlib.recorder

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Writes recorded 16-bit PCM into a file of one format.
 */
internal abstract class AudioWriter {
    abstract fun write(data: ByteArray, length: Int)

    abstract fun close()
}

/** Raw PCM, as read. */
internal open class PcmWriter(protected val file: File) : AudioWriter() {
    private val out = BufferedOutputStream(FileOutputStream(file))
    protected var dataLength = 0L

    override fun write(data: ByteArray, length: Int) {
        out.write(data, 0, length)
        dataLength += length
    }

    override fun close() {
        out.close()
    }
}

/** PCM behind a 44-byte RIFF/WAVE header, whose sizes are filled in on close. */
internal class WavWriter(file: File, private val sampleRate: Int, private val channels: Int) : PcmWriter(file) {

    init {
        write(ByteArray(HEADER_SIZE), HEADER_SIZE)
        dataLength = 0
    }

    override fun close() {
        super.close()
        val header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt((36 + dataLength).toInt()).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort())
        header.putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((channels * 2).toShort()).putShort(16)
        header.put("data".toByteArray()).putInt(dataLength.toInt())
        RandomAccessFile(file, "rw").use { it.write(header.array()) }
    }

    private companion object {
        const val HEADER_SIZE = 44
    }
}
