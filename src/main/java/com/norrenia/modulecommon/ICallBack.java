package com.norrenia.modulecommon;

/**
 * A callback with a module service's answer.
 */
public interface ICallBack<T> {
    void callBack(T t);
}
