package com.kakao.vectormap.shape;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Kakao map SDK (not the real library): polygons by id, kept in memory. */
public class ShapeLayer {

    private final Map<String, Polygon> polygons = new LinkedHashMap<>();

    /** Adds a polygon; one with the same id is replaced. */
    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.put(polygon.getId(), polygon);
        return polygon;
    }

    public Polygon getPolygon(String id) {
        return polygons.get(id);
    }

    public void remove(Polygon polygon) {
        polygons.remove(polygon.getId());
    }
}
