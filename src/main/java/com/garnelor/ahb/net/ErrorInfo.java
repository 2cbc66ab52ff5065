package com.garnelor.ahb.net;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * A failed request as the screens show it: getErrorMsg gives the server's msg where the server
 * answered one, else a readable message for the kind of failure.
 */
public class ErrorInfo {
    private final Throwable throwable;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
    }

    public String getErrorMsg() {
        Throwable t = throwable;
        if (t instanceof ServerException && t.getMessage() != null) {
            return t.getMessage();
        }
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return "网络连接失败，请检查服务器地址";
        }
        if (t instanceof SocketTimeoutException) {
            return "连接超时，请稍后再试";
        }
        if (t instanceof ServerException) {
            return "请求失败(" + ((ServerException) t).getCode() + ")";
        }
        return t.getMessage() != null ? t.getMessage() : t.toString();
    }
}
