/*
 * Stand-in for the zbarcode QR scanner (not served): hears a scanned code's text.
 */
package com.znq.zbarcode.utils;

public interface CaptureScanListener {
    void onScanSuccess(String resultStr);
}
