/*
 * Holds the settings RecordHelper reads to size its read buffer, open the microphone, choose the
 * file writer and cap the recording length.
 */
package com.syvonix.mop.plugins.externallibs.recorderlib.recorder

import android.media.AudioFormat
import android.media.MediaRecorder

/**
 * What to record: microphone source, sample rate, channels (AudioFormat.CHANNEL_IN_*), the
 * file's folder and format, and the longest recording in ms. Samples are 16-bit PCM.
 */
class RecordConfig {
    var sampleRate = 16000
    var channelConfig = AudioFormat.CHANNEL_IN_MONO
    var recordDir = ""
    var format = Format.WAV
    var duration = 60_000L
    var audioSource = MediaRecorder.AudioSource.DEFAULT
        private set

    fun setSource(source: Int) {
        audioSource = source
    }

    /**
     * Any channel setting other than CHANNEL_IN_MONO counts as two channels, which doubles the
     * frame size and the byte rate.
     */
    val channelCount: Int
        get() = if (channelConfig == AudioFormat.CHANNEL_IN_MONO) 1 else 2

    enum class Format(val suffix: String) {
        MP3(".mp3"), WAV(".wav"), PCM(".pcm"), AAC(".aac")
    }
}
