/*
 * Lazily builds the Retrofit implementation of Service and caches it in this instance. Requests go
 * to one base URL, with Gson converting JSON bodies and an OkHttp client using 200-second read and
 * connect timeouts.
 */
package com.jaldanix.www.agricet2018.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestManager {

    private Service service;
    public Service getService(){
        // A client is built on every call, but only the one from the first call is attached,
        // because later calls return the cached service.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(200, TimeUnit.SECONDS)
                .connectTimeout(200, TimeUnit.SECONDS).build();
        if(service == null){
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://quizapp.example/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            service = retrofit.create(Service.class);
        }
        return service;
    }
}
