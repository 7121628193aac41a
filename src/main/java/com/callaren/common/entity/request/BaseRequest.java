package com.callaren.common.entity.request;

import android.content.Context;

import com.callaren.common.entity.pojo.ThirdPayInfo;
import com.callaren.sdk.entity.request.RequestData;

/**
 * A request that carries what a third-party pay handed back.
 */
public abstract class BaseRequest extends RequestData {

    public BaseRequest(Context ctx) {
        super(ctx);
    }

    public abstract ThirdPayInfo getThirdPayInfo();
}
