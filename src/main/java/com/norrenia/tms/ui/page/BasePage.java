/*
 * Base fragment for configured pages. onCreate reads the serialized "page" model from the
 * arguments. onCreateView inflates a shared base layout and puts the subclass's content layout
 * inside it. onViewCreated then applies the page's background from its UI config.
 */
package com.norrenia.tms.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.norrenia.core.base.fragment.BaseFragment;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.tms.databinding.TmsPageBaseBinding;
import com.norrenia.tms.model.PageModel;
import com.norrenia.tms.model.base.BaseConfigModel;
import com.norrenia.tms.util.TmsExtensionMethods;

public abstract class BasePage extends BaseFragment {

    protected PageModel page;
    /**
     * Base layout whose root hosts the content layout and carries the background image view.
     */
    TmsPageBaseBinding baseBinding;
    /**
     * Stays true unless a background is applied: an image sets it to false, and a colour sets it
     * from that colour's lightness.
     */
    public boolean isLightColor = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            page = (PageModel)getArguments().getSerializable("page");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseBinding = TmsPageBaseBinding.inflate(inflater,container,false);
        // attachToRoot is true, so the content layout is added to the base root, and that root is
        // what the fragment returns.
        inflater.inflate(getContentLayoutId(),baseBinding.getRoot(),true);
        return baseBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (page != null && page.getUiProps() != null && page.getUiProps().getConfig() != null) {
            BaseConfigModel baseConfigModel = page.getUiProps().getConfig();
            // A background image takes priority over a background colour; with neither, the
            // default background and isLightColor are left as they are.
            if (!TextUtils.isEmpty(baseConfigModel.getBgImgId())) {
                // The TMS build loads the image with Glide; other builds use the shared image
                // loader.
                if (AppBuildManager.getInstance().getBuildApk() == BuildApk.TMS) {
                    Glide.with(this.getContext())
                            .load(page.getUiProps().getImageUrl(baseConfigModel.getBgImgId()))
                            .into(baseBinding.bgImg);
                } else {
                    ImageManager.getImageLoader().loadImage(baseBinding.bgImg, page.getUiProps().getImageUrl(baseConfigModel.getBgImgId()));
                }
                isLightColor = false;
            } else if (!TextUtils.isEmpty(baseConfigModel.getBgColor())) {
                baseBinding.getRoot().setBackgroundColor(TmsExtensionMethods.getHexColor(baseConfigModel.getBgColor()));
                if (TmsExtensionMethods.isLightColor(TmsExtensionMethods.getHexColor(baseConfigModel.getBgColor()))) {
                    isLightColor = true;
                } else {
                    isLightColor = false;
                }
            }
        }
    }

    /**
     * Layout resource that subclasses supply for their content, inflated into the base layout.
     */
    protected abstract int getContentLayoutId();



}
