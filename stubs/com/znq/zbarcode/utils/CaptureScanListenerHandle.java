/*
 * Stand-in for the zbarcode QR scanner (not served): registers a listener for the next scan
 * result; the result goes once to each registered listener, which is then dropped.
 */
package com.znq.zbarcode.utils;

import java.util.ArrayList;
import java.util.List;

public class CaptureScanListenerHandle {

    private static final List<CaptureScanListenerHandle> waiting = new ArrayList<>();
    private final CaptureScanListener listener;

    public CaptureScanListenerHandle(CaptureScanListener listener) {
        this.listener = listener;
        waiting.add(this);
    }

    public void cancel() {
        waiting.remove(this);
    }

    /** Hands a scan result to the waiting listeners. */
    public static void dispatch(String result) {
        List<CaptureScanListenerHandle> handles = new ArrayList<>(waiting);
        waiting.clear();
        for (CaptureScanListenerHandle handle : handles) {
            handle.listener.onScanSuccess(result);
        }
    }
}
