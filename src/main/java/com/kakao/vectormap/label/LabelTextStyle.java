package com.kakao.vectormap.label;

import android.content.Context;

import com.kakao.vectormap.R;

import java.util.Objects;

/**
 * 레이블 내부의 텍스트를 표시하기 위한 텍스트 스타일 정보 클래스.
 */
public class LabelTextStyle {
    public String font = "";
    public int size = 24;
    /**
     * The color is ARGB, so the default is opaque black.
     */
    public int color = 0xff000000;
    public int strokeColor = 0;
    public int stroke = 0;
    public int characterSpace = 0;     // 문자 간 공간. px
    public float lineSpace = 1.0f;
    public float aspectRatio = 1.0f;

    /**
     * The defaults match the fallbacks used when reading attributes from a resource.
     */
    public LabelTextStyle() {
    }

    public LabelTextStyle(int size, int color) {
        this.size = size;
        this.color = color;
    }

    /**
     * characterSpace, lineSpace and aspectRatio are set back to their defaults here.
     */
    public LabelTextStyle(int size, int color, int stroke, int strokeColor) {
        this.size = size;
        this.color = color;
        this.stroke = stroke;
        this.strokeColor = strokeColor;
        this.characterSpace = 0;
        this.lineSpace = 1.0f;
        this.aspectRatio = 1.0f;
    }

    public LabelTextStyle(String font, int size, int color, int stroke, int strokeColor, int charSpace, float lineSpace, float aspectRatio) {
        // A null font is stored as "", so a null font and an empty font compare equal. setFont
        // does not normalize, so it can still store null.
        this.font = font == null ? "" : font;
        this.size = size;
        this.color = color;
        this.stroke = stroke;
        this.strokeColor = strokeColor;
        this.characterSpace = charSpace;
        this.lineSpace = lineSpace;
        this.aspectRatio = aspectRatio;
    }

    /**
     * 레이블 텍스트 스타일을 반환한다.
     *
     * @param size  폰트 크기
     * @param color 폰트 색상
     * @return 레이블 텍스트 스타일
     */
    public static LabelTextStyle from(int size, int color) {
        return new LabelTextStyle(size, color);
    }

    /**
     * 레이블 텍스트 스타일을 반환한다.
     *
     * @param size        폰트 크기
     * @param color       폰트 색상
     * @param stroke      폰트 stroke 두께
     * @param strokeColor 폰트 stroke 색상
     * @return 레이블 텍스트 스타일
     */
    public static LabelTextStyle from(int size, int color, int stroke, int strokeColor) {
        return new LabelTextStyle(size, color, stroke, strokeColor);
    }

