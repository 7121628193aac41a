/*
 * Pairs a paid order's number and amount with the signed-in account. Each account getter reads
 * through to that TencentLoginInfo rather than holding copies.
 */
package com.callaren.common.entity.pojo;

/**
 * A paid Tencent order: the signed-in account and what was paid.
 */
public class TencentPayInfo implements ThirdPayInfo {

    private String cno;
    /**
     * The server's price string parsed as an int by CommonMrSdk.thirdPay, so "600" becomes 600.
     */
    private int amt;
    private TencentLoginInfo loginInfo;

    public TencentPayInfo(String cno, int amt, TencentLoginInfo loginInfo) {
        this.cno = cno;
        this.amt = amt;
        this.loginInfo = loginInfo;
    }

    public String getCno() {
        return cno;
    }

    public int getAmt() {
        return amt;
    }

    public String getOpenid() {
        return loginInfo.getOpenId();
    }

    public String getOpenKey() {
        return loginInfo.getOpenkey();
    }

    public String getPayToken() {
        return loginInfo.getPayToken();
    }

    public String getPf() {
        return loginInfo.getPf();
    }

    public String getPfkey() {
        return loginInfo.getPfkey();
    }

    public String getLoginType() {
        return loginInfo.getLoginType();
    }
}
