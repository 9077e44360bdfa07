package com.melroza.now.http;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.melroza.now.PetAppLike;
import com.melroza.pet.R;

import retrofit2.Retrofit;

public class ApiUtils {
    private static ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(PetAppLike.mcontext.getString(R.string.api_base_url))
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
