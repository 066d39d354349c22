/*
 * Both helpers poll every 20 ms for up to 10 seconds. quiet builds on until by counting polls in a
 * row in which OkHttp has no running call.
 */
package com.norrenia.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ds.http.RxHttpUtils;

import java.util.concurrent.Callable;

/**
 * Runs the main looper until a condition holds: requests go through the stand-in server on
 * another thread and come back on the main looper.
 */
public final class Await {

    /**
     * Waits until no request to the server has been under way for 200 ms (a request starts on an
     * io thread a moment after it is made) and the answers have been handed on.
     */
    public static void quiet() {
        int[] idlePolls = {0};
        until(() -> {
            // Any running call resets the count to 0, and ten idle polls about 20 ms apart make up
            // the 200 ms.
            idlePolls[0] = RxHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0 ? idlePolls[0] + 1 : 0;
            return idlePolls[0] >= 10;
        });
    }

    public static void until(Callable<Boolean> condition) {
        // The deadline is checked only after the condition fails, so a condition that holds on the
        // last poll still passes.
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
