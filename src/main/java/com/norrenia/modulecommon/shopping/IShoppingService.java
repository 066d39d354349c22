/*
 * The one-method contract for opening the shop. RouteCenter.shoppingRouter() implements it with a
 * lambda.
 */
package com.norrenia.modulecommon.shopping;

import android.content.Context;

/**
 * Routes into the shop.
 */
public interface IShoppingService {

    /**
     * The title is the caller's text for the shop screen.
     */
    void routeEshop(Context context, String title);
}
