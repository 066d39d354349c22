/*
 * Exposes a "recorderManager" applet API that records audio through the shared RecordHelper
 * singleton and reports to the applet's JavaScript side. invoke routes each call to start, pause,
 * stop or resume. Each of these reads the helper's current state before acting, answers through
 * the ICallback and also pushes an event envelope through sendToJs. Starting needs the record
 * scope first and then the runtime microphone permission. Only after both are granted is a
 * RecordConfig built, listeners registered and recording begun. The listeners feed optional audio
 * frames to AudioFrameManager, keep the host's recording-in-use marker current and emit onStop
 * with the finished file.
 */
package com.syvonix.mop.plugins.apis.media

import android.media.AudioFormat
import android.media.MediaRecorder
import com.syvonix.lib.applet.api.AppletApi
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.disableAuthorizedMsg
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.api.unauthorizedMsg
import com.syvonix.lib.applet.appletdir.AppletTempDirProvider
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.mop.plugins.common.util.file.FileUtils
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.RecordConfig
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.RecordHelper
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.RecordHelper.RecordState
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.RecordDataListener
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.RecordStateListener
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.RecordStopListener
import com.google.gson.JsonObject
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class RecordManagerPlugin(private val host: Host) : AppletApi(host.activity) {

    /**
     * The identity hash of this plugin instance is the key passed to notifyUsingRecord and
     * cancelUsing, so the host can pair the set and clear calls for this recorder.
     */
    private val usingId = hashCode()
    /**
     * Built lazily from the host's app id on the first scope request, then reused for later
     * requests and for authResultCallback reports.
     */
    private val scopeManager: AppletScopeManager by lazy { AppletScopeManager(context, host.appId) }
    /**
     * Created on the first granted start and reused by later starts, each of which calls reset
     * first; onDestroy releases it.
     */
    private var audioFrameManager: AudioFrameManager? = null
    /**
     * Recordings are written to the directory this lazily built provider returns for the host's
     * app config.
     */
    private val tempDirProvider by lazy { AppletTempDirProvider.createByAppConfig(context, host.appConfig) }

    override fun apis(): Array<String> {
        return arrayOf(
                "recorderManager"
        )
    }

    /**
     * Only "start" and "pause" read anything beyond the method name: start gets the "data" object
     * and pause gets the whole param so it can check "type". Start alone waits for a scope grant
     * before running. Any other method name fails the callback and sends no onError event.
     */
    override fun invoke(appId: String, event: String, param: JSONObject, callback: ICallback) {
        val method = param.optString("method")
        val data = param.optJSONObject("data")
        when (method) {
            "start" -> requestRecordScope(callback) { start(event, data, callback) }
            "pause" -> pause(param, callback)
            "stop" -> stop(callback)
            "resume" -> resume(callback)
            else -> callback.onFail()
        }
    }

    /**
     * Stops the shared helper whenever its state is anything but IDLE, so a paused recording is
     * ended as well. The host's in-use marker is then cleared for this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        val recordHelper = RecordHelper.getInstance()
        if (recordHelper.state != RecordState.IDLE) {
            recordHelper.stop()
        }
        audioFrameManager?.release()
        (host as? AppHost)?.cancelUsing(usingId, true)
    }

    /**
     * RECORDING and PAUSE both stop and succeed at once. The file itself is reported later through
     * the stop listener as an onStop event. A second stop after FINISH gets its own message; any
     * other state gets the generic failure.
     */
    private fun stop(callback: ICallback) {
        val recordHelper = RecordHelper.getInstance()
        when (recordHelper.state) {
            RecordState.RECORDING, RecordState.PAUSE -> {
                recordHelper.stop()
                callback.onSuccess(JSONObject())
            }
            RecordState.FINISH -> {
                callback.fail("audio is stop, don't stop record again")
                val jsonObject = JsonObject()
                jsonObject.addProperty("errMsg", "operateRecorder:fail audio is stop, don't stop record again")
                sendToJs("onError", jsonObject)
            }
            else -> {
                callback.onFail()
                val jsonObject = JsonObject()
                jsonObject.addProperty("errMsg", "operateRecorder:fail stop record fail")
                sendToJs("onError", jsonObject)
            }
        }
    }

    /**
     * The action runs only when the scope request reports true. On denial the refusal is recorded
     * with the scope manager, the callback fails and an onError with errno 103 is sent.
     */
    private fun requestRecordScope(callback: ICallback, action: () -> Unit) {
        val scopeRequest = ScopeRequest()
        scopeRequest.addScope(SCOPE_RECORD)
        scopeManager.requestScope(host, scopeRequest) { result ->
            if (result) {
                action.invoke()
            } else {
                scopeManager.authResultCallback(SCOPE_RECORD, false)
                callback.fail("auth deny")
                val jsonObject = JsonObject()
                jsonObject.addProperty("errMsg", "operateRecorder:fail auth deny")
                jsonObject.addProperty("errno", 103)
                sendToJs("onError", jsonObject)
            }
        }
    }

    /**
     * Scales size by 1024 and rounds up to a whole number of buffers. For example, size 4 with
     * bufferSize 3000 gives 4096/3000, about 1.37, which rounds up to 2 and yields 6000. A
     * bufferSize of 0 or less is treated as 1, so the result is just 1024*size. A size of 0 gives
     * 0.
     */
    private fun alignFrameSize(size: Long, bufferSize: Int): Long {
        val safeBufferSize = Math.max(1, bufferSize)
        return Math.ceil((1024 * size).toDouble() / safeBufferSize).toLong() * safeBufferSize
    }

    private fun start(event: String, data: JSONObject?, callback: ICallback) {
        // A missing "data" object fails before the helper's state is read.
        if (data == null) {
            callback.fail("start record fail")
            val jsonObject = JsonObject()
            jsonObject.addProperty("errMsg", "operateRecorder:fail start record fail")
            sendToJs("onError", jsonObject)
            return
        }

        val recordHelper = RecordHelper.getInstance()
        // Only IDLE can start. RECORDING gets a specific rejection, while PAUSE, FINISH and any
        // other state fall through to the generic failure.
        when (recordHelper.state) {
            RecordState.RECORDING -> {
                callback.fail("audio is recording, don't start record again")
                val jsonObject = JsonObject()
                jsonObject.addProperty("errMsg", "operateRecorder:fail audio is recording, don't start record again")
                sendToJs("onError", jsonObject)
            }
            RecordState.IDLE -> {
                // If "duration" is absent it defaults to 60000; zero or a negative value is
                // rejected before any permission prompt.
                val duration = data.optInt("duration", 60000)
                if (duration <= 0) {
                    callback.fail("start record fail")
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("errMsg", "operateRecorder:fail start record fail")
                    sendToJs("onError", jsonObject)
                    return
                }

                val sampleRate = data.optInt("sampleRate", 8000)
                val channelCount = data.optInt("numberOfChannels", 2)
                val formatStr = data.optString("format", "mp3")
                // The default of 0 turns off frame delivery: onData returns early whenever
                // frameSize is 0 or less.
                val frameSize: Long = data.optLong("frameSize", 0)
                // Values above Int.MAX_VALUE are rejected here, before the permission request.
                if (frameSize > Int.MAX_VALUE) {
                    callback.fail("start record fail frameSize is greater than ${Int.MAX_VALUE}")
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("errMsg", "operateRecorder:fail frameSize is greater than ${Int.MAX_VALUE}")
                    sendToJs("onError", jsonObject)
                    return
                }
                val audioSource = data.optString("audioSource", "auto")
                // Everything in onGranted runs only after the runtime permission is held. The
                // denial paths report false to the scope manager so its stored result matches the
                // outcome.
                askForPermissions(host.activity, PERMISSION_RECORD_AUDIO)
                        .onGranted {
                            scopeManager.authResultCallback(SCOPE_RECORD, true)

                            val recordConfig = RecordConfig()
                            recordConfig.sampleRate = sampleRate
                            // Any unrecognised "audioSource" string falls back to the default
                            // source, just as "auto" does.
                            val recordSource = when (audioSource) {
                                "auto" -> MediaRecorder.AudioSource.DEFAULT
                                "mic" -> MediaRecorder.AudioSource.MIC
                                "camcorder" -> MediaRecorder.AudioSource.CAMCORDER
                                "voice_recognition" -> MediaRecorder.AudioSource.VOICE_RECOGNITION
                                "voice_communication" -> MediaRecorder.AudioSource.VOICE_COMMUNICATION
                                else -> MediaRecorder.AudioSource.DEFAULT
                            }
                            recordConfig.setSource(recordSource)
                            // Matching is case-sensitive except for PCM, where both spellings are
                            // listed. Unknown strings record as MP3.
                            val format = when (formatStr) {
                                "mp3" -> RecordConfig.Format.MP3
                                "wav" -> RecordConfig.Format.WAV
                                "pcm" -> RecordConfig.Format.PCM
                                "PCM" -> RecordConfig.Format.PCM
                                "aac" -> RecordConfig.Format.AAC
                                else -> RecordConfig.Format.MP3
                            }
                            recordConfig.recordDir = tempDirProvider.getDirForWrite().absolutePath
                            recordConfig.format = format
                            // Only exactly 1 channel selects mono; 0, 2, 3 or any other count
                            // records stereo.
                            if (channelCount == 1) {
                                recordConfig.channelConfig = AudioFormat.CHANNEL_IN_MONO
                            } else {
                                recordConfig.channelConfig = AudioFormat.CHANNEL_IN_STEREO
                            }

                            // The requested length is capped at ten minutes. For example, 900000
                            // becomes 600000, while 30000 stays 30000.
                            recordConfig.duration = Math.min(duration, 600 * 1000).toLong()

                            if (audioFrameManager == null) {
                                audioFrameManager = AudioFrameManager(host)
                            }
                            // reset runs before prepare and before the new listeners are set, so
                            // frames from a previous session are not mixed into this one.
                            audioFrameManager!!.reset()

                            // prepare returns the buffer size, which the alignment step needs.
                            // That is why it runs before alignFrameSize and before start.
                            val bufferSize = RecordHelper.getInstance().prepare(recordConfig)
                            val aligned: Long = alignFrameSize(frameSize, bufferSize)

                            // Listeners are set on the shared singleton on every start, replacing
                            // those of any earlier start.
                            RecordHelper.getInstance().setRecordDataListener(object : RecordDataListener {
                                override fun onData(data: ByteArray?) {
                                    if (frameSize <= 0) {
                                        return
                                    }
                                    val recordHelper = RecordHelper.getInstance()
                                    // Frames arriving after the helper reaches FINISH are dropped.
                                    // This keeps the last-frame flush in onStateChanged as the
                                    // final write.
                                    if (recordHelper.state != RecordState.FINISH) {
                                        audioFrameManager!!.writeFrame(data, aligned, false)
                                    }
                                }
                            })

                            RecordHelper.getInstance().setRecordStateListener(object : RecordStateListener {
                                override fun onStateChanged(state: RecordState?) {
                                    // Entering RECORDING marks the microphone as in use for this
                                    // instance; every other state, pause included, clears that
                                    // marker.
                                    if (host is AppHost) {
                                        if (state == RecordState.RECORDING) {
                                            host.notifyUsingRecord(usingId)
                                        } else {
                                            host.cancelUsing(usingId, true)
                                        }
                                    }

                                    if (state == RecordState.FINISH) {
                                        // On FINISH a null frame is written with the last flag
                                        // set, so AudioFrameManager can emit what remains for the
                                        // aligned size.
                                        audioFrameManager!!.writeFrame(null, aligned, true)
                                    }
                                }

                                // Recorder errors clear the in-use marker and reach JavaScript as
                                // onError with errCode 10001 and the helper's message.
                                override fun onError(error: String?) {
                                    if (host is AppHost) {
                                        host.cancelUsing(usingId, true)
                                    }
                                    val jsonObject = JsonObject()
                                    jsonObject.addProperty("errCode", 10001)
                                    jsonObject.addProperty("errMsg", error)
                                    sendToJs("onError", jsonObject)
                                }

                            })

                            RecordHelper.getInstance().setRecordStopListener(object : RecordStopListener {
                                override fun onStop(file: File, duration: Long) {
                                    val absolutePath = file.getAbsolutePath()
                                    val tempFilePath = FILE_PROTOCOL + absolutePath.substringAfterLast("/")
                                    val jsonObject = JsonObject()
                                    jsonObject.addProperty("tempFilePath", tempFilePath)
                                    jsonObject.addProperty("duration", duration)
                                    jsonObject.addProperty("fileSize", file.length())
                                    sendToJs("onStop", jsonObject)
                                }
                            })

                            RecordHelper.getInstance().start(recordFilePathOf(recordConfig.recordDir, recordConfig.format), recordConfig)

                            // Success and onStart are sent straight after the start call returns,
                            // without waiting for the state listener to report RECORDING.
                            callback.onSuccess(JSONObject())
                            sendToJs("onStart", JsonObject())
                        }.onDenied {
                            scopeManager.authResultCallback(SCOPE_RECORD, false)
                            // The callback and the onError message both carry the denial detail
                            // the permission request passed in.
                            callback.unauthorized(event, it)
                            val jsonObject = JsonObject()
                            jsonObject.addProperty(
                                    "errMsg",
                                    unauthorizedMsg("operateRecorder", it)
                            )
                            sendToJs("onError", jsonObject)
                        }.onDisallowByApplet {
                            scopeManager.authResultCallback(SCOPE_RECORD, false)
                            callback.disableAuthorized(event)
                            val jsonObject = JsonObject()
                            jsonObject.addProperty("errMsg", disableAuthorizedMsg("operateRecorder"))
                            sendToJs("onError", jsonObject)
                        }.go()
            }
            else -> {
                callback.fail("start record fail")
                val jsonObject = JsonObject()
                jsonObject.addProperty("errMsg", "operateRecorder:fail start record fail")
                sendToJs("onError", jsonObject)
            }
        }
    }

    /**
     * Returns null when the directory cannot be created. Otherwise it returns
     * outputDir/tmp_record_<timestamp><suffix>, where the suffix comes from the chosen format.
     */
    private fun recordFilePathOf(outputDir: String?, format: RecordConfig.Format): String? {
        if (!FileUtils.createDir(outputDir)) {
            FLog.w(TAG, "文件夹创建失败：$outputDir")
            return null
        }
        // The timestamp has one-second resolution, so paths generated within the same second for
        // the same format are identical.
        val recordDate = FileUtils.formatNow(SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE))
        val recordName = String.format(Locale.getDefault(), "tmp_record_%s", recordDate)
        return String.format(Locale.getDefault(), "%s/%s%s", outputDir, recordName, format.suffix)
    }

    private fun pause(param: JSONObject, callback: ICallback) {
        val recordHelper = RecordHelper.getInstance()
        when (recordHelper.state) {
            RecordState.RECORDING -> {
                // Pausing does not go through the scope check, whereas resuming asks for the scope
                // again.
                recordHelper.pause()
                callback.onSuccess(JSONObject())
                sendToJs("onPause", JsonObject())
            }
            RecordState.PAUSE -> {
                callback.fail("audio is pause, don't pause record again")
                val jsonObject = JsonObject()
                jsonObject.addProperty("errMsg", "operateRecorder:fail audio is pause, don't pause record again")
                sendToJs("onError", jsonObject)
            }
            else -> {
                // A pause in IDLE or FINISH sent with type "onAppEnterBackground" neither calls
                // the callback nor sends an event. Any other pause in these states fails with
                // onError.
                if (param.has("type") && param.optString("type") == "onAppEnterBackground") {
                    // A pause triggered by the app going to the background is silently ignored
                } else {
                    callback.onFail()
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("errMsg", "operateRecorder:fail pause record fail")
                    sendToJs("onError", jsonObject)
                }
            }
        }
    }

    private fun resume(callback: ICallback) {
        val recordHelper = RecordHelper.getInstance()
        when (recordHelper.state) {
            RecordState.RECORDING -> {
                callback.fail("audio is recording, don't resume record again")
                val jsonObject = JsonObject()
                jsonObject.addProperty("errMsg", "operateRecorder:fail audio is recording, don't resume record again")
                sendToJs("onError", jsonObject)
            }
            // Resuming a paused recording re-runs the scope request. If the scope is now refused,
            // the recording stays paused and the denial path reports auth deny.
            RecordState.PAUSE -> {
                requestRecordScope(callback) {
                    RecordHelper.getInstance().resume()
                    callback.onSuccess(JSONObject())
                    sendToJs("onResume", JsonObject())
                }
            }
            else -> {
                callback.onFail()
                val jsonObject = JsonObject()
                jsonObject.addProperty("errMsg", "operateRecorder:fail resume record fail")
                sendToJs("onError", jsonObject)
            }
        }
    }

    /**
     * Every event is wrapped as {"method": event, "data": data} and sent on the single
     * "onRecorderManager" bridge channel.
     */
    private fun sendToJs(event: String, data: JsonObject) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("method", event)
        jsonObject.add("data", data)
        host.sendToServiceJSBridge("onRecorderManager", jsonObject.toString())
    }

    companion object {

        private const val TAG: String = "RecordManagerPlugin"

        /**
         * The same scope name is used both when requesting the scope and when reporting results
         * through authResultCallback.
         */
        private const val SCOPE_RECORD = "scope.record"

        private const val PERMISSION_RECORD_AUDIO = "android.permission.RECORD_AUDIO"

        /**
         * Prefixed to the bare file name when building tempFilePath for onStop.
         */
        private const val FILE_PROTOCOL = "finfile://"
    }
}
