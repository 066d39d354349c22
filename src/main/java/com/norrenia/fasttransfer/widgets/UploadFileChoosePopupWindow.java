/*
 * Shows a full-screen popup, anchored at the bottom, with three choices for adding media: take
 * with the camera, pick from the gallery, or cancel. The camera choice runs a runtime permission
 * check. Once it is granted, it starts the camera screen with the held image list minus its last
 * entry and finishes the host activity. The gallery choice opens a picker whose limit depends on
 * how many images are already held. A picked video goes straight to the upload screen, while
 * picked images are handed back through the registered result callback. The context is cast to
 * Activity on these paths, so it must be one.
 */
package com.norrenia.fasttransfer.widgets;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrenia.fasttransfer.ImageTextFastPassInitHelper;
import com.norrenia.fasttransfer.R;
import com.norrenia.fasttransfer.camera2.CameraActivity;
import com.norrenia.fasttransfer.ui.activity.FileUploadActivity;
import com.norrenia.fasttransfer.util.ToastUtil;
import com.norrenia.fasttransfer.util.Util;
import com.norrenia.fasttransfer.util.pictureSelector.GlideEngine;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.ArrayList;
import java.util.List;

public class UploadFileChoosePopupWindow implements View.OnClickListener {

    protected Context context;
    protected View popContainer;
    protected PopupWindow popupWindow;
    private TextView immediately_token_text;
    private TextView select_album_text;
    private TextView cancle_text;
    /**
     * Own copy of the caller's list, filled in the constructor; the camera path reads every entry
     * except the last.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Count of images already held, taken as the list size minus one; it lowers the gallery's
     * selection limit.
     */
    private int selectNum;

    /**
     * Receives the local paths of images picked in the gallery; it is never called for a video
     * pick or an empty pick.
     */
    public interface OnImageSelectResult {
        void onResult(List<String> imageList);
    }
    public OnImageSelectResult imageSelectResult;

    /**
     * Must be set before the user picks images, or the picked paths are dropped.
     */
    public void setOnImageSelectResult(OnImageSelectResult imageSelectResult) {
        this.imageSelectResult = imageSelectResult;
    }

    public UploadFileChoosePopupWindow(Context context, List<String> imageList) {
        this.context = context;
        // Example: a list of four entries gives selectNum 3, so the gallery allows PICTURE_MAX_NUM
        // minus 3 picks; an empty list gives -1, which raises the limit by one.
        this.selectNum = imageList.size() - 1;
        this.imageList.addAll(imageList);
        init();
    }

