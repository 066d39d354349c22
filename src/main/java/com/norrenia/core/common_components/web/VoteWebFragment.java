/*
 * Hosts a web page in AgentWeb and exposes native features to its JavaScript through two bridge
 * objects, "AndroidNative" and "login". Native answers go back by loading "javascript:" URLs that
 * call a callback name the page supplied, usually under "js_func" in a JSON string. Sensitive
 * bridge calls first check the page URL held in pageUrl against the whitelist. Location requests
 * are stored, and a locate is started when no cached address exists; onLocateSuccess then fills
 * the shared CoreApp address model and answers the stored requests. Payment runs through thirdPay,
 * which fetches pay info from the server and hands it to a pay object built by PayFactory.
 */
package com.norrenia.core.common_components.web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.baidu.location.BDLocation;
import com.norrenia.core.CoreApp;
import com.norrenia.core.R;
import com.norrenia.core.base.activity.PersentStyleDefaultFragmentActivity;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.base.fragment.BaseAndroidWebFragment;
import com.norrenia.core.common_components.location.LocationManager;
import com.norrenia.core.common_components.location.OnLocationListener;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.model.PublicSettingsModel;
import com.norrenia.core.network.HttpParameters;
import com.norrenia.core.network.HttpUtil;
import com.norrenia.core.network.IHttpResponseListener;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.AndroidUtil;
import com.norrenia.core.utils.JsonCreater;
import com.norrenia.core.utils.ThreadDispatchUtil;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.fasttransfer.model.FasttransferH5DataBean;
import com.norrenia.modulecommon.usercenter.model.AddressModel;
import com.norrenia.payinntegration.business.AbsPay;
import com.norrenia.payinntegration.business.PayFactory;
import com.norrenia.thirdloginandshare.login.AbsThirdLogin;
import com.norrenia.thirdloginandshare.login.ThirdLoginFactory;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.ds.analysis2.util.SecretUtil;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.just.agentweb.AgentWeb;
import com.znq.zbarcode.CaptureActivity;
import com.znq.zbarcode.utils.CaptureScanListener;
import com.znq.zbarcode.utils.CaptureScanListenerHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnLocationListener to receive locate results, and LoginPayOuterProxy so the "login"
 * bridge can call back into thirdPay, backHint and isWhiteListPage.
 */
public class VoteWebFragment extends BaseAndroidWebFragment implements OnLocationListener, LoginPayJsInterface.LoginPayOuterProxy {
    /**
     * False from view creation until a page finishes loading. A login event re-injects the native
     * object only once this is true, because the injection needs a loaded page.
     */
    private boolean isWebLoadFinish;
    /**
     * Raw request JSON from the page, kept until an asynchronous locate completes; it carries the
     * js_func callback name used for the answer.
     */
    private String locationJsonStr;
    /**
     * Same as locationJsonStr, but for the encrypted-address request answered by
     * setDESCLocationJS.
     */
    private String descLocationJsonStr;
    /**
     * Overwritten on every scanQRCode call, so a scan result always goes to the callback of the
     * most recent request.
     */
    private String scanJsonStr;
    private volatile String pageUrl;//网页当前加载的页面, 桥接方法只对白名单页面生效

    /**
     * RxBus subscription for login events; onDestroyView disposes it.
     */
    private Disposable logSub;
    /**
     * Created by the first scanQRCode and set back to null after a successful scan, so the next
     * request registers a fresh listener.
     */
    private CaptureScanListenerHandle scanListenerHandle;
    /**
     * Kept so that both the completion callback and onDestroyView can release it.
     */
    private AbsThirdLogin thirdLogin;

    /**
     * Relays a payment outcome to the page by calling the JavaScript function named in jsCallback.
     */
    private class DefaultPayListener implements AbsPay.OnPayListener {

        /**
         * Set by thirdPay before each payment, so a reused instance always targets the latest page
         * callback.
         */
        private String jsCallback;

