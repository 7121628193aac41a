package com.callaren.sdk.entity.response;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.handler.DataCacheHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * An answer of the SDK's server: {"code": 0, "msg": "", "data": {...}, "sign": "..."}.
 */
public abstract class ResponseData {

    private int code;
    private String msg;
    private JSONObject data;
    private String sign;

    public ResponseData(String response) {
        try {
            JSONObject json = new JSONObject(response);
            code = json.optInt("code");
            msg = json.optString("msg");
            data = json.optJSONObject("data");
            sign = json.optString("sign");
        } catch (JSONException e) {
            // An answer that is not JSON cannot be trusted.
            code = MrConstants.ILLEGAL_ERROR.getCode();
            msg = MrConstants.ILLEGAL_ERROR.getMsg();
        }
        if (data == null) {
            data = new JSONObject();
        }
        parseData(data);
    }

    protected abstract void parseData(JSONObject data);

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * True when the sign is the one that the game's app key gives for the data.
     */
    public boolean validateSign() {
        return sign(data, DataCacheHandler.getAppKey()).equals(sign);
    }

    /**
     * MD5, in hex, of the data's "name=value&" pairs sorted by name, followed by the key.
     */
    public static String sign(JSONObject data, String key) {
        TreeSet<String> names = new TreeSet<>();
        for (Iterator<String> it = data.keys(); it.hasNext(); ) {
            names.add(it.next());
        }
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            text.append(name).append('=').append(data.optString(name)).append('&');
        }
        text.append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
