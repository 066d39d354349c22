/*
 * A process-wide singleton that forwards each analytics event to up to three collection backends
 * held in its fields. An init overload decides which backends exist by constructing and
 * initializing them. Each event method then passes its arguments unchanged to every non-null
 * backend, always in the order old center, new center, Ds. A backend left null is skipped, so
 * events reported before any init reach nobody. Callers must run one init overload before
 * reporting events.
 */
package com.ds.datacolleciton;

import android.content.Context;

import com.ds.datacolleciton.constant.Constants;

import java.util.Properties;

/**
 * <p>数据采集管理类。
 * <p>此类主要封装了数据采集相关的对外接口，其他与数据采集有关的类请不要再外部使用。</p>
 */

public class DataCollectionManager implements IDataCollection {

    /**
     * Created on the first getInstance call and never replaced afterwards. Only the backend fields
     * change on re-initialization.
     */
    private static DataCollectionManager instance = null;

    /**
     * A null field means that backend is switched off. Every event method tests each field before
     * forwarding.
     */
    private IDataCollection dataCollection = null;// 老中心
    private IDataCollection dataCollectionNew = null;// 新中心
    private IDataCollection dataCollectionDfsx = null;// Ds

    private DataCollectionManager() {
    }

    /**
     * Returns the same singleton typed as the interface. Through this reference only the
     * IDataCollection methods are visible, so the Boolean and DC_SDK_TYPE init overloads need
     * getInstance instead.
     */
    public static IDataCollection getDataCollection() {
        return getInstance();
    }

    public static DataCollectionManager getInstance() {
        // The unlocked first check avoids synchronizing on every call once the instance exists.
        // The second check, inside the lock, makes sure only one of two threads racing past the
        // first check constructs the instance.
        if (instance == null) {
            synchronized (DataCollectionManager.class) {
                if (instance == null) {
                    instance = new DataCollectionManager();
                }
            }
        }

        return instance;
    }

    /**
     * 初始化
     */
    @Override
    public void init(Context context) {
        // 默认同时初始化老中心和Ds
        dataCollection = null;
        // Clearing all three fields first means a new-center backend left by an earlier init stops
        // receiving events. The outcome equals init(context, DC_SDK_TYPE.BothOldSCAndDsSDK).
        dataCollectionNew = null;
        dataCollectionDfsx = null;
        dataCollection = new SCDataCollectionImpl();
        dataCollection.init(context);


        dataCollectionDfsx = new DfsxDataCollectionImpl();
        dataCollectionDfsx.init(context);


    }

    /**
     * 初始化
     *
     * @param usingNewSdk 是否使用新中心的SDK
     */
    public void init(Context context, Boolean usingNewSdk) {
        // Unlike the other overloads, this one never touches dataCollectionDfsx, so a Ds backend
        // from an earlier init keeps receiving events. A null usingNewSdk throws
        // NullPointerException when it is unboxed, before any field changes.
        if (usingNewSdk) {
            dataCollection = new SCDataCollectionImpl();
            dataCollection.init(context);

            // With usingNewSdk true, the old and new centers are both active, matching
            // BothSCCollectSDK except that Ds is left as it was.
            dataCollectionNew = new NewScDataCollectionImpl();
            dataCollectionNew.init(context);
        } else {
            dataCollection = new SCDataCollectionImpl();
            dataCollection.init(context);

            // Clearing the field here turns off a new-center backend created by a previous call
            // with true.
            dataCollectionNew = null;
        }
    }

