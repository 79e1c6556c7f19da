package com.lorrizo.app.data.remote;

import com.google.gson.Gson;
import com.lorrizo.app.data.DataConstants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one LorriZo API service, built on first use against {@link DataConstants#API_BASE_URL}.
 * The server sends the envelope's "data" as JSON text inside a string, so a plain Gson reads it
 * into {@link com.lorrizo.app.data.model.remote.BaseApiResponse}.
 */
public class RetrofitServiceHolder {

    private static LorriZoApiService sLorriZoApiService;

    private RetrofitServiceHolder() {
    }

    public static synchronized LorriZoApiService getLorriZoApiService() {
        if (sLorriZoApiService == null) {
            String baseUrl = DataConstants.API_BASE_URL;
            sLorriZoApiService = new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build()
                    .create(LorriZoApiService.class);
        }
        return sLorriZoApiService;
    }
}
