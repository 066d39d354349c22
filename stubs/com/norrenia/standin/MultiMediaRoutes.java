/*
 * Stand-in server endpoints of the media accounts (data: stubs/data/multimedia.json): the
 * account list, searched by name and paged, and one account by id.
 */
package com.norrenia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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
        JsonArray found = StandInStore.matching(accounts(), "name", call.query.getOrDefault("name", ""));
        return StandInStore.page(found, call, account -> wrapped(account.getAsJsonObject()));
    }

    static void register(StandInServer server) {
        server.route("GET", "/public/accounts", MultiMediaRoutes::search);
        server.route("GET", "/public/accounts/{id}",
                call -> wrapped(StandInStore.byId(accounts(), call.pathLong("id"))));
    }
}
