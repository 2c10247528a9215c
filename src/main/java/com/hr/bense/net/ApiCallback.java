package com.hr.bense.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer handed to BasePresenter.addSubscription: a reply goes to onSuccess, an error's message
 * to onFailure, and either way onFinish follows.
 */
public abstract class ApiCallback<M> implements Observer<M> {

    public abstract void onSuccess(M model);

    public abstract void onFailure(String msg);

    public abstract void onFinish();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e.getMessage());
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
