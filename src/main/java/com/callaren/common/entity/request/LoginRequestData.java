/*
 * Builds a login request. The constructor keeps the login info and reads the platform from app
 * metadata once. buildRequestParams then adds both to the base parameters.
 */
package com.callaren.common.entity.request;

import android.content.Context;

import com.callaren.common.entity.pojo.TencentLoginInfo;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrRequestMap;

public class LoginRequestData extends RequestData {

    private TencentLoginInfo loginInfo;
    private String platform;

    public LoginRequestData(Context ctx, TencentLoginInfo loginInfo) {
        super(ctx);
        this.loginInfo = loginInfo;
        // The platform is read at construction and sent as opentype, so later metadata changes do
        // not reach this request.
        this.platform = MetadataHelper.getMrPlatform(ctx);
    }

    @Override
    public String getRequestUrl() {
        return "https://api3.game-sdk.example/user/?ac=login";
    }

    @Override
    public MrRequestMap buildRequestParams() {
        MrRequestMap map = super.buildRequestParams();
        // loginInfo is first dereferenced here, so a null TencentLoginInfo fails when the
        // parameters are built, not in the constructor.
        map.put("openid", loginInfo.getOpenId());
        map.put("opentype", platform);
        map.put("openkey", loginInfo.getOpenkey());
        map.put("pay_token", loginInfo.getPayToken());
        map.put("pf", loginInfo.getPf());
        map.put("pfkey", loginInfo.getPfkey());
        map.put("login_type", loginInfo.getLoginType());
        return map;
    }
}
