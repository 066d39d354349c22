/*
 * Stand-in for the analytics back-ends (the "old centre" SDK here; NewScDataCollectionImpl and
 * DfsxDataCollectionImpl reuse it), which can't be had: it records each event, by name and
 * arguments, in memory.
 */
package com.ds.datacolleciton;

import android.content.Context;

import com.ds.datacolleciton.constant.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class SCDataCollectionImpl implements IDataCollection {

    public final List<String> events = new ArrayList<>();

    private void record(String name, Object... args) {
        events.add(name + Arrays.toString(args));
    }

    @Override
    public void init(Context context) {
        events.clear();
    }

    @Override
    public void startApp(long userId) {
        record("startApp", userId);
    }

    @Override
    public void stopApp(long userId) {
        record("stopApp", userId);
    }

    @Override
    public void login(long userId) {
        record("login", userId);
    }

    @Override
    public void updateUserInfo(long userId, String xgToken) {
        record("updateUserInfo", userId, xgToken);
    }

    @Override
    public void logOut(long userId) {
        record("logOut", userId);
    }

    @Override
    public void pageInfoVisit(Constants.SOURCE_Content_TYPE sourceName, long userId, long pageId, String pageName, int catalog_id, String pageurl, long unit_id, String category, Constants.STATUS status, Properties pro) {
        record("pageInfoVisit", sourceName, userId, pageId, pageName, catalog_id, pageurl, unit_id, category, status, pro);
    }

    @Override
    public void newsInfoVisit(Constants.SOURCE_Content_TYPE sourceName, long userId, long newscontentId, String newsclassName, String newscontentTitle, Constants.STATUS status, int newscatalog_id, Properties pro) {
        record("newsInfoVisit", sourceName, userId, newscontentId, newsclassName, newscontentTitle, status, newscatalog_id, pro);
    }

    @Override
    public void collect(Constants.SOURCE_Content_TYPE sourceName, long userId, long newscontentId, String newscontentTitle, Constants.STATUS status, Properties pro) {
        record("collect", sourceName, userId, newscontentId, newscontentTitle, status, pro);
    }

    @Override
    public void search(long userId, String catelog, Properties pro) {
        record("search", userId, catelog, pro);
    }

    @Override
    public void newsVideoPlay(long userId, long contentId, String contentTitle, int time, Constants.STATUS status, Properties pro) {
        record("newsVideoPlay", userId, contentId, contentTitle, time, status, pro);
    }

    @Override
    public void tvPlay(long userId, long contentId, String contentTitle, int time, Constants.STATUS status, Properties pro) {
        record("tvPlay", userId, contentId, contentTitle, time, status, pro);
    }

    @Override
    public void livePlay(long userId, long contentId, String stream, int time, int flux, String platform, Constants.STATUS status, Properties pro) {
        record("livePlay", userId, contentId, stream, time, flux, platform, status, pro);
    }

    @Override
    public void comment(Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, String comment, Properties pro) {
        record("comment", sourceName, userId, contentId, contentTitle, comment, pro);
    }

    @Override
    public void publish(Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, String comment, Properties pro) {
        record("publish", sourceName, userId, contentId, contentTitle, comment, pro);
    }

    @Override
    public void pushClick(Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, String pushLable, Properties pro) {
        record("pushClick", sourceName, userId, contentId, contentTitle, pushLable, pro);
    }

    @Override
    public void share(Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, Constants.SHARE channel, Properties pro) {
        record("share", sourceName, userId, contentId, contentTitle, channel, pro);
    }

    @Override
    public void thumbsUp(Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, Constants.STATUS status, Properties pro) {
        record("thumbsUp", sourceName, userId, contentId, contentTitle, status, pro);
    }

    @Override
    public void keyPositonClick(Constants.Key_Position_TYPE keyPositionType, Constants.SOURCE_Content_TYPE sourceName, long userId, long contentId, String contentTitle, Properties pro) {
        record("keyPositonClick", keyPositionType, sourceName, userId, contentId, contentTitle, pro);
    }

    @Override
    public void paikePlay(long userId, long contentId, String contentTitle, int time, int duration, Constants.STATUS status, Properties pro) {
        record("paikePlay", userId, contentId, contentTitle, time, duration, status, pro);
    }
}
