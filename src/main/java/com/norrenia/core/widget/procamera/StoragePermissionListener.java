/*
 * Carries TedPermission's storage result back to the popup: a grant opens the poster popup through
 * the stored window, and a denial shows a toast using that window's context.
 */
package com.norrenia.core.widget.procamera;

import com.norrenia.core.utils.ToastUtils;
import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

class StoragePermissionListener implements PermissionListener {
    final BlackNumSharePopupWindow window;

    StoragePermissionListener(BlackNumSharePopupWindow window) {
        this.window = window;
    }

    @Override
    public void onPermissionGranted() {
        window.showHaiBaoSharePopupwindow();
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        ToastUtils.toastMsgFunction(window.context, "请获取权限后重新操作");
    }
}
