/*
 * Shows a full-screen popup with a fan group's name and picture, taken from the bean passed to the
 * constructor, and lets the user save that panel as an image on the device. The constructor
 * inflates the layout, binds and fills the views, and builds the PopupWindow, so show can be
 * called right after. The save button checks storage access in a way that depends on the API
 * level, then calls saveFile. saveFile renders the panel to a file and registers that file with
 * the media store. Both the close button and dismiss() null the window after closing it.
 */
package com.norrenia.lzcms.liveroom.widget;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrenia.core.utils.GrayManager;
import com.norrenia.core.utils.ImageUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.lzcms.liveroom.R;
import com.norrenia.lzcms.liveroom.entity.LiveServiceDetailsInfo;
import com.ds.http.utils.ToastUtils;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.File;
import java.util.List;

public class FansGroupPopupwindow {
    private ImageView fans_group_dismiss;
    private ImageView fans_group_img;
    private ImageView fans_group_save;
    private TextView fans_group_name;
    private LinearLayout pop_fans_group_ll;
    protected Context context;
    protected View popContainer;
    protected PopupWindow popupWindow;
    /**
     * Supplies the name and picture URL shown in the popup and the picture id used when saving.
     */
    private LiveServiceDetailsInfo.AdvanceConfigBean.FansGroupsBean groupsBean;

    public FansGroupPopupwindow(Context context, LiveServiceDetailsInfo.AdvanceConfigBean.FansGroupsBean groupsBean) {
        this.context = context;
        this.groupsBean = groupsBean;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null root means layout params on the XML root are not applied; the PopupWindow below
        // decides the size instead.
        popContainer = inflater.inflate(R.layout.item_fans_group_pop, null, false);
        initView(popContainer);
        // MATCH_PARENT in both directions and focusable=true make the popup cover the screen and
        // take key input.
        popupWindow = new PopupWindow(popContainer, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // With clipping off, the window may extend past the screen bounds, such as under the
        // status bar.
        popupWindow.setClippingEnabled(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null background is what lets outside touches and the back key dismiss the popup on
        // older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.d("TAG", "onDismiss: ");
            }
        });

        // Runs after initView so the gray effect covers the already filled-in views.
        if (GrayManager.getInstance().isGlobalGray()){
            GrayManager.getInstance().setGrayGlobal(popContainer);
        }
    }

    private void initView(View view) {
        pop_fans_group_ll = view.findViewById(R.id.pop_fans_group_ll);
        fans_group_name = view.findViewById(R.id.fans_group_name);
        fans_group_img = view.findViewById(R.id.fans_group_img);
        fans_group_save = view.findViewById(R.id.fans_group_save);
        fans_group_dismiss = view.findViewById(R.id.fans_group_dismiss);
        fans_group_name.setText(groupsBean.getName());
        // TextUtils.isEmpty is also true for null, so a missing name hides the label instead of
        // leaving an empty gap.
        if (TextUtils.isEmpty(groupsBean.getName())){
            fans_group_name.setVisibility(View.GONE);
        }else {
            fans_group_name.setVisibility(View.VISIBLE);
        }
        Util.LoadImageErrorUrl(fans_group_img, groupsBean.getPicture_url(), null, R.drawable.glide_default_image);
        fans_group_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 30 and above, saving requires all-files access. Without it the system
                // settings page for this package opens and nothing is saved, so the user must tap
                // again after granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        saveFile();
                    } else {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 to 29 the read and write storage permissions are requested at run
                    // time. saveFile runs only from the granted callback, and a denial shows a
                    // toast.
                    TedPermission.with(context)
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    saveFile();
                                }

                                @Override
                                public void onPermissionDenied(List<String> deniedPermissions) {
                                    ToastUtils.showToast("请获取权限后重新操作");
                                }
                            })
                            .setDeniedMessage(context.getResources().getString(R.string.denied_message))
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .check();
                } else {
                    // Below API 23 the storage permissions are granted at install.
                    saveFile();
                }
            }
        });
        fans_group_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check absorbs a second tap. After the field is nulled, this instance no
                // longer holds a window.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

            }
        });

    }

    public void saveFile() {
        // Captures the whole pop_fans_group_ll layout, name label included, not just the
        // downloaded picture. A null or empty returned path is treated as failure.
        String path = ImageUtil.saveCustomViewBitmap(context, pop_fans_group_ll, groupsBean.getPicture_id());
        if (TextUtils.isEmpty(path)) {
            com.norrenia.core.utils.ToastUtils.toastMsgFunction(context, "保存图片失败");
        } else {
            ContentValues values = new ContentValues();
            // Inserting the path with a JPEG MIME type, then broadcasting a scan of the same file,
            // makes the saved image appear in gallery apps.
            values.put(MediaStore.Images.ImageColumns.DATA, path);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            com.norrenia.core.utils.ToastUtils.toastMsgFunction(context, "保存图片成功");
        }
    }


    /**
     * Only later saveFile and permission calls use the new context. Views and the window built in
     * the constructor keep the original one.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void show(View view) {
        // Centres the popup with zero offset in the window that holds the anchor view. The
        // anchor's own position does not matter.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
        popupWindow = null;
    }
}
