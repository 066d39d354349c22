/*
 * Four AudioWriter implementations take the same stream of little-endian 16-bit PCM chunks through
 * write: raw PCM, WAV with a patched header, MP3 through jump3r, and ADTS AAC through MediaCodec.
 * Each opens its output in the constructor and completes it in close, so a file is only whole
 * after close.
 */
package com.syvonix.mop.plugins.externallibs.recorderlib.recorder

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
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
    /**
     * Only the first length bytes of data are written.
     */
    abstract fun write(data: ByteArray, length: Int)

    abstract fun close()
}

/** Raw PCM, as read. */
internal open class PcmWriter(protected val file: File) : AudioWriter() {
    private val out = BufferedOutputStream(FileOutputStream(file))
    /**
     * Counts the PCM bytes written; WavWriter uses the count for its header sizes.
     */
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
        // The superclass stream already exists here, so 44 zero bytes reserve the header's place.
        // write also added them to dataLength, hence the reset to 0.
        write(ByteArray(HEADER_SIZE), HEADER_SIZE)
        dataLength = 0
    }

    override fun close() {
        // The stream is closed first so all data is in the file before a separate RandomAccessFile
        // writes the header over its start.
        super.close()
        val header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size is the file size minus 8: the 36 remaining header bytes plus the data.
        header.put("RIFF".toByteArray()).putInt((36 + dataLength).toInt()).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort())
        // For 16000 Hz mono the byte rate is 16000 * 1 * 2 = 32000 and the block align is 2;
        // format 1 is PCM at 16 bits.
        header.putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((channels * 2).toShort()).putShort(16)
        // One second of that audio gives a data size of 32000 and a RIFF size of 32036.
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
    /**
     * The output buffer, grown in write when a chunk could need more room.
     */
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
        // The encoder's modules refer to one another, so every link is set before lame_init and
        // lame_init_params run.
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
        // The encoder is told not to write ID3 tags on its own.
        flags.write_id3tag_automatic = false
        // A negative result means the encoder rejected the settings, and the writer then fails in
        // its constructor.
        if (lame.lame_init_params(flags) < 0) throw IOException("mp3 encoder refused $sampleRate Hz, $channels channels")
    }

    override fun write(data: ByteArray, length: Int) {
        // Counts samples per channel: 4096 bytes of stereo give 4096 / 2 / 2 = 1024.
        val samples = length / 2 / channels
        val left = IntArray(samples)
        val right = IntArray(samples)
        val pcm = ByteBuffer.wrap(data, 0, length).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until samples) {
            // Shifting by 16 scales each 16-bit sample to the full 32-bit range that the int API
            // takes; mono copies the left channel into the right.
            left[i] = pcm.short.toInt() shl 16
            right[i] = if (channels == 2) pcm.short.toInt() shl 16 else left[i]
        }
        // For 1024 samples this is 1280 + 7200 = 8480 bytes; the buffer only grows.
        val need = samples * 5 / 4 + 7200
        if (mp3.size < need) mp3 = ByteArray(need)
        val n = lame.lame_encode_buffer_int(flags, left, right, samples, mp3, 0, mp3.size)
        if (n < 0) throw IOException("mp3 encoding failed: $n")
        out.write(mp3, 0, n)
    }

    override fun close() {
        // Writes out what the encoder still holds, then frees the encoder before the file is
        // closed.
        val n = lame.lame_encode_flush(flags, mp3, 0, mp3.size)
        if (n > 0) out.write(mp3, 0, n)
        lame.lame_close(flags)
        out.close()
    }
}

/**
 * AAC-LC in ADTS frames, encoded by the platform's AAC encoder (MediaCodec).
 */
internal class AacWriter(file: File, private val sampleRate: Int, private val channels: Int) : AudioWriter() {
    /**
     * An index into ADTS_RATES, the ADTS sampling-frequency table: 44100 Hz is index 4, and a rate
     * not in the table fails the constructor.
     */
    private val frequencyIndex = ADTS_RATES.indexOf(sampleRate)
    private val out = BufferedOutputStream(FileOutputStream(file))
    private val codec: MediaCodec
    private val info = MediaCodec.BufferInfo()
    /**
     * Counts samples per channel queued so far; each input buffer's presentation time is based on
     * it.
     */
    private var samplesFed = 0L

    init {
        if (frequencyIndex < 0) throw IOException("aac can't carry $sampleRate Hz")
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels)
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000)
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        codec.start()
    }

    override fun write(data: ByteArray, length: Int) {
        var offset = 0
        // Loops until every byte is queued. When no input buffer frees up within the timeout, it
        // drains output and tries again.
        while (offset < length) {
            val index = codec.dequeueInputBuffer(TIMEOUT_US)
            if (index >= 0) {
                val input = codec.getInputBuffer(index)!!
                val n = minOf(input.remaining(), length - offset)
                input.put(data, offset, n)
                // The presentation time is in microseconds. At 44100 Hz stereo, after 4096 bytes
                // samplesFed is 1024, so the next buffer starts at 1024 * 1000000 / 44100 = 23219.
                codec.queueInputBuffer(index, 0, n, samplesFed * 1_000_000 / sampleRate, 0)
                samplesFed += n / (2 * channels)
                offset += n
            }
            drain(false)
        }
    }

    override fun close() {
        var index = -1
        // Waits as long as it takes for a free input buffer, to queue the empty end-of-stream
        // buffer.
        while (index < 0) index = codec.dequeueInputBuffer(TIMEOUT_US)
        codec.queueInputBuffer(index, 0, 0, samplesFed * 1_000_000 / sampleRate, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
        // Drains until the codec reports end of stream, so every frame is written before the codec
        // stops and the file closes.
        drain(true)
        codec.stop()
        codec.release()
        out.close()
    }

    private fun drain(untilEnd: Boolean) {
        while (true) {
            val index = codec.dequeueOutputBuffer(info, TIMEOUT_US)
            // During writes, an empty output queue ends draining; at close it keeps polling until
            // end of stream.
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER && !untilEnd) return
            // Other negative indices, such as a format change, carry no data.
            if (index < 0) continue
            // Codec-config buffers are skipped because each ADTS header carries the stream
            // settings itself.
            if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && info.size > 0) {
                val frame = ByteArray(info.size)
                codec.getOutputBuffer(index)!!.apply { position(info.offset) }.get(frame)
                // The length includes the header's own 7 bytes. A 364-byte frame gives 371, spread
                // over 13 bits: 371 shr 3 = 46, and the low 3 bits are 3. At 44100 Hz stereo the
                // third and fourth header bytes are 0x50 and 0x80. The rest is the 0xFFF1 sync
                // word for MPEG-4 without CRC, profile 1 for AAC-LC, buffer fullness 0x7FF and a
                // single raw block.
                out.write(adtsHeader(frame.size + 7))
                out.write(frame)
            }
            codec.releaseOutputBuffer(index, false)
            if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
        }
    }

    /** The 7-byte ADTS header of one AAC-LC frame of the given length, header included. */
    private fun adtsHeader(length: Int): ByteArray = byteArrayOf(
        0xFF.toByte(), 0xF1.toByte(),
        ((1 shl 6) or (frequencyIndex shl 2) or (channels shr 2)).toByte(),
        (((channels and 3) shl 6) or (length shr 11)).toByte(),
        (length shr 3).toByte(),
        (((length and 7) shl 5) or 0x1F).toByte(),
        0xFC.toByte()
    )

    private companion object {
        const val TIMEOUT_US = 10_000L
        // The table's order is the ADTS frequency index, so its entries must not be reordered.
        val ADTS_RATES = listOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)
    }
}