    /**
     * 初始化
     *
     * @param typeDC  SDK类型
     */
    public void init(Context context, DC_SDK_TYPE typeDC) {
        // All backends are cleared before the switch, so afterwards only those chosen by typeDC
        // are active. A null typeDC makes the switch throw NullPointerException after this
        // clearing, which leaves every backend off.
        dataCollection = null;
        dataCollectionNew = null;
        dataCollectionDfsx = null;

        // Each case creates and initializes exactly the backends in its name. For example,
        // BothOldSCAndDsSDK sets dataCollection and dataCollectionDfsx and leaves
        // dataCollectionNew null.
        switch (typeDC) {
            case OnlyOldSCCollectSDK:
                dataCollection = new SCDataCollectionImpl();
                dataCollection.init(context);
                break;
            case OnlyNewSCCollectSDK:
                dataCollectionNew = new NewScDataCollectionImpl();
                dataCollectionNew.init(context);
                break;
            case BothSCCollectSDK:
                dataCollection = new SCDataCollectionImpl();
                dataCollection.init(context);
                dataCollectionNew = new NewScDataCollectionImpl();
                dataCollectionNew.init(context);
                break;
            case OnlyDsCollectSDK:
                dataCollectionDfsx = new DfsxDataCollectionImpl();
                dataCollectionDfsx.init(context);
                break;
            case BothOldSCAndDsSDK:
                dataCollection = new SCDataCollectionImpl();
                dataCollection.init(context);
                dataCollectionDfsx = new DfsxDataCollectionImpl();
                dataCollectionDfsx.init(context);
                break;
            // The only case that activates all three backends. Creation follows the same order the
            // event methods use for dispatch.
            case AllCollectSDK:
                dataCollection = new SCDataCollectionImpl();
                dataCollection.init(context);

                dataCollectionNew = new NewScDataCollectionImpl();
                dataCollectionNew.init(context);

                dataCollectionDfsx = new DfsxDataCollectionImpl();
                dataCollectionDfsx.init(context);
                break;
        }
    }

    /**
     * Fans the event out old, new, then Ds. If one backend throws, the backends after it do not
     * receive the call.
     */
    @Override
    public void startApp(long userId) {
        if (dataCollection != null) {
            dataCollection.startApp(userId);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.startApp(userId);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.startApp(userId);
        }
    }

    /**
     * Mirrors startApp and reaches the same set of active backends. Which backends get the call
     * depends only on the latest init, not on which ones saw startApp.
     */
    @Override
    public void stopApp(long userId) {
        if (dataCollection != null) {
            dataCollection.stopApp(userId);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.stopApp(userId);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.stopApp(userId);
        }
    }

    /**
     * Each active backend receives the same userId. Any per-backend session state lives inside the
     * backends, not here.
     */
    @Override
    public void login(long userId) {
        if (dataCollection != null) {
            dataCollection.login(userId);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.login(userId);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.login(userId);
        }
    }

    /**
     * xgToken is passed on as given, null included. Nothing here checks or changes it.
     */
    @Override
    public void updateUserInfo(long userId, String xgToken) {
        if (dataCollection != null) {
            dataCollection.updateUserInfo(userId, xgToken);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.updateUserInfo(userId, xgToken);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.updateUserInfo(userId, xgToken);
        }
    }

    /**
     * Follows the same null-checked old, new, Ds order as login.
     */
    @Override
    public void logOut(long userId) {
        if (dataCollection != null) {
            dataCollection.logOut(userId);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.logOut(userId);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.logOut(userId);
        }

    }

    /**
     * The same Properties object is handed to every backend. If one backend changes it, the
     * backends called after it see the change.
     */
    @Override
    public void pageInfoVisit(Constants.SOURCE_Content_TYPE sourceName, long userId, long pageId, String pageName, int catalog_id, String pageurl, long unit_id, String category, Constants.STATUS status, Properties pro) {
        if (dataCollection != null) {
            dataCollection.pageInfoVisit(sourceName, userId, pageId, pageName, catalog_id, pageurl, unit_id, category, status, pro);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.pageInfoVisit(sourceName, userId, pageId, pageName, catalog_id, pageurl, unit_id, category, status, pro);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.pageInfoVisit(sourceName, userId, pageId, pageName, catalog_id, pageurl, unit_id, category, status, pro);
        }
    }

