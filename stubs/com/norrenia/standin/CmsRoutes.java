/*
 * Stand-in server endpoints of the CMS (data: stubs/data/cms.json): the columns, one column, a
 * column's contents paged by page/size (newest first, without their bodies) and one content in
 * full by id, and the special-topic aggregate: the specials asked for by id, each with its
 * blocks in order (a block's contents name contents of this file by id).
 */
package com.norrenia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CmsRoutes {

    private static JsonArray of(String name) {
        return StandInServer.store().data("cms").getAsJsonArray(name);
    }

    /** The page (1-based, of size items) of the column's contents; an unknown column is refused. */
    private static JsonObject contents(StandInServer.Call call) {
        long columnId = StandInStore.byId(of("columns"), call.pathLong("columnId")).get("id").getAsLong();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement content : of("contents")) {
            if (content.getAsJsonObject().get("column_id").getAsLong() == columnId) {
                JsonObject entry = content.getAsJsonObject().deepCopy();
                entry.remove("body");
                found.add(entry);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("publish_time").getAsLong(), a.get("publish_time").getAsLong()));
        return StandInStore.page(found, call);
    }

    /** The specials whose ids the body lists, in that order; an unknown id is refused. */
    private static JsonArray specials(StandInServer.Call call) {
        JsonArray found = new JsonArray();
        for (JsonElement request : call.body.getAsJsonArray()) {
            found.add(StandInStore.byId(of("specials"), request.getAsJsonObject().get("id").getAsLong()));
        }
        return found;
    }

    static void register(StandInServer server) {
        server.route("GET", "/public/v3/columns", call -> of("columns"));
        server.route("GET", "/public/v3/columns/{id}", call -> StandInStore.byId(of("columns"), call.pathLong("id")));
        server.route("GET", "/public/v3/columns/{columnId}/contents", CmsRoutes::contents);
        server.route("GET", "/public/v3/contents/{id}", call -> StandInStore.byId(of("contents"), call.pathLong("id")));
        server.route("POST", "/public/special-new/aggregate", CmsRoutes::specials);
    }
}
