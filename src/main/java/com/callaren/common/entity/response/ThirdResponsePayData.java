/*
 * Holds the cno, price and productName strings from a pay response. PayPresent casts its success
 * data to this type and passes it to CommonMrSdk.thirdPay.
 */
package com.callaren.common.entity.response;

import com.callaren.sdk.entity.response.ResponseData;

import org.json.JSONObject;

public class ThirdResponsePayData extends ResponseData {
    private String cno;
    private String price;
    private String productName;

    public ThirdResponsePayData(String response) {
        super(response);
    }

    @Override
    protected void parseData(JSONObject data) {
        // After parsing, a missing key gives an empty string rather than null. Before parseData
        // runs, all three fields are null.
        this.cno = data.optString("cno", "");
        this.price = data.optString("price", "");
        this.productName = data.optString("productName", "");
    }

    public String getCno() {
        return this.cno;
    }

    public String getPrice() {
        return this.price;
    }

    public String getProductName() {
        return this.productName;
    }
}
