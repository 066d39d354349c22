/*
 * Stand-in for the WeChat pay SDK (billing, which can't be had): keeps each pay request and
 * answers it unpaid; only a test's own call to setPaidForTest makes it answer paid.
 */
package com.norrenia.standin;

import java.util.ArrayList;
import java.util.List;

public final class WeChatPayStandIn {

    public static final int PAID = 0;
    public static final int UNPAID = -1;

    private static final List<String> requests = new ArrayList<>();
    private static boolean paid;

    public static void setPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    public static List<String> requests() {
        return requests;
    }

    /** Pays the request (the server's prepay answer): PAID or UNPAID. */
    public static int pay(String prepayRequest) {
        requests.add(prepayRequest);
        return paid ? PAID : UNPAID;
    }
}
