/*
 * Carries out the user centre calls of IUserCenterService: most members do nothing or return null,
 * and each working one starts a single request through UserCenterApi or RedPacketApi, moves it
 * onto Transformer.switchSchedulers(), and answers through the caller's IDataCallBack or a popup.
 * The red-packet path runs popupRedPacketWindow, then that window's button, then grapRedPacket,
 * whose reply opens a second window built by the same showRedPacketWindow. No fields are kept;
 * every call captures its arguments in its own observer or lambda, so calls never share state.
 */
package com.norrenia.usercenter.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.widget.procamera.CustomPopWindow;
import com.norrenia.modulecommon.ICallBack;
import com.norrenia.modulecommon.community.model.IDataCallBack;
import com.norrenia.modulecommon.liveroom.model.Level;
import com.norrenia.modulecommon.usercenter.IUserCenterService;
import com.norrenia.modulecommon.usercenter.NewCoinEntry;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.modulecommon.usercenter.model.RealNameVerificationModel;
import com.norrenia.modulecommon.usercenter.model.WalletAccountModel;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.api.UserCenterApi;
import com.norrenia.usercenter.api.redpacket.RedPacketApi;
import com.norrenia.usercenter.entity.redpacket.OpenRedPacketResultEntry;
import com.norrenia.usercenter.ui.fragment.redPacket.wallet.fragment.RechargeFragment;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

import java.util.List;

/**
 * The user centre's service, returned by RouteCenter.userCenterRouter(). Only the members that
 * the app calls do anything: routeRechargeFragement opens the coin recharge screen, isFollowed and
 * followOrCancel read and change whom the signed-in user follows, popupRedPacketWindow and
 * grapRedPacket open and grab a live room's red packet; the other members do nothing.
 */
public class UserCenterServiceImpl implements IUserCenterService {

    @Override
    public void updateUserInfo(Context context, String moduleName) {
    }

    @Override
    public void routeAboutInfoFragment(Context context) {
    }

    @Override
    public void payCoins(double coinInfo) {
    }

    @Override
    public Observable<Account.UserBean> getUserInfoFromNet() {
        return null;
    }

    @Override
    public Fragment getMyInfoFragment() {
        return null;
    }

    @Override
    public void goMyInfoFragment(Context context, boolean flag) {
    }

    @Override
    public void routePwdChangeFragment(Context context) {
    }

    @Override
    public void routeAddPhoneFragment(Context context) {
    }

    @Override
    public void routeBindUserInfo(Context context) {
    }

    @Override
    public void routeRechargeFragement(Context context) {
        // The fragment is passed by class name rather than as an instance, and 充值 becomes the top
        // bar's title.
        WhiteTopBarActRouter.routeAct(context, RechargeFragment.class.getName(), "充值");
    }

    @Override
    public void routeMyFansFragment(Context context) {
    }

    @Override
    public void routeCollectionIndexFragment(Context context) {
    }

    @Override
    public void routeSuggestWebFragment(Context context) {
    }

    @Override
    public void routeCommentsIndexFragment(Context context) {
    }

    @Override
    public void routeMutiAttentionFragment(Context context) {
    }

    @Override
    public void routeWalletFragment(Context context) {
    }

    @Override
    public void routeTeenageModelInfoFragment(Context context) {
    }

    @Override
    public void routeTeenageVerifyPwFragment(Context context, Bundle bundle) {
    }

    @Override
    public void routeMyLvWebFragment(Context context) {
    }

    @Override
    public void routeMerchantSelectActivity(Context context) {
    }

    @Override
    public void routeInvitationWebFragment(Context context, String value) {
    }

    @Override
    public void routePrivateListFragment(Context context) {
    }

    @Override
    public void routePrivateManageFragment(Context context) {
    }

    @Override
    public void routeMyCardWebFragment(Context context) {
    }

    @Override
    public void routeSettingDetailFragment(Context context) {
    }

    @Override
    public void routeImageTextLiveTabFragment(Context context) {
    }

    @Override
    public void routeShareAppFragment(Context context) {
    }

    @Override
    public void goIntegralActivity(Context context) {
    }

    @Override
    public void routeChangeServerActivity(Context context) {
    }

    @Override
    public void routeForgetPwdFragment(Context context) {
    }

    @Override
    public void routeDailyTaskNewActivity(Context context) {
    }

    @Override
    public void goRechargeAgreement(Context context) {
    }

    @Override
    public void routePublishRedPacketFragment(long circleId, Context context) {
    }

    @Override
    public void routeRedPacketDetail(long packetid, String redStatus, Context context) {
    }

