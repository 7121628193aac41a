/*
 * Builds a payment status query. It keeps a reference to the pay entity and reads its fields only
 * when buildRequestParams runs, adding them and the game id to the base parameters.
 */
package com.callaren.common.entity.request;

import android.content.Context;

import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrRequestMap;

public class PayStatusRequestData extends RequestData {

    private MrPayEntity payEntity;

    public PayStatusRequestData(Context ctx, MrPayEntity payEntity) {
        super(ctx);
        // Only the reference is stored, so any change made to the entity before the parameters are
        // built is what gets sent.
        this.payEntity = payEntity;
    }

    @Override
    public String getRequestUrl() {
        return "https://api3.game-sdk.example/pay/?ac=payStatus";
    }

    @Override
    public MrRequestMap buildRequestParams() {
        MrRequestMap map = super.buildRequestParams();
        map.put("productid", payEntity.getProductid());
        map.put("roleid", payEntity.getRoleid());
        map.put("channel", payEntity.getChannel());
        map.put("gamecno", payEntity.getGamecno());
        map.put("rolelevel", payEntity.getRolelevel());
        map.put("serverid", payEntity.getServerid());
        map.put("uid", payEntity.getUid());
        map.put("gameid", MetadataHelper.getMrGameId(mCtx));
        return map;
    }
}
