/*
 * POSTs a ServerRequest as the request body to API.php, relative to the Retrofit base URL, and
 * reads back a ServerResponse.
 */
package com.library.dmsyudha.mymvc;

import com.library.dmsyudha.mymvc.models.ServerRequest;
import com.library.dmsyudha.mymvc.models.ServerResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestInterface {

    @POST("API.php")
    Call<ServerResponse> operation(@Body ServerRequest request);
}
