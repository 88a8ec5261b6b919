package com.kakao.vectormap;

/**
 * Stand-in for the Kakao map SDK's resource ids (not the real library). The SDK's label text
 * attributes are not in this build's resources, so their ids are 0: reading them from a style
 * gives each attribute's default.
 */
public final class R {
    public static final class styleable {
        public static final int[] LabelTextAttr = new int[8];
        public static final int LabelTextAttr_mapTextFont = 0;
        public static final int LabelTextAttr_mapTextSize = 1;
        public static final int LabelTextAttr_mapTextColor = 2;
        public static final int LabelTextAttr_mapTextStrokeWidth = 3;
        public static final int LabelTextAttr_mapTextStrokeColor = 4;
        public static final int LabelTextAttr_mapTextCharacterSpace = 5;
        public static final int LabelTextAttr_mapTextLineSpace = 6;
        public static final int LabelTextAttr_mapTextAspectRatio = 7;
    }
}
