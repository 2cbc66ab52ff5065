package com.garnelor.ahb.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Unwraps the server's {code, msg, data} envelope: gives data, read as the given type, when code
 * is 0; otherwise fails with a ServerException carrying code and msg. RxHttp's asResponse,
 * asResponseList and asResponsePageList hand their bodies on to it.
 */
public class ResponseParser<T> {
    private static final Gson GSON = new Gson();
    private final Type type;

    public ResponseParser(Type type) {
        this.type = type;
    }

    public T onParse(String body) throws ServerException {
        JsonObject o = JsonParser.parseString(body).getAsJsonObject();
        int code = o.get("code").getAsInt();
        if (code != 0) {
            JsonElement msg = o.get("msg");
            throw new ServerException(code, msg == null || msg.isJsonNull() ? null : msg.getAsString());
        }
        return GSON.fromJson(o.get("data"), type);
    }
}
