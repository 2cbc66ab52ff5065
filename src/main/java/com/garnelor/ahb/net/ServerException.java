package com.garnelor.ahb.net;

/**
 * An answer whose envelope code is not 0: carries that code, and the server's msg as message.
 */
public class ServerException extends Exception {
    private final int code;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
