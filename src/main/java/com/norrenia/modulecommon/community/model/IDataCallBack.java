/*
 * A single-method callback that delivers a result of type T.
 */
package com.norrenia.modulecommon.community.model;

/**
 * A callback carrying data of type T.
 */
public interface IDataCallBack<T> {
    void onSuccess(T data);
}
