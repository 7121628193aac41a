/*
 * Reads uid, username, token and usertype from a login answer's data. A missing key gives an empty
 * string, and so does a missing data object, which ResponseData replaces with an empty one.
 */
package com.callaren.sdk.entity.response;

import org.json.JSONObject;

public class ResponseLoginData extends ResponseData {

    /**
     * These fields have no initializers because parseData runs inside the super constructor,
     * before field initializers, which would overwrite the parsed values.
     */
    private String uid;
    private String username;
    private String loginToken;
    private String userType;

    public ResponseLoginData(String response) {
        super(response);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.uid = data.optString("uid", "");
        this.username = data.optString("username", "");
        this.loginToken = data.optString("token", "");
        this.userType = data.optString("usertype", "");
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getUserType() {
        return userType;
    }
}
