/*
 * Stand-in for the Baidu location SDK (a device service): the position comes from a setting, the
 * string location_stand_in ("lat,lng,province,city,district,street,number"), which the system
 * property norrenia.location overrides. start() answers each listener on the main thread; a
 * setting that can't be read answers a failure.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norrenia.core.R;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    /** Hears the located position, or the failure code. */
    public interface Listener {
        void onReceiveLocation(BDLocation location);

        void onLocateFail(int code);
    }

    public static final int FAIL_NO_POSITION = 62;

    private final Context context;
    private final List<Listener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(Listener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(Listener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        // Answers once per start(); Baidu's SDK keeps locating at the option's scan span when it
        // is 1000 ms or more.
        new Handler(Looper.getMainLooper()).post(this::answer);
    }

    public void stop() {
        started = false;
    }

    private void answer() {
        if (!started) {
            return;
        }
        BDLocation location = read(System.getProperty("norrenia.location", context.getString(R.string.location_stand_in)));
        for (Listener listener : new ArrayList<>(listeners)) {
            if (location == null) {
                // Baidu's SDK reports a failure as a BDLocation with an error locType; this stub
                // calls onLocateFail instead.
                listener.onLocateFail(FAIL_NO_POSITION);
            } else {
                listener.onReceiveLocation(location);
            }
        }
    }

    private static BDLocation read(String setting) {
        String[] parts = setting.split(",");
        if (parts.length < 7) {
            return null;
        }
        BDLocation location = new BDLocation();
        try {
            location.latitude = Double.parseDouble(parts[0].trim());
            location.longitude = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        location.province = parts[2].trim();
        location.city = parts[3].trim();
        location.district = parts[4].trim();
        location.street = parts[5].trim();
        location.streetNumber = parts[6].trim();
        return location;
    }
}
