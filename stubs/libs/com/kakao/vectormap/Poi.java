package com.kakao.vectormap;

/** Stand-in for the Kakao map SDK's point of interest (not the real library): the point a tap hit. */
public final class Poi {

    private final LatLng position;

    public Poi(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
