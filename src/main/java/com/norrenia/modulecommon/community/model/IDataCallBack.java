package com.norrenia.modulecommon.community.model;

/**
 * A callback with data that a module service has fetched.
 */
public interface IDataCallBack<T> {
    void onSuccess(T t);
}
