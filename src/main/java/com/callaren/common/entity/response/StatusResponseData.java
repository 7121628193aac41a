/*
 * Reads one integer field, status, from the response data and exposes it through getStatus.
 */
package com.callaren.common.entity.response;

import com.callaren.sdk.entity.response.ResponseData;

import org.json.JSONObject;

public class StatusResponseData extends ResponseData {
    private int status;

    public StatusResponseData(String response) {
        super(response);
    }

    @Override
    protected void parseData(JSONObject data) {
        // optInt yields 0 when status is missing or not numeric, so a 0 cannot be told apart from
        // an absent field.
        this.status = data.optInt("status");
    }

    public int getStatus() {
        return this.status;
    }
}
