package com.kakao.vectormap;

import android.graphics.PointF;
import com.kakao.vectormap.camera.CameraAnimation;
import com.kakao.vectormap.camera.CameraUpdate;
import com.kakao.vectormap.label.Label;
import com.kakao.vectormap.label.LabelLayer;
import com.kakao.vectormap.label.LabelManager;
import com.kakao.vectormap.shape.ShapeManager;

/**
 * Stand-in for the Kakao map SDK's map (not the real library; nothing is drawn): the camera
 * centre, the label and shape managers and the touch listeners, in memory. performClick and
 * performLongClick stand for a touch at a point of the map.
 */
public class KakaoMap {

    public interface OnMapClickListener {
        void onMapClicked(KakaoMap kakaoMap, LatLng position, PointF screenPoint, Poi poi);
    }

    public interface OnLabelClickListener {
        void onLabelClicked(KakaoMap kakaoMap, LabelLayer layer, Label label);
    }

    public interface OnTerrainLongClickListener {
        void onTerrainLongClicked(KakaoMap kakaoMap, LatLng position, PointF screenPoint);
    }

    private final MapView view;
    private final LabelManager labelManager = new LabelManager();
    private final ShapeManager shapeManager = new ShapeManager();
    private LatLng center = LatLng.from(37.5665, 126.9780);
    private OnMapClickListener mapClickListener;
    private OnLabelClickListener labelClickListener;
    private OnTerrainLongClickListener terrainLongClickListener;

    KakaoMap(MapView view) {
        this.view = view;
    }

    public LabelManager getLabelManager() {
        return labelManager;
    }

    public ShapeManager getShapeManager() {
        return shapeManager;
    }

    public void moveCamera(CameraUpdate update) {
        center = update.getPosition();
    }

    public void moveCamera(CameraUpdate update, CameraAnimation animation) {
        // The animation is ignored and the camera jumps at once, unlike the SDK, which moves the
        // camera over the animation's duration.
        moveCamera(update);
    }

    /** Where the camera looks. */
    public LatLng getCenter() {
        return center;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        labelClickListener = listener;
    }

    public void setOnTerrainLongClickListener(OnTerrainLongClickListener listener) {
        terrainLongClickListener = listener;
    }

    private PointF screenPoint() {
        // Listeners always get the view's centre as the screen point, whatever point was hit,
        // unlike the SDK, which passes the point the touch landed on.
        return new PointF(view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A tap at a point: on a shown, clickable label there the label listener hears it, else the map listener. */
    public void performClick(LatLng position) {
        for (LabelLayer layer : labelManager.getLayers()) {
            for (Label label : layer.getAllLabels()) {
                if (label.isShow() && label.isClickable() && label.getPosition().equals(position)) {
                    if (labelClickListener != null) labelClickListener.onLabelClicked(this, layer, label);
                    return;
                }
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClicked(this, position, screenPoint(), new Poi(position));
    }

    /** A long press at a point of the map. */
    public void performLongClick(LatLng position) {
        if (terrainLongClickListener != null) terrainLongClickListener.onTerrainLongClicked(this, position, screenPoint());
    }
}
