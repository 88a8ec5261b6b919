package com.kakao.vectormap.label;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Kakao map SDK (not the real library): a map's label layers and registered styles. */
public class LabelManager {

    private final List<LabelLayer> layers = new ArrayList<>();
    private final List<LabelStyles> styles = new ArrayList<>();

    public LabelLayer addLayer(LabelLayerOptions options) {
        LabelLayer layer = new LabelLayer(options);
        layers.add(layer);
        return layer;
    }

    public List<LabelLayer> getLayers() {
        return layers;
    }

    /** Registers the styles; an equal set registered before is returned instead. */
    public LabelStyles addLabelStyles(LabelStyles labelStyles) {
        for (LabelStyles s : styles) {
            if (s.equals(labelStyles)) return s;
        }
        styles.add(labelStyles);
        return labelStyles;
    }
}
