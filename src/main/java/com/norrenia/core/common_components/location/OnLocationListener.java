/*
 * Receives LocationManager's results: a position on success, or the client's failure code.
 */
package com.norrenia.core.common_components.location;

import com.baidu.location.BDLocation;

/**
 * Hears a located position, or the failure code.
 */
public interface OnLocationListener {

    void onLocateSuccess(BDLocation bdLocation);

    void onLocateFail(int code);
}
