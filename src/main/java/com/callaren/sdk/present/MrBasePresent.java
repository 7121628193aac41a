/*
 * Declares how a presenter receives a request's outcome, as a parsed ResponseData or an MrError,
 * and how a view is attached, detached and checked.
 */
package com.callaren.sdk.present;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.view.MrBaseView;

/**
 * Hears how a view model's request ended.
 */
public interface MrBasePresent {

    void detachView(MrBaseView view);

    void attachView(MrBaseView view);

    boolean isViewAttached();

    void cancelTask(int taskCode);

    void onModelSuccess(ResponseData data);

    void onModelFail(MrError error);
}
