package com.garnelor.ahb.utils;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to the picture selector.
 */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }
}
