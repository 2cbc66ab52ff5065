package com.garnelor.ahb.entity;

import com.alibaba.fastjson.JSON;

/**
 * An uploaded file's server path. toString gives its JSON, which the code stores.
 */
public class FilePath {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
