/*
 * Stand-in server endpoints of the live-shop rooms (data: stubs/data/liveshop.json): entering a
 * show (a show with a password refuses any other) and its notice.
 */
package com.norrenia.standin;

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
