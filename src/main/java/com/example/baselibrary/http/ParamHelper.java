package com.example.baselibrary.http;

import android.text.TextUtils;

import com.example.baselibrary.data.prefs.PreferencesManager;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ParamHelper {
    static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * The parameters as a JSON object body.
     */
    public static RequestBody getOkHttpBody(Map<String, Object> params) {
        return RequestBody.create(JSON, params == null ? "{}" : GSON.toJson(params));
    }

    /**
     * A copy of the parameters with the ones every request carries: the login token.
     */
    public static Map<String, Object> addCommonParams(Map<String, Object> params) {
        Map<String, Object> map = params == null ? new HashMap<>() : new HashMap<>(params);
        String token = PreferencesManager.getInstance().getString("token");
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        return map;
    }

    /**
     * The file as the multipart field "file".
     */
    public static MultipartBody.Part getOkHttpFile(File file) {
        return MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.get("application/octet-stream"), file));
    }
}
