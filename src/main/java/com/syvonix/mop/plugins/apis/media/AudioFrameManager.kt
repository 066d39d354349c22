/*
 * Buffers incoming PCM between calls, sends every complete frame at once and keeps the remainder
 * for the next call. After release, writes do nothing until reset.
 */
package com.syvonix.mop.plugins.apis.media

import android.util.Base64
import com.google.gson.JsonObject
import com.syvonix.lib.applet.main.host.Host
import java.io.ByteArrayOutputStream

/**
 * Cuts the recorded PCM into frames of the requested size and sends each to the applet as an
 * "onFrameRecorded" event ({"frameBuffer": base64, "isLastFrame": ...}); the last frame carries
 * what is left. A frame size of 0 or less sends nothing.
 */
class AudioFrameManager(private val host: Host) {

    private val pending = ByteArrayOutputStream()
    private var released = false

    fun reset() {
        pending.reset()
        released = false
    }

    fun release() {
        pending.reset()
        released = true
    }

    fun writeFrame(data: ByteArray?, frameSize: Long, isLast: Boolean) {
        if (released || frameSize <= 0) return
        if (data != null) pending.write(data, 0, data.size)
        val bytes = pending.toByteArray()
        var offset = 0
        // With frame size 4, 2 pending bytes plus 7 new ones make 9. Two frames of 4 go out and 1
        // byte waits; on the last call that byte goes as the final frame, which is empty when
        // nothing is left over.
        while (bytes.size - offset >= frameSize) {
            send(bytes.copyOfRange(offset, offset + frameSize.toInt()), false)
            offset += frameSize.toInt()
        }
        // pending is emptied and refilled with only the unsent tail, so no byte is sent twice.
        pending.reset()
        if (isLast) {
            send(bytes.copyOfRange(offset, bytes.size), true)
        } else {
            pending.write(bytes, offset, bytes.size - offset)
        }
    }

    private fun send(frame: ByteArray, isLast: Boolean) {
        val data = JsonObject()
        data.addProperty("frameBuffer", Base64.encodeToString(frame, Base64.NO_WRAP))
        data.addProperty("isLastFrame", isLast)
        val event = JsonObject()
        event.addProperty("method", "onFrameRecorded")
        event.add("data", data)
        host.sendToServiceJSBridge("onRecorderManager", event.toString())
    }
}
