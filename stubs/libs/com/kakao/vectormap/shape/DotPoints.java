package com.kakao.vectormap.shape;

import com.kakao.vectormap.LatLng;

/** Stand-in for the Kakao map SDK (not the real library): a polygon's outline, here a circle around a base position. */
public class DotPoints {

    private final LatLng basePosition;
    private final float radius;

    private DotPoints(LatLng basePosition, float radius) {
        this.basePosition = basePosition;
        this.radius = radius;
    }

    /** A circle of the radius in metres. */
    public static DotPoints fromCircle(LatLng center, float radius) {
        return new DotPoints(center, radius);
    }

    public LatLng getBasePosition() {
        return basePosition;
    }

    public float getRadius() {
        return radius;
    }

    DotPoints movedTo(LatLng position) {
        return new DotPoints(position, radius);
    }
}
