package com.kakao.vectormap.camera;

import com.kakao.vectormap.LatLng;

/** Stand-in for the Kakao map SDK (not the real library): where the camera is to move. */
public final class CameraUpdate {

    private final LatLng position;

    CameraUpdate(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
