/*
 * A presenter in which every method does nothing. Model success and failure are ignored, and
 * isViewAttached always returns false, so it fits where an MrBasePresent is required but no result
 * is handled.
 */
package com.callaren.common.present.login;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

public class EmptyLoginPresent implements MrBasePresent {

    @Override
    public void detachView(MrBaseView view) {

    }

    @Override
    public void attachView(MrBaseView view) {

    }

    @Override
    public boolean isViewAttached() {
        return false;
    }

    @Override
    public void cancelTask(int taskCode) {

    }

    @Override
    public void onModelSuccess(ResponseData data) {

    }

    @Override
    public void onModelFail(MrError error) {
    }
}
