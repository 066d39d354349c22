/*
 * Stand-in server endpoints of the ask-policy items (data: stubs/data/askpolicy.json): the list,
 * searched by title and paged, and one item by id.
 */
package com.norrenia.standin;

import com.google.gson.JsonArray;

final class AskPolicyRoutes {

    private static JsonArray policies() {
        return StandInServer.store().data("askpolicy").getAsJsonArray("policies");
    }

    /** The page of the items whose title holds the title given (all of them for none). */
    private static Object search(StandInServer.Call call) {
        JsonArray found = StandInStore.matching(policies(), "title", call.query.getOrDefault("title", ""));
        return StandInStore.page(found, call, policy -> policy);
    }

    static void register(StandInServer server) {
        server.route("GET", "/public/ask-policies", AskPolicyRoutes::search);
        server.route("GET", "/public/ask-policies/{id}", call -> StandInStore.byId(policies(), call.pathLong("id")));
    }
}
