package com.norrenia.testsupport;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens screens the way the app does, as the signed-in user of a token from the server's data.
 */
public final class Screens {

    public static void signIn(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
    }

    /** The fragment, opened through WhiteTopBarActRouter; returns the fragment once shown. */
    public static Fragment open(Class<? extends Fragment> fragment, Bundle arguments) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        WhiteTopBarActRouter.routeAct(new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        }, fragment.getName(), "", 0, arguments);
        return Robolectric.buildActivity(WhiteTopBarActivity.class, started[0]).setup().get()
                .getSupportFragmentManager().getFragments().get(0);
    }
}
