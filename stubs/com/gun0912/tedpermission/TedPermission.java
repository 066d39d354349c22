/*
 * Stand-in for TedPermission 2.x (com.gun0912.tedpermission), which no registry serves in that
 * API: check() reports at once when every permission is held, else asks the platform through
 * TedPermissionActivity and reports its answer; a denial shows the denied message.
 */
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class TedPermission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        final Context context;
        PermissionListener listener;
        String deniedMessage;
        String[] permissions = new String[0];

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeniedMessage(String deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * With no permissions set this reports granted at once; TedPermission throws
         * IllegalArgumentException when permissions or the listener are missing.
         */
        public void check() {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
                return;
            }
            TedPermissionActivity.pending = this;
            context.startActivity(new Intent(context, TedPermissionActivity.class)
                    .putExtra(TedPermissionActivity.KEY_PERMISSIONS, denied.toArray(new String[0]))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
