/*
 * Prepares and reaches app screens under Robolectric. It sets Butterknife's click flag, stores a
 * sign-in token in the "user" preferences, builds the activity of the last started intent, finds a
 * WhiteTopBarActivity's fragment and searches view trees. open routes through WhiteTopBarActRouter
 * with a context that captures the intent instead of starting it. It then builds
 * WhiteTopBarActivity from that intent, so the fragment runs through setup.
 */
package com.norrenia.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norrenia.core.R;
import com.norrenia.core.base.activity.WhiteTopBarActivity;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Signs a user of the stand-in server's data in (as the start does) and opens the screens the app
 * starts, from the intent it started.
 */
public final class Screens {

    /**
     * Butterknife ignores clicks until its main-looper message re-enables them; Robolectric drops
     * pending messages between tests, so a test that ended right after a click would leave the
     * next test's clicks ignored. Screens that bind clicks with butterknife start from this.
     */
    public static void enableButterKnifeClicks() {
        try {
            // The flag is a static field, so it is set on null. Any reflection failure, such as a
            // renamed field, fails the test instead of passing silently.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void signIn(String token) {
        // commit writes at once, so the token is in place before a screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
    }

    /** The activity of the intent the app started last. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A started() {
        // Takes the intent recorded on the application. If nothing was started it is null, and the
        // next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // The class is looked up by name so any started activity can be built; the cast to A
            // is unchecked and fails at the caller if the type differs.
            return (A) Robolectric.buildActivity((Class<A>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment a WhiteTopBarActivity hosts. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F hosted(Activity activity) {
        // The activity must be an AppCompatActivity, or this cast fails; a null result means no
        // fragment sits in top_bar_fragment_container.
        return (F) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.top_bar_fragment_container);
    }

    /** The fragment, opened through WhiteTopBarActRouter; returns the fragment once shown. */
    public static Fragment open(Class<? extends Fragment> fragment, Bundle arguments) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        // The wrapper keeps the intent instead of passing it on, so no activity is started through
        // the application; started[0] stays null if routeAct never calls startActivity.
        WhiteTopBarActRouter.routeAct(new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        }, fragment.getName(), "", 0, arguments);
        // The first fragment the manager holds after setup is taken to be the one the intent asked
        // for.
        return Robolectric.buildActivity(WhiteTopBarActivity.class, started[0]).setup().get()
                .getSupportFragmentManager().getFragments().get(0);
    }

    /** The first view of that class in the tree, null when there is none. */
    public static <V extends View> V viewOf(View root, Class<V> type) {
        // Depth-first and pre-order: the root is checked before its children, left to right, so
        // the first match in that order is returned.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = viewOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
