package com.norrenia.liveshop.event;

/**
 * Posted on the liveshop bus when the user has signed in.
 */
public class LoginEvent {
}
