/*
 * Callbacks set on RecordHelper: data chunks and the stop result are posted to the main thread,
 * while state changes arrive on whichever thread changed the state.
 */
package com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener

import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.RecordHelper.RecordState
import java.io.File

/** Each chunk of PCM read from the microphone. */
interface RecordDataListener {
    fun onData(data: ByteArray?)
}

/** The recorder's state changes and failures. */
interface RecordStateListener {
    fun onStateChanged(state: RecordState?)

    fun onError(error: String?)
}

/** The finished file and the recorded time in ms (pauses left out). */
interface RecordStopListener {
    fun onStop(file: File, duration: Long)
}
