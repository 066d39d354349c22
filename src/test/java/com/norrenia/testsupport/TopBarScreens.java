/*
 * Writes the token into the "user" preferences and lets WhiteTopBarActRouter start the activity on
 * the application. It then takes that intent from Robolectric's record and builds
 * WhiteTopBarActivity from it.
 */
package com.norrenia.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens a fragment the way the app does (WhiteTopBarActRouter), as the signed-in user of the
 * given token ("" for none).
 */
public final class TopBarScreens {

    public static WhiteTopBarActivity open(String fragmentClass, Bundle arguments, String token) {
        Application app = RuntimeEnvironment.getApplication();
        // Committed before routing, so the screen finds the token when it starts.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        WhiteTopBarActRouter.routeAct(app, fragmentClass, "", "", arguments);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WhiteTopBarActivity.class, intent).setup().get();
    }
}
