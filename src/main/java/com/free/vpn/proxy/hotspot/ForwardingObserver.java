package com.free.vpn.proxy.hotspot;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/**
 * ObservableAdapter's result form: each upstream Response goes on as a Result, and an upstream
 * error as Result.error followed by completion, so the downstream never sees onError from the call.
 */
public final class ForwardingObserver implements Observer {
    public final Observer observer;

    public ForwardingObserver(Observer observer) {
        this.observer = observer;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        observer.onSubscribe(disposable);
    }

    @Override
    public void onNext(Object response) {
        observer.onNext(Result.response((Response) response));
    }

    @Override
    public void onError(Throwable error) {
        try {
            observer.onNext(Result.error(error));
        } catch (Throwable inner) {
            // A failing downstream gets the error itself; if that fails too, both are reported.
            try {
                observer.onError(inner);
            } catch (Throwable second) {
                Exceptions.throwIfFatal(second);
                RxJavaPlugins.onError(new CompositeException(inner, second));
            }
            return;
        }
        observer.onComplete();
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }
}
