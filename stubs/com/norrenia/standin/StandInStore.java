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
import java.util.function.UnaryOperator;

public final class StandInStore {

    private final Map<String, JsonObject> documents = new HashMap<>();
    private final File folder;

    /** Reads the folder's documents, each "{api_base}" in them read as the server's address base. */
    StandInStore(File folder, String base) throws IOException {
        this.folder = folder;
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data folder " + folder.getAbsolutePath());
        }
        for (File file : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{api_base}", base);
            documents.put(file.getName().replace(".json", ""), JsonParser.parseString(text).getAsJsonObject());
        }
    }

    /** The document read from stubs/data/NAME.json. */
    public JsonObject data(String name) {
        return documents.get(name);
    }

    /** The picture stubs/data/images/NAME; refused with 404 when there is none. */
    public byte[] image(String name) {
        try {
            return Files.readAllBytes(new File(folder, "images/" + name).toPath());
        } catch (IOException e) {
            throw new StandInServer.Refusal(404, 404, "no image " + name);
        }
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

    /** The items whose text field holds the given text, case aside ("" matches all). */
    public static JsonArray matching(JsonArray items, String field, String text) {
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(field).getAsString().toLowerCase().contains(text.toLowerCase())) {
                found.add(item);
            }
        }
        return found;
    }

    /** The page of the items that the call asks for, each item as it is. */
    public static JsonObject page(List<JsonObject> items, StandInServer.Call call) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return page(array, call, item -> item);
    }

    /**
     * The page of the items that the call asks for (its page, 1-based, and size, 20 by default),
     * each item as wrap gives it, answered as {"list", "total", "page", "size"}.
     */
    public static JsonObject page(JsonArray items, StandInServer.Call call, UnaryOperator<JsonElement> wrap) {
        int page = call.queryInt("page", 1);
        int size = call.queryInt("size", 20);
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(items.size(), page * size); i++) {
            list.add(wrap.apply(items.get(i)));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("total", items.size());
        result.addProperty("page", page);
        result.addProperty("size", size);
        return result;
    }
}
