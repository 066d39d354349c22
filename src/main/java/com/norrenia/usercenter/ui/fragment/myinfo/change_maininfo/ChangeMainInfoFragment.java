/*
 * Lets the signed-in user edit their avatar, nickname and signature, then submit all of them in
 * one request. On view creation the fields are filled from the current account. Each edit, made
 * through a text dialog or an activity result, updates the on-screen text and sets a
 * pending-change flag. The avatar goes through several steps: image pick (request 3), system crop
 * into a file (5), a storage-access check that may detour through the all-files-access settings
 * screen (1011), and finally getFileData records the cropped path. Submitting uploads that file
 * off the main thread when there is one, sends the avatar id, text and upload result, then
 * broadcasts a change event.
 */
package com.norrenia.usercenter.ui.fragment.myinfo.change_maininfo;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norrenia.core.PermissionsChecker;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.model.PublicSettingsModel;
import com.norrenia.core.network.IHttpResponseListener;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.utils.ToastUtils;
import com.norrenia.core.utils.Util;
import com.norrenia.core.widget.CircleImageView;
import com.norrenia.core.widget.MyToast;
import com.norrenia.core.widget.procamera.DeleteNoticePopupWindow;
import com.norrenia.modulecommon.usercenter.event.UserInfoChangeEvent;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.api.UserCenterApi;
import com.norrenia.usercenter.ui.fragment.myinfo.ChangeTextInfoDialog;
import com.ds.datacolleciton.DataCollectionManager;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeMainInfoFragment extends Fragment implements View.OnClickListener {

    private LinearLayout mNickNameayout;
    private LinearLayout mHeadImgLayout;
    private LinearLayout mHeadSignLayout;
    private CircleImageView mUserImag;
    private TextView mNicknameTx;
    private TextView mSingnTx;
    /**
     * Path of the cropped avatar file. Null or empty means no new avatar, and submit then sends
     * the account's existing avatar id.
     */
    private String imagpath;
    private ProgressDialog progressDialog;
    /**
     * Set by every edit and never cleared in this class. It is the only gate that modifyUserInfo
     * checks before submitting.
     */
    private boolean isUpdate;
    /**
     * File URI the crop activity writes into. It is set in photoClip, read in getFileData and
     * saved across recreation.
     */
    private Uri uritempFile;
    private TextView verity_comfirm_desc;
    private TextView verity_comfirm_btn;
    /**
     * The avatar upload of the running submit. Disposed with the view.
     */
    private Disposable submitDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The crop may return to a screen recreated after the app's process ended.
        if (savedInstanceState != null) {
            uritempFile = savedInstanceState.getParcelable("uritempFile");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uritempFile", uritempFile);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_change_main_info, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNickNameayout  = view.findViewById(R.id.person_name_layout);
        mHeadImgLayout  = view.findViewById(R.id.person_head_layout);
        mHeadSignLayout = view.findViewById(R.id.person_sign_layout);
        mUserImag       = view.findViewById(R.id.person_img_img);
        mNicknameTx     = view.findViewById(R.id.person_nick_tx);
        mSingnTx        = view.findViewById(R.id.person_sign_tx);
        verity_comfirm_desc = view.findViewById(R.id.verity_comfirm_desc);
        verity_comfirm_btn = view.findViewById(R.id.verity_comfirm_btn);

        mNickNameayout.setOnClickListener(this);
        mHeadImgLayout.setOnClickListener(this);
        mHeadSignLayout.setOnClickListener(this);
        mUserImag.setOnClickListener(this);
        verity_comfirm_btn.setOnClickListener(this);

        // One dialog per view. It is shown on submit and dismissed on success, on failure or in
        // onDestroyView.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在提交");

        initUserInfo();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
        // Dismissed here so a dialog shown during a submit does not stay attached once the view is
        // gone.
        progressDialog.dismiss();
    }

    private void  initUserInfo(){
        Account account = AppUserManager.getInstance().getUser();
        // User fields are filled only when both the account and its user object exist. Otherwise
        // the layout's default content stays.
        if (account!=null&&account.getUser()!=null){

            if (!TextUtils.isEmpty(account.getUser().getAvatar_url())) {
                // The default avatar drawable is used as the error image when loading the URL
                // fails.
                Util.LoadImageErrorUrl(mUserImag, account.getUser().getAvatar_url(), null, R.drawable.core_icon_default_avatar);
            } else {
                mUserImag.setImageResource(R.drawable.core_icon_default_avatar);
            }

            mNicknameTx.setText(account.getUser().getNickname());
            String signature = account.getUser().getSignature();
            // An empty signature leaves the layout's placeholder text in place rather than
            // blanking it.
            if(!TextUtils.isEmpty(signature)){
                mSingnTx.setText(signature);
            }
        }

        // The verify notice is shown only when the public settings enable update verification. A
        // null settings model leaves its visibility as the layout sets it.
        PublicSettingsModel settingsModel = AppApiManager.getInstance().getmSession().getSettingsModel();
        if (settingsModel !=null){
            if(settingsModel.isEnableUserUpdateVerify()){
                verity_comfirm_desc.setVisibility(View.VISIBLE);
            }else {
                verity_comfirm_desc.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onClick(View v) {
        if (v == mNickNameayout) {
            // Nickname dialog with a 12-character limit. An empty entry shows a toast and returns
            // without dismissing, so the dialog stays open for another try.
            ChangeTextInfoDialog mNickNameDialog = new ChangeTextInfoDialog("1-12字符，仅支持中英文、数字","请输入昵称",12);
            mNickNameDialog.setOnClickY(new ChangeTextInfoDialog.OnClickY() {
                @Override
                public void clickY(String nickName) {
                    if (TextUtils.isEmpty(nickName)){
                        ToastUtils.toastMsgFunction(getContext(),"昵称不能为空");
                        return;
                    }
                    mNicknameTx.setText(nickName);
                    isUpdate = true;
                    mNickNameDialog.dismiss();
                }
            });
            mNickNameDialog.show(getFragmentManager(), "");
        } else if (v == mHeadImgLayout || v == mUserImag) {
            gotoSelectImage(v);
        } else if (v == mHeadSignLayout) {
            // Signature dialog with a 20-character limit. Unlike the nickname, an empty entry is
            // accepted and clears the shown signature.
            ChangeTextInfoDialog signDialog = new ChangeTextInfoDialog("支持中英文、数字、特殊符号","请输入简介",20);
            signDialog.setOnClickY(new ChangeTextInfoDialog.OnClickY() {
                @Override
                public void clickY(String s) {
                    mSingnTx.setText(s);
                    isUpdate = true;
                    signDialog.dismiss();
                }
            });
            signDialog.show(getFragmentManager(), "");
        }else if(v == verity_comfirm_btn){
            modifyUserInfo();
        }
    }

    public void gotoSelectImage(View view) {
        // With both storage permissions held, the picker opens at once. Otherwise a popup explains
        // why, and confirming it starts a TedPermission request. A grant opens the same picker
        // with request code 3, and a denial only shows a toast.
        if(!PermissionsChecker.isLacksPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");//相片类型
            startActivityForResult(intent, 3);
        }else {
            DeleteNoticePopupWindow noticePopup = new DeleteNoticePopupWindow(this.getContext(), view);
            noticePopup.initPop("当前修改用户头像需要用户打开访问设备照片，媒体内容，文件和拍摄照片权限，是否确认打开？", "取消", "确定");
            noticePopup.setOnPopItemClickListener(() ->{
                TedPermission.with(getActivity())
                        .setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_PICK);
                                intent.setType("image/*");//相片类型
                                startActivityForResult(intent, 3);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                Toast.makeText(getActivity(), "没有权限", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setDeniedMessage(getActivity().getResources().getString(R.string.denied_message))
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .check();
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result keeps any earlier pending change. The branches below set the flag for theirs.
        switch (requestCode) {
            case 2:
                if (data == null) {
                    return;
                }
                String nickname = data.getStringExtra("nickname");
                mNicknameTx.setText(nickname);
                isUpdate = true;
                break;
            case 3:
                // A pick with a content URI goes straight to cropping. A cancelled pick brings no
                // data, and nothing changes.
                if (data != null && data.getData() != null) {
                    photoClip(data.getData());
                }
                break;
            case 4:
                // A missing intent returns early, which also skips the super call at the end.
                if (data == null) {
                    return;
                }
                String signature = data.getStringExtra("signature");
                mSingnTx.setText(signature);
                isUpdate = true;
                break;
            // The crop has returned. Unless it was cancelled, storage access is confirmed before the
            // cropped file is read.
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    requestPermission(getContext());
                }
                break;
            case 1011:
                // The settings screen reports no grant result, so access is checked again here.
                // Below API 30 this branch does nothing.
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    if (Environment.isExternalStorageManager()) {
                        getFileData();
                    } else {
                        Toast.makeText(getActivity(), "没有权限", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

    public void getFileData() {
        try{
            // Turns the saved file URI into a java.net.URI and then a File. A URISyntaxException
            // is only logged, leaving imagpath and the flag unchanged.
            File cropFile = new File(new URI(uritempFile.toString()));
            String path = cropFile.getPath();
            // Only a file that exists becomes the avatar path and preview. The pending-change flag
            // is set once the URI parses, whether or not the file exists.
            if (cropFile.exists()) {
                imagpath = path;
                if (!"".equals(imagpath)) {
                    Util.LoadImageErrorUrl(mUserImag, imagpath, null, R.drawable.core_icon_default_avatar);
                } else {
                    mUserImag.setImageResource(R.drawable.core_icon_default_avatar);
                }
            }
            isUpdate = true;
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void requestPermission(Context context) {
        // Three paths by API level. From API 30 it needs all-files access and may open system
        // settings with request 1011. From API 23 it checks the runtime read/write permissions
        // through the same popup and TedPermission flow. Below 23 it reads the file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                getFileData();
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                startActivityForResult(intent, 1011);
            }
        } else {
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionsChecker.isLacksPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    getFileData();
                } else {
                    DeleteNoticePopupWindow noticePopup = new DeleteNoticePopupWindow(this.getContext(), getActivity().getWindow().getDecorView());
                    noticePopup.initPop("当前修改用户头像需要用户打开访问设备照片，媒体内容，文件和拍摄照片权限，是否确认打开？", "取消", "确定");
                    noticePopup.setOnPopItemClickListener(() -> {
                        TedPermission.with(getActivity())
                                .setPermissionListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        getFileData();
                                    }

                                    @Override
                                    public void onPermissionDenied(List<String> deniedPermissions) {
                                        Toast.makeText(getActivity(), "没有权限", Toast.LENGTH_SHORT).show();
                                    }
                                }).setDeniedMessage(getActivity().getResources().getString(R.string.denied_message))
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .check();
                    });
                }
            }else {
                getFileData();
            }


        }

    }


    /**
     * Starts the system crop on the picked image with request code 5. The crop writes its output
     * to a newly named file whose URI is kept in uritempFile.
     */
    private void photoClip(Uri uri) {
        // 调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop = true是设置在开启的Intent中设置显示的View可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）
        intent.putExtra("aspectX", 1);
        // Equal aspect values of 1 and 1 force a square crop area.
        intent.putExtra("aspectY", 1);
        // outputX outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 150);
        // Asks the crop activity for a 150 by 150 pixel output image.
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        // From API 30 the file goes in the public Pictures directory, and below that in the
        // external storage root. Either way it is named with the current millisecond time plus
        // ".jpg", so each crop gets a new file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String sdpath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            File fileTemp = new File(sdpath, System.currentTimeMillis() + ".jpg");
            uritempFile = Uri.parse("file:///" + fileTemp.getAbsolutePath());
        } else {
            uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        }
        // The crop writes to this URI as JPEG. Only that file is read later, not any bitmap
        // returned in the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 5);
    }

    private void modifyUserInfo() {
        // Without any edit nothing is submitted and a toast is shown.
        if (!isUpdate) {
            Toast.makeText(getContext(), "你还没有修改过个人信息", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        // Null becomes an empty string because RxJava's Observable.just rejects a null item.
        if (imagpath == null) {
            imagpath = "";
        }
        // The upload in map runs on the io scheduler, and the result is handled on the main
        // thread. The disposable is kept so onDestroyView can cancel the chain.
        submitDisposable = Observable.just(imagpath)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // An empty path skips the upload and passes the empty string through
                        // unchanged.
                        if (TextUtils.isEmpty(s)) {
                            return s;
                        }
                        // A failed upload ends the submit as a failure; nothing is sent.
                        return UserCenterApi.uploadAvatarHttpUtl(UserCenterApi.getAvaterUploadURL(), imagpath);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                        // Avatar id: when a new image was uploaded, s is non-empty and the id
                        // stays -1. Without a new image s is "" and the account's current id is
                        // sent, so an account whose avatar id is 42 gives changeMainInfo(42,
                        // nickname, signature, "").
                        long avaterId = -1;
                        if (TextUtils.isEmpty(s)) {
                            Account account = AppUserManager.getInstance().getUser();
                            if (account != null && account.getUser() != null) {
                                avaterId = account.getUser().getAvatar_id();
                            }

                        }
                        // Sends the on-screen nickname and signature text, whether or not each was
                        // edited, together with the upload result string.
                        UserCenterApi.changeMainInfo(avaterId, mNicknameTx.getText().toString(), mSingnTx.getText().toString(), s, new IHttpResponseListener() {
                            @Override
                            public void onComplete(Object tag, String orignalJson) {
                                // The screen may have gone while the request ran.
                                if (getContext() != null) {
                                    new MyToast(getContext(), true, "提交成功").show();
                                }
                                // After success, other subscribers are told the user info changed,
                                // and the local user is marked with update status 1.
                                RxBus.getInstance().post(new UserInfoChangeEvent());
                                Account account = AppUserManager.getInstance().getUser();
                                if (account != null && account.getUser() != null) {
                                    account.getUser().setUpdate_status(1);
                                }
                                progressDialog.dismiss();
                                // Reports the new nickname to the data collection manager as a
                                // one-element JSON array holding an object with a "nick" key. A
                                // JSONException is only logged.
                                JSONObject jsonObject;
                                try {
                                    String nick = mNicknameTx.getText().toString();
                                    jsonObject = new JSONObject();
                                    jsonObject.put("nick", nick);
                                    JSONArray jsonArray = new JSONArray();
                                    jsonArray.put(jsonObject);
                                    DataCollectionManager.getInstance().updateUserInfo(AppUserManager.getInstance().getLoginUserId(), jsonArray.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(Object tag, ApiException apiException) {
                                if (getContext() != null) {
                                    new MyToast(getContext(), false, "提交失败").show();
                                }
                                progressDialog.dismiss();
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached when the upload throws or the consumer above throws. It shows
                        // the failure toast and closes the dialog.
                        new MyToast(getContext(), false, "提交失败").show();
                        progressDialog.dismiss();
                    }
                });

    }
}
