/*
 * Builds a publish panel with three image buttons: one for text-and-image posts, one for
 * text-and-video posts, and a main show button that starts a publish after checks. The column id
 * set through setColumnId decides what each button does, so set it before any click. The image
 * button opens CommunityPubFileFragment with type 0. The video button first makes sure the four
 * storage, camera and audio permissions are held, then opens AcvityCameraTabFragment with type 1.
 * The show button checks login, then either checks the column's ".post" permission and routes to
 * the publish screen, or hands the click to an outside listener.
 */
package com.norrenia.serviceaccounts.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.norrenia.core.PermissionsChecker;
import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.widget.procamera.DeleteNoticePopupWindow;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.manager.UserInfoManager;
import com.norrenia.serviceaccounts.ui.fragment.AcvityCameraTabFragment;
import com.norrenia.serviceaccounts.ui.fragment.CommunityPubFileFragment;
import com.norrenia.serviceaccounts.utils.ExtensionMethods;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.List;

public class PublishEditView extends LinearLayout {
    private final ImageView mTextAndImage;
    private final ImageView mTextAndVideo;
    private final ImageView mShow;


    /**
     * Starts false, meaning the two publish buttons are treated as hidden; changeShowStatus reads
     * it and then flips it, so its first call reveals them.
     */
    private boolean mShowing = false;

    /**
     * When set through the deprecated setters, these replace the built-in publishing for the image
     * and video buttons; the column id is then not looked at.
     */
    private View.OnClickListener imageClickListener;
    private View.OnClickListener videoClickListener;


    public PublishEditView(Context context) {
        this(context, null);
    }

    public PublishEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.publish_edit_pop_layout, this, true);
        mTextAndImage = findViewById(R.id.image_and_text);
        mTextAndVideo = findViewById(R.id.image_and_video);

        // Default publishing runs only when no listener is set and a column id other than -1 was
        // given.
        mTextAndImage.setOnClickListener(v -> {
            if (imageClickListener != null) {
                imageClickListener.onClick(v);
            } else if (columnId != -1) {
                publishImage();
            }
        });

        mTextAndVideo.setOnClickListener(v -> {
            if (videoClickListener != null) {
                videoClickListener.onClick(v);
            } else if (columnId != -1) {
                openCamera(v);
            }
        });

        mShow = findViewById(R.id.show);
        // Only the LUZHOU and LASA builds swap the show icon; other builds keep whatever the
        // layout sets.
        if(AppBuildManager.getInstance().getBuildApk() == BuildApk.LUZHOU){
            mShow.setImageResource(R.drawable.luzhou_edit_publish);
        }else  if(AppBuildManager.getInstance().getBuildApk() == BuildApk.LASA){
            mShow.setImageResource(R.drawable.lasa_edit_publish);
        }
        // The login check comes first, so a logged-out user never reaches the column id check or
        // its exception.
        mShow.setOnClickListener(v -> {
            // 这里加一层登录检查
            if(!AppUserManager.getInstance().checkLogin(getContext())){
                return;
            }
            // A negative id here means setColumnId was never called, and it is treated as a setup
            // error rather than ignored.
            if(columnId < 0){
                throw  new RuntimeException("columnId must be set!!!");
            }
            if(columnId > 0){
                // The permission answer comes back in a callback, so routing happens after the
                // check ends, not inside this click. A denial shows a toast, and a required phone
                // verification ends the click before routing.
                UserInfoManager.hasPermission(columnId, ".post", hasPermission -> {
                    if(!hasPermission){
                        ToastUtils.toastMsgFunction(getContext(),getContext().getString(R.string.string_disallow_publish_topic));
                    }else {
                        // 这里加验证手机号
                        if(ExtensionMethods.checkNeedVerifyPhone(v,columnId)){
                            return;
                        }
                        gotoNewPublishFragment(columnId);
                    }
                });
            }else if(showClickListener != null){
                showClickListener.onClick(v);
            }
        });
    }

    /**
     * -1 means unset. 0 sends show clicks to showClickListener. A positive value is the column to
     * publish into, for example 5 checks ".post" permission on column 5.
     */
    long columnId = -1;

    public void setColumnId(long columnId) {
        this.columnId = columnId;
    }




    public void gotoNewPublishFragment(long id) {
        ExtensionMethods.routePublish(getContext(), id);
    }


    /**
     * Passes the column id and type 0; openCamera uses the same extras with type 1, which is how
     * the two publish screens are told apart.
     */
    private void publishImage() {
        Intent intent = new Intent();
        intent.putExtra("id", columnId);
        intent.putExtra("type", 0);

        DefaultFragmentActivity.start(getContext(), CommunityPubFileFragment.class.getName(), intent);
    }

    private void openCamera(View view) {

        // If any of the four permissions is missing, a confirm popup explains why they are needed.
        // Only its confirm button starts the TedPermission request.
        if (PermissionsChecker.isLacksPermissions(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)) {

            DeleteNoticePopupWindow deleteNoticePopupWindow = new DeleteNoticePopupWindow(getContext(), view);
            deleteNoticePopupWindow.initPop("当前发布功能需要用户打开访问设备照片，媒体内容，文件和拍摄照片录制视频音频以及存储相关权限，是否确认打开？", "取消", "确定");
            deleteNoticePopupWindow.setOnPopItemClickListener(() ->

                    TedPermission.with(getContext())
                            .setPermissionListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted() {


                                    Intent intent = new Intent();
                                    intent.putExtra("id", columnId);
                                    intent.putExtra("type", 1);
                                    DefaultFragmentActivity.start(getContext(), AcvityCameraTabFragment.class.getName(), intent);
                                }

                                @Override
                                public void onPermissionDenied(List<String> deniedPermissions) {
                                    Toast.makeText(getContext(), getContext().getString(R.string.message_has_no_permission), Toast.LENGTH_SHORT).show();
                                }
                            })
                            .setDeniedMessage(getContext().getResources().getString(R.string.denied_message))
                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO)
                            .check()

            );

            // Returning here keeps the camera screen from opening before the user confirms and the
            // permissions are granted; the grant callback opens it instead.
            return;

        }


        // All four permissions are already held, so the camera screen opens right away with type
        // 1.
        Intent intent = new Intent();
        intent.putExtra("id", columnId);
        intent.putExtra("type", 1);
        DefaultFragmentActivity.start(getContext(), AcvityCameraTabFragment.class.getName(), intent);
    }

    /**
     * Shows or hides both publish buttons together and swaps the show icon between publish and
     * cancel. This replaces any build-specific icon set in the constructor.
     */
    private void changeShowStatus() {
        if (mShowing) {
            mTextAndImage.setVisibility(INVISIBLE);
            mTextAndVideo.setVisibility(INVISIBLE);
            mShow.setImageResource(R.drawable.ic_edit_publish);
        } else {
            mTextAndImage.setVisibility(VISIBLE);
            mTextAndVideo.setVisibility(VISIBLE);
            mShow.setImageResource(R.drawable.ic_edit_publish_cancel);

        }
        mShowing = !mShowing;
    }

    /**
     * Overrides the default text-and-image action; passing null restores it.
     */
    @Deprecated
    public void setOnTextAndImageClickListener(View.OnClickListener l) {
        this.imageClickListener = l;
    }

    @Deprecated
    public void setOnTextAndVideoClickListener(View.OnClickListener l) {
        this.videoClickListener = l;
    }

    /**
     * Only used when the column id is 0; for positive ids the permission path runs instead.
     */
    private  View.OnClickListener showClickListener;
    public  void  setOnShowClickListener(View.OnClickListener l){
        this.showClickListener  = l;
    }

}