    /**
     * 레이블 텍스트 스타일을 반환한다.
     *
     * @param context 컨텍스트 정보
     * @param resId   폰트 스타일을 정의한 리소스, 0이면 기본 스타일을 반환한다.
     * @return 레이블 텍스트 스타일
     */
    public static LabelTextStyle from(Context context, int resId) {
        // 0 means no resource, and every field keeps its default.
        if (resId == 0) {
            return new LabelTextStyle();
        }

        // Each attribute is read from its own obtainStyledAttributes call. A missing attribute
        // falls back to the same default the fields use: size 24, black, no stroke, ratios 1.0.
        String font = context.obtainStyledAttributes(resId, R.styleable.LabelTextAttr).getString(R.styleable.LabelTextAttr_mapTextFont);
        int size = context.obtainStyledAttributes(resId, R.styleable.LabelTextAttr).getInt(R.styleable.LabelTextAttr_mapTextSize, 24);
        int color = context.obtainStyledAttributes(resId, R.styleable.LabelTextAttr).getInteger(R.styleable.LabelTextAttr_mapTextColor, 0xff000000);
        int stroke = context.obtainStyledAttributes(resId, R.styleable.LabelTextAttr).getInt(R.styleable.LabelTextAttr_mapTextStrokeWidth, 0);
        int strokeColor = context.obtainStyledAttributes(resId, R.styleable.LabelTextAttr).getInteger(R.styleable.LabelTextAttr_mapTextStrokeColor, 0);
        int charSpace = context.obtainStyledAttributes(resId, R.styleable.LabelTextAttr).getInt(R.styleable.LabelTextAttr_mapTextCharacterSpace, 0);
        float lineSpace = context.obtainStyledAttributes(resId, R.styleable.LabelTextAttr).getFloat(R.styleable.LabelTextAttr_mapTextLineSpace, 1.0f);
        float aspectRatio = context.obtainStyledAttributes(resId, R.styleable.LabelTextAttr).getFloat(R.styleable.LabelTextAttr_mapTextAspectRatio, 1.0f);
        return new LabelTextStyle(font, size, color, stroke, strokeColor, charSpace, lineSpace, aspectRatio);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LabelTextStyle)) return false;

        LabelTextStyle style = (LabelTextStyle) other;
        // The fields are true when all are equal. The floats are compared with !=, so a NaN ratio
        // never matches, not even against itself.
        return !(!Objects.equals(style.getFont(), getFont()) || style.getSize() != getSize() || getColor() != style.getColor() ||
                style.getStroke() != getStroke() || getStrokeColor() != style.getStrokeColor() ||
                getCharacterSpace() != style.getCharacterSpace() || getLineSpace() != style.getLineSpace() ||
                getAspectRatio() != style.getAspectRatio());
    }

    /**
     * 폰트 세로 가로 비율 반환. default 1.0
     *
     * @return 비율 값
     */
    public float getAspectRatio() {
        return aspectRatio;
    }

    /**
     * 문자 간 공간. 단위 px
     *
     * @return 문자 간 공간
     */
    public int getCharacterSpace() {
        return characterSpace;
    }

    /**
     * 레이블 텍스트 스타일의 폰트 색상 반환
     *
     * @return 폰트 색상
     */
    public int getColor() {
        return color;
    }

    /**
     * 레이블 텍스트 스타일의 폰트 반환
     *
     * @return 지정된 폰트 값
     */
    public String getFont() {
        return font;
    }

    /**
     * 폰트 줄간 크기. 폰트 크기에 대한 비율
     *
     * @return 폰트 크기에 대한 비율. default 1.0
     */
    public float getLineSpace() {
        return lineSpace;
    }

    /**
     * 레이블 텍스트 스타일의 폰트 크기 반환
     *
     * @return 폰트 크기
     */
    public int getSize() {
        return size;
    }

    /**
     * 레이블 텍스트 스타일의 폰트 stroke 두께 반환
     *
     * @return 폰트 stroke 두께
     */
    public int getStroke() {
        return stroke;
    }

    /**
     * 레이블 텍스트 스타일의 폰트 stroke 색상 반환
     *
     * @return 폰트 stroke 색상
     */
    public int getStrokeColor() {
        return strokeColor;
    }

    @Override
    public int hashCode() {
        // This hashes the same fields that equals compares, so equal styles give equal hashes.
        return Objects.hash(getFont(), getSize(), getColor(), getStroke(), getStrokeColor(),
                getCharacterSpace(), getLineSpace(), getAspectRatio());
    }

    /**
     * 폰트 세로 가로 비율 설정. default 1.0
     *
     * @param ratio 비율 값
     * @return 현재 클래스 인스턴스
     */
    public LabelTextStyle setAspectRatio(float ratio) {
        aspectRatio = ratio;
        return this;
    }

    /**
     * 문자 간 공간 설정. 단위 px
     *
     * @param px 문자 간 공간
     * @return 현재 클래스 인스턴스
     */
    public LabelTextStyle setCharacterSpace(int px) {
        characterSpace = px;
        return this;
    }

    /**
     * 폰트명 설정
     *
     * @param fontName 폰트명
     * @return 현재 클래스 인스턴스
     */
    public LabelTextStyle setFont(String fontName) {
        font = fontName;
        return this;
    }

    /**
     * 폰트 줄간 크기. 폰트 크기에 대한 비율로 설정
     *
     * @param ratio 폰트 크기에 대한 비율
     * @return 현재 클래스 인스턴스
     */
    public LabelTextStyle setLineSpace(float ratio) {
        // The value is a ratio of the font size, not pixels. For example, 1.5 at size 24 gives a
        // line spacing of 36.
        lineSpace = ratio;
        return this;
    }
}
