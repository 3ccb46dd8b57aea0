package com.travel.depkey.model;

/**
 * The /token reply as the Retrofit login calls of TokenViewModel receive it; same body as
 * TokenResponse.
 */
public class LoginResponse extends TokenResponse {

}
