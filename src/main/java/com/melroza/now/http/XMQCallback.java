/*
 * Adapts Retrofit's Callback into two outcomes: onSuccess whenever a body was parsed, and onFail
 * otherwise.
 */
package com.melroza.now.http;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class XMQCallback<T> implements Callback<T> {

    public abstract void onSuccess(Response<T> response, T body);

    public abstract void onFail(Call<T> call, Throwable t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // A null body, which Retrofit gives for non-2xx codes, becomes onFail with an IOException
        // naming the code, for example "HTTP 500".
        if (body != null) {
            onSuccess(response, body);
        } else {
            onFail(call, new IOException("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(call, t);
    }
}
