package com.kakao.vectormap.shape;

/** Stand-in for the Kakao map SDK (not the real library): a polygon's fill and stroke. */
public class PolygonStyles {

    public final int color;
    public final float strokeWidth;
    public final int strokeColor;

    private PolygonStyles(int color, float strokeWidth, int strokeColor) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    public static PolygonStyles from(int color, float strokeWidth, int strokeColor) {
        return new PolygonStyles(color, strokeWidth, strokeColor);
    }
}
