/*
 * Groups the enums that IDataCollection events take as arguments, so callers name sources, flags,
 * share channels and positions by constant.
 */
package com.ds.datacolleciton.constant;

/**
 * The analytics vocabulary: content sources, channels, states and modules.
 */
public class Constants {

    public enum SOURCE_Content_TYPE {
        CMS_News, Channel, Others
    }

    public enum STATUS {
        TRUE, FALSE
    }

    public enum SHARE {
        poster, QQ, weibo, wechat, QQZone, friendship
    }

    public enum Key_Position_TYPE {
        slider
    }

    public enum MODULE {
        CMS
    }
}
