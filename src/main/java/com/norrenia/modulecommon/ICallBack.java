package com.norrenia.modulecommon;

/**
 * A callback carrying one result of type T.
 */
public interface ICallBack<T> {
}
