package com.kakao.vectormap.shape;

/** Stand-in for the Kakao map SDK (not the real library): the styles of a polygon. */
public class PolygonStylesSet {

    public final PolygonStyles[] styles;

    private PolygonStylesSet(PolygonStyles[] styles) {
        this.styles = styles;
    }

    public static PolygonStylesSet from(PolygonStyles... styles) {
        return new PolygonStylesSet(styles);
    }
}
