package com.ds.datacolleciton;

import android.content.Context;

import com.ds.datacolleciton.constant.Constants;

import java.util.Properties;

/**
 * One analytics back-end: the events DataCollectionManager fans out to each centre.
 */
public interface IDataCollection {

    void init(Context context);

    void startApp(long userId);

    void stopApp(long userId);

    void login(long userId);

    void updateUserInfo(long userId, String xgToken);

    void logOut(long userId);

    void pageInfoVisit(Constants.SOURCE_Content_TYPE sourceName, long userId, long pageId, String pageName, int catalog_id, String pageurl, long unit_id, String category, Constants.STATUS status, Properties pro);

    void newsInfoVisit(Constants.SOURCE_Content_TYPE sourceName, long userId, long newscontentId, String newsclassName, String newscontentTitle, Constants.STATUS status, int newscatalog_id, Properties pro);

    void collect(Constants.SOURCE_Content_TYPE sourceName, long userId, long newscontentId, String newscontentTitle, Constants.STATUS status, Properties pro);

    void search(long userId, String catelog, Properties pro);

    void newsVideoPlay(long userId, long contentId, String contentTitle, int time, Constants.STATUS status, Properties pro);

    void tvPlay(long userId, long contentId, String contentTitle, int time, Constants.STATUS status, Properties pro);

    void livePlay(long userId, long contentId, String stream, int time, int flux, String platform, Constants.STATUS status, Properties pro);

    void comment(Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, String comment, Properties pro);

    void publish(Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, String comment, Properties pro);

    void pushClick(Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, String pushLable, Properties pro);

    void share(Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, Constants.SHARE channel, Properties pro);

    void thumbsUp(Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, Constants.STATUS status, Properties pro);

    void keyPositonClick(Constants.Key_Position_TYPE keyPositionType, Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, Properties pro);

    void paikePlay(long userId, long contentId, String contentTitle, int time, int duration, Constants.STATUS status, Properties pro);
}
