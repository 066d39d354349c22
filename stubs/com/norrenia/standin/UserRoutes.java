/*
 * Stand-in server endpoints of the signed-in user's profile and follows (data:
 * stubs/data/profile.json, its users signed in by the tokens of users.json): read the profile,
 * change nickname, signature and avatar, upload an avatar image, follow users, list and drop
 * followed users and followed service accounts.
 */
package com.norrenia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Base64;

final class UserRoutes {

    private static JsonObject data() {
        return StandInServer.store().data("profile");
    }

    private static JsonObject profile(StandInServer.Call call) {
        return StandInStore.byId(data().getAsJsonArray("profiles"), call.user().get("id").getAsLong());
    }

    /** The ids the signed-in user follows, of the given kind ("users" or "columns"). */
    private static JsonArray followed(StandInServer.Call call, String kind) {
        long userId = call.user().get("id").getAsLong();
        for (JsonElement follows : data().getAsJsonArray("follows")) {
            if (follows.getAsJsonObject().get("user_id").getAsLong() == userId) {
                return follows.getAsJsonObject().getAsJsonArray(kind);
            }
        }
        JsonObject follows = new JsonObject();
        follows.addProperty("user_id", userId);
        follows.add("users", new JsonArray());
        follows.add("columns", new JsonArray());
        data().getAsJsonArray("follows").add(follows);
        return follows.getAsJsonArray(kind);
    }

    private static JsonArray listed(JsonArray ids, JsonArray items) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            list.add(StandInStore.byId(items, id.getAsLong()));
        }
        return list;
    }

    /** Follows a user of the profiles (once). */
    private static JsonObject follow(JsonArray ids, long id) {
        StandInStore.byId(data().getAsJsonArray("profiles"), id);
        if (!ids.contains(new JsonPrimitive(id))) {
            ids.add(id);
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        return result;
    }

    private static JsonObject unfollow(JsonArray ids, long id) {
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsLong() == id) {
                ids.remove(i);
                JsonObject result = new JsonObject();
                result.addProperty("id", id);
                return result;
            }
        }
        throw new StandInServer.Refusal(404, 404, "未关注");
    }

    private static JsonObject account(JsonObject profile) {
        JsonObject account = new JsonObject();
        account.add("user", profile);
        return account;
    }

    /** Keeps the posted image and answers its id and URL (a data: URL of the image). */
    private static JsonObject upload(StandInServer.Call call) {
        call.user();
        if (call.raw == null || call.raw.length == 0) {
            throw new StandInServer.Refusal(400, 400, "请选择图片");
        }
        JsonArray uploads = data().getAsJsonArray("uploads");
        JsonObject upload = new JsonObject();
        upload.addProperty("id", uploads.size() + 1);
        upload.addProperty("url", "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(call.raw));
        uploads.add(upload);
        return upload;
    }

    private static JsonObject uploadWith(String key, JsonElement value) {
        for (JsonElement upload : data().getAsJsonArray("uploads")) {
            if (upload.getAsJsonObject().get(key).equals(value)) {
                return upload.getAsJsonObject();
            }
        }
        throw new StandInServer.Refusal(400, 400, "头像不存在");
    }

    /** Nickname 1-12 characters, signature up to 20; a new avatar by URL, else by id. */
    private static JsonObject changeProfile(StandInServer.Call call) {
        JsonObject profile = profile(call);
        JsonObject body = call.body.getAsJsonObject();
        String nickname = body.get("nickname").getAsString().trim();
        String signature = body.get("signature").getAsString();
        if (nickname.isEmpty()) {
            throw new StandInServer.Refusal(400, 400, "昵称不能为空");
        }
        if (nickname.length() > 12) {
            throw new StandInServer.Refusal(400, 400, "昵称为1-12个字符");
        }
        if (signature.length() > 20) {
            throw new StandInServer.Refusal(400, 400, "简介不能超过20个字符");
        }
        JsonObject avatar = null;
        if (!body.get("avatar").getAsString().isEmpty()) {
            avatar = uploadWith("url", body.get("avatar"));
        } else if (body.get("avatar_id").getAsLong() > 0) {
            avatar = uploadWith("id", body.get("avatar_id"));
        }
        if (avatar != null) {
            profile.add("avatar_id", avatar.get("id"));
            profile.add("avatar_url", avatar.get("url"));
        }
        profile.addProperty("nickname", nickname);
        profile.addProperty("signature", signature);
        return account(profile);
    }

    static void register(StandInServer server) {
        server.route("GET", "/public/users/current", call -> account(profile(call)));
        server.route("POST", "/public/users/current/avatar", UserRoutes::upload);
        server.route("POST", "/public/users/current/profile", UserRoutes::changeProfile);
        server.route("GET", "/public/users/current/follows",
                call -> listed(followed(call, "users"), data().getAsJsonArray("profiles")));
        server.route("POST", "/public/users/current/follows/{id}",
                call -> follow(followed(call, "users"), call.pathLong("id")));
        server.route("DELETE", "/public/users/current/follows/{id}",
                call -> unfollow(followed(call, "users"), call.pathLong("id")));
        server.route("GET", "/public/users/current/followed-accounts",
                call -> listed(followed(call, "columns"), data().getAsJsonArray("columns")));
        server.route("DELETE", "/public/users/current/followed-accounts/{id}",
                call -> unfollow(followed(call, "columns"), call.pathLong("id")));
    }
}
