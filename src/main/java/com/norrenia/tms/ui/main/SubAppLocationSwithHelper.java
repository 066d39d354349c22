/*
 * Finds which sub-area the device is in and offers to switch the app to it. LocationCurSubApp
 * stores the activity and fetches the sub-area list. A non-empty result may trigger a permission
 * prompt and then a one-off location request, with this helper as the listener. The located
 * address is matched against each sub-area's address, and a confirm dialog is shown for the first
 * match. Confirming makes the sub-app active, syncs or clears its login ticket, and then reloads
 * the app for that sub-area. The shared singleton keeps the current activity and sub-area list
 * between these asynchronous steps.
 */
package com.norrenia.tms.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.norrenia.core.CoreApp;
import com.norrenia.core.PermissionsChecker;
import com.norrenia.core.common_components.location.LocationManager;
import com.norrenia.core.common_components.location.OnLocationListener;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.api_config.TMSSubAppChangeHelper;
import com.norrenia.core.global_config.api_config.TmsSuperAppManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.model.PublicSettingsModel;
import com.norrenia.core.model.SubArea;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.core.widget.CommonForceNoticeDialog;
import com.norrenia.core.widget.MMLoading;
import com.norrenia.core.widget.procamera.DeleteNoticePopupWindow;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.tms.api.GeneralApi;
import com.ds.http.interceptor.Transformer;
import com.ds.http.manage.RxUrlManager;
import com.ds.http.observer.CommonObserver;
import com.gun0912.tedpermission.PermissionListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class SubAppLocationSwithHelper implements OnLocationListener {
    /**
     * Created eagerly and shared, so each LocationCurSubApp call overwrites actContext and
     * subAreaList; only the latest request's activity and list are used when a location arrives.
     */
    private static SubAppLocationSwithHelper instance = new SubAppLocationSwithHelper();
    // Held weakly: the static instance must not keep a destroyed activity alive.
    private WeakReference<Activity> actContext = new WeakReference<>(null);
    private MMLoading mmLoading;

    public static SubAppLocationSwithHelper getInstance() {
        return instance;
    }

    /**
     * Reset to null at the start of each request, so a location fix is never matched against a
     * list from an earlier request.
     */
    private List<SubArea> subAreaList = null;

    /**
     * Runs only when there is no settings model or the settings report the Android release as
     * published; otherwise detection stops here.
     */
    private void subAPPLocationDetect() {
        PublicSettingsModel model = AppApiManager.getInstance().getmSession().getSettingsModel();
        if (model == null || model.isAndroidPublished()) {
            Context context = actContext.get();
            // The caller's activity may be gone by the time the area list arrives.
            if (context == null) {
                return;
            }
            // If either location permission is missing, an explanatory popup is shown before the
            // system request; otherwise the request starts at once.
            if (PermissionsChecker.isLacksPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // The popup is anchored to the app's current top activity and its decor view, not
                // to the stored activity.
                DeleteNoticePopupWindow deleteNoticePopupWindow = new DeleteNoticePopupWindow(CoreApp.getInstance().getTopActivity(), CoreApp.getInstance().getTopActivity().getWindow().getDecorView());
                String noticeSt;
                // The YAAN build uses wording for its county sub-areas; every other build gets the
                // generic prompt.
                if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YAAN) {
                    noticeSt = "当前雅安子区县匹配功能，需要获取你所在区域位置及开启手机定位相关权限,是否同意获取?";
                } else {
                    noticeSt = "当前子区域匹配功能，需要开启手机定位相关权限用于获取用户所在区域位置，是否同意打开？";
                }
                deleteNoticePopupWindow.initPop(noticeSt, "取消", "同意");
                // Agreeing runs the same request-then-locate path as the else branch below; the
                // result comes back to onLocateSuccess or onLocateFail.
                deleteNoticePopupWindow.setOnPopItemClickListener(() -> {
                    LocationManager.getInstance().openOnceLocal(context, new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            LocationManager.getInstance().locate(SubAppLocationSwithHelper.this);
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            Toast.makeText(context, "没有权限", Toast.LENGTH_SHORT).show();
                        }
                    });
                });
                // Declining only shows the no-permission toast, and no location is requested.
                deleteNoticePopupWindow.setOnPopItemCancelClickListener(new DeleteNoticePopupWindow.OnNoticePopClickListener() {
                    @Override
                    public void sureClick() {
                        Toast.makeText(context, "没有权限", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // openOnceLocal still reports through the listener, so locating starts only from
                // onPermissionGranted.
                LocationManager.getInstance().openOnceLocal(context, new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        LocationManager.getInstance().locate(SubAppLocationSwithHelper.this);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        Toast.makeText(context, "没有权限", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    /**
     * Starting point of the flow: remembers the activity weakly, clears the previous list, and
     * fetches the sub-areas for this app.
     */
    public void LocationCurSubApp(Activity act) {
        actContext = new WeakReference<>(act);
        subAreaList = null;
        GeneralApi.getInstance().getAppSubAreas()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<SubArea>>() {
                    @Override
                    protected void onSuccess(List<SubArea> model) {
                        // A null or empty list ends the flow, so no permission prompt or location
                        // request happens.
                        if (model != null && model.size() > 0) {
                            subAreaList = model;
                            subAPPLocationDetect();
                        }
                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }
                });
    }

    @Override
    public void onLocateSuccess(BDLocation result) {
        // Unregisters before handling the fix, so one request leads to at most one check; failures
        // unregister too.
        LocationManager.getInstance().unlocate(this);
        if (result != null) {
            checkLocation(result);
        }
    }

    @Override
    public void onLocateFail(int errorCode) {
        LocationManager.getInstance().unlocate(this);
    }

    private void checkLocation(BDLocation result) {
        String locatedAddr = result.getAddrStr();
        // Nothing is matched without an address string or a sub-area list.
        if (TextUtils.isEmpty(locatedAddr) || CollectionUtil.isEmpty(subAreaList)) {
            return;
        }
        SubArea targetSubArea = null;
        // First match wins, with containment tested in both directions. For example, the located
        // address "Prov A City B District C Road 5" contains the sub-area address "City B District
        // C", and that sub-area is taken.
        for (SubArea subArea : subAreaList) {
            if (TextUtils.isEmpty(subArea.getAddress())) {
                continue;
            }

            if (locatedAddr.contains(subArea.getAddress()) || subArea.getAddress().contains(locatedAddr)) {
                targetSubArea = subArea;
                break;
            }
        }

        Activity act = actContext.get();
        // No dialog on an activity that is gone or going: its window token is no longer valid.
        if (targetSubArea != null && act != null && !act.isFinishing() && !act.isDestroyed()) {
            // Values are copied into locals so the dialog callbacks below keep the matched
            // sub-area's data.
            String subAppKey = targetSubArea.getKey();
            String baseApiAddress = targetSubArea.getApiAddress();
            String tmsKey = targetSubArea.getTmsAppKey();

            String notice = "当前位置位于" + targetSubArea.getAddress() + ",是否切换";
            CommonForceNoticeDialog dialog = new CommonForceNoticeDialog(act);
            dialog.setClickListener(new CommonForceNoticeDialog.OnNoticeDialogClickListener() {
                @Override
                public void onSureClick() {
                    // The sub-app is marked active with its API address and key before any ticket
                    // work, so each branch below follows that switch.
                    dialog.dimiss();
                    // 切换到子应用
                    TmsSuperAppManager.getInstance().setInSubApp(true, baseApiAddress, subAppKey);
                    // 同步子应用ticket
                    if (AppUserManager.getInstance().isLogin()) {
                        String superAppTicket = AppUserManager.getInstance().getCurrentToken();
                        String baseSuperUrl = RxUrlManager.getInstance().getUrlByKey("");
                        // Exchanges the current login token for a sub-app ticket. isSuccess is not
                        // read: only a non-null ticket counts as success.
                        TmsSuperAppManager.getInstance().SyncLoginTokenTicket(baseSuperUrl, subAppKey, superAppTicket, new TmsSuperAppManager.ExchangeTicketCallback() {
                            @Override
                            public void updateTokenTicket(boolean isSuccess, String tmsAppTicket) {
                                if (tmsAppTicket != null) {
                                    TMSSubAppChangeHelper.getInstance().saveAppTicket(tmsKey, tmsAppTicket);
                                    TMSSubAppChangeHelper.getInstance().updateApp(baseApiAddress, tmsKey);
                                } else {
                                    // 申请子应用ticket失败，强制退出主应用
                                    RouteCenter.userCenterRouter().loginOut(result -> {
                                        // Runs after logout completes, so the switch happens with
                                        // no ticket and the user logged out.
                                        TMSSubAppChangeHelper.getInstance().clearTicket();
                                        TMSSubAppChangeHelper.getInstance().updateApp(baseApiAddress, tmsKey);
                                    }); // 退出登录
                                }
                            }
                        });
                    } else {
                        // Not logged in: any stored ticket is cleared so the sub-app starts
                        // without one, then the app switches.
                        TMSSubAppChangeHelper.getInstance().clearTicket();
                        TMSSubAppChangeHelper.getInstance().updateApp(baseApiAddress, tmsKey);
                    }
                }

                @Override
                public void onCancelClick() {
                    dialog.dimiss();
                }
            });
            dialog.show("提示", notice, "暂不切换", "立即切换");
        }
    }

    /**
     * Dismisses any earlier loading dialog before replacing the reference, so no dialog is left
     * showing without a handle.
     */
    private void showLoading() {
        if (mmLoading != null) {
            mmLoading.dismiss();
        }
        mmLoading = new MMLoading.Builder(actContext.get()).setMessage("切换中")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        mmLoading.show();
    }

    /**
     * Dismisses only a dialog that is still showing; after this, mmLoading keeps its reference.
     */
    protected void hideLoading() {
        if (mmLoading != null && mmLoading.isShowing()) {
            mmLoading.dismiss();
        }
    }
}
