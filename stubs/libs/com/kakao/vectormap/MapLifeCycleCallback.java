package com.kakao.vectormap;

/** Stand-in for the Kakao map SDK (not the real library): told of a map view's life cycle and errors. */
public abstract class MapLifeCycleCallback {

    public void onMapResumed() {
    }

    public abstract void onMapDestroy();

    public abstract void onMapError(Exception error);
}
