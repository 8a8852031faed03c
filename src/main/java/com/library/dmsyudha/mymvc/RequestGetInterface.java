/*
 * Retrofit GET service whose caller passes the whole relative URL, returning a Hasil.
 */
package com.library.dmsyudha.mymvc;

import com.library.dmsyudha.mymvc.models.Hasil;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RequestGetInterface {
    @GET
    Call<Hasil> getPegawaiList(@Url String url);
}
