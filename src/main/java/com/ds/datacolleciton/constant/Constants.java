package com.ds.datacolleciton.constant;

/**
 * Value types of the analytics events.
 */
public class Constants {

    public enum SOURCE_Content_TYPE {}

    public enum STATUS {}

    public enum SHARE {}

    public enum Key_Position_TYPE {}
}
