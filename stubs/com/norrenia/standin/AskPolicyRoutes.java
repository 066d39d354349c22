/*
 * Stand-in server endpoints of the ask-policy items (data: stubs/data/askpolicy.json): the list,
 * searched by title and paged, and one item by id, each as the signed-in user sees it (agreed,
 * collected); the signed-in user's agree and collect (kept per item as lists of user ids), comment,
 * and the deletion of the user's own item.
 */
package com.norrenia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class AskPolicyRoutes {

    private static JsonArray policies() {
        return StandInServer.store().data("askpolicy").getAsJsonArray("policies");
    }

    private static JsonObject policy(StandInServer.Call call) {
        return StandInStore.byId(policies(), call.pathLong("id"));
    }

    /** The signed-in user's id, 0 when nobody is signed in. */
    private static long userId(StandInServer.Call call) {
        try {
            return call.user().get("id").getAsLong();
        } catch (StandInServer.Refusal notSignedIn) {
            return 0;
        }
    }

    /** The item as the user sees it: whether the user agrees with it and has collected it. */
    private static JsonObject seenBy(JsonElement stored, long userId) {
        JsonObject policy = stored.getAsJsonObject().deepCopy();
        policy.addProperty("agreed", list(policy, "agreed_by").contains(new JsonPrimitive(userId)));
        policy.addProperty("collected", list(policy, "collected_by").contains(new JsonPrimitive(userId)));
        policy.remove("agreed_by");
        policy.remove("collected_by");
        return policy;
    }

    /** The item's array of that name, begun empty when it has none. */
    private static JsonArray list(JsonObject policy, String name) {
        if (!policy.has(name)) {
            policy.add(name, new JsonArray());
        }
        return policy.getAsJsonArray(name);
    }

    /** The page of the items whose title holds the title given (all of them for none). */
    private static Object search(StandInServer.Call call) {
        JsonArray found = StandInStore.matching(policies(), "title", call.query.getOrDefault("title", ""));
        long userId = userId(call);
        return StandInStore.page(found, call, policy -> seenBy(policy, userId));
    }

    /** Puts the signed-in user on the item's list of users (agreed_by, collected_by), or takes them off. */
    private static Object mark(StandInServer.Call call, String name, boolean on) {
        long userId = call.user().get("id").getAsLong();
        JsonObject policy = policy(call);
        JsonArray users = list(policy, name);
        users.remove(new JsonPrimitive(userId));
        if (on) {
            users.add(userId);
        }
        return seenBy(policy, userId);
    }

    /** Adds the signed-in user's comment (body: content; refused when empty). */
    private static Object comment(StandInServer.Call call) {
        JsonObject user = call.user();
        JsonObject policy = policy(call);
        JsonElement content = call.body != null && call.body.isJsonObject() ? call.body.getAsJsonObject().get("content") : null;
        if (content == null || content.getAsString().trim().isEmpty()) {
            throw new StandInServer.Refusal(400, 400, "评论内容不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("name", user.get("nickname").getAsString());
        comment.addProperty("content", content.getAsString().trim());
        comment.addProperty("publish_time", System.currentTimeMillis());
        list(policy, "comments").add(comment);
        return seenBy(policy, user.get("id").getAsLong());
    }

    /** Deletes the item; only its author may. */
    private static Object delete(StandInServer.Call call) {
        long userId = call.user().get("id").getAsLong();
        JsonObject policy = policy(call);
        if (policy.getAsJsonObject("author").get("id").getAsLong() != userId) {
            throw new StandInServer.Refusal(403, 403, "只能删除自己的问政");
        }
        policies().remove(policy);
        return policy;
    }

    static void register(StandInServer server) {
        server.route("GET", "/public/ask-policies", AskPolicyRoutes::search);
        server.route("GET", "/public/ask-policies/{id}", call -> seenBy(policy(call), userId(call)));
        server.route("POST", "/public/ask-policies/{id}/agree", call -> mark(call, "agreed_by", true));
        server.route("DELETE", "/public/ask-policies/{id}/agree", call -> mark(call, "agreed_by", false));
        server.route("POST", "/public/ask-policies/{id}/collect", call -> mark(call, "collected_by", true));
        server.route("DELETE", "/public/ask-policies/{id}/collect", call -> mark(call, "collected_by", false));
        server.route("POST", "/public/ask-policies/{id}/comments", AskPolicyRoutes::comment);
        server.route("DELETE", "/public/ask-policies/{id}", AskPolicyRoutes::delete);
    }
}
