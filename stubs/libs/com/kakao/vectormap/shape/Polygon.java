package com.kakao.vectormap.shape;

import com.kakao.vectormap.LatLng;

/** Stand-in for the Kakao map SDK (not the real library): a polygon on the map, kept in memory. */
public class Polygon {

    private final String id;
    private final PolygonStylesSet stylesSet;
    private DotPoints[] dotPoints;
    private boolean visible = true;

    Polygon(PolygonOptions options) {
        this.id = options.getId();
        this.dotPoints = options.getDotPoints();
        this.stylesSet = options.getStylesSet();
    }

    public String getId() {
        return id;
    }

    public DotPoints[] getDotPoints() {
        return dotPoints;
    }

    public PolygonStylesSet getStylesSet() {
        return stylesSet;
    }

    public void changeDotPoints(DotPoints[] dotPoints) {
        this.dotPoints = dotPoints;
    }

    /** The base position of the first outline. */
    public LatLng getPosition() {
        return dotPoints.length == 0 ? null : dotPoints[0].getBasePosition();
    }

    /** Moves every outline to the position, keeping its radius. */
    public void setPosition(LatLng position) {
        for (int i = 0; i < dotPoints.length; i++) dotPoints[i] = dotPoints[i].movedTo(position);
    }

    public boolean isShow() {
        return visible;
    }

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }
}
