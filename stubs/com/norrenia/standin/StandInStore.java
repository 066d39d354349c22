/*
 * The stand-in server's in-memory store: one JSON document per file of stubs/data, read at start
 * and changed in memory by the endpoints.
 */
package com.norrenia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInStore {

    private final Map<String, JsonObject> documents = new HashMap<>();

    StandInStore(File folder) throws IOException {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data folder " + folder.getAbsolutePath());
        }
        for (File file : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            documents.put(file.getName().replace(".json", ""), JsonParser.parseString(text).getAsJsonObject());
        }
    }

    /** The document read from stubs/data/NAME.json. */
    public JsonObject data(String name) {
        return documents.get(name);
    }

    /** The item of the array whose "id" is the given one; refused with 404 otherwise. */
    public static JsonObject byId(JsonArray items, long id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsLong() == id) {
                return item.getAsJsonObject();
            }
        }
        throw new StandInServer.Refusal(404, 404, "不存在的内容");
    }

    /** One page ({"list", "page", "size", "total"}) of the items, by the call's page and size. */
    public static JsonObject page(List<JsonObject> items, StandInServer.Call call) {
        int page = call.queryInt("page", 1);
        int size = call.queryInt("size", 20);
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(items.size(), page * size); i++) {
            list.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("page", page);
        result.addProperty("size", size);
        result.addProperty("total", items.size());
        return result;
    }
}
