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
}
