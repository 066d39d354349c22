/*
 * Stand-in for AgentWeb (not served in the API the app calls): the type of a custom web layout.
 * The app names it only as a type.
 */
package com.just.agentweb;

/**
 * Empty here; AgentWeb's IWebLayout declares getLayout and getWebView.
 */
public interface IWebLayout {
}
