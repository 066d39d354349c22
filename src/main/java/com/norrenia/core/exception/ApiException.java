package com.norrenia.core.exception;

/**
 * A failed request of the core network layer (HttpUtil), with its message.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
