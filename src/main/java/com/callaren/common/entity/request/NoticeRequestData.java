/*
 * Supplies the notice URL, which uses a different host and path from the user and pay requests,
 * with only base parameters.
 */
package com.callaren.common.entity.request;

import android.content.Context;

import com.callaren.sdk.entity.request.RequestData;

public class NoticeRequestData extends RequestData {
    public NoticeRequestData(Context ctx) {
        super(ctx);
    }

    @Override
    public String getRequestUrl() {
        return "https://api.game-sdk.example/sdk/?ct=extend&ac=notice";
    }
}
