package com.privodex.giraffe_patient.api;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 说明：Retrofit 服务提供者，接口返回 rx Observable，数据用 Gson 解析
 */
public class ServiceProvider {

    private static ServiceProvider instance;

    private final Context context;

    private ServiceProvider(Context context) {
        this.context = context;
    }

    public static synchronized ServiceProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceProvider(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The base address is read at each call, so it follows ServerUrls as it is then.
     */
    public <T> T create(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(ServerUrls.getServerUrl(4))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
