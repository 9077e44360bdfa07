/*
 * Builds the Retrofit ApiService once, on first use, and reuses it afterwards. The base URL comes
 * from a string resource and bodies are converted with fastjson.
 */
package com.melroza.now.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.melroza.now.PetAppLike;
import com.melroza.pet.R;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;

public class ApiUtils {
    private static ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            // Reads PetAppLike.mcontext, so the first call must come after PetAppLike.onCreate has
            // run.
            apiService = new Retrofit.Builder()
                    .baseUrl(PetAppLike.mcontext.getString(R.string.api_base_url))
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    //回调放到主线程
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable runnable) {
                            // Posts every callback to the main looper, so XMQCallback handlers run
                            // on the UI thread and may update views directly.
                            new Handler(Looper.getMainLooper()).post(runnable);
                        }
                    })
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
