package com.kakao.vectormap.label;

import com.kakao.vectormap.utils.MapUtils;

/** Stand-in for the Kakao map SDK (not the real library): what a new label layer is. */
public class LabelLayerOptions {

    private final String layerId;
    private OrderingType orderingType = OrderingType.Rank;

    private LabelLayerOptions(String layerId) {
        this.layerId = layerId;
    }

    public static LabelLayerOptions from() {
        return new LabelLayerOptions(MapUtils.getUniqueId());
    }

    public LabelLayerOptions setOrderingType(OrderingType orderingType) {
        this.orderingType = orderingType;
        return this;
    }

    public String getLayerId() {
        return layerId;
    }

    public OrderingType getOrderingType() {
        return orderingType;
    }
}
