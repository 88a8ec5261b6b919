package com.kakao.vectormap.label;

import com.kakao.vectormap.LatLng;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Kakao map SDK (not the real library): a label on a layer, kept in memory. */
public class Label {

    private final LabelLayer layer;
    private final String labelId;
    private final LabelStyles styles;
    private final boolean clickable;
    private final String[] texts;
    private final Object tag;
    private final List<Label> shared = new ArrayList<>();
    private LatLng position;
    private long rank;
    private boolean visible;
    private float offsetX, offsetY;

    Label(LabelLayer layer, LabelOptions options) {
        this.layer = layer;
        this.labelId = options.getLabelId();
        this.position = options.getPosition();
        this.styles = options.getStyles();
        this.rank = options.getRank();
        this.visible = options.isVisible();
        this.clickable = options.isClickable();
        this.texts = options.getTexts();
        this.tag = options.getTag();
    }

    public LabelLayer getLayer() {
        return layer;
    }

    public String getLabelId() {
        return labelId;
    }

    public LatLng getPosition() {
        return position;
    }

    public LabelStyles getStyles() {
        return styles;
    }

    public long getRank() {
        return rank;
    }

    public String[] getTexts() {
        return texts;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isShow() {
        return visible;
    }

    public boolean isClickable() {
        return clickable;
    }

    public float[] getPixelOffset() {
        return new float[]{offsetX, offsetY};
    }

    /** Moves the label and every label that shares its transform. */
    public void moveTo(LatLng position) {
        this.position = position;
        for (Label other : shared) other.moveTo(position);
    }

    public void changeRank(long rank) {
        this.rank = rank;
    }

    public void changePixelOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
    }

    /** The other label then moves with this one. */
    public void addShareTransform(Label other) {
        shared.add(other);
    }

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }
}
