// Stand-in for the RxLife library (com.rxjava.rxlife.RxLife): ties a request's subscription to its
// owner's life; only the members the app calls.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * Converters for Observable.as(...): asOnMain delivers on the main thread and disposes the
 * subscription at the owner's ON_DESTROY.
 */
public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, Life<T>> asOnMain(LifecycleOwner owner) {
        return up -> new Life<>(up.observeOn(AndroidSchedulers.mainThread()), owner);
    }

    /** An Observable bound to its owner; subscribe from the main thread. */
    public static final class Life<T> {
        private final Observable<T> up;
        private final LifecycleOwner owner;

        Life(Observable<T> up, LifecycleOwner owner) {
            this.up = up;
            this.owner = owner;
        }

        public Disposable subscribe() {
            return subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
        }

        public Disposable subscribe(Consumer<? super T> onNext) {
            return subscribe(onNext, Functions.ON_ERROR_MISSING);
        }

        public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
            Disposable d = up.subscribe(onNext, onError);
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    d.dispose();
                }
            });
            return d;
        }
    }
}
