package com.syvonix.mop.plugins.externallibs.recorderlib.recorder

import de.sciss.jump3r.mp3.BitStream
import de.sciss.jump3r.mp3.GainAnalysis
import de.sciss.jump3r.mp3.ID3Tag
import de.sciss.jump3r.mp3.Lame
import de.sciss.jump3r.mp3.LameGlobalFlags
import de.sciss.jump3r.mp3.MPEGMode
import de.sciss.jump3r.mp3.Presets
import de.sciss.jump3r.mp3.Quantize
import de.sciss.jump3r.mp3.QuantizePVT
import de.sciss.jump3r.mp3.Reservoir
import de.sciss.jump3r.mp3.Takehiro
import de.sciss.jump3r.mp3.VBRTag
import de.sciss.jump3r.mp3.Version
import de.sciss.jump3r.mpg.Common
import de.sciss.jump3r.mpg.Interface
import de.sciss.jump3r.mpg.MPGLib
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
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

/**
 * MP3, encoded by the served pure-Java LAME port (jump3r), its encoder modules wired directly
 * (its javax.sound front end is not on Android).
 */
internal class Mp3Writer(file: File, sampleRate: Int, private val channels: Int) : AudioWriter() {
    private val out = BufferedOutputStream(FileOutputStream(file))
    private val lame = Lame()
    private val flags: LameGlobalFlags
    private var mp3 = ByteArray(7200)

    init {
        val gain = GainAnalysis()
        val bits = BitStream()
        val presets = Presets()
        val quantizePvt = QuantizePVT()
        val quantize = Quantize()
        val vbrTag = VBRTag()
        val version = Version()
        val id3 = ID3Tag()
        val reservoir = Reservoir()
        val takehiro = Takehiro()
        val mpg = MPGLib()
        val mpgInterface = Interface()
        val common = Common()
        lame.setModules(gain, bits, presets, quantizePvt, quantize, vbrTag, version, id3, mpg)
        bits.setModules(gain, mpg, version, vbrTag)
        id3.setModules(bits, version)
        presets.setModules(lame)
        quantize.setModules(bits, reservoir, quantizePvt, takehiro)
        quantizePvt.setModules(takehiro, reservoir, lame.enc.psy)
        reservoir.setModules(bits)
        takehiro.setModules(quantizePvt)
        vbrTag.setModules(lame, bits, version)
        mpg.setModules(mpgInterface, common)
        mpgInterface.setModules(vbrTag, common)
        flags = lame.lame_init()
        flags.num_channels = channels
        flags.in_samplerate = sampleRate
        flags.mode = if (channels == 1) MPEGMode.MONO else MPEGMode.JOINT_STEREO
        id3.id3tag_init(flags)
        flags.write_id3tag_automatic = false
        if (lame.lame_init_params(flags) < 0) throw IOException("mp3 encoder refused $sampleRate Hz, $channels channels")
    }

    override fun write(data: ByteArray, length: Int) {
        val samples = length / 2 / channels
        val left = IntArray(samples)
        val right = IntArray(samples)
        val pcm = ByteBuffer.wrap(data, 0, length).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until samples) {
            left[i] = pcm.short.toInt() shl 16
            right[i] = if (channels == 2) pcm.short.toInt() shl 16 else left[i]
        }
        val need = samples * 5 / 4 + 7200
        if (mp3.size < need) mp3 = ByteArray(need)
        val n = lame.lame_encode_buffer_int(flags, left, right, samples, mp3, 0, mp3.size)
        if (n < 0) throw IOException("mp3 encoding failed: $n")
        out.write(mp3, 0, n)
    }

    override fun close() {
        val n = lame.lame_encode_flush(flags, mp3, 0, mp3.size)
        if (n > 0) out.write(mp3, 0, n)
        lame.lame_close(flags)
        out.close()
    }
}
