package com.kakao.vectormap.shape;

/** Stand-in for the Kakao map SDK (not the real library): a map's shapes, on one layer. */
public class ShapeManager {

    private final ShapeLayer layer = new ShapeLayer();

    public ShapeLayer getLayer() {
        return layer;
    }
}