        public void setJsCallback(String jsCallback) {
            this.jsCallback = jsCallback;
        }

        @Override
        public void onPaySucceed(String payResult) {
            // With callback "payDone" this loads "javascript:payDone(true)".
            mAgentWeb.getUrlLoader().loadUrl("javascript:" + jsCallback + "(true)");
        }

        @Override
        public void onPayFailed(int code, String message, String detail) {
            // Code -2 is treated as a user cancel, and detail is replaced by the cancel text the
            // page receives.
            if (code == -2) {//用户取消
                detail = "支付取消";
            }
            // JSONObject.quote turns detail into an escaped string literal. For example, detail
            // a"b gives payDone(false,"a\"b").
            mAgentWeb.getUrlLoader().loadUrl("javascript:" + jsCallback + "(false," + JSONObject.quote(detail) + ")");
        }
    }

    /**
     * A single instance reused across payments; thirdPay recognises it by its type.
     */
    private DefaultPayListener defaultPayListener = new DefaultPayListener();

    /**
     * Stores the URL under PARAMS_URL, where the base class reads the page to load.
     */
    public static VoteWebFragment newInstance(String url) {
        VoteWebFragment fragmnet = new VoteWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMS_URL, url);
        fragmnet.setArguments(bundle);
        return fragmnet;
    }

    /**
     * Static, so it is shared by every instance. An outside caller can set it to receive pay
     * results in place of the page callback. thirdPay clears it after each outcome or request
     * error.
     */
    public static AbsPay.OnPayListener onPayListener;
    /**
     * Static. When true, the hosting activity finishes after any payment outcome, success or
     * failure.
     */
    public static boolean closedAfterPay;//支付界面web需要支付完成后关闭该界面



    /**
     * Subscribes to Intents posted on RxBus. When the login-OK action arrives after the page has
     * loaded, the native object is re-injected so the page sees the new login state and token
     * without a reload.
     */
    private void initRegister() {
        logSub = RxBus.getInstance().toObserverable(Intent.class)
                .observeOn(AndroidSchedulers.mainThread())//保证接收的结果在主现成
                .subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent t) throws Exception {
                        // TextUtils.equals tolerates a null action, so Intents posted without an
                        // action are ignored.
                        if (TextUtils.equals("com.ds.app.util.IntentConstants_LOGIN_OK_ACTION", t.getAction()) && isWebLoadFinish) {
                            loadLoginInfoJS();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset here because the fragment instance can outlive its view, and a recreated view
        // starts with no loaded page.
        isWebLoadFinish = false;
        initRegister();
        // Starts as the initial URL until onWebPageStarted reports the first navigation.
        pageUrl = mUrl;
        // The bridges become window.AndroidNative and window.login. The injected window.DfsxNative
        // functions forward to window.login. LoginPayJsInterface gets only weak references to the
        // activity and AgentWeb.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("AndroidNative", new MyJavascriptInterface(getContext()))
                .addJavaObject("login", new LoginPayJsInterface(this, new WeakReference<>(getActivity()), new WeakReference<>(mAgentWeb)));
    }

    @Override
    protected void onWebPageStarted(WebView view, String url, Bitmap favicon) {
        super.onWebPageStarted(view, url, favicon);
        // Updated on every navigation start, so whitelist checks follow the page now loading
        // rather than the first URL.
        pageUrl = url;
    }

    @Override
    public boolean isWhiteListPage() {
        // Used by the bridge methods and by onLocateSuccess to decide whether the current page may
        // receive native data.
        return checkWhiteList(pageUrl);
    }

    public AgentWeb getAgentWeb() {
        return mAgentWeb;
    }

    @Override
    protected void onWebPageFinished(WebView view, String url) {
        super.onWebPageFinished(view, url);
        // Every finished page gets a fresh injection, because a new document no longer has the
        // earlier window.DfsxNative.
        isWebLoadFinish = true;
        loadLoginInfoJS();
    }


    //基础 JS 调用
    private void loadLoginInfoJS() {
        // Checks the WebView's own current URL. The injected object carries the platform, the app
        // version code, the login flag and the current token, and its functions call the matching
        // window.login methods.
        if (checkWhiteList(mAgentWeb.getWebCreator().getWebView().getUrl())) {
            String js = "javascript:window.DfsxNative={platform:'android',version:'" + AndroidUtil.getAppVersionCode(getContext()) + "',"
                    + " isLogin: " + AppUserManager.getInstance().isLogin() + ","
                    + " userToken:'" + AppUserManager.getInstance().getCurrentToken()
                    + "',login: function () {  window.login.loginApp()} ," +
                    "back: function() { window.login.back()} ," +
                    "setUserToken: function(token) { window.login.setUserToken(token)} ," +
                    "wechatShareApp:function (obj) {window.login.share(obj)},thirdPay:function (obj) {window.login.thirdPay(obj)}};";

            if (null != mAgentWeb)
                mAgentWeb.getUrlLoader().loadUrl(js);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops login events from reaching a fragment whose view is gone.
        if (logSub != null) {
            logSub.dispose();
        }

        try {
            // Locating is used only on builds other than QIANNAN, matching locationAction. Any
            // exception from unlocate is logged so the rest of teardown still runs.
            if (AppBuildManager.getInstance().getBuildApk() != BuildApk.QIANNAN) {
                LocationManager.getInstance().unlocate(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cancels a pending scan listener so a scan finishing after teardown does not call into
        // this fragment.
        if (scanListenerHandle != null) {
            scanListenerHandle.cancel();
        }
        // Releases any third-party login still in progress.
        if (thirdLogin != null) {
            thirdLogin.onDestory();
        }
    }

    /**
     * Exposed to the page as window.AndroidNative. Its methods run on the WebView bridge thread,
     * which is why the UI changes below are posted with ThreadDispatchUtil.dispatch_to_main.
     */
    public class MyJavascriptInterface {
        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String getScheme() {
            // Returns the app's scheme string resource, so the page can build links that open the
            // app.
            return getResources().getString(R.string.web_start_app_scheme);
        }

        @JavascriptInterface
        public String getApiAddress() {
            // Returns an empty string while settings are not loaded, so the page always gets a
            // string.
            PublicSettingsModel settingsModel = AppApiManager.getInstance().getmSession().getSettingsModel();
            if (settingsModel != null) {
                return settingsModel.getApiAddress();
            } else
                return "";
        }

        /**
         * 跳转到所需页面
         */
        @JavascriptInterface
        public void redirectUrl(String url) {
            Bundle bundle = new Bundle();
            bundle.putString(PARAMS_URL, url);
            // Opens the URL in a new screen hosting CanGoBackWebFragment through
            // WhiteTopBarActRouter; this WebView stays on its page.
            WhiteTopBarActRouter.routeAct(context, CanGoBackWebFragment.class.getName(), "", "", bundle);
        }

        /**
         * 回调今日运动数据（固定为0）
         */
        @JavascriptInterface
        public void getTodayRunData(String jsonStr) throws Exception {
            // Always answers 0; jsonStr only names the callback. For example, {"js_func":"onRun"}
            // loads "javascript:onRun(0)".
            int sportValue = 0;
            try {
                JSONObject callbackJson = JsonCreater.jsonParseString(jsonStr);
                String jsFunc = callbackJson.getString("js_func");
                mAgentWeb.getUrlLoader().loadUrl("javascript:" + jsFunc + "(" + sportValue + ")");
            } catch (Exception e) {
                // Parse or lookup failures are rethrown wrapped, so no callback is made.
                throw new Exception(e);
            }
        }


        /**
         * 跳转到所需页面
         */
        @JavascriptInterface
        public void uploadAlbumImage(String jsonSrt) throws Exception {
            // Empty input is ignored. Otherwise the JSON maps to FasttransferH5DataBean, and its
            // show id, room id and category key route to the camera connection screen.
            Log.d("TAG", "uploadAlbumImage: "+jsonSrt);
            if (!TextUtils.isEmpty(jsonSrt)){
                Gson gson = new Gson();
                FasttransferH5DataBean fasttransferH5DataBean = gson.fromJson(jsonSrt, FasttransferH5DataBean.class);
                if (fasttransferH5DataBean != null) {
                    RouteCenter.fasttransferRouter().routeToCameraConnectionActivity(getContext(),
                            fasttransferH5DataBean.getShowId(), fasttransferH5DataBean.getRoomId(),fasttransferH5DataBean.getCategoryKey());
                }
            }
        }

        /**
         * 获取当前位置
         */
        @JavascriptInterface
        public void getCurrentLocation(String jsonStr) throws Exception {
            Log.d("TAG", "jsonStrLocation  == " + jsonStr);
            // Pages not on the whitelist are ignored silently and never get a callback.
            if (!isWhiteListPage()) return;
            // Stored so onLocateSuccess can answer later if a new locate has to run first.
            locationJsonStr = jsonStr;
            checkLocationPermission(jsonStr);
        }

        /**
         * 获取当前位置
         */
        @JavascriptInterface
        public void getDescCurrentLocation(String jsonStr) throws Exception {
            Log.d("TAG", "jsonStrDESCLocation  == " + jsonStr);
            if (!isWhiteListPage()) return;
            descLocationJsonStr = jsonStr;
            // Follows the checkLocationPermission flow, but answers with the encrypted string from
            // setDESCLocationJS. Without the permission, or without a cached address, only a
            // locate starts and onLocateSuccess gives the answer. If there is no activity, the
            // permission check is skipped and the cache alone decides.
            if (getActivity() != null && ActivityCompat.checkSelfPermission(getActivity(), (Manifest.permission.ACCESS_COARSE_LOCATION))
                    != PackageManager.PERMISSION_GRANTED) {
                locationAction();
            } else {
                if (CoreApp.getInstance().addressModel == null) {
                    locationAction();
                } else {
                    setDESCLocationJS(jsonStr);
                }
            }
        }

        /**
         * 扫码功能
         */
        @JavascriptInterface
        public void scanQRCode(String jsonStr) throws Exception {
            Log.d("TAG", "scanQRCode  == " + jsonStr);
            // Stored before launching the scanner; the listener reads the field only when a scan
            // succeeds.
            scanJsonStr = jsonStr;
            // An existing handle is reused, and its listener reads scanJsonStr, so it still
            // answers the newest request.
            if (scanListenerHandle == null) {
                scanListenerHandle = new CaptureScanListenerHandle(new CaptureScanListener() {
                    @Override
                    public void onScanSuccess(String resultStr) {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("resultStr", resultStr);
                            JSONObject callbackJson = JsonCreater.jsonParseString(scanJsonStr);
                            try {
                                String jsFunc = callbackJson.getString("js_func");
                                // For example, {"js_func":"onScan"} with result abc loads
                                // "javascript:onScan({"resultStr":"abc"})".
                                mAgentWeb.getUrlLoader().loadUrl("javascript:" + jsFunc + "(" + json + ")");
                                // Cleared so the next scanQRCode builds a new handle.
                                scanListenerHandle = null;

                            } catch (Exception e) {
                                throw new Exception(e);
                            }
                        } catch (Exception e) {
                            // Failures are only logged, and the page gets no callback.
                            e.printStackTrace();
                        }
                    }
                });
            }
            // The scanner opens on every call, whether the handle was just made or reused.
            CaptureActivity.routeToCaptureAct(getActivity());
        }

        /**
         * 点击列表页跳转地图坐标
         */
        @JavascriptInterface
        public void emitPageEvent(String eventValue) throws Exception {
            Log.d("TAG", "emitPageEvent: " + eventValue);
            if (!TextUtils.isEmpty(eventValue)) {
                // Expects JSON with a string field "eventValue". Malformed JSON or a missing key
                // throws out of the bridge call. A non-empty value is posted on RxBus as an Intent
                // extra for other subscribers.
                JSONObject jsonObject = new JSONObject(eventValue);
                String locationCode = jsonObject.getString("eventValue");
                if (!TextUtils.isEmpty(locationCode)) {
                    RxBus.getInstance().post(new Intent("com.norrenia.lscms.app.util.IntentConstants_ACTION_LOCATION_MAP_CLICK").putExtra("eventValue", locationCode));
                }
            }

        }

        /**
         * 显示分享按钮
         */
        @JavascriptInterface
        public void showShareMenu() {
            // Has an effect only when the host is a WhiteTopBarActivity. If the right text is
            // empty, the default image is set before the text is made visible, so the button is
            // never shown blank.
            ThreadDispatchUtil.dispatch_to_main(new Runnable() {
                @Override
                public void run() {
                    if (activity != null && activity instanceof WhiteTopBarActivity) {
                        WhiteTopBarActivity topBarActivity = (WhiteTopBarActivity) activity;
                        if (!topBarActivity.rightTextHasContent()) {
                            //没内容就设置默认3个点
                            topBarActivity.setDefaultImageRightText();
                        }
                        TextView rightText = topBarActivity.getTopBarRightText();
                        if (rightText != null) {
                            rightText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void hideShareMenu() {
            // INVISIBLE keeps the right text's layout space, so the top bar does not shift.
            ThreadDispatchUtil.dispatch_to_main(new Runnable() {
                @Override
                public void run() {
                    if (activity != null && activity instanceof WhiteTopBarActivity) {
                        WhiteTopBarActivity topBarActivity = (WhiteTopBarActivity) activity;
                        TextView rightText = topBarActivity.getTopBarRightText();
                        if (rightText != null) {
                            rightText.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }

        /**
         * 更新分享数据
         */
        @JavascriptInterface
        public void updateShareData(final String s) throws Exception {
            Log.d("TAG", "updateShareData  == " + s);
            // An empty string or "{}" means the page withdrew its share data, so the content is
            // cleared and not parsed.
            if (TextUtils.isEmpty(s) || s.equals("{}")) {
                clearJSShareContent();
                return;
            }

            // All four keys are required. A missing one makes getString throw, which is logged,
            // and the share content stays unchanged.
            JSONObject json = JsonCreater.jsonParseString(s);
            try {
                ShareContent shareContent = new ShareContent();
                shareContent.title = json.getString("title");
                // The page's "desc" key maps to the ShareContent field disc.
                shareContent.disc = json.getString("desc");
                shareContent.url = json.getString("link");
                shareContent.thumb = json.getString("imgUrl");
                updateJSShareContent(shareContent);
            } catch (Exception e) {
                Log.d("TAG", "updateShareData error == " + e.getMessage());
            }
        }

        @JavascriptInterface
        public boolean hasNavigationBar() {
            // Delegates to an overridable hook, so a subclass can change the answer without
            // touching the bridge.
            return webViewHasNavigationBar();
        }

        @JavascriptInterface
        public boolean isEmbedMode() {
            // Delegates to webViewIsEmbedMode, which is false here unless a subclass overrides it.
            return webViewIsEmbedMode();
        }

        /***
         * 关闭网页
         */
        @JavascriptInterface
        public void closeWindow() {
            // Finishes the hosting activity, closing this page with it.
            getActivity().finish();
        }

        /***
         * 微信APP登录
         */
        @JavascriptInterface
        public void getWechatLoginAppBindCode(final String jsonStr) throws Exception {
            Log.d("TAG", "getWechatLoginAppBindCode  == " + jsonStr);
            if (!isWhiteListPage()) return;

            // Creates a third-party login of type 11. Each call replaces thirdLogin, so only the
            // latest login is released on teardown.
            thirdLogin = ThirdLoginFactory.createThirdLogin(context, 11
                    , new AbsThirdLogin.OnThirdLoginListener() {
                        @Override
                        public void onThirdLoginCompelete(String openid, String token, int thirdLoginType) {
                            // The login object is released as soon as it completes, before the
                            // answer is sent.
                            if (null != thirdLogin) {
                                thirdLogin.onDestory();
                            }
                            // Only type 11 results are answered, with the openid placed under
                            // "resultStr" for the page's js_func callback.
                            if (thirdLoginType == 11) {
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("resultStr", openid);
                                    JSONObject callbackJson = JsonCreater.jsonParseString(jsonStr);
                                    try {
                                        String jsFunc = callbackJson.getString("js_func");
                                        mAgentWeb.getUrlLoader().loadUrl("javascript:" + jsFunc + "(" + json + ")");
                                    } catch (Exception e) {
                                        throw new Exception(e);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // A login error sends nothing back to the page.
                        @Override
                        public void onThirdLoginError( int errorCode) {
                        }
                    }
            );
            thirdLogin.login();
        }
    }


    public void locationAction() {
        // Does nothing on QIANNAN builds, so location requests there are answered only when a
        // cached address already exists.
        if (AppBuildManager.getInstance().getBuildApk() != BuildApk.QIANNAN) {
            // openLocal handles the permission request with the application context. Once granted,
            // locate is posted to the main thread with this fragment as listener, and results
            // arrive in onLocateSuccess or onLocateFail.
            LocationManager.getInstance().openLocal(CoreApp.getAppInstance().getApplicationContext(), new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    ThreadDispatchUtil.dispatch_to_main(new Runnable() {
                        @Override
                        public void run() {
                            LocationManager.getInstance().locate(VoteWebFragment.this);
                        }
                    });
                }

                @Override
                public void onPermissionDenied(List<String> deniedPermissions) {
                }
            });
        }
    }

    @Override
    public void backHint() {

    }

    protected boolean webViewHasNavigationBar() {
        // True when the host activity draws its own top bar.
        return getActivity() instanceof WhiteTopBarActivity || getActivity() instanceof PersentStyleDefaultFragmentActivity;
    }

    protected boolean webViewIsEmbedMode() {
        // Subclasses override this to report embed mode to the page.
        return false;
    }

    /**
     * 检查定位权限是否开启状态
     */
    public void checkLocationPermission(String jsonStr) {
        // Three cases. Permission missing: start a locate. Permission granted but no cached
        // address: start a locate. Otherwise: answer at once from the cache. With no activity the
        // permission check is skipped, and the cache alone decides.
        if (null != getActivity() && ActivityCompat.checkSelfPermission(getActivity(), (Manifest.permission.ACCESS_COARSE_LOCATION))
                != PackageManager.PERMISSION_GRANTED) {
            locationAction();
        } else {
            if (CoreApp.getInstance().addressModel == null) {
                locationAction();
            } else {
                setLocationJS(jsonStr);
            }
        }
    }

    /**
     * 获取当前位置
     */
    public void setLocationJS(String jsonStr) {
        // Builds {"lat","lng","address"} from the shared address model, or {} when none is cached.
        // For example, javascript:cb({"lat":30.1,"lng":104.2,"address":"X"}).
        try {
            JSONObject json = new JSONObject();
            if (CoreApp.getInstance().addressModel != null) {
                json.put("lat", CoreApp.getInstance().addressModel.getLatitude());
                json.put("lng", CoreApp.getInstance().addressModel.getLongitude());
                json.put("address", CoreApp.getInstance().addressModel.getAddress());
            }
            // The callback name comes from js_func; any parse or lookup failure is logged and no
            // call is made.
            JSONObject callbackJson = JsonCreater.jsonParseString(jsonStr);
            try {
                String jsFunc = callbackJson.getString("js_func");
                mAgentWeb.getUrlLoader().loadUrl("javascript:" + jsFunc + "(" + json + ")");
            } catch (Exception e) {
                throw new Exception(e);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前位置 加密
     */
    public void setDESCLocationJS(String jsonStr) {
        try {
            // Sent as an empty string when no address model is cached.
            String locationStr = "";
            if (CoreApp.getInstance().addressModel != null) {
                locationStr = CoreApp.getInstance().addressModel.getAddress();
                // Province, city, district, street and street number are joined without
                // separators. When a token exists, a comma and the token are appended, so parts
                // "P","C" with token "t" become "PC...,t". The whole string is then passed to
                // SecretUtil.encrypt.
                locationStr = CoreApp.getInstance().addressModel.getProvince()
                        + CoreApp.getInstance().addressModel.getCity() + CoreApp.getInstance().addressModel.getDistrict()
                        + CoreApp.getInstance().addressModel.getStreet() + CoreApp.getInstance().addressModel.getStreetNumber();
                if (!TextUtils.isEmpty(AppUserManager.getInstance().getCurrentToken())) {
                    locationStr = locationStr + "," + AppUserManager.getInstance().getCurrentToken();
                }
                locationStr = SecretUtil.encrypt(locationStr);
            }

            JSONObject callbackJson = JsonCreater.jsonParseString(jsonStr);
            try {
                String jsFunc = callbackJson.getString("js_func");
                // The result is wrapped in single quotes so the callback receives it as one string
                // argument.
                mAgentWeb.getUrlLoader().loadUrl("javascript:" + jsFunc + "('" + locationStr + "')");
            } catch (Exception e) {
                throw new Exception(e);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * 获取当前位置成功
     */
    @Override
    public void onLocateSuccess(BDLocation bdLocation) {
        // One-shot: updates stop after the first fix.
        LocationManager.getInstance().unlocate(this);
        String locationStr = bdLocation.getAddrStr();
        double latitude = bdLocation.getLatitude(); //获取纬度信息
        double longitude = bdLocation.getLongitude(); //获取经度信息
        // The address model is shared app-wide through CoreApp. It is created once and then
        // overwritten in place, so other readers see this fix too.
        if (CoreApp.getInstance().addressModel == null) {
            CoreApp.getInstance().addressModel = new AddressModel();
        }
        CoreApp.getInstance().addressModel.setAddress(locationStr);
        CoreApp.getInstance().addressModel.setLatitude(latitude);
        CoreApp.getInstance().addressModel.setLongitude(longitude);

        CoreApp.getInstance().addressModel.setProvince(bdLocation.getProvince());
        CoreApp.getInstance().addressModel.setCity(bdLocation.getCity());
        CoreApp.getInstance().addressModel.setDistrict(bdLocation.getDistrict());
        CoreApp.getInstance().addressModel.setStreet(bdLocation.getStreet());
        CoreApp.getInstance().addressModel.setStreetNumber(bdLocation.getStreetNumber());
        if (CoreApp.getInstance().addressModel == null) {
            locationAction();
        } else if (isWhiteListPage()) {
            if (!TextUtils.isEmpty(locationJsonStr)) {
                setLocationJS(locationJsonStr);
            }
            if (!TextUtils.isEmpty(descLocationJsonStr)) {
                setDESCLocationJS(descLocationJsonStr);
            }
        }
    }

    /**
     * 获取当前位置失败
     */
    @Override
    public void onLocateFail(int code) {
        // On failure locating stops, and stored requests get no answer.
        LocationManager.getInstance().unlocate(this);
    }

    /**
     * Left empty here; on PENGSHAN builds it receives the server's pay_request value.
     */
    public void innerPay(String payRequestJson) {
    }

    @Override
    public void thirdPay(String payRequestJson) {
        // The page's JSON maps to WebPayModel, which supplies the JavaScript callback name and the
        // order number.
        WebPayModel payModel = new Gson().fromJson(payRequestJson, WebPayModel.class);
        String jsFuncName = payModel.getJsFunc();//js回调函数名
        String orderSn = payModel.getOrderSn();
        // The page's callback is used unless an outside listener other than the default one is
        // already set. In that case the outside listener gets the result, and the page callback is
        // not called.
        if (null == onPayListener || onPayListener instanceof DefaultPayListener) {
            defaultPayListener.setJsCallback(jsFuncName);
            onPayListener = defaultPayListener;//用h5传过来的回调(支付成功,取消或错误都回调)
        }
        // Captured in a local, because the wrapper below clears the static field before the result
        // is relayed anywhere else.
        AbsPay.OnPayListener payListener = onPayListener;
        // Pay type 1001 matches the only type getPayInfo sends a request for.
        AbsPay payPay = PayFactory.createPay(getActivity(), 1001, orderSn, new AbsPay.OnPayListener() {
            @Override
            public void onPaySucceed(String result) {
                payListener.onPaySucceed(result);
                // Cleared so the next thirdPay falls back to the page callback unless a listener
                // is set again.
                onPayListener = null;
                if (closedAfterPay && getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onPayFailed(int code, String message, String detail) {
                payListener.onPayFailed(code, message, detail);
                onPayListener = null;
                if (closedAfterPay && getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        // The pay object is built first, but payment starts only once the server returns the pay
        // info in onComplete.
        getPayInfo(1001, orderSn, new IHttpResponseListener() {
            @Override
            public void onComplete(Object requestTag, String responseObj) {
                // Builds other than PENGSHAN pass the whole response to the pay object. On
                // PENGSHAN, a pay_request that is present, non-empty and not "null" goes to
                // innerPay. Otherwise, or on a parse error, the response goes to the pay object.
                // If the parse returns null, nothing runs.
                if (AppBuildManager.getInstance().getBuildApk() != BuildApk.PENGSHAN) {
                    payPay.pay(responseObj);
                } else {
                    try {
                        JSONObject json = JsonCreater.jsonParseString(responseObj);
                        if (json != null) {
                            String http_request;
                            try {
                                http_request = json.getString("pay_request");
                                if (http_request != null && !http_request.isEmpty() && !http_request.equals("null")) {
                                    innerPay(http_request);
                                } else {
                                    payPay.pay(responseObj);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                payPay.pay(responseObj);
                            }
                        }
                    } catch (ApiException e) {
                        e.printStackTrace();
                        payPay.pay(responseObj);
                    }
                }
            }

            @Override
            public void onError(Object requestTag, ApiException excepion) {
                // On a request error the listener is cleared and a toast is shown; the page
                // callback is not called.
                onPayListener = null;
                ToastUtils.toastApiexceFunction(getActivity(),excepion);
            }
        });
    }

    /**
     * Empty here; subclasses override it to apply the share data sent by updateShareData.
     */
    public void updateJSShareContent(ShareContent shareContent) {

    }


    /**
     * Handles only type 1001; for any other type no request is made and the listener is never
     * called. Posts {"order_sn":orderSn} with the current token to the portal server URL plus the
     * pay path.
     */
    public void getPayInfo(final int payTypeParam, String orderSn, IHttpResponseListener listener) {
        if (payTypeParam == 1001) {
            String api = AppApiManager.getInstance().getPotrtServerUrl() + "/public/users/current/wechat-app-pay";
            JSONObject json = new JSONObject();
            try {
                json.put("order_sn", orderSn);
            } catch (JSONException e) {
                e.printStackTrace();
                listener.onError(null, new ApiException(e.getMessage()));
            }

            HttpUtil.doPost(api, new HttpParameters(json), AppUserManager.getInstance().getCurrentToken(), listener);
        }

    }
}
