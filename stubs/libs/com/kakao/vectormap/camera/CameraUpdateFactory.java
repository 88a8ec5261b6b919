package com.kakao.vectormap.camera;

import com.kakao.vectormap.LatLng;

/** Stand-in for the Kakao map SDK (not the real library): camera moves. */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCenterPosition(LatLng position) {
        return new CameraUpdate(position);
    }
}
