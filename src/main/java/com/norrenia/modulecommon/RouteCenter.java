/*
 * Gathers the cross-module routers behind static accessors. Each accessor returns either a lambda
 * built on the spot, a method reference, or a single instance created when the class loads.
 * Routers for modules this build lacks show a "no function" toast instead of navigating.
 */
package com.norrenia.modulecommon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norrenia.askpolicy.ui.activity.AskPolicyDetailActivity;
import com.norrenia.cms.ui.activity.details.detail.NewCmsDetailsActivity;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.modulecommon.report.model.ReportType;
import com.norrenia.modulecommon.serviceaccounts.IServiceAccountRouter;
import com.norrenia.modulecommon.shopping.IShoppingService;
import com.norrenia.modulecommon.usercenter.IUserCenterService;
import com.norrenia.serviceaccounts.ServiceAccountRouter;
import com.norrenia.usercenter.service.UserCenterServiceImpl;

/**
 * The cross-module routers: each accessor returns the router that a module serves.
 */
public class RouteCenter {

    /**
     * Each nested router interface has one method, so the accessors below implement them with
     * lambdas.
     */
    public interface HomeRouter {
        /** Whether the activity is the app's main screen. */
        boolean isMain(Activity activity);
    }

    public interface ReportRouter {
        void navigationReport(Context context, ReportType reportType, long id, String title);
    }

    public interface CmsRouter {
        void routeContentDetails(Context context, long contentId);
    }

    public interface FasttransferRouter {
        void routeToCameraConnectionActivity(Context context, long showId, long roomId, String categoryKey);
    }

    public interface AskpolicyRouter {
        void routeAskpolicyDetailActivity(Context context, long id);
    }

    /** The main screen is the app's launcher. */
    public static HomeRouter homeRouter() {
        // A new router is built on each call.
        return activity -> {
            // Compares the launcher activity's class name with the given activity's class. No
            // launch intent, or no component, means false. A subclass of the launcher class also
            // yields false.
            Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            return launcher != null && launcher.getComponent() != null
                    && launcher.getComponent().getClassName().equals(activity.getClass().getName());
        };
    }

    /** This build has no report module: reporting is not open. */
    public static ReportRouter reportRouter() {
        // Every argument except the context is ignored.
        return (context, reportType, id, title) -> ToastUtils.toastNoFunction(context);
    }

    /** A content opens in the content-detail screen. */
    public static CmsRouter cmsRouter() {
        // A method reference. NewCmsDetailsActivity.start must accept (Context, long) to fit
        // CmsRouter.
        return NewCmsDetailsActivity::start;
    }

    /** This build has no fast-transfer module: its camera entry is not open. */
    public static FasttransferRouter fasttransferRouter() {
        // The show, room and category are ignored, and only the toast appears.
        return (context, showId, roomId, categoryKey) -> ToastUtils.toastNoFunction(context);
    }

    /**
     * Created once, when RouteCenter is loaded, and shared by every caller.
     */
    private static final IUserCenterService userCenterService = new UserCenterServiceImpl();

    public static IUserCenterService userCenterRouter() {
        return userCenterService;
    }

    /**
     * The shop is the server's web shop page, opened in the browser.
     */
    public static IShoppingService shoppingRouter() {
        // Builds the address from the server base URL plus "/eshop" on each call. The title rides
        // along as EXTRA_TITLE, and the intent is started with the caller's context.
        return (context, title) -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(AppApiManager.getInstance().getPotrtServerUrl() + "/eshop")).putExtra(Intent.EXTRA_TITLE, title));
    }

    private static final IServiceAccountRouter serviceAccountRouter = new ServiceAccountRouter();

    public static IServiceAccountRouter serviceAccountRouter() {
        return serviceAccountRouter;
    }

    /** An ask-policy item opens in its detail screen. */
    public static AskpolicyRouter askpolicyRouter() {
        // The item id is passed as a long extra under AskPolicyDetailActivity.EXTRA_ID.
        return (context, id) -> context.startActivity(new Intent(context, AskPolicyDetailActivity.class)
                .putExtra(AskPolicyDetailActivity.EXTRA_ID, id));
    }
}
