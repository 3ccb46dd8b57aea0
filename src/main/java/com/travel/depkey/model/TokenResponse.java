package com.travel.depkey.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The /token reply as stored by PreferenceUtils: the bearer token and the user it was issued to.
 * IsLoginUser is the text "True" for a signed-in member and "False" for a guest token.
 */
public class TokenResponse {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;
    @SerializedName("IsLoginUser")
    @Expose
    private String isLoginUser;
    @SerializedName("UserName")
    @Expose
    private String userName;
    /**
     * 0 when the key is missing, as for a guest token.
     */
    @SerializedName("UserId")
    @Expose
    private int userId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("ProfileImg")
    @Expose
    private String profileImg;
    @SerializedName("IsAuthorized")
    @Expose
    private String isAuthorized;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getIsLoginUser() {
        return isLoginUser;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public String getIsAuthorized() {
        return isAuthorized;
    }
}
