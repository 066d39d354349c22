/*
 * Stand-in server endpoints of the media accounts (data: stubs/data/multimedia.json): the
 * account list, searched by name and paged, and one account by id.
 */
package com.norrenia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MultiMediaRoutes {

    private static JsonArray accounts() {
        return StandInServer.store().data("multimedia").getAsJsonArray("accounts");
    }

    private static JsonObject wrapped(JsonObject account) {
        JsonObject bean = new JsonObject();
        bean.add("account", account);
        return bean;
    }

    /** The page (1-based, of size items) of the accounts whose name holds the name given. */
    private static JsonObject search(StandInServer.Call call) {
        String name = call.query.getOrDefault("name", "").toLowerCase();
        int page = call.queryInt("page", 1);
        int size = call.queryInt("size", 20);
        JsonArray found = new JsonArray();
        for (JsonElement account : accounts()) {
            if (account.getAsJsonObject().get("name").getAsString().toLowerCase().contains(name)) {
                found.add(account);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            list.add(wrapped(found.get(i).getAsJsonObject()));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("total", found.size());
        result.addProperty("page", page);
        result.addProperty("size", size);
        return result;
    }

    static void register(StandInServer server) {
        server.route("GET", "/public/accounts", MultiMediaRoutes::search);
        server.route("GET", "/public/accounts/{id}",
                call -> wrapped(StandInStore.byId(accounts(), call.pathLong("id"))));
    }
}
