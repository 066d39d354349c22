/*
 * Wraps the iFlytek speech SDK for one Android context. A shared SpeechSynthesizer reads text
 * aloud, and a static recognizer dialog turns speech into text. startSpeaking splits long text
 * into chunks and speaks the first one. Each engine completion callback then drops the spoken
 * chunk and starts again with the rest, until no chunks are left. The engine callbacks and the
 * pause, resume and stop methods all update playState and notify the shared XFSpeackListener. A
 * fixed list of five voices is used to mark the current voice in a dialog and to map the engine's
 * voice key back to a display name.
 */
package com.ds.xunfeitts.business;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ds.xunfeitts.R;
import com.ds.xunfeitts.model.VoicerListModel;
import com.ds.xunfeitts.ui.dialog.VoicerListDialog;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class XFTTSHelper {

    public static final String XFSPEAKSTATE_INIT = "XFSPEAKSTATE_INIT";
    public static final String XFSPEAKSTATE_PLAYING = "XFSPEAKSTATE_PLAYING";
    public static final String XFSPEAKSTATE_PAUSE = "XFSPEAKSTATE_PAUSE";

    /**
     * Holds one of the three XFSPEAKSTATE constants. It starts at INIT and returns to INIT after
     * the last chunk finishes or when stopSpeaking is called.
     */
    private String playState = XFSPEAKSTATE_INIT;
    private Context context;
    private XFSpeackListener xfSpeackListener;

    public void setXfSpeackListener(XFSpeackListener xfSpeackListener){
        this.xfSpeackListener = xfSpeackListener;
    }

    public String getPlayState(){
        return playState;
    }

    // 语音合成对象
    private SpeechSynthesizer mTts;

    /**
     * Texts up to this many characters go to the engine whole. Longer ones are split by
     * textTo1024Size into pieces of at most 1024 characters.
     */
    private final int MAX_TEXT_SIZE = 8192;

    /**
     * If a synthesizer already exists, it is reused and success is reported at once, with the
     * display name of its current voice (empty if that voice is not in getVoicerList). Otherwise a
     * new one is created and the result is reported from its init callback. There the order is
     * reversed: onDefaultVoicer comes before onSuccessed.
     */
    public XFTTSHelper(Context context, final XFInitListener xfInitListener) {
        this.context = context;
        if (SpeechSynthesizer.getSynthesizer() != null) {
            mTts = SpeechSynthesizer.getSynthesizer();
            if (xfInitListener != null){
                xfInitListener.onSuccessed();
                xfInitListener.onDefaultVoicer(getVoicerName(mTts.getParameter(SpeechConstant.VOICE_NAME)));
            }
        }else {
            mTts = SpeechSynthesizer.createSynthesizer(context, new InitListener() {
                @Override
                public void onInit(int code) {
                    if (code != ErrorCode.SUCCESS) {
                        if (xfInitListener != null){
                            xfInitListener.onFailed();
                        }
                    } else {
                        //设置默认发音人
                        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
                        if (xfInitListener != null){
                            xfInitListener.onDefaultVoicer(getVoicerName("xiaoyan"));
                            xfInitListener.onSuccessed();
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the SDK parameter string as APPID= followed by the xunfei_tts_appId string resource,
     * and creates the SpeechUtility with it.
     */
    public static void initXunFeiSDK(Context context){
        SpeechUtility.createUtility(context, SpeechConstant.APPID + "=" + context.getResources().getString(R.string.xunfei_tts_appId));
    }

    /**
     * 开始说话
     *
     * @param speakTxtStr 需要朗读的文字
     */
    public void startSpeaking(String speakTxtStr) {
        // Empty text, a missing engine, and calls made while the engine is already speaking are
        // all ignored, so a second call cannot interrupt the current chunk.
        if (TextUtils.isEmpty(speakTxtStr)) {
            return;
        }
        if (mTts == null) {
            return;
        }
        if (mTts.isSpeaking()){
            return;
        }
        List<String> listSpeakStr = new ArrayList<>();
        // Example: a 9000-character text is chunked, while a 5000-character text is spoken as one
        // piece.
        if (speakTxtStr.length() > MAX_TEXT_SIZE) {
            listSpeakStr = textTo1024Size(speakTxtStr);
        } else {
            listSpeakStr.add(speakTxtStr);
        }
        // Chunking can return an empty list, for example for a long text made only of 。
        // characters, because split drops trailing empty strings.
        if (listSpeakStr.isEmpty()) {
            return;
        }
        // A final reference, so the anonymous listener reads the same list that its completion
        // handler shrinks.
        final List<String> pendingSpeakStr = listSpeakStr;
        // Only the first chunk goes to the engine now; the rest wait in pendingSpeakStr. Each
        // chunk fires onSpeakBegin again.
        if (mTts.startSpeaking(listSpeakStr.get(0), new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
                if (xfSpeackListener != null){
                    xfSpeackListener.onSpeakBegin();
                }
                playState = XFSPEAKSTATE_PLAYING;
            }
            @Override
            public void onBufferProgress(int i, int i1, int i2, String s) {

            }
            @Override
            public void onSpeakPaused() {
                if (xfSpeackListener != null){
                    xfSpeackListener.onSpeakPaused();
                }
                playState = XFSPEAKSTATE_PAUSE;
            }
            @Override
            public void onSpeakResumed() {
                if (xfSpeackListener != null){
                    xfSpeackListener.onSpeakResumed();
                }
                playState = XFSPEAKSTATE_PLAYING;
            }
            @Override
            public void onSpeakProgress(int i, int i1, int i2) {

            }
            @Override
            public void onCompleted(SpeechError speechError) {
                // Drops the chunk that just finished. The remaining chunks are joined into one
                // string and passed to startSpeaking, which chunks it again if it is still over
                // MAX_TEXT_SIZE and registers a new listener with its own list.
                List<String> listSpeak = pendingSpeakStr;
                listSpeak.remove(0);
                if (!listSpeak.isEmpty()) {
                    String speakStr = "";
                    for (String str : listSpeak) {
                        speakStr += str;
                    }
                    startSpeaking(speakStr);
                } else {
                    // Only the last chunk's completion notifies onCompleted and resets playState,
                    // so one startSpeaking call yields one onCompleted.
                    if (xfSpeackListener != null){
                        xfSpeackListener.onCompleted();
                    }
                    playState = XFSPEAKSTATE_INIT;
                }
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {

            }
        }) != ErrorCode.SUCCESS) {
            // A return code other than SUCCESS means nothing is spoken. Only onSpeackFailed is
            // called, and playState is left as it was.
            if (xfSpeackListener != null){
                xfSpeackListener.onSpeackFailed();
            }
        }
    }


    public interface XFInitListener {
        void onSuccessed();
        void onFailed();
        void onDefaultVoicer(String defaultVoiceName);
    }

    /**
     * Packs 。-terminated sentences into chunks of at most 1024 characters. Example: pieces of 600,
     * 500 and 1500 characters give 600 (adding 500 would make 1100), then 500, then a
     * 1024-character head of the long piece, then its 476-character remainder, which is flushed at
     * the end.
     */
    private List<String> textTo1024Size(String text) {
        List<String> chunks = new ArrayList<>();
        String result = "";
        String[] sentences = text.split("。");
        for (String sentence : sentences) {
            String piece = sentence + "。";
            if (result.length() + piece.length() <= 1024) {
                result += piece;
            } else {
                if (!result.equals("")) {
                    chunks.add(result);
                }
                // A single piece longer than 1024 characters is cut into 1024-character heads. Its
                // remainder stays in result so that following sentences can be appended to it.
                while (piece.length() > 1024) {
                    String head = piece.substring(0, 1024);
                    piece = piece.substring(1024);
                    chunks.add(head);
                }
                result = piece;
            }
        }
        if (!result.equals("")) {
            chunks.add(result);
        }
        return chunks;
    }

    /**
     * Notifies onCompleted and resets to INIT even when nothing was speaking, because it only
     * checks that the engine exists.
     */
    public void stopSpeaking() {
        if (mTts != null) {
            mTts.stopSpeaking();
            if (xfSpeackListener != null){
                xfSpeackListener.onCompleted();
            }
            playState = XFSPEAKSTATE_INIT;
        }
    }

    /**
     * The listener is notified through the engine's own pause callback.
     */
    public void pauseSpeaking(){
        if (mTts != null) {
            mTts.pauseSpeaking();
            playState = XFSPEAKSTATE_PAUSE;
        }
    }

    /**
     * Calls onSpeakResumed directly, unlike pauseSpeaking. The listener registered in
     * startSpeaking also forwards onSpeakResumed whenever the engine reports it.
     */
    public void resumeSpeaking(){
        if (mTts != null) {
            mTts.resumeSpeaking();
            if (xfSpeackListener != null){
                xfSpeackListener.onSpeakResumed();
            }
            playState = XFSPEAKSTATE_PLAYING;
        }
    }

    /**
     * Reads the engine rather than playState, and returns false when there is no engine.
     */
    public boolean isSpeaking(){
        if (mTts != null) {
            return mTts.isSpeaking();
        }
        return false;
    }

    public interface XFSpeackListener {
        void onSpeakBegin();
        void onSpeakResumed();
        void onSpeakPaused();
        void onCompleted();
        void onSpeackFailed();
    }

    /**
     * Shows the five voices with the current one marked. A click with no model or an empty key is
     * ignored. Otherwise the voice changes, and the listener receives the display name only if it
     * is not empty.
     */
    public void showVoicerListDialog(final XFVoicerListener voicerListener){
        VoicerListDialog listDialog = new VoicerListDialog(context);
        listDialog.setListDialogListener(new VoicerListDialog.VoicerListDialogListener() {
            @Override
            public void onItemClicked(VoicerListModel voicerListModel) {
                if (voicerListModel == null || TextUtils.isEmpty(voicerListModel.getKey())){
                    return;
                }
                changeVoicer(voicerListModel.getKey());
                if (voicerListener != null && !TextUtils.isEmpty(voicerListModel.getName())){
                    voicerListener.onChangeSussced(voicerListModel.getName());
                }
            }
        });
        listDialog.show(getVoicerList());
    }

    /**
     * Sets the voice and then calls stopSpeaking, so any speech in progress ends and the listener
     * receives onCompleted. The new voice applies from the next startSpeaking.
     */
    private void changeVoicer(String voicerKey){
        if (mTts != null && !TextUtils.isEmpty(voicerKey)){
            //设置发音人
            mTts.setParameter(SpeechConstant.VOICE_NAME, voicerKey);
            stopSpeaking();
        }
    }

    public interface XFVoicerListener{
        void onChangeSussced(String voicerName);
    }

    /**
     * Builds a new list on each call, so the selected flags match the engine's voice at that
     * moment. Example: with the engine on aisxping, only the 小萍 entry is selected; an empty or
     * unlisted voice leaves all five unselected.
     */
    private List<VoicerListModel> getVoicerList(){
        List<VoicerListModel> list = new ArrayList<>();
        list.add(new VoicerListModel("小燕", "xiaoyan", false));
        list.add(new VoicerListModel("许久", "aisjiuxu", false));
        list.add(new VoicerListModel("小萍", "aisxping", false));
        list.add(new VoicerListModel("小婧", "aisjinger", false));
        list.add(new VoicerListModel("许小宝", "aisbabyxu", false));
        String currentVoicerKey = "";
        if (mTts != null && !TextUtils.isEmpty(mTts.getParameter(SpeechConstant.VOICE_NAME))){
            currentVoicerKey = mTts.getParameter(SpeechConstant.VOICE_NAME);
        }
        for (VoicerListModel voicerListModel : list){
            if (voicerListModel.getKey().equals(currentVoicerKey)){
                voicerListModel.setSelected(true);
            }
        }
        return list;
    }

    /**
     * Does a linear lookup of a voice key in getVoicerList. It returns an empty string for an
     * empty key or one not in the list.
     */
    private String getVoicerName(String key){
        if (!TextUtils.isEmpty(key)){
            List<VoicerListModel> allVoicerList = getVoicerList();
            for (VoicerListModel voicerListModel : allVoicerList){
                if (!TextUtils.isEmpty(voicerListModel.getKey()) && voicerListModel.getKey().equals(key)){
                    if (!TextUtils.isEmpty(voicerListModel.getName())){
                        return voicerListModel.getName();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Uses the same lookup as getVoicerName on the engine's current VOICE_NAME. The result is
     * empty when there is no engine or no voice is set.
     */
    public String getCurrentVoicerName(){
        if (mTts != null && !TextUtils.isEmpty(mTts.getParameter(SpeechConstant.VOICE_NAME))){
            String key = mTts.getParameter(SpeechConstant.VOICE_NAME);
            List<VoicerListModel> allVoicerList = getVoicerList();
            for (VoicerListModel voicerListModel : allVoicerList){
                if (!TextUtils.isEmpty(voicerListModel.getKey()) && voicerListModel.getKey().equals(key)){
                    if (!TextUtils.isEmpty(voicerListModel.getName())){
                        return voicerListModel.getName();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Stops any speech before destroying the engine. Unlike stopSpeaking, it makes no listener
     * callback and does not change playState.
     */
    public void destory(){
        if (mTts != null){
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }

    /**
     * Needs only a context and creates a new RecognizerDialog on each call. onInitFailed runs only
     * when the dialog's init code is not SUCCESS.
     */
    public static void showRecognizerDialog(Context context, final XFRecognizerListener recognizerListener){
        RecognizerDialog iatDialog = new RecognizerDialog(context, new InitListener() {
            @Override
            public void onInit(int code) {
                if (code != ErrorCode.SUCCESS) {
                    if (recognizerListener != null){
                        recognizerListener.onInitFailed();
                    }
                }
            }
        });
        iatDialog.setParameter("asr_ptt", "0");
        iatDialog.setListener(new RecognizerDialogListener() {
            // Collects the result fragments of one utterance by their sn, in arrival order.
            HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                // Each call adds one result fragment. The listener is called once, with the
                // whole sentence, when the last fragment arrives.
                String text = recognizerJsonToResult(results.getResultString());
                // sn stays null if parsing fails, and optString gives an empty string if the field
                // is missing. The fragment is stored under that key either way. A later fragment
                // with the same key replaces the text but keeps its original position in the
                // LinkedHashMap.
                String sn = null;
                // 读取json结果中的sn字段
                try {
                    JSONObject resultJson = new JSONObject(results.getResultString());
                    sn = resultJson.optString("sn");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mIatResults.put(sn, text);
                // Every call rebuilds the text from all stored fragments, but the text is passed
                // on only when isLast is true.
                StringBuffer resultBuffer = new StringBuffer();
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                if (isLast && recognizerListener != null){
                    recognizerListener.onRecognizerSuccessed(resultBuffer.toString());
                }
            }
            @Override
            public void onError(SpeechError speechError) {
                if (recognizerListener != null){
                    recognizerListener.onRecognizerFailed();
                }
            }
        });
        iatDialog.show();
    }

    /**
     * Joins the first candidate word of each ws entry. Example:
     * {"ws":[{"cw":[{"w":"你好"}]},{"cw":[{"w":"。"}]}]} gives 你好。
     */
    private static String recognizerJsonToResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject recJson = new JSONObject(tokener);
            JSONArray words = recJson.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    public interface XFRecognizerListener{
        void onRecognizerSuccessed(String result);
        void onRecognizerFailed();
        void onInitFailed();
    }
}
