/*
 * Holds one LocationClient and passes its results on to the registered listeners. openLocal
 * creates and registers the client on first use, then asks for the fine and coarse location
 * permissions and reports the outcome to the given PermissionListener. locate adds a listener and
 * starts the client; unlocate removes it and stops the client once nobody is listening. Both
 * callbacks loop over a copy, so a listener may unlocate itself while it is being notified.
 */
package com.norrenia.core.common_components.location;

import android.Manifest;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's location: asks for the location permission and hands located positions to the
 * listeners that wait for one.
 */
public class LocationManager implements LocationClient.Listener {

    private static final LocationManager instance = new LocationManager();
    private final List<OnLocationListener> listeners = new ArrayList<>();
    private LocationClient client;

    public static LocationManager getInstance() {
        return instance;
    }

    public void openLocal(Context context, PermissionListener listener) {
        if (client == null) {
            client = new LocationClient(context);
            client.registerLocationListener(this);
        }
        TedPermission.with(context).setPermissionListener(listener)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).check();
    }

    public void locate(OnLocationListener listener) {
        // locate needs openLocal to have created the client first. Calling it twice with the same
        // listener registers it only once, though start runs each time.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        client.start();
    }

    public void unlocate(OnLocationListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && client != null) {
            client.stop();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        for (OnLocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocateSuccess(location);
        }
    }

    @Override
    public void onLocateFail(int code) {
        for (OnLocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocateFail(code);
        }
    }
}
