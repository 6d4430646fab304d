/*
 * Retrofit declarations for sending the SMS code and for the login itself. Both return the same
 * Result.
 */
package com.evmetro.znj.login;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend's sign-in service.
 */
public interface LoginService {

    /**
     * Gson fills these fields from the response JSON by name.
     */
    class Result {
        boolean success;
        String message;
    }

    @FormUrlEncoded
    @POST("login/code")
    Observable<Result> sendCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("login")
    Observable<Result> login(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);
}
