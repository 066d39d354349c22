/*
 * Lists the permission groups the app asks for and checks whether any permission of a group is
 * still ungranted.
 */
package com.norrenia.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The permission groups the app asks for, and whether any of a group is still missing.
 */
public class PermissionsChecker {

    public static final String[] PERMISSIONS_STORAGES = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The storage pair is included, so asking for the camera group also asks for storage.
     */
    public static final String[] PERMISSIONS_CAMERA_IMAGES = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns true as soon as one permission is not granted, and false when none are passed. With
     * camera granted but storage not, PERMISSIONS_CAMERA_IMAGES gives true.
     */
    public static boolean isLacksPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
