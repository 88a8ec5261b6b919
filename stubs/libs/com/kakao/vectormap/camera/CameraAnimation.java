package com.kakao.vectormap.camera;

/** Stand-in for the Kakao map SDK (not the real library): a camera move's duration; moves are immediate here. */
public final class CameraAnimation {

    private final int durationMs;

    private CameraAnimation(int durationMs) {
        this.durationMs = durationMs;
    }

    public static CameraAnimation from(int durationMs) {
        return new CameraAnimation(durationMs);
    }

    public int getDuration() {
        return durationMs;
    }
}
