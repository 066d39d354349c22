/*
 * Stand-in for the WeChat and Alipay sign-in SDKs (outside services that can't be had): a sign-in
 * answers with the account whose code the setting norrenia.signin names (a system property, e.g.
 * -Dnorrenia.signin=code-1001 on the start line), and is refused while the setting is empty.
 */
package com.norrenia.standin;

public final class SignInSdkStandIn {

    /** The signed-in account as {code, state}, or null when refused. */
    public static String[] signIn() {
        String code = System.getProperty("norrenia.signin", "");
        // The state is always empty in this stub, whereas WeChat's sign-in answer carries back the
        // state that its request sent.
        return code.isEmpty() ? null : new String[]{code, ""};
    }
}
