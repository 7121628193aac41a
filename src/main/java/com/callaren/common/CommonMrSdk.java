package com.callaren.common;

import android.app.Activity;
import android.content.Intent;

import com.callaren.common.entity.pojo.TencentLoginInfo;
import com.callaren.common.entity.pojo.TencentPayInfo;
import com.callaren.common.entity.request.ActivateRequestData;
import com.callaren.common.entity.request.LoginRequestData;
import com.callaren.common.entity.request.LoginStatusRequestData;
import com.callaren.common.entity.request.NoticeRequestData;
import com.callaren.common.entity.request.PayRequestData;
import com.callaren.common.entity.request.PayStatusRequestData;
import com.callaren.common.entity.request.tencent.TencentRequestPayResultData;
import com.callaren.common.entity.response.ThirdResponsePayData;
import com.callaren.common.present.login.EmptyLoginPresent;
import com.callaren.common.present.login.MrThirdLoginPresent;
import com.callaren.common.present.pay.EmptyPresent;
import com.callaren.common.present.pay.PayPresent;
import com.callaren.common.present.pay.PayStatusPresent;
import com.callaren.common.viewmodel.LoginViewModel;
import com.callaren.common.viewmodel.NoopViewModel;
import com.callaren.common.viewmodel.NoticeViewModel;
import com.callaren.common.viewmodel.PassthroughViewModel;
import com.callaren.common.viewmodel.PayStatusViewModel;
import com.callaren.common.viewmodel.PayViewModel;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.utils.MetadataHelper;
import com.tencent.stub.TencentSdk;

/**
 * What a game calls: SplashScreenActivity starts it, then the game signs in and pays through it.
 */
public class CommonMrSdk {

    private static final CommonMrSdk INSTANCE = new CommonMrSdk();

    /** The Tencent account of the last successful login; its keys pay. */
    private TencentLoginInfo loginInfo;

    public static CommonMrSdk getInstance() {
        return INSTANCE;
    }

    /** Keeps the app key that checks the server's answers, and reports the device's activation. */
    public void onCreate(Activity activity) {
        DataCacheHandler.setAppKey(MetadataHelper.getMrAppKey(activity));
        new NoopViewModel(new EmptyPresent(), new ActivateRequestData(activity)).execute();
    }

    public void handleIntent(Intent intent, Activity activity) {
        TencentSdk.handleIntent(intent);
    }

    /**
     * Signs in with Tencent, then with the SDK's server. On success the login status and the
     * notice follow.
     */
    public void login(final Activity activity, final MrCallback<ResponseLoginData> callback) {
        final TencentLoginInfo info = TencentSdk.login(activity);
        MrCallback<ResponseLoginData> afterLogin = new MrCallback<ResponseLoginData>() {
            @Override
            public void onSuccess(ResponseLoginData data) {
                loginInfo = info;
                new PassthroughViewModel(new EmptyLoginPresent(), new LoginStatusRequestData(activity)).execute();
                new NoticeViewModel(activity, new EmptyPresent(), new NoticeRequestData(activity)).execute();
                callback.onSuccess(data);
            }

            @Override
            public void onFail(MrError error) {
                callback.onFail(error);
            }
        };
        new LoginViewModel(activity, new MrThirdLoginPresent(activity, afterLogin),
                new LoginRequestData(activity, info)).execute();
    }

    /** Asks the server whether payEntity's game order is paid already; payByStatus goes on. */
    public void pay(Activity activity, MrPayEntity payEntity, MrCallback<Void> callback) {
        new PayStatusViewModel(activity, new PayStatusPresent(activity, payEntity, callback),
                new PayStatusRequestData(activity, payEntity)).execute();
    }

    /**
     * Status 1: the game order is paid already. Else the server makes the order; thirdPay goes on.
     */
    public void payByStatus(Activity activity, MrPayEntity payEntity, MrCallback<Void> callback, int status) {
        if (status == 1) {
            callback.onSuccess(null);
            return;
        }
        new PayViewModel(new PayPresent(activity, payEntity, callback), new PayRequestData(activity, payEntity))
                .execute();
    }

    /** Pays the server's order with Tencent and, once paid, has the server confirm it. */
    public void thirdPay(Activity activity, MrPayEntity payEntity, MrCallback<Void> callback,
                         ThirdResponsePayData payData) {
        if (!TencentSdk.pay(activity, payData.getCno(), payData.getPrice(), payData.getProductName())) {
            MrError error = new MrError();
            error.setCode(-4);
            error.setMsg("Not paid");
            callback.onFail(error);
            return;
        }
        TencentPayInfo payInfo = new TencentPayInfo(payData.getCno(), Integer.parseInt(payData.getPrice()), loginInfo);
        new NoopViewModel(new EmptyPresent(), new TencentRequestPayResultData(activity, payInfo)).execute();
        callback.onSuccess(null);
    }
}
