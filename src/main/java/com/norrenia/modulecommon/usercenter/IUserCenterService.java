/*
 * Declares the contract that the user-center module offers to other modules. It covers navigation
 * entry points that take a Context, account and wallet queries, follow and blacklist actions,
 * level lookups and red-packet popups. Results come back in three ways: RxJava Observables the
 * caller subscribes to, IDataCallBack or ICallBack callbacks, and one synchronous level query. The
 * nested RoutePath class holds the route strings for this module's service and view.
 */
package com.norrenia.modulecommon.usercenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrenia.modulecommon.BaseService;
import com.norrenia.modulecommon.ICallBack;
import com.norrenia.modulecommon.community.model.IDataCallBack;
import com.norrenia.modulecommon.liveroom.model.Level;
import com.norrenia.modulecommon.usercenter.model.Account;
import com.norrenia.modulecommon.usercenter.model.RealNameVerificationModel;
import com.norrenia.modulecommon.usercenter.model.WalletAccountModel;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Every method here is abstract with no default body, so an implementation must supply all of
 * them; RoutePath is the only non-method member.
 */
public interface IUserCenterService extends BaseService {

    void updateUserInfo(Context context, String moduleName);

    void routeAboutInfoFragment(Context context);

    /**
     * The paths are built once by joining the private segments, so PATH_SERVICE_USERCENTER is
     * "/usercenter/service/usercenter" and PATH_VIEW_USERCENTER is "/usercenter/view/usercenter".
     * Editing a shared segment changes both public paths.
     */
    class RoutePath {
        private static final String PATH_ROOT = "/usercenter";
        private static final String PATH_SERVICE = "/service";
        private static final String PATH_VIEW = "/view";
        public static final String PATH_SERVICE_USERCENTER = PATH_ROOT + PATH_SERVICE + "/usercenter";
        public static final String PATH_VIEW_USERCENTER = PATH_ROOT + PATH_VIEW + "/usercenter";
    }

    /**
     * The amount is a double, so fractional coin values can cross this boundary.
     */
    void payCoins(double coinInfo);

    /**
     * The user bean arrives through an Observable the caller subscribes to, unlike most members
     * here, which return nothing.
     */
    Observable<Account.UserBean> getUserInfoFromNet();

    /**
     * getMyInfoFragment returns a Fragment for the caller to host itself, while goMyInfoFragment
     * below takes a Context and a flag and returns nothing.
     */
    Fragment getMyInfoFragment();

    void goMyInfoFragment(Context context, boolean flag);

    //跳转到修改密码页面
    void routePwdChangeFragment(Context context);

    //跳转账号安全下的绑定手机
    void routeAddPhoneFragment(Context context);

    //跳转到编辑资料界面
    void routeBindUserInfo(Context context);

    //账户余额中的充值
    void routeRechargeFragement(Context context);

    //跳转到我的粉丝界面
    void routeMyFansFragment(Context context);

    //跳转到我的收藏界面
    void routeCollectionIndexFragment(Context context);


    //跳转到意见反馈
    void routeSuggestWebFragment(Context context);

    //跳转到我的评论界面
    void routeCommentsIndexFragment(Context context);

    //跳转到多云关注
    void routeMutiAttentionFragment(Context context);

    //跳转到我的钱包
    void routeWalletFragment(Context context);

    //跳转青少年模式信息页
    void routeTeenageModelInfoFragment(Context context);

    //跳转到青少年模式密码验证页
    void routeTeenageVerifyPwFragment(Context context, Bundle bundle);

    //跳转到我的等级网页
    void routeMyLvWebFragment(Context context);

    void routeMerchantSelectActivity(Context context);

    //跳转到邀请好友网页界面
    void routeInvitationWebFragment(Context context, String value);

    //跳转到私信列表界面
    void routePrivateListFragment(Context context);

    //跳转到私信管理界面
    void routePrivateManageFragment(Context context);

    //跳转到我的卡卷界面
    void routeMyCardWebFragment(Context context);

    //跳转到设置
    void routeSettingDetailFragment(Context context);

    //跳转到图文直播页面
    void routeImageTextLiveTabFragment(Context context);

    //跳转到分享给好友
    void routeShareAppFragment(Context context);

    //跳转到积分中心
    void goIntegralActivity(Context context);

    //跳转到选择服务器
    void routeChangeServerActivity(Context context);

    //跳转到忘记密码
    void routeForgetPwdFragment(Context context);

    //跳转到人人领页面
    void routeDailyTaskNewActivity(Context context);

    //跳转到充值协议
    void goRechargeAgreement(Context context);

    //redpacket 发布红包
    void routePublishRedPacketFragment(long circleId, Context context);

    //redpacket 查看详情
    void routeRedPacketDetail(long packetid, String redStatus, Context context);

    void isFollowed(Context context, long userId, IDataCallBack<Boolean> callBack);

    /**
     * The caller passes the follow state it currently holds along with userId, and the Boolean
     * outcome comes back through callBack rather than as a return value.
     */
    void followOrCancel(Context context, long userId, boolean isFollowed, IDataCallBack<Boolean> callBack);

    void addToBlackList(Context context, long userId);

    void navigationIntegralAct(Context context);

    /**
     * Takes a view rather than returning a value; Android views may only be changed on the main
     * thread.
     */
    void setMainTabCoinsText(TextView mineTab);

    /**
     * Coins can be read two ways: this callback form yielding a WalletAccountModel, and
     * queryAcountCoins returning an Observable of NewCoinEntry. Levels likewise have a callback
     * form and a blocking findLevelSync.
     */
    void getCoinsInfo(boolean isUpdate, IDataCallBack<WalletAccountModel> dataCallBack);

    void routePersonHomeFragment(Context context, long userId);

    void navigationQianDao(Context mContext, String url);

    //实名认证结果查询
    Observable<RealNameVerificationModel> queryUserRealNameVerificationModel();

    //钱包界面
    void routeWallet(Context context);

    //查询账户金币
    Observable<NewCoinEntry> queryAcountCoins();

    //认证信息页
    void routeRenZhengWebFragment(Context context);

    //退出登录
    void loginOut(Consumer<Boolean> consumer);

    //显示等级图标
    void showLevelImage(Context context, long userId, ImageView lv_image);

    //查询等级
    void findLevel(Context context, long userId, ICallBack<Level> levelCallBack);

    //同步查询等级
    Level findLevelSync(Context context, long userId);


    void showQiaoDaoPop(Activity activity, View mBtCoinsMain);

    /**
     * Takes the packet id before the anchor View, while popupRedPacketWindow below takes the view
     * first, so check argument order when calling either.
     */
    void grapRedPacket(long mPacketId, View anchorView, Context context);

    void popupRedPacketWindow(View anchorView, long mPacketId, Context context);

    void showRedPakcetListDialog(long packetId, Context context);

    void navigationMyFans(Context context);
}
