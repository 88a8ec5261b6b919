package com.kakao.vectormap.label;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Kakao map SDK (not the real library): a layer of labels by id, kept in memory. */
public class LabelLayer {

    private final LabelLayerOptions options;
    private final Map<String, Label> labels = new LinkedHashMap<>();

    LabelLayer(LabelLayerOptions options) {
        this.options = options;
    }

    public String getLayerId() {
        return options.getLayerId();
    }

    /** Adds a label; one with the same id is replaced. */
    public Label addLabel(LabelOptions options) {
        Label label = new Label(this, options);
        labels.put(label.getLabelId(), label);
        return label;
    }

    public Label getLabel(String labelId) {
        return labels.get(labelId);
    }

    public void remove(Label label) {
        labels.remove(label.getLabelId());
    }

    /** The labels, lowest rank first (the order they would be drawn in). */
    public List<Label> getAllLabels() {
        List<Label> list = new ArrayList<>(labels.values());
        list.sort(Comparator.comparingLong(Label::getRank));
        return list;
    }
}
