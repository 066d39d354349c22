/*
 * Records microphone audio through one shared instance. prepare sizes the read buffer, and start
 * opens the writer and AudioRecord and hands both to a background thread. pause, resume and stop
 * only change the volatile state that this thread polls. The thread writes each read to the file
 * and, once the state is FINISH or the byte limit is reached, releases both and posts the stop
 * result before returning to IDLE. start fails if prepare has not run first, because bufferSize is
 * still 0.
 */
package com.syvonix.mop.plugins.externallibs.recorderlib.recorder

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.os.Handler
import android.os.Looper
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.RecordDataListener
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.RecordStateListener
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.RecordStopListener
import java.io.File
import kotlin.concurrent.thread

/**
 * The recorder: reads the microphone (AudioRecord) on its own thread into a file of the chosen
 * format, until stopped or the configured duration is reached. Listeners are called on the main
 * thread. A stop makes it FINISH at once; once the file is written, the stop listener gets it
 * and the recorder is IDLE again.
 */
class RecordHelper private constructor() {

    enum class RecordState { IDLE, RECORDING, PAUSE, FINISH }

    /**
     * The caller's thread writes this in pause, resume and stop, and the recording thread reads it
     * on every loop pass, hence volatile.
     */
    @Volatile
    var state = RecordState.IDLE
        private set
    private val main: Handler
        get() = Handler(Looper.getMainLooper())
    private var bufferSize = 0
    private var recordDataListener: RecordDataListener? = null
    private var recordStateListener: RecordStateListener? = null
    private var recordStopListener: RecordStopListener? = null

    fun setRecordDataListener(listener: RecordDataListener?) {
        recordDataListener = listener
    }

    fun setRecordStateListener(listener: RecordStateListener?) {
        recordStateListener = listener
    }

    fun setRecordStopListener(listener: RecordStopListener?) {
        recordStopListener = listener
    }

    /** Returns the size in bytes of one read from the microphone for this config (negative when the config is refused). */
    fun prepare(config: RecordConfig): Int {
        val minSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, AudioFormat.ENCODING_PCM_16BIT)
        // AudioRecord takes whole frames only (2 bytes a sample and channel)
        val frame = config.channelCount * 2
        // Rounds a positive minimum up to whole frames: stereo, with 4-byte frames, turns 1282
        // into 1284, and mono keeps 1282. A zero or negative error code from getMinBufferSize is
        // passed through unchanged.
        bufferSize = if (minSize > 0) (minSize + frame - 1) / frame * frame else minSize
        return bufferSize
    }

    @SuppressLint("MissingPermission")
    fun start(path: String?, config: RecordConfig) {
        // A second start is ignored without an error while recording, while paused, or before the
        // finished recording's IDLE has been posted.
        if (state != RecordState.IDLE) return
        if (path == null) return fail("record file path is null")
        if (bufferSize <= 0) return fail("record config not supported")
        val file = File(path)
        val writer = try {
            when (config.format) {
                RecordConfig.Format.WAV -> WavWriter(file, config.sampleRate, config.channelCount)
                RecordConfig.Format.PCM -> PcmWriter(file)
                RecordConfig.Format.MP3 -> Mp3Writer(file, config.sampleRate, config.channelCount)
                RecordConfig.Format.AAC -> AacWriter(file, config.sampleRate, config.channelCount)
            }
        } catch (e: Exception) {
            return fail("can't write $path: ${e.message}")
        }
        val record = try {
            AudioRecord(config.audioSource, config.sampleRate, config.channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
        } catch (e: IllegalArgumentException) {
            writer.close()
            return fail("microphone refused the config: ${e.message}")
        }
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            writer.close()
            return fail("microphone unavailable")
        }
        record.startRecording()
        // This state change, and those from pause, resume and stop, reach the state listener on
        // the calling thread, not through the main handler.
        setState(RecordState.RECORDING)
        val buffer = ByteArray(bufferSize)
        thread(name = "RecordHelper") { record(record, writer, buffer, file, config) }
    }

    private fun record(record: AudioRecord, writer: AudioWriter, buffer: ByteArray, file: File, config: RecordConfig) {
        // At 16000 Hz mono this is 32 bytes per ms, so the default 60000 ms gives a limit of
        // 1,920,000 bytes. The limit is checked before each read, so the file can pass it by up to
        // one buffer.
        val bytesPerMs = config.sampleRate * config.channelCount * 2 / 1000.0
        val limit = config.duration * bytesPerMs
        var written = 0L
        var paused = false
        var error: String? = null
        try {
            while (state != RecordState.FINISH && written < limit) {
                if (state == RecordState.PAUSE) {
                    // While paused, the microphone is stopped and the state is polled every 10 ms;
                    // the first pass after resume starts the microphone again.
                    if (!paused) record.stop()
                    paused = true
                    Thread.sleep(10)
                    continue
                }
                if (paused) record.startRecording()
                paused = false
                val n = record.read(buffer, 0, buffer.size)
                if (n < 0) throw IllegalStateException("microphone read failed: $n")
                writer.write(buffer, n)
                written += n
                // The next read reuses the buffer, so the listener gets its own copy of the n
                // bytes.
                val chunk = buffer.copyOf(n)
                main.post { recordDataListener?.onData(chunk) }
            }
        } catch (e: Exception) {
            // A failed read or write ends the loop like a stop, and finally still releases the
            // microphone and closes the file.
            error = e.message
        } finally {
            record.stop()
            record.release()
            writer.close()
        }
        // On the main thread, the error goes out first, then FINISH if no stop set it. Next the
        // stop listener gets the written bytes turned back into ms, which leaves paused time out.
        // IDLE comes last.
        main.post {
            if (error != null) recordStateListener?.onError(error)
            if (state != RecordState.FINISH) setState(RecordState.FINISH)
            recordStopListener?.onStop(file, (written / bytesPerMs).toLong())
            setState(RecordState.IDLE)
        }
    }

    fun pause() {
        if (state == RecordState.RECORDING) setState(RecordState.PAUSE)
    }

    fun resume() {
        if (state == RecordState.PAUSE) setState(RecordState.RECORDING)
    }

    fun stop() {
        if (state == RecordState.RECORDING || state == RecordState.PAUSE) setState(RecordState.FINISH)
    }

    private fun setState(newState: RecordState) {
        state = newState
        recordStateListener?.onStateChanged(newState)
    }

    private fun fail(error: String) {
        recordStateListener?.onError(error)
    }

    companion object {
        private val instance = RecordHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
