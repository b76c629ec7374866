/*
 * Sends one network request through the shared RetrofitClient and relays the reply to a
 * RequestCallback. Each call builds a new RxJava subscriber that logs each step, forwards each
 * emitted BaseBean to onSuccess and any error to onFailure.
 */
package com.taldetor.carej.model;

import rx.Subscriber;

import com.fenmevia.qcodelib.utils.LogUtils;
import com.taldetor.carej.api.RetrofitClient;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.callback.RequestCallback;

import java.util.Map;

public class DataRequester {

    /**
     * Holds only the subscriber of the latest request; each call to request replaces it.
     */
    private Subscriber subscriber;

    public void request(Map<String, Object> params, final RequestCallback callback, final int requestCode) {
        subscriber = new Subscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean dataModel) {
                LogUtils.d("TG", "=====" + dataModel.toString());
                // Runs once per emitted item, so a stream that emits several items reaches
                // onSuccess several times.
                callback.onSuccess(dataModel);
            }

            @Override
            public void onCompleted() {
                LogUtils.d("TG", "=====completed");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.d("TG", "=====" + e.getMessage());
                callback.onFailure(e);
            }
        };
        prepareParams(params);
        // requestCode goes to the client together with the subscriber, so the reply can be told
        // apart from those of other requests.
        RetrofitClient.getInstance().requestData(subscriber, params, requestCode);
    }

    private void prepareParams(Map<String, Object> params) {
    }

}