    /** Answers whether the signed-in user follows the user, from the users they follow. */
    @Override
    public void isFollowed(Context context, long userId, IDataCallBack<Boolean> callBack) {
        // Downloads the whole followed list and searches it on the phone, so the answer reflects
        // the server at the moment of this request and costs one full request per call.
        UserCenterApi.getInstance().queryFollowedUsers()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<List<Account.UserBean>>() {
                    @Override
                    protected void onSuccess(List<Account.UserBean> followed) {
                        boolean found = false;
                        // found |= keeps scanning after a match; the outcome is just whether any
                        // id equals userId, e.g. ids 5, 9, 12 with userId 9 give true, and an
                        // empty list gives false.
                        for (Account.UserBean user : followed) {
                            found |= user.getId() == userId;
                        }
                        // callBack is reached only from onSuccess, so when the request fails the
                        // caller is told nothing.
                        callBack.onSuccess(found);
                    }

                    @Override
                    protected boolean isHideToast() {
                        // Returns true here and in grapRedPacket, while followOrCancel keeps
                        // CommonObserver's default.
                        return true;
                    }
                });
    }

    /** Unfollows a followed user, else follows; answers whether the user is followed now. */
    @Override
    public void followOrCancel(Context context, long userId, boolean isFollowed, IDataCallBack<Boolean> callBack) {
        UserCenterApi.Service api = UserCenterApi.getInstance();
        (isFollowed ? api.unfollowUser(userId) : api.followUser(userId))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    protected void onSuccess(ResponseBody body) {
                        // The new state is inferred, not read back: success after isFollowed true
                        // reports false, after false reports true. A failed request never reaches
                        // callBack.
                        callBack.onSuccess(!isFollowed);
                    }
                });
    }

    @Override
    public void addToBlackList(Context context, long userId) {
    }

    @Override
    public void navigationIntegralAct(Context context) {
    }

    @Override
    public void setMainTabCoinsText(TextView mineTab) {
    }

    @Override
    public void getCoinsInfo(boolean isUpdate, IDataCallBack<WalletAccountModel> dataCallBack) {
    }

    @Override
    public void routePersonHomeFragment(Context mActivity, long userId) {
    }

    @Override
    public void navigationQianDao(Context mContext, String url) {
    }

    @Override
    public Observable<RealNameVerificationModel> queryUserRealNameVerificationModel() {
        return null;
    }

    @Override
    public void routeWallet(Context context) {
    }

    @Override
    public Observable<NewCoinEntry> queryAcountCoins() {
        return null;
    }

    @Override
    public void routeRenZhengWebFragment(Context context) {
    }

    @Override
    public void loginOut(Consumer<Boolean> consumer) {
    }

    @Override
    public void showLevelImage(Context context, long userId, ImageView lv_image) {
    }

    @Override
    public void findLevel(Context context, long userId, ICallBack<Level> levelCallBack) {
    }

    @Override
    public Level findLevelSync(Context context, long userId) {
        return null;
    }

    @Override
    public void showQiaoDaoPop(Activity context, View mBtCoinsMain) {
    }

    /** Grabs a share of the red packet and shows the coins got, or the server's refusal. */
    @Override
    public void grapRedPacket(long mPacketId, View anchorView, Context context) {
        // The server decides the share; the coins got come back in
        // OpenRedPacketResultEntry.getCoins().
        RedPacketApi.getInstance().grabRedPacket(mPacketId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<OpenRedPacketResultEntry>() {
                    @Override
                    protected void onSuccess(OpenRedPacketResultEntry result) {
                        // red_packet_got is formatted with the coin count, so a result of 8 coins
                        // fills its placeholder with 8; the null action makes this window's button
                        // only close it.
                        showRedPacketWindow(anchorView, context, context.getString(R.string.red_packet_got, result.getCoins()), R.string.red_packet_ok, null);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Any error reaches the user as ApiException's message in the same window,
                        // so that text is shown exactly as it was built.
                        showRedPacketWindow(anchorView, context, e.getMessage(), R.string.red_packet_ok, null);
                    }

                    @Override
                    protected boolean isHideToast() {
                        // The window already reports both outcomes, so the observer's hide-toast
                        // hook returns true.
                        return true;
                    }
                });
    }

    /** Shows the red packet over the anchor's screen; its 开 grabs it. */
    @Override
    public void popupRedPacketWindow(View anchorView, long mPacketId, Context context) {
        // The open button's action reuses this call's anchor and context, so the result window
        // appears over the same screen right after this one closes.
        showRedPacketWindow(anchorView, context, context.getString(R.string.red_packet_wish), R.string.red_packet_open,
                () -> grapRedPacket(mPacketId, anchorView, context));
    }

    /** The red-packet window: a message and one button, which closes it and then does its action. */
    private static void showRedPacketWindow(View anchorView, Context context, String message, int button, Runnable action) {
        // With a null parent the layout's root layout params are dropped; size() below sets
        // WRAP_CONTENT both ways instead.
        View content = LayoutInflater.from(context).inflate(R.layout.pop_red_packet, null);
        ((TextView) content.findViewById(R.id.red_packet_message)).setText(message);
        TextView buttonView = content.findViewById(R.id.red_packet_button);
        // button is a string resource id, so setText(int) resolves it here.
        buttonView.setText(button);
        // An outside touch also closes the window, and the background dims while it shows; closing
        // that way skips the action.
        CustomPopWindow window = new CustomPopWindow.PopupWindowBuilder(context).setView(content)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableOutsideTouchableDissmiss(true)
                .enableBackgroundDark(true)
                .create();
        // Dismiss comes before the action, so for the open button the first window is gone before
        // grapRedPacket sends its request; window is built before this lambda so the lambda can
        // capture it.
        buttonView.setOnClickListener(v -> {
            window.dissmiss();
            if (action != null) {
                action.run();
            }
        });
        // Centred in the window that holds anchorView; the anchor only selects that window and its
        // own position plays no part.
        window.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void showRedPakcetListDialog(long packetId, Context context) {
    }

    @Override
    public void navigationMyFans(Context context) {
    }
}
