package com.norrenia.core.exception;

/**
 * A failed request of the app's own HTTP helpers, with the server's message.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
