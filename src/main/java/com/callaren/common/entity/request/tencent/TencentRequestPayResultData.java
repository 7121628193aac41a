/*
 * Builds the request that reports a Tencent payment result to the server. The constructor keeps
 * the payment info, buildRequestParams adds its fields to the base parameters, and getThirdPayInfo
 * returns that same object.
 */
package com.callaren.common.entity.request.tencent;

import android.content.Context;

import com.callaren.common.entity.pojo.TencentPayInfo;
import com.callaren.common.entity.pojo.ThirdPayInfo;
import com.callaren.common.entity.request.BaseRequest;
import com.callaren.sdk.utils.MrRequestMap;

/**
 * 腾讯支付结果确认数据
 */

public class TencentRequestPayResultData extends BaseRequest {

    /**
     * Must be set before buildRequestParams runs, which reads it without a null check.
     */
    private TencentPayInfo tencentPayInfo;

    public TencentRequestPayResultData(Context context,TencentPayInfo tencentPayInfo) {
        super(context);
        this.tencentPayInfo = tencentPayInfo;
    }


    public String getRequestUrl() {
        return "https://api.example/pay/?ac=response";
    }

    @Override
    public MrRequestMap buildRequestParams() {
        // Starts from the map the base class builds, so its entries are sent along with the
        // payment fields added below.
        MrRequestMap mrRequestMap = super.buildRequestParams();
        mrRequestMap.put("cno",tencentPayInfo.getCno());
        mrRequestMap.put("openid",tencentPayInfo.getOpenid());
        mrRequestMap.put("openkey",tencentPayInfo.getOpenKey());
        mrRequestMap.put("pay_token",tencentPayInfo.getPayToken());
        mrRequestMap.put("pf",tencentPayInfo.getPf());
        mrRequestMap.put("pfkey",tencentPayInfo.getPfkey());
        // amt is the only field passed through String.valueOf before it is put into the map.
        mrRequestMap.put("amt",String.valueOf(tencentPayInfo.getAmt()));
        mrRequestMap.put("login_type",tencentPayInfo.getLoginType());
        return mrRequestMap;
    }

    @Override
    public ThirdPayInfo getThirdPayInfo() {
        return tencentPayInfo;
    }
}
