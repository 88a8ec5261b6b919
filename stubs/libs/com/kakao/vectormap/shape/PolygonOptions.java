package com.kakao.vectormap.shape;

import com.kakao.vectormap.utils.MapUtils;

/** Stand-in for the Kakao map SDK (not the real library): what a new polygon is. */
public class PolygonOptions {

    private final String id;
    private DotPoints[] dotPoints = new DotPoints[0];
    private PolygonStylesSet stylesSet;

    private PolygonOptions(String id) {
        this.id = id;
    }

    public static PolygonOptions from() {
        return new PolygonOptions(MapUtils.getUniqueId());
    }

    public static PolygonOptions from(String id) {
        return new PolygonOptions(MapUtils.getUniqueId(id));
    }

    public PolygonOptions setDotPoints(DotPoints... dotPoints) {
        this.dotPoints = dotPoints;
        return this;
    }

    public PolygonOptions setStylesSet(PolygonStylesSet stylesSet) {
        this.stylesSet = stylesSet;
        return this;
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
}
