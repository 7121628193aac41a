package com.callaren.sdk.entity.response;

import org.json.JSONObject;

public class ResponseLoginData extends ResponseData {

    private String uid;
    private String username;
    private String loginToken;
    private String userType;

    public ResponseLoginData(String str) {
        super(str);
    }

    @Override
    protected void parseData(JSONObject jSONObject) {
        this.uid = jSONObject.optString("uid", "");
        this.username = jSONObject.optString("username", "");
        this.loginToken = jSONObject.optString("token", "");
        this.userType = jSONObject.optString("usertype", "");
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