    /**
     * Buttons are wired before the view is wrapped in the popup, so clicks reach onClick as soon
     * as it is shown.
     */
    private void init() {
        popContainer = LayoutInflater.from(context).inflate(R.layout.popupwindow_upload_file_choose, null);
        initView(popContainer);
        popupWindow = new PopupWindow(popContainer);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // With clipping disabled and both dimensions matching the parent, the popup window may
        // cover the whole screen and extend past its edges.
        popupWindow.setClippingEnabled(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // The color resource is loaded as a drawable, giving the popup a transparent background.
        Drawable transparentDrawable = context.getResources().getDrawable(R.color.transparent);
        popupWindow.setBackgroundDrawable(transparentDrawable);
    }

    private void initView(View popContainer) {
        immediately_token_text = popContainer.findViewById(R.id.immediately_token_text);
        select_album_text = popContainer.findViewById(R.id.select_album_text);
        cancle_text = popContainer.findViewById(R.id.cancle_text);
        immediately_token_text.setOnClickListener(this);
        select_album_text.setOnClickListener(this);
        cancle_text.setOnClickListener(this);
    }

    public void show(View view) {
        // The y offset equal to the navigation bar height lifts the bottom-anchored popup above
        // that bar.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, Util.getNavigationBarHeight(context));
    }

    public void dismiss() {

        popupWindow.dismiss();

    }

    /**
     * 检查权限
     */
    public void checkPermissionForCamera() {
        // The check branches by API level: from API 30, all-files access must be held before the
        // runtime request; API 23 to 29 request directly; below 23 no branch runs, so the camera
        // never opens there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //检查是否有所有文件的管理权限
            if (Environment.isExternalStorageManager()) {
                // Storage, audio and camera permissions are requested as one set, and the listener
                // reports granted or denied for the whole set.
                TedPermission.with(context)
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                //开启相机
                                List<String> tempImageList = new ArrayList<>();
                                // Copies all entries but the last; for example, four held entries
                                // pass three to the camera screen, and a one-entry list passes
                                // none.
                                for (int i = 0; i < imageList.size() - 1; i++) {
                                    tempImageList.add(imageList.get(i));
                                }
                                // The host activity is finished right after the camera screen
                                // starts, so going back from the camera does not return to it.
                                Intent intent = CameraActivity.newIntent(context, tempImageList);
                                context.startActivity(intent);
                                ((Activity)context).finish();
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                ToastUtil.showToast(context, "请获取权限后重新操作");
                            }
                        })
                        .setDeniedMessage(context.getResources().getString(R.string.denied_message))
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                        .check();
            } else {
                //跳转到权限管理页面进行授权
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // Without all-files access, the user is sent to the system settings page for this
                // package and the camera is not opened; the camera option must be tapped again
                // after granting.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Same grant and deny handling as the API 30 branch, but without the all-files check.
            TedPermission.with(context)
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            //开启相机
                            List<String> tempImageList = new ArrayList<>();
                            for (int i = 0; i < imageList.size() - 1; i++) {
                                tempImageList.add(imageList.get(i));
                            }
                            Intent intent = CameraActivity.newIntent(context, tempImageList);
                            context.startActivity(intent);
                            ((Activity)context).finish();
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            ToastUtil.showToast(context, "请获取权限后重新操作");
                        }
                    })
                    .setDeniedMessage(context.getResources().getString(R.string.denied_message))
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                    .check();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The popup is dismissed right after the check starts; the permission result arrives later
        // through the listener, which still uses the stored context.
        if (id == R.id.immediately_token_text) {
            checkPermissionForCamera();
            dismiss();
        } else if (id == R.id.select_album_text) {
            // Sets dark status and title bars, numbered-oval check badges, and preview and
            // complete text colours for the picker screen.
            PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
            mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
            mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
            mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
            mPictureParameterStyle.picturePreviewTextColor = context.getResources().getColor(R.color.color_189);
            mPictureParameterStyle.pictureCompleteTextColor = context.getResources().getColor(R.color.color_189);
            // The gallery shows images and videos, caps picks at PICTURE_MAX_NUM minus selectNum,
            // and hides its own camera tile; the result comes back asynchronously through the
            // listener.
            PictureSelector.create((Activity) context)
                    .openGallery(PictureMimeType.ofAll())
                    .maxSelectNum(ImageTextFastPassInitHelper.PICTURE_MAX_NUM - selectNum)
                    .setPictureStyle(mPictureParameterStyle)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isCamera(false)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            Log.d("TAG", "onResult: " + result.size());
                            if (!result.isEmpty()) {
                                // Only the first item's MIME type decides the branch; when it is a
                                // video, any other picked items are ignored.
                                if (result.get(0).getMimeType().contains("video")) {
                                    String localVideoPath = result.get(0).getRealPath();
                                    long duration = result.get(0).getDuration();
                                    // Duration is in milliseconds and is shown as minutes and
                                    // seconds with a leading space: 125000 ms gives 125 s and "
                                    // 02:05", while 3723000 ms gives " 62:03" because minutes are
                                    // not wrapped into hours.
                                    String videoCutDurationText = String.format(" %02d:%02d", (duration / 1000) / 60, (duration / 1000) % 60);
                                    Intent intent = new Intent();
                                    intent.setClass(context, FileUploadActivity.class);  //跳转到这个界面，并传入文件地址
                                    intent.putExtra("type", 1);
                                    intent.putExtra(FileUploadActivity.VIDEO_FILES_KEY, localVideoPath);
                                    intent.putExtra(FileUploadActivity.VIDEO_TIME_KEY, videoCutDurationText);
                                    context.startActivity(intent);
                                    // Replaces the cut start, cut end and original path held by
                                    // the shared helper, so values left from an earlier video are
                                    // cleared to 0 and the new path.
                                    ImageTextFastPassInitHelper.createImageTextFastPassInitHelper().setVideoCutStartPosition(0L);
                                    ImageTextFastPassInitHelper.createImageTextFastPassInitHelper().setVideoCutEndPosition(0L);
                                    ImageTextFastPassInitHelper.createImageTextFastPassInitHelper().setOriginalVideoPath(localVideoPath);
                                    ((Activity) context).finish();
                                } else {
                                    // For images, each item's real path is collected in the order
                                    // the picker returns them.
                                    List<String> selectImageList = new ArrayList<>();
                                    for (int i = 0; i < result.size(); i++) {
                                        selectImageList.add(result.get(i).getRealPath());
                                    }

                                    // Without a registered callback the paths are discarded.
                                    if (imageSelectResult != null) {
                                        imageSelectResult.onResult(selectImageList);
                                    }
                                }
                            }
                            // Runs for every non-cancel result, including an empty one; for a
                            // video the host activity is already finishing.
                            dismiss();
                        }

                        // Cancelling the picker leaves the popup showing.
                        @Override
                        public void onCancel() {

                        }
                    });
        } else if (id == R.id.cancle_text) {
            // Cancel only closes the popup; nothing is reported to the callback.
            dismiss();
        }

    }
}
