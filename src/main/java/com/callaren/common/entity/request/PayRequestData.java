/*
 * Builds a purchase order request. The constructor copies each order field out of the MrPayEntity
 * into its own fields. buildRequestParams adds them, plus the game id, to the base parameters for
 * the pay endpoint.
 */
package com.callaren.common.entity.request;

import android.content.Context;

import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrRequestMap;

public class PayRequestData extends RequestData {

    private String uid;
    private String productId;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String channel;
    private String gameCno;
    private String extraData;
    private String notifyUrl;

    /**
     * The values are taken once here, so later changes to the entity are not sent. A null entity
     * fails in this constructor.
     */
    public PayRequestData(Context ctx, MrPayEntity payEntity) {
        super(ctx);
        productId = payEntity.getProductid();
        uid = payEntity.getUid();
        roleId = payEntity.getRoleid();
        roleName = payEntity.getRolename();
        roleLevel = payEntity.getRolelevel();
        extraData = payEntity.getExtradata();
        serverId = payEntity.getServerid();
        gameCno = payEntity.getGamecno();

        channel = payEntity.getChannel();
        notifyUrl = payEntity.getNotifyurl();
    }

    @Override
    public String getRequestUrl() {
        return "https://api3.game-sdk.example/pay/";
    }

    @Override
    public MrRequestMap buildRequestParams() {
        MrRequestMap map = super.buildRequestParams();
        map.put("productid", productId);
        map.put("uid", uid);
        // Unlike the copied keys, the game id is read from app metadata through the base class's
        // context each time the parameters are built.
        map.put("gameid", MetadataHelper.getMrGameId(mCtx));
        map.put("roleid", roleId);
        map.put("rolename", roleName);
        map.put("rolelevel", roleLevel);
        map.put("extradata", extraData);
        map.put("serverid", serverId);
        map.put("gamecno", gameCno);
        map.put("channel", channel);
        map.put("notifyurl", notifyUrl);
        return map;
    }


}
