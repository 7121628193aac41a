/*
 * Supplies the activation endpoint URL. Request parameters come unchanged from the RequestData
 * base, built from the given context.
 */
package com.callaren.common.entity.request;

import android.content.Context;

import com.callaren.sdk.entity.request.RequestData;

public class ActivateRequestData extends RequestData {

    public ActivateRequestData(Context ctx) {
        super(ctx);
    }

    @Override
    public String getRequestUrl() {
        return "https://api3.game-sdk.example/user/?ac=activate";
    }
}
