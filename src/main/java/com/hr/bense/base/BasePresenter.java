/*
 * Base for presenters that hold a view of type V and a Retrofit API of type T. attachView stores
 * the view and builds the API through AppClient, so it must run before any request uses apiStores.
 * addSubscription and mergeSubscription subscribe on the io scheduler and deliver on the main
 * thread, and each Disposable is collected in one CompositeDisposable that detachView clears.
 */
package com.hr.bense.base;

import com.hr.bense.net.AppClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V,T> {


    public V mvpView;
    protected T apiStores;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Runs through doOnSubscribe, so every subscription's Disposable lands in compositeDisposable
     * and can be cancelled together.
     */
    private Consumer<Disposable> keepDisposable = new Consumer<Disposable>() {
        @Override
        public void accept(Disposable d) {
            compositeDisposable.add(d);
        }
    };

    /**
     * view与presenter绑定
     *
     * @param view view
     */
    public void attachView(V view, Class<T> retrofitClass)
    {
        mvpView = view;
        apiStores = AppClient.getRetrofit().create(retrofitClass);
    }

    /**
     * 解绑
     */
    public void detachView() {
        onUnsubscribe();
    }

    /**
     * Cancels every request still running, so no reply reaches the detached view.
     */
    public void onUnsubscribe() {
        // clear rather than dispose, so subscriptions added after a detach are still tracked.
        compositeDisposable.clear();
    }

    public void addSubscription(Observable observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(keepDisposable)
                .subscribe(observer);
    }

    /**
     * Items from both sources reach the observer interleaved as they arrive; completion comes
     * after both finish, and the first error ends the stream.
     */
    public  void mergeSubscription(Observable ob1,Observable ob2,Observer observer){
        Observable.merge(ob1, ob2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(keepDisposable)
                .subscribe(observer);
    }
}
