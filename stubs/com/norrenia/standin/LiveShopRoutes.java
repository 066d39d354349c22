/*
 * Stand-in server endpoints of the live-shop rooms (data: stubs/data/liveshop.json): entering a
 * show (a show with a password refuses any other) and its notice; the gifts, and sending one (its
 * price leaves the user's coin balance of coins.json); sharing a room; a show's lucky bags (taking
 * part, and the draw once its countdown from the first participation has run: the first
 * prize_count participants win); a show's plugins and play addresses; a show's red packets, and
 * grabbing one (one share of what is left goes to the user's coin balance; a user grabs a packet
 * once, and an emptied packet refuses).
 */
package com.norrenia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class LiveShopRoutes {

    static void register(StandInServer server) {
        server.route("POST", "/liveshop/public/shows/{showId}/enter", call -> {
            JsonObject show = show(call, call.body != null && call.body.isJsonObject() ? call.body.getAsJsonObject().get("password") : null);
            show.addProperty("current_visitor_count", show.get("current_visitor_count").getAsInt() + 1);
            JsonObject answer = show.deepCopy();
            answer.remove("password");
            answer.remove("notice");
            return answer;
        });
        server.route("GET", "/liveshop/public/shows/{showId}/notice",
                call -> show(call, call.query.containsKey("password") ? new JsonPrimitive(call.query.get("password")) : null).get("notice"));
        server.route("GET", "/liveshop/public/gifts", call -> liveshop().getAsJsonArray("gifts"));
        server.route("POST", "/liveshop/public/shows/{showId}/rooms/{roomId}/gifts", LiveShopRoutes::sendGift);
        server.route("POST", "/liveshop/public/rooms/{roomId}/share", call -> {
            JsonObject show = showOfRoom(call.path.get("roomId"));
            show.addProperty("share_count", show.get("share_count").getAsLong() + 1);
            return show.get("share_count").getAsString();
        });
        server.route("GET", "/liveshop/public/shows/{showId}/plugins", call -> showById(call).get("plugins"));
        server.route("GET", "/liveshop/public/shows/{showId}/play-addresses", call -> showById(call).get("play_addresses"));
        server.route("GET", "/liveshop/public/shows/{showId}/lottery", call -> {
            long showId = showById(call).get("id").getAsLong();
            for (JsonElement element : liveshop().getAsJsonArray("lotteries")) {
                JsonObject lottery = element.getAsJsonObject();
                if (lottery.get("show_id").getAsLong() == showId && !drawn(lottery)) {
                    return lotteryDetail(lottery, call);
                }
            }
            throw new StandInServer.Refusal(404, 404, "暂无福袋");
        });
        server.route("GET", "/liveshop/public/lotteries/{lotteryId}", call -> lotteryDetail(lottery(call.pathLong("lotteryId")), call));
        server.route("POST", "/liveshop/public/lotteries/{lotteryId}/participate", call -> {
            JsonObject user = call.user();
            JsonObject lottery = lottery(call.pathLong("lotteryId"));
            if (drawn(lottery)) {
                throw new StandInServer.Refusal(400, 10042, "福袋已开奖");
            }
            if (participates(lottery, user) < 0) {
                lottery.getAsJsonArray("participants").add(user.get("id"));
            }
            lottery.addProperty("draw_time", drawTime(lottery));
            return lotteryDetail(lottery, call);
        });
        server.route("GET", "/liveshop/public/lotteries/{lotteryId}/participation", LiveShopRoutes::participation);
        server.route("GET", "/live/public/shows/{showId}/room/red-packets", call -> {
            long showId = showById(call).get("id").getAsLong();
            JsonArray packets = new JsonArray();
            for (JsonElement element : liveshop().getAsJsonArray("red_packets")) {
                JsonObject packet = element.getAsJsonObject();
                if (packet.get("show_id").getAsLong() == showId) {
                    JsonObject entry = new JsonObject();
                    for (String field : new String[]{"id", "total_coins", "count"}) {
                        entry.add(field, packet.get(field));
                    }
                    entry.addProperty("remain_count", packet.get("count").getAsInt() - packet.getAsJsonArray("grabs").size());
                    packets.add(entry);
                }
            }
            return packets;
        });
        server.route("POST", "/trade/public/users/current/red-packet/{id}/grab", LiveShopRoutes::grabRedPacket);
    }

    private static JsonObject liveshop() {
        return StandInServer.store().data("liveshop");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The show that holds the chat room. */
    private static JsonObject showOfRoom(String roomId) {
        for (JsonElement show : liveshop().getAsJsonArray("shows")) {
            if (show.getAsJsonObject().get("room_id").getAsString().equals(roomId)) {
                return show.getAsJsonObject();
            }
        }
        throw new StandInServer.Refusal(404, 404, "直播间不存在");
    }

    private static Object sendGift(StandInServer.Call call) {
        JsonObject user = call.user();
        JsonObject show = showOfRoom(call.path.get("roomId"));
        if (show.get("id").getAsLong() != call.pathLong("showId")) {
            throw new StandInServer.Refusal(404, 404, "直播间不存在");
        }
        JsonObject body = call.body.getAsJsonObject();
        JsonObject gift = StandInStore.byId(liveshop().getAsJsonArray("gifts"), body.get("gift_id").getAsLong());
        long count = body.get("gift_count").getAsLong();
        long cost = gift.get("price").getAsLong() * count;
        JsonObject account = CoinRoutes.account(user);
        long balance = account.get("coins").getAsLong();
        if (count <= 0 || cost > balance) {
            throw new StandInServer.Refusal(400, 10034, "金币不足");
        }
        account.addProperty("coins", balance - cost);
        addTrade(user, "赠送" + gift.get("name").getAsString(), -cost);
        JsonObject record = new JsonObject();
        record.add("show_id", show.get("id"));
        record.add("user_id", user.get("id"));
        record.add("gift_id", gift.get("id"));
        record.addProperty("gift_count", count);
        liveshop().getAsJsonArray("gift_records").add(record);
        JsonObject result = new JsonObject();
        result.addProperty("coins", balance - cost);
        return result;
    }

    /** Records a change of the user's coins among their trade records. */
    private static void addTrade(JsonObject user, String title, long coins) {
        JsonObject trade = new JsonObject();
        trade.add("user_id", user.get("id"));
        trade.addProperty("title", title);
        trade.addProperty("coins", coins);
        trade.addProperty("create_time", now());
        CoinRoutes.coins().getAsJsonArray("trade_records").add(trade);
    }

    /** The user takes one share of what is left of the packet (the last share takes all of it). */
    private static Object grabRedPacket(StandInServer.Call call) {
        JsonObject user = call.user();
        JsonObject packet = StandInStore.byId(liveshop().getAsJsonArray("red_packets"), call.pathLong("id"));
        JsonArray grabs = packet.getAsJsonArray("grabs");
        long left = packet.get("total_coins").getAsLong();
        for (JsonElement grab : grabs) {
            if (grab.getAsJsonObject().get("user_id").getAsLong() == user.get("id").getAsLong()) {
                throw new StandInServer.Refusal(400, 10051, "您已经抢过这个红包了");
            }
            left -= grab.getAsJsonObject().get("coins").getAsLong();
        }
        int shares = packet.get("count").getAsInt() - grabs.size();
        if (shares <= 0) {
            throw new StandInServer.Refusal(400, 10052, "红包已被抢完");
        }
        long coins = left / shares;
        JsonObject grab = new JsonObject();
        grab.add("user_id", user.get("id"));
        grab.addProperty("coins", coins);
        grabs.add(grab);
        JsonObject account = CoinRoutes.account(user);
        account.addProperty("coins", account.get("coins").getAsLong() + coins);
        addTrade(user, "抢红包", coins);
        JsonObject result = new JsonObject();
        result.addProperty("coins", coins);
        return result;
    }

    private static JsonObject lottery(long id) {
        return StandInStore.byId(liveshop().getAsJsonArray("lotteries"), id);
    }

    /** When the bag opens: its countdown starts with the first participation. */
    private static long drawTime(JsonObject lottery) {
        return lottery.has("draw_time") ? lottery.get("draw_time").getAsLong() : now() + lottery.get("countdown").getAsLong();
    }

    private static boolean drawn(JsonObject lottery) {
        return now() >= drawTime(lottery);
    }

    /** What the user (if signed in) sees of a lucky bag. */
    private static JsonObject lotteryDetail(JsonObject lottery, StandInServer.Call call) {
        JsonObject detail = new JsonObject();
        for (String field : new String[]{"id", "title", "prize_name"}) {
            detail.add(field, lottery.get(field));
        }
        detail.addProperty("remaining", Math.max(0, drawTime(lottery) - now()));
        detail.addProperty("has_participate", call.token != null && participates(lottery, call.user()) >= 0);
        return detail;
    }

    /** The user's place among the participants, or -1. */
    private static int participates(JsonObject lottery, JsonObject user) {
        JsonArray participants = lottery.getAsJsonArray("participants");
        for (int i = 0; i < participants.size(); i++) {
            if (participants.get(i).getAsLong() == user.get("id").getAsLong()) {
                return i;
            }
        }
        return -1;
    }

    private static Object participation(StandInServer.Call call) {
        JsonObject user = call.user();
        JsonObject lottery = lottery(call.pathLong("lotteryId"));
        if (!drawn(lottery)) {
            throw new StandInServer.Refusal(400, 10040, "福袋尚未开奖");
        }
        int place = participates(lottery, user);
        if (place < 0 || place >= lottery.get("prize_count").getAsInt()) {
            throw new StandInServer.Refusal(404, 10041, "未中奖");
        }
        JsonObject detail = new JsonObject();
        detail.add("lottery_id", lottery.get("id"));
        detail.add("title", lottery.get("title"));
        detail.add("prize_name", lottery.get("prize_name"));
        return detail;
    }

    /** The show of the path (by id alone). */
    private static JsonObject showById(StandInServer.Call call) {
        return StandInStore.byId(liveshop().getAsJsonArray("shows"), call.pathLong("showId"));
    }

    /** The show of the path, if the password given is its own; refused otherwise. */
    private static JsonObject show(StandInServer.Call call, JsonElement password) {
        JsonObject show;
        try {
            show = StandInStore.byId(StandInServer.store().data("liveshop").getAsJsonArray("shows"), call.pathLong("showId"));
        } catch (StandInServer.Refusal unknown) {
            throw new StandInServer.Refusal(404, 404, "直播间不存在");
        }
        String own = show.has("password") ? show.get("password").getAsString() : "";
        String given = password == null || password.isJsonNull() ? "" : password.getAsString();
        if (!own.isEmpty() && !own.equals(given)) {
            throw new StandInServer.Refusal(403, 403, "直播间密码错误");
        }
        return show;
    }
}
