/*
 * Holds the six strings the third-party sign-in returns; no setters, so they never change after
 * construction. CommonMrSdk keeps the instance from the last successful login, and TencentPayInfo
 * reads its ids, keys, token and login type when a paid order is passed on.
 */
package com.callaren.common.entity.pojo;

/**
 * The account that Tencent's sign-in gives.
 */
public class TencentLoginInfo {

    private String openId;
    private String openkey;
    private String payToken;
    private String pf;
    private String pfkey;
    private String loginType;

    public TencentLoginInfo(String openId, String openkey, String payToken, String pf, String pfkey,
                            String loginType) {
        this.openId = openId;
        this.openkey = openkey;
        this.payToken = payToken;
        this.pf = pf;
        this.pfkey = pfkey;
        this.loginType = loginType;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOpenkey() {
        return openkey;
    }

    public String getPayToken() {
        return payToken;
    }

    public String getPf() {
        return pf;
    }

    public String getPfkey() {
        return pfkey;
    }

    public String getLoginType() {
        return loginType;
    }
}