    /**
     * Every argument is forwarded positionally in the interface's own order, with no conversion in
     * between.
     */
    @Override
    public void newsInfoVisit(Constants.SOURCE_Content_TYPE sourceName, long userId, long newscontentId, String newsclassName, String
            newscontentTitle, Constants.STATUS status, int newscatalog_id, Properties pro) {
        if (dataCollection != null) {
            dataCollection.newsInfoVisit(sourceName, userId, newscontentId, newsclassName, newscontentTitle, status, newscatalog_id, pro);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.newsInfoVisit(sourceName, userId, newscontentId, newsclassName, newscontentTitle, status, newscatalog_id, pro);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.newsInfoVisit(sourceName, userId, newscontentId, newsclassName, newscontentTitle, status, newscatalog_id, pro);
        }
    }

    /**
     * Like the other forwarders, this returns nothing and reports no failure. A backend's result
     * is not visible to the caller.
     */
    @Override
    public void collect(Constants.SOURCE_Content_TYPE sourceName, long userId, long newscontentId, String newscontentTitle, Constants.STATUS status, Properties pro) {
        if (dataCollection != null) {
            dataCollection.collect(sourceName, userId, newscontentId, newscontentTitle, status, pro);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.collect(sourceName, userId, newscontentId, newscontentTitle, status, pro);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.collect(sourceName, userId, newscontentId, newscontentTitle, status, pro);
        }
    }

    /**
     * catelog and pro go to each active backend exactly as received.
     */
    @Override
    public void search(long userId, String catelog, Properties pro) {
        if (dataCollection != null) {
            dataCollection.search(userId, catelog, pro);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.search(userId, catelog, pro);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.search(userId, catelog, pro);
        }
    }

    /**
     * time and status are forwarded unchanged. Any meaning or range check is left to each backend.
     */
    @Override
    public void newsVideoPlay(long userId, long contentId, String contentTitle, int time, Constants.STATUS status, Properties pro) {
        if (dataCollection != null) {
            dataCollection.newsVideoPlay(userId, contentId, contentTitle, time, status, pro);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.newsVideoPlay(userId, contentId, contentTitle, time, status, pro);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.newsVideoPlay(userId, contentId, contentTitle, time, status, pro);
        }
    }

    /**
     * Forwards with the same argument shape as newsVideoPlay but under a separate interface
     * method, so backends can tell the two events apart.
     */
    @Override
    public void tvPlay(long userId, long contentId, String contentTitle, int time, Constants.STATUS status, Properties pro) {
        if (dataCollection != null) {
            dataCollection.tvPlay(userId, contentId, contentTitle, time, status, pro);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.tvPlay(userId, contentId, contentTitle, time, status, pro);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.tvPlay(userId, contentId, contentTitle, time, status, pro);
        }
    }

    /**
     * stream, flux and platform are passed through untouched to each active backend.
     */
    @Override
    public void livePlay(long userId, long contentId, String stream, int time, int flux, String platform, Constants.STATUS status, Properties pro) {
        if (dataCollection != null) {
            dataCollection.livePlay(userId, contentId, stream, time, flux, platform, status, pro);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.livePlay(userId, contentId, stream, time, flux, platform, status, pro);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.livePlay(userId, contentId, stream, time, flux, platform, status, pro);
        }
    }

    /**
     * The comment text is forwarded exactly as given; nothing here trims or checks its length.
     */
    @Override
    public void comment(Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, String comment, Properties pro) {
        if (dataCollection != null) {
            dataCollection.comment(sourceName, userId, contentId, contentTitle, comment, pro);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.comment(sourceName, userId, contentId, contentTitle, comment, pro);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.comment(sourceName, userId, contentId, contentTitle, comment, pro);
        }
    }

    /**
     * Takes the same parameters as comment but dispatches to publish on each backend.
     */
    @Override
    public void publish(Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, String comment, Properties pro) {
        if (dataCollection != null) {
            dataCollection.publish(sourceName, userId, contentId, contentTitle, comment, pro);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.publish(sourceName, userId, contentId, contentTitle, comment, pro);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.publish(sourceName, userId, contentId, contentTitle, comment, pro);
        }
    }

