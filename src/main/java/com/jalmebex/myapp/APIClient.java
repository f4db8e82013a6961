/*
 * Builds a Retrofit client whose base URL is API_URL followed by API_ID and a slash, parsing JSON
 * with Gson.
 */
package com.jalmebex.myapp;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    public static Retrofit getClient(String API_ID, String API_URL) {

        return new Retrofit.Builder()
                .baseUrl(API_URL + API_ID + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
