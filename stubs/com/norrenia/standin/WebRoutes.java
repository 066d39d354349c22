/*
 * Stand-in server endpoints of the hybrid web pages (data: stubs/data/web.json): the WeChat app
 * pay request of a signed-in user's order, a page's or a coin recharge's. The order stays unpaid:
 * payment happens outside.
 */
package com.norrenia.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class WebRoutes {

    static void register(StandInServer server) {
        server.route("POST", "/public/users/current/wechat-app-pay", WebRoutes::wechatAppPay);
    }

    private static Object wechatAppPay(StandInServer.Call call) {
        JsonObject user = call.user();
        String orderSn = call.body != null && call.body.isJsonObject() && call.body.getAsJsonObject().has("order_sn")
                ? call.body.getAsJsonObject().get("order_sn").getAsString() : "";
        JsonObject web = StandInServer.store().data("web");
        for (JsonElement item : web.getAsJsonArray("orders")) {
            JsonObject order = item.getAsJsonObject();
            if (order.get("order_sn").getAsString().equals(orderSn)
                    && order.get("user_id").getAsLong() == user.get("id").getAsLong()) {
                JsonObject request = new JsonObject();
                request.addProperty("appid", web.get("wechat_app_id").getAsString());
                request.addProperty("partnerid", web.get("wechat_partner_id").getAsString());
                // Unlike a real WeChat app pay request, whose prepay id comes from WeChat's
                // payment service and which carries a sign field, this one builds its prepay id
                // from the order number and has no signature.
                request.addProperty("prepayid", "wx" + orderSn);
                request.addProperty("package", "Sign=WXPay");
                request.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                request.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                request.addProperty("order_sn", orderSn);
                request.addProperty("amount", order.get("amount").getAsString());
                return request;
            }
        }
        return CoinRoutes.wechatAppPay(call);
    }
}
