package com.callaren.common.entity.response;

import com.callaren.sdk.entity.response.ResponseData;

import org.json.JSONObject;

public class EmptyResponseData extends ResponseData {

    public EmptyResponseData(String str) {
        super(str);
    }

    /**
     * Nothing to read: only the base response fields matter here.
     */
    @Override
    protected void parseData(JSONObject jSONObject) {
    }
}
