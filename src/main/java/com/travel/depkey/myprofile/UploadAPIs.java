package com.travel.depkey.myprofile;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit service for the profile photo upload (SyncUtils.URL_UPDATE_PROFILE_WITH_FILE).
 */
public interface UploadAPIs {

    /**
     * authorization is the whole header value, e.g. "bearer abc". data is the traveller record as
     * JSON, sent as part "data"; image is the file part.
     */
    @Multipart
    @POST("api/MyBooking/SaveProfilewithImg")
    Call<ProfileUpdateResponse> uploadImage(@Header("Authorization") String authorization,
                                            @Part("data") RequestBody data,
                                            @Part MultipartBody.Part image);
}
