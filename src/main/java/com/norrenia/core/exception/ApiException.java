/*
 * Wraps a message in the HTTP library's ApiException with the fixed code -1.
 */
package com.norrenia.core.exception;

/**
 * A failed request or an unreadable answer, with its message; the app's API error.
 */
public class ApiException extends com.ds.http.exception.ApiException {

    public ApiException(String message) {
        super(-1, message);
    }
}
