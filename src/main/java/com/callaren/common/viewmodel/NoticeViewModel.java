/*
 * Shows the notice response text in a broadcast dialog. The success and fail hooks are empty, so
 * the presenter is never told the outcome.
 */
package com.callaren.common.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.sdk.dialog.MrGameBroadcastDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

public class NoticeViewModel extends MrViewModel {

    Context mContext;

    public NoticeViewModel(Context ctx, MrBasePresent present, RequestData data) {
        super(present, data);
        this.mContext = ctx;
    }

    @Override
    protected void handleResponse(String responseMsg) {
        // An empty or null response shows nothing. Otherwise the raw text is handed to the dialog
        // unparsed, built on mContext.
        if (!TextUtils.isEmpty(responseMsg)) {
            MrGameBroadcastDialog dialog = new MrGameBroadcastDialog(mContext, responseMsg);
            dialog.show();
        }
    }

    @Override
    public void onOpSuccess(ResponseData response) {

    }

    @Override
    public void onOpFail(MrError error) {

    }
}
