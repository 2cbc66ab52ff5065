package com.garnelor.ahb.net;

import java.util.List;

/**
 * One page of a paged answer: the envelope's data {list: [...]}.
 */
public class PageList<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
