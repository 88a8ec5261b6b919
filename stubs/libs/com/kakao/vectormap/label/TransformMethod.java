package com.kakao.vectormap.label;

/** Stand-in for the Kakao map SDK (not the real library): how a label turns with the map. */
public enum TransformMethod {
    Default(0);

    private final int value;

    TransformMethod(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The method with that value, or null. */
    public static TransformMethod getEnum(int value) {
        for (TransformMethod m : values()) {
            if (m.value == value) return m;
        }
        return null;
    }
}
