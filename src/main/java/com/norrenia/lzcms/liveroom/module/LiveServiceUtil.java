/*
 * Routes a live-room entry to the screen that matches its type. checkLiveType sends type 4, and
 * type 2 with screen mode 2, to the live-shop service along with the password flag. Every other
 * entry first passes through a password check when it is flagged. It then opens either as a web
 * page built from the mobile web base URL or as a chat room reached through ARouter.
 * gotoTuWenLivingRoom and gotoLivingRoom can also be called directly.
 */
package com.norrenia.lzcms.liveroom.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norrenia.core.common_components.web.TmsShareCanGoBackFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.lzcms.liveroom.business.LiveCheckPwdHelper;
import com.norrenia.lzcms.liveroom.ui.activity.LiveServiceRoomActivity;
import com.norrenia.modulecommon.liveroom.model.ChatRoomIntentData;
import com.norrenia.modulecommon.liveroom.model.LiveInfo;
import com.norrenia.modulecommon.liveshop.ILiveshopService;
import com.norrenia.modulehub.ModuleContext;

public class LiveServiceUtil {

    /**
     * 前往直播大厅中具体的直播间
     */
    public static void checkLiveType(final Context ctx, final LiveInfo liveInfo) {
        // Type 4 is tested before the type-2 check, so screen mode only matters for type 2; type 2
        // with any other screen mode falls through to the room path below.
        if (liveInfo.getType() == 4) {
            ModuleContext.getInstance().getServiceInstanceByType(ILiveshopService.class).routeToLiveShopDetailAct(ctx, liveInfo.getId(), liveInfo.isPassword());
        } else if (liveInfo.getType() == 2 && liveInfo.getScreenMode() == 2) {
            //竖屏
            ModuleContext.getInstance().getServiceInstanceByType(ILiveshopService.class).routeToLiveProtraitActiveDetailAct(ctx, liveInfo.getId(), liveInfo.isPassword());
        } else {
            // When a password is required, the room is opened only from the helper's callback,
            // using the roomId and password that the callback supplies rather than the values in
            // liveInfo.
            if (liveInfo.isPassword()) {
                LiveCheckPwdHelper helper = new LiveCheckPwdHelper(ctx);
                helper.doPasswordLive(liveInfo.getId());
                helper.setCheckLivePwdResultListenter(new LiveCheckPwdHelper.CheckLivePwdResultListenter() {
                    @Override
                    public void checkResult(long roomId, String password) {
                        if (liveInfo.getType() == 3) {
                            // For a live id of 42 the page address is the mobile web base URL
                            // followed by "/live/shows/42".
                            String webUrl = AppApiManager.getInstance().getMobileWebUrl() + "/live/shows/" + liveInfo.getId();
                            gotoTuWenLivingRoom(ctx, webUrl);
                        } else {
                            gotoLivingRoom(ctx, roomId, password, true, true);
                        }
                    }
                });
            } else {
                if (liveInfo.getType() == 3) {
                    gotoTuWenLivingRoom(ctx, AppApiManager.getInstance().getMobileWebUrl() + "/live/shows/" + liveInfo.getId());
                } else {
                    // No password is passed, so the room data leaves its password unset; the entry
                    // ad and the immediate join are both switched on.
                    gotoLivingRoom(ctx, liveInfo.getId(), null, true, true);
                }
            }
        }
    }


    public static void gotoTuWenLivingRoom(Context ctx, String url) {
        Bundle bundle = new Bundle();
        // The web fragment reads its page address from this bundle key.
        bundle.putString("BaseAndroidWebFragment_web_url", url);
        WhiteTopBarActRouter.routeAct(ctx, TmsShareCanGoBackFragment.class.getName(), "", "", bundle);
    }

    public static void gotoLivingRoom(final Context ctx, long roomId, String roomPassword, boolean showEntryAd, boolean autoJoinRoomAtOnce) {
        Intent intent = new Intent(ctx, LiveServiceRoomActivity.class);
        ChatRoomIntentData data = new ChatRoomIntentData();
        data.setRoomId(roomId);
        // A null or empty password is left unset rather than stored as an empty string.
        if (!TextUtils.isEmpty(roomPassword)) {
            data.setRoomPassword(roomPassword);
        }
        //是否直接加入房间
        data.setAutoJoinRoomAtOnce(autoJoinRoomAtOnce);
        data.setShowEntryAd(showEntryAd);
        intent.putExtra("abschatroomactivity_key_chat_room_data", data);

        // The chat room screen is reached by its ARouter path, carrying the room data as a
        // serializable extra under the same key as the intent extra.
        ARouter.getInstance()
                .build("/liveroom/view/liveroom_info")
                .withSerializable("abschatroomactivity_key_chat_room_data", data)
                .navigation();
    }


}
