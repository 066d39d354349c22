package com.norrenia.liveshop.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.norrenia.core.common_components.web.CanGoBackWebFragment;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.model.CustomPluginsBean;
import com.norrenia.modulecommon.tms.ITmsService;
import com.norrenia.modulehub.ModuleContext;
import com.youth.banner.listener.OnBannerListener;

import org.json.JSONException;
import org.json.JSONObject;

class LiveDeliveryRoomActivity$24 implements OnBannerListener<CustomPluginsBean> {
    final LiveDeliveryRoomActivity this$0;

    LiveDeliveryRoomActivity$24(LiveDeliveryRoomActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * The redirect config is JSON with optional "type", "url" and "page_id" keys; a missing key is
     * read as an empty string.
     */
    public void OnBannerClick(CustomPluginsBean bean, int position) {
        if (!TextUtils.isEmpty(bean.getRedirectConfig())) {
            String configInfo = bean.getRedirectConfig();
            try {
                JSONObject jsonObject = new JSONObject(configInfo);
                String type = jsonObject.has("type") ? jsonObject.getString("type") : "";
                String url = jsonObject.has("url") ? jsonObject.getString("url") : "";
                String page_id = jsonObject.has("page_id") ? jsonObject.getString("page_id") : "";
                // "link" opens the URL in a web page that can go back; an empty URL does nothing.
                if (type.equals("link")) {
                    if (!TextUtils.isEmpty(url)) {
                        Bundle bd = new Bundle();
                        bd.putString("BaseAndroidWebFragment_web_url", url);
                        WhiteTopBarActRouter.routeAct(this.this$0, CanGoBackWebFragment.class.getName(), "", "", bd);
                    }
                } else if (type.equals("page") && !TextUtils.isEmpty(page_id)) {
                    // page_id must be a decimal long. Otherwise Long.parseLong throws
                    // NumberFormatException, which the catch below does not handle.
                    ModuleContext.getInstance().getServiceInstanceByType(ITmsService.class).routeTmsPageActivity(this.this$0, "", Long.parseLong(page_id));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
