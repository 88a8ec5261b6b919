package com.kakao.vectormap;

import android.content.Context;

/**
 * Stand-in for the Kakao map SDK (not on Maven Central; a renderer, not rebuilt): keeps the app
 * key that the app initialises it with. A map started without it reports an error.
 */
public final class KakaoMapSdk {

    static String appKey;

    private KakaoMapSdk() {
    }

    public static void init(Context context, String appKey) {
        KakaoMapSdk.appKey = appKey;
    }
}
