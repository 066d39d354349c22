/*
 * Stand-in server endpoints of the user's coins (data: stubs/data/coins.json): balance, recharge
 * items and orders (which stay unpaid: WeChat pay is billing and answers unpaid), withdraw
 * settings and records, and binding a third-party account for withdraws.
 */
package com.norrenia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers the coin endpoints by reading and changing the store's coins data in place. An account
 * is opened with zero coins the first time it is read, and orders, withdraw records, trade records
 * and binds are appended. Each user's items are read newest first by reversing the stored order.
 * Withdraw checks run in a fixed order: the setting, then the channel bit (1 WeChat, 2 Alipay),
 * then the binding, minimum, maximum and balance. The first check that fails throws a Refusal
 * before anything changes. For example, 1000 coins at percent 0.1 gives money 100 and fee 10, so
 * pay_money is 90.
 */
final class CoinRoutes {

    static JsonObject coins() {
        return StandInServer.store().data("coins");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The items of the array that belong to the user, newest first. */
    private static List<JsonObject> mine(String array, JsonObject user) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : coins().getAsJsonArray(array)) {
            if (item.getAsJsonObject().get("user_id").getAsLong() == user.get("id").getAsLong()) {
                items.add(item.getAsJsonObject());
            }
        }
        Collections.reverse(items);
        return items;
    }

    /** The user's coin account, opened with no coins on first use. */
    static JsonObject account(JsonObject user) {
        List<JsonObject> accounts = mine("accounts", user);
        if (!accounts.isEmpty()) {
            return accounts.get(0);
        }
        JsonObject account = new JsonObject();
        account.addProperty("user_id", user.get("id").getAsLong());
        account.addProperty("coins", 0);
        coins().getAsJsonArray("accounts").add(account);
        return account;
    }

    /** The user's newest recharge order that is still unpaid and whose field has that value. */
    private static JsonObject unpaidOrder(JsonObject user, String field, String value) {
        for (JsonObject order : mine("orders", user)) {
            if (order.get("state").getAsString().equals("NOT_PAY") && order.get(field).getAsString().equals(value)) {
                return order;
            }
        }
        return null;
    }

    /** The user's unpaid order that the body's order_sn names; refused with 404 otherwise. */
    private static JsonObject namedUnpaidOrder(StandInServer.Call call) {
        JsonObject order = unpaidOrder(call.user(), "sn", call.body.getAsJsonObject().get("order_sn").getAsString());
        if (order == null) {
            throw new StandInServer.Refusal(404, 404, "订单不存在或已支付");
        }
        return order;
    }

    /** The WeChat app pay request of the user's unpaid recharge order (served by WebRoutes' pay endpoint). */
    static JsonObject wechatAppPay(StandInServer.Call call) {
        JsonObject order = namedUnpaidOrder(call);
        JsonObject payInfo = new JsonObject();
        payInfo.add("order_sn", order.get("sn"));
        payInfo.addProperty("total_fee", order.get("money").getAsLong() * 100);
        payInfo.addProperty("trade_type", "APP");
        return payInfo;
    }

    private static String yuan(long coins) {
        return String.format("%.2f", coins / 1000.0);
    }

    static void register(StandInServer server) {
        server.route("GET", "/trade/public/users/current/account-summary", call -> {
            JsonObject summary = new JsonObject();
            summary.add("coins", account(call.user()).get("coins"));
            return summary;
        });
        server.route("GET", "/trade/public/users/current/trade-records", call -> StandInStore.page(mine("trade_records", call.user()), call));
        server.route("GET", "/trade/public/charge/items", call -> coins().getAsJsonArray("recharge_items"));
        server.route("GET", "/trade/public/charge/charging/{platform}/not-pay", call -> {
            JsonObject order = unpaidOrder(call.user(), "platform", call.path.get("platform"));
            JsonObject result = new JsonObject();
            result.addProperty("has_not_pay_order", order != null);
            result.addProperty("order_sn", order != null ? order.get("sn").getAsString() : "");
            return result;
        });
        server.route("POST", "/trade/public/charge/charging/cancel", call -> {
            JsonObject order = namedUnpaidOrder(call);
            order.addProperty("state", "CANCELLED");
            return order.get("sn").getAsString();
        });
        server.route("POST", "/trade/public/charge/charging/orders", call -> {
            JsonObject user = call.user();
            JsonObject body = call.body.getAsJsonObject();
            long money = body.get("money").getAsLong();
            if (money <= 0) {
                throw new StandInServer.Refusal(400, 10020, "充值金额不正确");
            }
            JsonObject order = new JsonObject();
            order.addProperty("sn", "R" + user.get("id").getAsLong() + String.format("%04d", coins().getAsJsonArray("orders").size() + 1));
            order.add("user_id", user.get("id"));
            order.addProperty("money", money);
            order.addProperty("coins", money * 10);
            order.add("platform", body.get("platform"));
            order.addProperty("state", "NOT_PAY");
            order.addProperty("create_time", now());
            coins().getAsJsonArray("orders").add(order);
            return order.get("sn").getAsString();
        });
        server.route("GET", "/trade/public/users/current/withdraw-settings", call -> {
            call.user();
            return coins().getAsJsonObject("withdraw_settings");
        });
        server.route("POST", "/trade/public/users/current/withdraw", CoinRoutes::withdraw);
        server.route("GET", "/trade/public/users/current/withdraw-records", call -> StandInStore.page(mine("withdraw_records", call.user()), call));
        server.route("GET", "/trade/public/users/current/withdraw-records/{id}", call -> {
            JsonObject user = call.user();
            JsonObject record = StandInStore.byId(coins().getAsJsonArray("withdraw_records"), call.pathLong("id"));
            if (record.get("user_id").getAsLong() != user.get("id").getAsLong()) {
                throw new StandInServer.Refusal(404, 404, "不存在的内容");
            }
            return record;
        });
        server.route("POST", "/public/users/current/bind/{type}", CoinRoutes::bind);
    }

    /**
     * Takes the coins off the balance and adds a pending record, within the withdraw settings and
     * to a channel the user has bound.
     */
    private static Object withdraw(StandInServer.Call call) {
        JsonObject user = call.user();
        JsonObject settings = coins().getAsJsonObject("withdraw_settings");
        JsonObject body = call.body.getAsJsonObject();
        long amount = body.get("coins").getAsLong();
        String channel = body.get("withdraw_channel").getAsString();
        int enabled = settings.get("enable_channel").getAsInt();
        JsonObject account = account(user);
        long balance = account.get("coins").getAsLong();
        if (!settings.get("can_withdraw").getAsBoolean()) {
            throw new StandInServer.Refusal(400, 10030, settings.get("reason").getAsString());
        }
        if (!(channel.equals("WECHAT") && (enabled & 1) != 0) && !(channel.equals("ALIPAY") && (enabled & 2) != 0)) {
            throw new StandInServer.Refusal(400, 10031, "不支持的提现方式");
        }
        String bindType = channel.equals("WECHAT") ? "wechat-login" : "alipay-login";
        JsonObject bound = null;
        for (JsonObject bind : mine("binds", user)) {
            if (bind.get("type").getAsString().equals(bindType)) {
                bound = bind;
                break;
            }
        }
        if (bound == null) {
            throw new StandInServer.Refusal(400, 10035, channel.equals("WECHAT") ? "请先绑定微信" : "请先绑定支付宝");
        }
        long min = settings.get("withdraw_min_amount").getAsLong();
        long max = settings.get("withdraw_max_amount").getAsLong();
        if (amount < min) {
            throw new StandInServer.Refusal(400, 10032, "至少" + yuan(min) + "元才能提现");
        }
        if (amount > max) {
            throw new StandInServer.Refusal(400, 10033, "每次最高提现" + yuan(max) + "元");
        }
        if (amount > balance) {
            throw new StandInServer.Refusal(400, 10034, "金币不足");
        }
        JsonArray records = coins().getAsJsonArray("withdraw_records");
        long id = 0;
        for (JsonElement record : records) {
            id = Math.max(id, record.getAsJsonObject().get("id").getAsLong());
        }
        double percent = settings.get("withdraw_percent").getAsDouble();
        long money = amount / 10;
        long fee = Math.round(money * percent);
        account.addProperty("coins", balance - amount);
        JsonObject record = new JsonObject();
        record.addProperty("id", id + 1);
        record.add("user_id", user.get("id"));
        record.addProperty("sn", "W" + user.get("id").getAsLong() + String.format("%04d", id + 1));
        record.addProperty("coins", amount);
        record.addProperty("remainder_coins", balance - amount);
        record.addProperty("percent", percent);
        record.addProperty("pay_money", money - fee);
        record.addProperty("deduct_money", fee);
        record.addProperty("state", 0);
        record.addProperty("apply_time", now());
        record.addProperty("channel", channel);
        if (channel.equals("WECHAT")) {
            record.add("wechat_nick_name", bound.get("alias_name"));
        }
        records.add(record);
        JsonObject trade = new JsonObject();
        trade.add("user_id", user.get("id"));
        trade.addProperty("title", "提现");
        trade.addProperty("coins", -amount);
        trade.addProperty("create_time", now());
        coins().getAsJsonArray("trade_records").add(trade);
        return record.get("sn").getAsString();
    }

    /** Binds the third-party account that the sign-in code names, unless another user holds it. */
    private static Object bind(StandInServer.Call call) {
        JsonObject user = call.user();
        String type = call.path.get("type");
        if (!type.equals("wechat-login") && !type.equals("alipay-login")) {
            throw new StandInServer.Refusal(404, 404, "no endpoint POST bind/" + type);
        }
        String code = call.body.getAsJsonObject().get("code").getAsString();
        JsonArray binds = coins().getAsJsonArray("binds");
        for (JsonElement element : binds) {
            JsonObject bind = element.getAsJsonObject();
            if (bind.get("type").getAsString().equals(type) && bind.get("code").getAsString().equals(code)
                    && bind.get("user_id").getAsLong() != user.get("id").getAsLong()) {
                throw new StandInServer.Refusal(400, 10028, "该账号已绑定其他用户");
            }
        }
        JsonObject bind = new JsonObject();
        bind.add("user_id", user.get("id"));
        bind.addProperty("type", type);
        bind.addProperty("code", code);
        bind.add("alias_name", user.get("nickname"));
        binds.add(bind);
        JsonObject result = new JsonObject();
        result.add("alias_name", bind.get("alias_name"));
        return result;
    }
}
