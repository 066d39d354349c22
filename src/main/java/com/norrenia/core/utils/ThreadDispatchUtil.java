/*
 * Posts runnables to one Handler on the main looper, so they run on the main thread in posting
 * order, after the caller returns. dispatch_after is the same as dispatch_to_main_after, so its
 * work also runs on the main thread.
 */
package com.norrenia.core.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, now or after a delay.
 */
public class ThreadDispatchUtil {

    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void dispatch_to_main(Runnable runnable) {
        main.post(runnable);
    }

    public static void dispatch_to_main_after(Runnable runnable, long delayMillis) {
        main.postDelayed(runnable, delayMillis);
    }

    public static void dispatch_after(Runnable runnable, long delayMillis) {
        dispatch_to_main_after(runnable, delayMillis);
    }
}
