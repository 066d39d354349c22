/*
 * Stand-in server endpoints of the CMS (data: stubs/data/cms.json): the columns, one column, a
 * column's contents paged by page/size (newest first, without their bodies) and one content in
 * full by id.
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
        int page = call.queryInt("page", 1);
        int size = call.queryInt("size", 20);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement content : of("contents")) {
            if (content.getAsJsonObject().get("column_id").getAsLong() == columnId) {
                found.add(content.getAsJsonObject());
            }
        }
        found.sort((a, b) -> Long.compare(b.get("publish_time").getAsLong(), a.get("publish_time").getAsLong()));
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(found.size(), page * size); i++) {
            JsonObject entry = found.get(i).deepCopy();
            entry.remove("body");
            list.add(entry);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("total", found.size());
        result.addProperty("page", page);
        result.addProperty("size", size);
        return result;
    }

    static void register(StandInServer server) {
        server.route("GET", "/public/v3/columns", call -> of("columns"));
        server.route("GET", "/public/v3/columns/{id}", call -> StandInStore.byId(of("columns"), call.pathLong("id")));
        server.route("GET", "/public/v3/columns/{columnId}/contents", CmsRoutes::contents);
        server.route("GET", "/public/v3/contents/{id}", call -> StandInStore.byId(of("contents"), call.pathLong("id")));
    }
}
