package com.garnelor.ahb.net;

import io.reactivex.functions.Consumer;

/**
 * A request's error handler: written as `(OnError) e -> ...`, it gets the failure as an ErrorInfo.
 */
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error) throws Exception;
}
