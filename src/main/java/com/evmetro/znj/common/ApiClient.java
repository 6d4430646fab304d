package com.evmetro.znj.common;

import com.evmetro.znj.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the app's backend, at the base URL that the system property {@value #BASE_URL}
 * sets.
 */
public class ApiClient {

    public static final String BASE_URL = "znj.api.url";

    public static <T> T create(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL, "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    /** Runs the request off the main thread and hands its result to onNext on it; an error shows as a toast. */
    public static <T> Disposable call(Observable<T> request, Consumer<T> onNext) {
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        ToastUtil.showShortToast(e.getMessage());
                    }
                });
    }
}
