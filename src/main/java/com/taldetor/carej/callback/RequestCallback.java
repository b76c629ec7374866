/*
 * Receives the outcome of an asynchronous request: either a result or the error that ended it.
 */
package com.taldetor.carej.callback;

public interface RequestCallback<T> {

    void onSuccess(T result);

    void onFailure(Throwable e);

}
