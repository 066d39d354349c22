/*
 * onCreate stores the instance and then, in order, sets up HTTP, analytics, the TMS service
 * registration and the column refresh. A lifecycle callback keeps a list of live activities
 * ordered by most recent creation or resume, so getTopActivity returns the one last brought
 * forward. Destroyed activities leave the list.
 */
package com.norrenia.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ds.datacolleciton.DataCollectionManager;
import com.norrenia.core.common_components.cms.ColumnBasicListManager;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.modulecommon.tms.ITmsService;
import com.norrenia.modulecommon.usercenter.model.AddressModel;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.tms.service.TmsServiceImpl;

import java.util.LinkedList;

/**
 * The app's Application: it keeps the stack of live activities and sets up the network layer,
 * the analytics and the module services, and reads the CMS columns.
 */
public class CoreApp extends Application {

    /**
     * This is set in onCreate and is null before it, so the static getters return null if called
     * earlier.
     */
    private static CoreApp instance;
    /**
     * Each activity appears at most once, because it is removed before it is added; the last entry
     * is the most recent.
     */
    private final LinkedList<Activity> activities = new LinkedList<>();
    /** The user's last located address, null until located. */
    public AddressModel addressModel;

    public static CoreApp getInstance() {
        return instance;
    }

    public static CoreApp getAppInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // It is set first, so code reached from the setup calls below can already read
        // getInstance.
        instance = this;
        AppApiManager.getInstance().initHttp(this);
        DataCollectionManager.getInstance().init(this);
        ModuleContext.getInstance().registerService(ITmsService.class, new TmsServiceImpl());
        // This runs after initHttp, so its read goes through a network layer that is already
        // configured.
        ColumnBasicListManager.getInstance().refresh();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Removing and then adding moves the activity to the end: with [A, B], resuming A
                // gives [B, A].
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Destroyed activities are dropped, so the list holds only live ones.
                removeActivity(activity);
            }
        });
    }

    public Activity getTopActivity() {
        // This is null when no activity is alive.
        return activities.isEmpty() ? null : activities.getLast();
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
