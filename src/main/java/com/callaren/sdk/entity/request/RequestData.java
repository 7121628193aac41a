package com.callaren.sdk.entity.request;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrRequestMap;

/**
 * A request to the SDK's server; a view model sends it.
 */
public abstract class RequestData {

    protected Context mCtx;

    public RequestData(Context ctx) {
        mCtx = ctx;
    }

    public abstract String getRequestUrl();

    /**
     * The parameters every request sends: which game, which device and which user, the latter
     * empty until a login succeeds.
     */
    public MrRequestMap buildRequestParams() {
        MrRequestMap map = new MrRequestMap();
        map.put("gameid", MetadataHelper.getMrGameId(mCtx));
        map.put("deviceid", Settings.Secure.getString(mCtx.getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("uid", DataCacheHandler.getUserid());
        return map;
    }

    /**
     * getRequestUrl() with its scheme and host replaced by the server meta-data, when that is set.
     */
    public String getServerUrl() {
        String server = MetadataHelper.getMrServer(mCtx);
        return TextUtils.isEmpty(server) ? getRequestUrl() : getRequestUrl().replaceFirst("^[a-z]+://[^/]+", server);
    }
}
