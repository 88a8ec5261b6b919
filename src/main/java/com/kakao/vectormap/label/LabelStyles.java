package com.kakao.vectormap.label;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 레이블 스타일 범위를 의미하며 LabelStyle 배열로 구성되어있다.
 */
public class LabelStyles {
    public String styleId = "";
    public LabelStyle[] styles;
    public int textStyleCount = 0;  // 텍스트 스타일 갯수

    /**
     * invalidate runs here, so styleId and textStyleCount are filled in before the object is used.
     * styles must be non-null and hold no null elements.
     */
    public LabelStyles(String styleId, LabelStyle... styles) {
        this.styles = styles;
        this.styleId = styleId;
        invalidate();
    }

    /**
     * 레이블 스타일셋을 반환한다.
     *
     * @param styles LabelStyle의 배열
     * @return 레이블 스타일셋
     */
    public static LabelStyles from(LabelStyle... styles) {
        return new LabelStyles("", styles);
    }

    /**
     * 레이블 스타일셋을 반환한다.
     *
     * @param styleId 스타일셋 id
     * @param styles  LabelStyle의 배열
     * @return 레이블 스타일셋
     */
    public static LabelStyles from(String styleId, LabelStyle... styles) {
        return new LabelStyles(styleId, styles);
    }

    /**
     * 레이블 스타일셋을 반환한다.
     *
     * @param context 콘텍스트 정보
     * @param resIds  레이블 스타일들을 정의한 리소스 배열
     * @return 레이블 스타일셋, 리소스가 없으면 null
     */
    public static LabelStyles from(Context context, int... resIds) {
        // Null or empty input gives null, not an empty set.
        if (resIds == null || resIds.length == 0) return null;

        ArrayList<LabelStyle> styles = new ArrayList<>();
        for (int resId : resIds) {
            LabelStyle style = LabelStyle.from(context, resId);
            // Resources that yield no style are dropped, so the result can hold fewer styles than
            // resIds.
            if (style != null) {
                styles.add(style);
            }
        }
        return new LabelStyles("", styles.toArray(new LabelStyle[styles.size()]));
    }

    /**
     * 레이블 스타일셋을 반환한다.
     *
     * @param styles LabelStyle의 리스트
     * @return 레이블 스타일셋
     */
    public static LabelStyles from(List<LabelStyle> styles) {
        return new LabelStyles("", styles.toArray(new LabelStyle[styles.size()]));
    }

    /**
     * 레이블 스타일셋을 반환한다.
     *
     * @param styleId 스타일셋 id
     * @param styles  LabelStyle의 리스트
     * @return 레이블 스타일셋
     */
    public static LabelStyles from(String styleId, List<LabelStyle> styles) {
        return new LabelStyles(styleId, styles.toArray(new LabelStyle[styles.size()]));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LabelStyles)) return false;

        LabelStyles other = (LabelStyles) obj;

        // Two sets with the same id and no styles are equal. Otherwise only the style arrays are
        // compared, element by element and in order.
        if (Objects.equals(styleId, other.styleId) && styles == null && other.styles == null)
            return true;
        return Arrays.deepEquals(styles, other.styles);
    }

    /**
     * 스타일 id 반환
     *
     * @return id
     */
    public String getStyleId() {
        return this.styleId;
    }

    /**
     * 구성하는 레이블 스타일들의 배열 반환
     *
     * @return LabelStyle 배열
     */
    public LabelStyle[] getStyles() {
        return this.styles;
    }

    /**
     * 텍스트 스타일 갯수 반환
     *
     * @return 레이블 스타일 셋에 포함된 텍스트 스타일 갯수
     */
    public int getTextStyleCount() {
        // The stored value is a maximum taken from the styles, and one is taken off when it is
        // non-zero. For example, a maximum of 3 reports 2, and 0 reports 0.
        if (textStyleCount == 0) return 0;
        return textStyleCount - 1;
    }
    
    @Override
    public int hashCode() {
        // The id is left out because equals does not compare it.
        int hash = Objects.hash("");
        if (styles != null && styles.length > 0) {
            for (LabelStyle style : styles) {
                // Styles are combined in order, so the same styles in a different order usually
                // hash differently.
                hash = hash * 31 + style.hashCode();
            }
        }
        return hash;
    }

    /**
     * 레이블 스타일셋에 대한 데이터 재계산을 수행한다.
     */
    public void invalidate() {
        // An empty or null id is replaced by the current hash. Sets with equal id and styles then
        // get the same generated id. A non-empty id is left unchanged.
        this.styleId = (this.styleId == null || this.styleId.isEmpty()) ? String.valueOf(this.hashCode()) : this.styleId;

        // textStyleCount only grows here and is never reset. Calling invalidate again after
        // removing styles keeps the old maximum.
        for (int i = 0; i < styles.length; i++) {
            textStyleCount = Math.max(styles[i].getTextStyleCount(), textStyleCount);
        }
    }

}
