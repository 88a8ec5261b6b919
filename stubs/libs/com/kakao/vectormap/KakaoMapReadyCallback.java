package com.kakao.vectormap;

/** Stand-in for the Kakao map SDK (not the real library): told when a started map can be used. */
public abstract class KakaoMapReadyCallback {
    public abstract void onMapReady(KakaoMap kakaoMap);
}
