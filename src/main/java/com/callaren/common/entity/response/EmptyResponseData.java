/*
 * Response type whose data body is never read, because parseData ignores the JSON it is given.
 */
package com.callaren.common.entity.response;

import com.callaren.sdk.entity.response.ResponseData;

import org.json.JSONObject;

public class EmptyResponseData extends ResponseData {

    public EmptyResponseData(String response) {
        super(response);
    }

    @Override
    protected void parseData(JSONObject data) {
    }
}
