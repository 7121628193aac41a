/*
 * A plain bean of ten strings for one purchase. The game fills it with setters, and nothing here
 * checks or defaults a field, so unset ones stay null. CommonMrSdk passes the same instance
 * through the status check, order creation and the third-party payment.
 */
package com.callaren.sdk.entity;

/**
 * What a game pays for, and for whom; the game sets it before it calls pay.
 */
public class MrPayEntity {

    /**
     * The tests expect the server to refuse an unknown id, such as gem0, with Unknown product.
     */
    private String productid;
    private String uid;
    private String roleid;
    private String rolename;
    private String rolelevel;
    private String serverid;
    private String channel;
    /**
     * The game's own order number. When the server reports it paid, CommonMrSdk.payByStatus
     * succeeds without charging, so reusing a number skips payment, as the test that pays G1 twice
     * shows.
     */
    private String gamecno;
    private String extradata;
    private String notifyurl;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getRolelevel() {
        return rolelevel;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getGamecno() {
        return gamecno;
    }

    public void setGamecno(String gamecno) {
        this.gamecno = gamecno;
    }

    public String getExtradata() {
        return extradata;
    }

    public void setExtradata(String extradata) {
        this.extradata = extradata;
    }

    public String getNotifyurl() {
        return notifyurl;
    }

    public void setNotifyurl(String notifyurl) {
        this.notifyurl = notifyurl;
    }
}
