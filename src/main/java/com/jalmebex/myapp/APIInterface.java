package com.jalmebex.myapp;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The config request, relative to APIClient's base URL (server address plus package name), e.g.
 * "base/com.example/config?app_id=139&package_name=com.example&install_type=1&build_type=release".
 */
public interface APIInterface {
    @GET("config")
    Call<JsonObject> doCall(@Query("app_id") String appId, @Query("package_name") String packageName,
                            @Query("install_type") String installType, @Query("build_type") String buildType);
}
