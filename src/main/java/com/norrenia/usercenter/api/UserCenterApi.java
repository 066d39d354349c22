/*
 * Server calls for the signed-in user's profile: a Retrofit Service for the profile change and
 * follows, plus a blocking avatar upload on the shared OkHttp client. A new avatar is uploaded
 * first to getAvaterUploadURL, and the returned URL is then passed to changeMainInfo, whose answer
 * reaches an IHttpResponseListener. Every failure in either path ends as the core ApiException.
 */
package com.norrenia.usercenter.api;

import com.ds.http.RxHttpUtils;
import com.ds.http.interceptor.Transformer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrenia.core.exception.ApiException;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.network.IHttpResponseListener;
import com.norrenia.modulecommon.usercenter.model.Account;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The signed-in user's profile and follows on the server: avatar upload, profile change, the
 * followed users.
 */
public class UserCenterApi {

    public interface Service {
        /**
         * Paths without a leading "/" resolve under the base url's path.
         */
        @POST("public/users/current/profile")
        Observable<ResponseBody> changeMainInfo(@Body Map<String, Object> body);

        /**
         * Gson reads the reply as a list of Account.UserBean.
         */
        @GET("public/users/current/follows")
        Observable<List<Account.UserBean>> queryFollowedUsers();

        /**
         * Same path as unfollowUser: POST follows the user and DELETE unfollows.
         */
        @POST("public/users/current/follows/{id}")
        Observable<ResponseBody> followUser(@Path("id") long userId);

        @DELETE("public/users/current/follows/{id}")
        Observable<ResponseBody> unfollowUser(@Path("id") long userId);
    }

    public static Service getInstance() {
        return RxHttpUtils.createApi("", Service.class);
    }

    public static String getAvaterUploadURL() {
        // The base url is joined directly, so it must end with "/".
        return AppApiManager.getInstance().getBaseUrl() + "public/users/current/avatar";
    }

    /**
     * Uploads the image file (blocking) and returns the new avatar's URL.
     */
    public static String uploadAvatarHttpUtl(String url, String path) throws ApiException {
        // The file is sent as the whole body, typed image/jpeg whatever its real format. A missing
        // file fails only when the call executes, as an IOException caught below.
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("image/jpeg"), new File(path))).build();
        // execute() blocks, so this must run off the main thread. try-with-resources closes the
        // response.
        try (Response response = RxHttpUtils.getOkHttpClient().newCall(request).execute()) {
            // The body is parsed before the status check so an error reply's message can be used.
            // A non-JSON body throws JsonSyntaxException, which is caught below.
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!response.isSuccessful()) {
                // An error body without "message" throws NullPointerException, which is also
                // caught below.
                throw new ApiException(body.get("message").getAsString());
            }
            return body.get("url").getAsString();
        } catch (IOException | RuntimeException e) {
            // String.valueOf turns a null message into the text "null".
            throw new ApiException(String.valueOf(e.getMessage()));
        }
    }

    /**
     * Saves nickname and signature with either a newly uploaded avatar (avatar, its URL) or the
     * avatar of id avatarId; the answer comes to the listener on the main thread.
     */
    public static void changeMainInfo(long avatarId, String nickname, String signature, String avatar, IHttpResponseListener listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("avatar_id", avatarId);
        body.put("nickname", nickname);
        body.put("signature", signature);
        body.put("avatar", avatar);
        // The success body is handed over as a raw string. Errors are first mapped by the HTTP
        // library's handleException, then rewrapped as the core ApiException. Both callbacks pass
        // null as their first argument.
        getInstance().changeMainInfo(body)
                .compose(Transformer.switchSchedulers())
                .subscribe(response -> listener.onComplete(null, response.string()),
                        error -> listener.onError(null, new ApiException(
                                com.ds.http.exception.ApiException.handleException(error).getMessage())));
    }
}
