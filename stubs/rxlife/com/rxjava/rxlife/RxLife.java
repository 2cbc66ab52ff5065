// Stand-in for the RxLife library (com.rxjava.rxlife.RxLife): ties a request's subscription to its
// owner's life; only the members the app calls.
package com.rxjava.rxlife;

import android.view.View;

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
 * Converters for Observable.as(...): the subscription is disposed at the owner's ON_DESTROY (a
 * LifecycleOwner) or when the owner view leaves its window; asOnMain also delivers on the main
 * thread.
 */
public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, Life<T>> as(View view) {
        return up -> new Life<>(up, null, view);
    }

    public static <T> ObservableConverter<T, Life<T>> asOnMain(LifecycleOwner owner) {
        return up -> new Life<>(up.observeOn(AndroidSchedulers.mainThread()), owner, null);
    }

    /** An Observable bound to its owner; subscribe from the main thread. */
    public static final class Life<T> {
        private final Observable<T> up;
        private final LifecycleOwner owner;
        private final View view;

        Life(Observable<T> up, LifecycleOwner owner, View view) {
            this.up = up;
            this.owner = owner;
            this.view = view;
        }

        public Disposable subscribe() {
            return subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
        }

        public Disposable subscribe(Consumer<? super T> onNext) {
            return subscribe(onNext, Functions.ON_ERROR_MISSING);
        }

        public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
            Disposable d = up.subscribe(onNext, onError);
            if (owner != null) {
                owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        d.dispose();
                    }
                });
            } else {
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        d.dispose();
                    }
                });
            }
            return d;
        }
    }
}
