package com.norrenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.standin.StandInServer;
import com.norrenia.tms.ui.page.TmsPageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: Robolectric hosts the app. Starts the stand-in server, then the screen named by
 * -Dscreen (an activity, or a fragment opened through WhiteTopBarActRouter; default: the
 * launcher) with -Dextras=key=value,... (key:long=, key:int=, key:bool= for typed values), and
 * -Duser=TOKEN for a signed-in user of the server's data. It prints each visible view (class,
 * id, text) and saves a PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String user = System.getProperty("user", "");
        if (!user.isEmpty()) {
            // commit writes synchronously, so the token is in place before any activity reads it.
            app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", user).commit();
        }
        String screen = System.getProperty("screen", "");
        Bundle extras = extras(System.getProperty("extras", ""));
        Activity activity = Robolectric.buildActivity(TmsPageActivity.class).setup().get();
        if (!screen.isEmpty()) {
            // the home page and what the app reads at its start (e.g. the CMS columns) load first
            for (int i = 0; i < 20; i++) {
                // idle runs what is queued now, and the sleep lets work on other threads post its
                // results for the next round, about 0.6 s over 20 rounds.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(30);
            }
            // A -Dscreen that names no class throws here and fails the run.
            Class<?> cls = Class.forName(screen);
            Intent intent;
            if (Fragment.class.isAssignableFrom(cls)) {
                // The router gets the class name, the -Dtitle value and the extras. The activity
                // it started is read back from the shadow; if it started none, intent is null and
                // the next lookup throws.
                WhiteTopBarActRouter.routeAct(activity, cls.getName(), System.getProperty("title", ""), "", extras);
                intent = shadowOf(activity).getNextStartedActivity();
            } else {
                intent = new Intent(activity, cls).putExtras(extras);
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> started = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(started, intent).setup().get();
        }
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        Activity top = activity;
        Intent next;
        // Activities the shown screen started are listed but never built, so top stays the screen
        // that was built.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("started: " + next);
        }
        View root = top.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("screen: " + top.getClass().getName());
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream fails to open.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved: " + png.getAbsolutePath());
    }

    /**
     * Splits on commas, then on the first = only, so a value may hold = but not a comma. For
     * example, "id:long=3,name=a" puts the long 3 under id and the string a under name. An unknown
     * type suffix stores a string, and a pair with no = throws.
     */
    private static Bundle extras(String text) {
        Bundle bundle = new Bundle();
        for (String pair : text.split(",")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            String[] key = kv[0].split(":");
            String type = key.length > 1 ? key[1] : "";
            if (type.equals("long")) {
                bundle.putLong(key[0], Long.parseLong(kv[1]));
            } else if (type.equals("int")) {
                bundle.putInt(key[0], Integer.parseInt(kv[1]));
            } else if (type.equals("bool")) {
                bundle.putBoolean(key[0], Boolean.parseBoolean(kv[1]));
            } else {
                bundle.putString(key[0], kv[1]);
            }
        }
        return bundle;
    }

    /** The page's URL; for a page loaded from data, its base URL. */
    private static String webUrl(WebView web) {
        // The "(from data)" tag tells a page given as data apart from one loaded by URL.
        if (web.getUrl() == null && shadowOf(web).getLastLoadDataWithBaseURL() != null) {
            return shadowOf(web).getLastLoadDataWithBaseURL().baseUrl + " (from data)";
        }
        return web.getUrl();
    }

    private static void print(View view, String indent) {
        // GONE and INVISIBLE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Exception ignored) {
                id = String.valueOf(view.getId());
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view instanceof WebView ? " " + webUrl((WebView) view) : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
