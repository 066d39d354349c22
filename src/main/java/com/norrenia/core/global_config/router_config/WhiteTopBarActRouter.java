package com.norrenia.core.global_config.router_config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norrenia.core.base.activity.WhiteTopBarActivity;

/**
 * Opens a fragment, by class name, in a WhiteTopBarActivity.
 */
public class WhiteTopBarActRouter {

    public static void routeAct(Context context, String fragmentClassName, String title) {
        routeAct(context, fragmentClassName, title, 0, null);
    }

    public static void routeAct(Context context, String fragmentClassName, String title, int rightIconRes, Bundle bundle) {
        context.startActivity(intent(context, fragmentClassName, title, bundle).putExtra(WhiteTopBarActivity.KEY_RIGHT_ICON, rightIconRes));
    }

    public static void routeAct(Context context, String fragmentClassName, String title, String rightText, Bundle bundle) {
        context.startActivity(intent(context, fragmentClassName, title, bundle).putExtra(WhiteTopBarActivity.KEY_RIGHT_TEXT, rightText));
    }

    private static Intent intent(Context context, String fragmentClassName, String title, Bundle bundle) {
        Intent intent = new Intent(context, WhiteTopBarActivity.class);
        intent.putExtra(WhiteTopBarActivity.KEY_FRAGMENT, fragmentClassName);
        intent.putExtra(WhiteTopBarActivity.KEY_TITLE, title);
        intent.putExtra(WhiteTopBarActivity.KEY_BUNDLE, bundle);
        if (!(context instanceof Activity)) {
            // started from outside an activity (the application context), it needs a new task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