    /**
     * pushLable is forwarded under its own spelling, the name the interface method uses.
     */
    @Override
    public void pushClick(Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, String pushLable, Properties pro) {
        if (dataCollection != null) {
            dataCollection.pushClick(sourceName, userId, contentId, contentTitle, pushLable, pro);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.pushClick(sourceName, userId, contentId, contentTitle, pushLable, pro);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.pushClick(sourceName, userId, contentId, contentTitle, pushLable, pro);
        }
    }

    /**
     * channel is a Constants.SHARE value, and each backend maps it to its own representation.
     */
    @Override
    public void share(Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, Constants.SHARE channel, Properties pro) {
        if (dataCollection != null) {
            dataCollection.share(sourceName, userId, contentId, contentTitle, channel, pro);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.share(sourceName, userId, contentId, contentTitle, channel, pro);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.share(sourceName, userId, contentId, contentTitle, channel, pro);
        }
    }

    /**
     * Every active backend gets the status value, so they can record either state of the action.
     */
    @Override
    public void thumbsUp(Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, Constants.STATUS status, Properties pro) {
        if (dataCollection != null) {
            dataCollection.thumbsUp(sourceName, userId, contentId, contentTitle, status, pro);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.thumbsUp(sourceName, userId, contentId, contentTitle, status, pro);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.thumbsUp(sourceName, userId, contentId, contentTitle, status, pro);
        }

    }

    /**
     * keyPositionType comes before sourceName here, unlike the other forwarders, and the call
     * keeps that order for each backend.
     */
    @Override
    public void keyPositonClick(Constants.Key_Position_TYPE keyPositionType, Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, Properties pro) {
        if (dataCollection != null) {
            dataCollection.keyPositonClick(keyPositionType, sourceName, userId, contentId, contentTitle, pro);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.keyPositonClick(keyPositionType, sourceName, userId, contentId, contentTitle, pro);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.keyPositonClick(keyPositionType, sourceName, userId, contentId, contentTitle, pro);
        }
    }

    /**
     * Besides time, this forwards duration too, the only play event here carrying both values.
     */
    @Override
    public void paikePlay(long userId, long contentId, String contentTitle, int time, int duration, Constants.STATUS status, Properties pro) {
        if (dataCollection != null) {
            dataCollection.paikePlay(userId, contentId, contentTitle, time, duration, status, pro);
        }

        if (dataCollectionNew != null) {
            dataCollectionNew.paikePlay(userId, contentId, contentTitle, time, duration, status, pro);
        }

        if (dataCollectionDfsx != null) {
            dataCollectionDfsx.paikePlay(userId, contentId, contentTitle, time, duration, status, pro);
        }
    }

    /**
     * Picks which backends the DC_SDK_TYPE init overload activates. The switch there matches on
     * the constants themselves, not on their numbers.
     */
    public enum DC_SDK_TYPE {
        OnlyOldSCCollectSDK(1),// 只采集老中心的SDK
        OnlyNewSCCollectSDK(2),// 只采集新中心的SDK
        BothSCCollectSDK(3),// 采集新老中心的SDK
        OnlyDsCollectSDK(4),// 只采集Ds的SDK
        BothOldSCAndDsSDK(5),// 既要采集老中心SDK，也要采集Ds的SDK，不再采集新中心的SDK
        AllCollectSDK(6);// 既要采集老中心SDK，也要采集新中心SDK，也要采集Ds的SDK


        /**
         * Used only by toString. No other code in this class reads it.
         */
        private int typeValue;

        DC_SDK_TYPE(int value) {
            typeValue = value;
        }

        /**
         * Returns the assigned number as text instead of the constant name. For example,
         * BothSCCollectSDK gives "3", so logs show digits; name() still gives the constant name.
         */
        @Override
        public String toString() {
            return String.valueOf(typeValue);
        }
    }
}
