/*
 * Shows a full-screen popup where the user picks one picture quality and one video quality from
 * server-supplied lists, then starts the upload screen after a storage-permission check.
 * Construction inflates the layout, sets up the PopupWindow, wires two horizontal RecyclerViews
 * and at once requests the configs. The response refills the two lists shared with the adapters
 * and pre-checks each first entry. An item tap makes a single choice and passes the config to the
 * object from createImageTextFastPassInitHelper(). Every click handled here dismisses the popup,
 * and only the pass button goes on to checkPermission, which opens FileUploadActivity with type 0
 * once access is granted.
 */
package com.norrenia.fasttransfer.widgets;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrenia.fasttransfer.ImageTextFastPassInitHelper;
import com.norrenia.fasttransfer.R;
import com.norrenia.fasttransfer.api.ImagetextApi;
import com.norrenia.fasttransfer.model.PictureConfig;
import com.norrenia.fasttransfer.model.UploadShowsConfig;
import com.norrenia.fasttransfer.model.VideoConfig;
import com.norrenia.fasttransfer.ui.activity.FileUploadActivity;
import com.norrenia.fasttransfer.ui.adapter.PictureQualityChooseAdapter;
import com.norrenia.fasttransfer.ui.adapter.VideoQualityChooseAdapter;
import com.norrenia.fasttransfer.util.ToastUtil;
import com.norrenia.fasttransfer.util.Util;
import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PassQualityChoosePopupWindow implements View.OnClickListener {
    protected Context context;
    protected View popContainer;
    protected PopupWindow popupWindow;
    // 根布局，点击后关闭弹窗
    private LinearLayout popup_root_view;
    private TextView quality_choose_pass_btn;
    private RecyclerView image_quality_recycler,video_quality_recycler;
    private PictureQualityChooseAdapter pictureChooseAdapter;
    private VideoQualityChooseAdapter videoChooseAdapter;

    /**
     * The adapters were built on these exact list objects, so the lists are cleared and refilled
     * in place and then notified. Assigning new lists to these fields would not reach the
     * adapters.
     */
    private List<PictureConfig> pictureConfigs = new ArrayList<>();
    private List<VideoConfig> videoConfigs = new ArrayList<>();
    public PassQualityChoosePopupWindow(Context context){
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        popContainer = inflater.inflate(R.layout.pass_quality_choose_popupwindow, null);
        initView(popContainer);

        // Full-width, full-height window on a transparent background. The root view fills it, so
        // taps around the content reach popup_root_view's click listener.
        popupWindow = new PopupWindow(popContainer);
        popupWindow.setOutsideTouchable(true);
        // Being focusable lets the popup take key events such as back.
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        Drawable dw = context.getResources().getDrawable(R.color.transparent);
        popupWindow.setBackgroundDrawable(dw);
    }

    private void initView(View view) {
        popup_root_view = view.findViewById(R.id.popup_root_view);
        popup_root_view.setOnClickListener(this);
        quality_choose_pass_btn = view.findViewById(R.id.quality_choose_pass_btn);
        quality_choose_pass_btn.setOnClickListener(this);
        image_quality_recycler = view.findViewById(R.id.image_quality_recycler);
        video_quality_recycler = view.findViewById(R.id.video_quality_recycler);

        image_quality_recycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        pictureChooseAdapter = new PictureQualityChooseAdapter(R.layout.item_quality_choose_layout,pictureConfigs);
        image_quality_recycler.setAdapter(pictureChooseAdapter);
        pictureChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: clear every flag, set the tapped one, redraw, and store that
                // config as the picture quality. position indexes pictureConfigs directly because
                // the adapter shows this list.
                for (int i = 0; i < pictureConfigs.size(); i++){
                    pictureConfigs.get(i).setCheck(false);
                }
                pictureConfigs.get(position).setCheck(true);
                pictureChooseAdapter.notifyDataSetChanged();
                ImageTextFastPassInitHelper.createImageTextFastPassInitHelper().setPictureConfig(pictureConfigs.get(position));
            }
        });

        video_quality_recycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        videoChooseAdapter = new VideoQualityChooseAdapter(R.layout.item_quality_choose_layout,videoConfigs);
        video_quality_recycler.setAdapter(videoChooseAdapter);
        videoChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-choice pattern for the video list.
                for (int i = 0; i < videoConfigs.size(); i++){
                    videoConfigs.get(i).setCheck(false);
                }
                videoConfigs.get(position).setCheck(true);
                videoChooseAdapter.notifyDataSetChanged();
                ImageTextFastPassInitHelper.createImageTextFastPassInitHelper().setVideoConfig(videoConfigs.get(position));
            }
        });
        // The request starts while both lists are empty, so the lists show nothing until onSuccess
        // fills them.
        getConfigs();
    }

    public void getConfigs() {
        ImagetextApi.getInstance().getUploadShowsConfig()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<UploadShowsConfig>() {
                    @Override
                    protected void onSuccess(UploadShowsConfig data) {
                        // A null body leaves both lists and the stored duration limits unchanged.
                        if(data != null){
                            pictureConfigs.clear();
                            String json = data.getClient_upload_picture_config();
                            try {
                                // The config arrives as a JSON array string. Each element is
                                // turned back into text and mapped to PictureConfig by Gson. A
                                // parse error skips the default selection and the notify, leaving
                                // the list cleared or partly filled.
                                JSONArray jsonArray = new JSONArray(json);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject configObject = jsonArray.getJSONObject(i);
                                    Gson gson = new Gson();
                                    PictureConfig config = gson.fromJson(configObject.toString(), PictureConfig.class);
                                    pictureConfigs.add(config);
                                }
                                // Pre-checking only sets the flag for display and does not call
                                // setPictureConfig.
                                if(!pictureConfigs.isEmpty()){
                                    pictureConfigs.get(0).setCheck(true);
                                }
                                pictureChooseAdapter.notifyDataSetChanged();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // The video list is parsed in its own try block, so a bad picture
                            // string does not stop it from loading.
                            videoConfigs.clear();
                            String videoJson = data.getClient_upload_video_config();
                            try {
                                JSONArray videoJsonArray = new JSONArray(videoJson);
                                for (int i = 0; i < videoJsonArray.length(); i++) {
                                    JSONObject configObject = videoJsonArray.getJSONObject(i);
                                    Gson gson = new Gson();
                                    VideoConfig config = gson.fromJson(configObject.toString(), VideoConfig.class);
                                    videoConfigs.add(config);
                                }
                                if(!videoConfigs.isEmpty()){
                                    videoConfigs.get(0).setCheck(true);
                                }
                                videoChooseAdapter.notifyDataSetChanged();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // These limits are stored whether or not either list parsed.
                            ImageTextFastPassInitHelper.createImageTextFastPassInitHelper().setClient_upload_video_duration_min(data.getClient_upload_video_duration_min());
                            ImageTextFastPassInitHelper.createImageTextFastPassInitHelper().setClient_upload_video_duration_max(data.getClient_upload_video_duration_max());
                        }
                    }
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }
                });
    }

    public void show(View v) {
        // Anchored at the bottom and raised by the height Util.getNavigationBarHeight returns for
        // this context.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0,  Util.getNavigationBarHeight(context));
    }

    public void dismiss(){
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means both the root-view tap and the pass button close the popup.
        dismiss();
        if(v.getId() == R.id.quality_choose_pass_btn) {
            checkPermission();
        }
    }

    public void checkPermission(){
        // From API 30 the upload needs all-files access. If it is granted, FileUploadActivity
        // starts at once. Otherwise this package's system settings page opens, and the user must
        // tap the button again afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            if (Environment.isExternalStorageManager()){
                Intent intent = new Intent();
                intent.setClass(context, FileUploadActivity.class);
                intent.putExtra("type",0);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            }
        }else {
            // From API 23 through 29, read and write storage permissions are requested through
            // TedPermission. Granting starts the same activity with type 0, and a denial shows a
            // toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TedPermission.with(context)
                        .setPermissionListener(new PermissionListener() {

                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent();
                                intent.setClass(context, FileUploadActivity.class);
                                intent.putExtra("type",0);
                                context.startActivity(intent);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                ToastUtil.showToast(context, "请获取权限后重新操作");
                            }
                        })
                        .setDeniedMessage(context.getResources().getString(R.string.denied_message))
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).check();
            }
        }
    }
}
