/*
 * Part of the TedPermission 2.x stand-in: a window-less activity that asks the platform for the
 * permissions and hands the answer to the pending builder's listener.
 */
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class TedPermissionActivity extends Activity {

    static final String KEY_PERMISSIONS = "permissions";
    static TedPermission.Builder pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra(KEY_PERMISSIONS), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        TedPermission.Builder builder = pending;
        pending = null;
        finish();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (builder == null) {
            return;
        }
        if (denied.isEmpty()) {
            builder.listener.onPermissionGranted();
        } else {
            // The message is a toast here; TedPermission shows it in a dialog offering the app's
            // settings screen.
            if (!TextUtils.isEmpty(builder.deniedMessage)) {
                Toast.makeText(this, builder.deniedMessage, Toast.LENGTH_LONG).show();
            }
            builder.listener.onPermissionDenied(denied);
        }
    }
}
