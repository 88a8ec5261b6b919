package com.kakao.vectormap.label;

import android.graphics.Bitmap;

import com.kakao.vectormap.LatLng;
import com.kakao.vectormap.internal.ILabelOptions;
import com.kakao.vectormap.utils.MapUtils;

import java.util.Objects;

/**
 * 레이블 생성을 위한 정보를 포함하는 클래스. 레이블 ID는 레이어에 등록된 레이블을 구분하기 위한 키값으로 사용된다.
 * <p>
 * setTag를 통해서 Object를 연계할 수 있다.
 */
public class LabelOptions extends ILabelOptions {
    /**
     * Only labelId takes part in equals and hashCode. Options with the same id are equal even when
     * position, styles or texts differ.
     */
    public Object tag;
    public double lat = 0d, lng = 0d;
    public LabelStyles styles;
    public boolean clickable = true;
    /**
     * -1 means no transform has been set. setTransform stores the enum's int value, and
     * getTransform maps it back.
     */
    public int transform = -1;
    /**
     * This is a copy taken when setStyles runs. Later changes to the styles object, or calling
     * invalidate on it, do not update it.
     */
    public int textStyleCount = 0;

    /**
     * 레이블 식별자를 위한 ID로 사용
     *
     * @param labelId  레이블 id
     * @param position 지도 좌표
     */
    public LabelOptions(String labelId, LatLng position) {
        // position must not be null. Its coordinates are copied into lat and lng, so the options
        // keep no reference to the LatLng.
        this.labelId = labelId;
        this.lat = position.latitude;
        this.lng = position.longitude;
    }

    /**
     * 레이블 옵션을 반환한다.
     *
     * @param position 지도 좌표
     * @return 레이블 옵션
     */
    public static LabelOptions from(LatLng position) {
        // This creates a fresh id, so every call gives options that are not equal to each other.
        return new LabelOptions(MapUtils.getUniqueId(), position);
    }

    /**
     * 레이블 옵션을 반환한다.
     *
     * @param id       레이블 id, 동일한 layer에서 고유한 id로 작성하여야 한다.
     * @param position 지도 좌표
     * @return 레이블 옵션
     */
    public static LabelOptions from(String id, LatLng position) {
        // The given id is passed through MapUtils.getUniqueId, not stored as given. getLabelId may
        // therefore differ from id.
        return new LabelOptions(MapUtils.getUniqueId(id), position);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LabelOptions)) return false;

        LabelOptions other = (LabelOptions) obj;
        // This must stay in step with hashCode, which also hashes only labelId.
        return Objects.equals(labelId, other.labelId);
    }

    /**
     * 레이블 id 반환
     *
     * @return id
     */
    public String getLabelId() {
        return labelId;
    }

    /**
     * 지도 좌표 반환
     *
     * @return 지도 좌표
     */
    public LatLng getPosition() {
        // Each call builds a new LatLng from the stored coordinates.
        return LatLng.from(this.lat, this.lng);
    }

    /**
     * 레이블 순위 반환
     *
     * @return 순위
     */
    public long getRank() {
        return rank;
    }

    /**
     * 레이블 스타일 반환
     *
     * @return 레이블 스타일셋
     */
    public LabelStyles getStyles() {
        return styles;
    }

    /**
     * 연계되어 있는 Object 반환
     *
     * @return Object
     */
    public Object getTag() {
        return tag;
    }

    /**
     * 텍스트 반환
     *
     * @return 텍스트 배열
     */
    public String[] getTexts() {
        return texts;
    }

    /**
     * 레이블 변환 방법 반환
     *
     * @return 레이블 변환 방법
     */
    public TransformMethod getTransform() {
        return TransformMethod.getEnum(transform);
    }

    @Override
    public int hashCode() {
        return Objects.hash(labelId);
    }

    /**
     * 레이블 클릭에 대한 활성화 여부 반환
     *
     * @return 클릭 활성화 여부
     */
    public boolean isClickable() {
        return clickable;
    }

    /**
     * 레이블의 보이는 상태에 대한 여부 반환
     *
     * @return 보이는 상태 여부
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * 레이블 클릭을 활성화 여부 설정. <br/>
     * 기본은 true로 설정한다.
     *
     * @param clickable 클릭 활성화 여부
     * @return 현재 클래스 인스턴스
     */
    public LabelOptions setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    /**
     * 레이블 순위를 설정한다.
     *
     * @param rank 레이블 순위
     * @return 현재 클래스 인스턴스
     */
    public LabelOptions setRank(long rank) {
        this.rank = rank;
        return this;
    }

    /**
     * 레이블 스타일을 설정한다.
     *
     * @param styles 스타일. LabelStyle의 배열로 구성된다.
     * @return 현재 클래스 인스턴스
     */
    public LabelOptions setStyles(LabelStyles styles) {
        this.styles = styles;
        // styles must not be null. The cached text style count is read from it here.
        this.textStyleCount = styles.getTextStyleCount();
        return this;
    }

    /**
     * 레이블 스타일을 설정한다.
     *
     * @param styles 스타일. LabelStyle의 배열로 구성된다.
     * @return 현재 클래스 인스턴스
     */
    public LabelOptions setStyles(LabelStyle... styles) {
        this.styles = LabelStyles.from(styles);
        this.textStyleCount = this.styles.getTextStyleCount();
        return this;
    }

    /**
     * 레이블 스타일을 설정한다.
     *
     * @param resId 스타일 정의된 리소스
     * @return 현재 클래스 인스턴스
     */
    public LabelOptions setStyles(int resId) {
        this.styles = LabelStyles.from(LabelStyle.from(resId));
        this.textStyleCount = this.styles.getTextStyleCount();
        return this;
    }

    /**
     * 레이블 스타일로 아이콘 비트맵을 설정한다.
     *
     * @param bitmap 아이콘 비트맵
     * @return 현재 클래스 인스턴스
     */
    public LabelOptions setStyles(Bitmap bitmap) {
        this.styles = LabelStyles.from(LabelStyle.from(bitmap));
        this.textStyleCount = this.styles.getTextStyleCount();
        return this;
    }

    /**
     * Object 연계시에 사용
     *
     * @param tag Object
     * @return 현재 클래스 인스턴스
     */
    public LabelOptions setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * 텍스트를 표시하기 위해서 설정한다. 문자열 하나만 주어지면 줄 구분자로 나눈다.
     *
     * @param texts 문자열.
     * @return 현재 클래스 인스턴스
     */
    public LabelOptions setTexts(String... texts) {
        // Null, several strings, or a single null string are stored as given. Only one non-null
        // string is split.
        if (texts == null || texts.length != 1 || texts[0] == null) {
            this.texts = texts;
        } else {
            // split takes a regex, so the platform line separator is the delimiter. For example,
            // "A\nB" becomes {"A", "B"} where the separator is "\n".
            this.texts = texts[0].split(System.lineSeparator());
        }
        return this;
    }

    /**
     * 레이블 변환 방법을 설정한다.
     *
     * @param transform 레이블 변환 방법
     * @return 현재 클래스 인스턴스
     */
    public LabelOptions setTransform(TransformMethod transform) {
        // transform must not be null, because only its int value is kept.
        this.transform = transform.getValue();
        return this;
    }

    /**
     * 레이블의 보이는 상태 설정
     *
     * @param visible 보이는 상태 여부
     * @return 현재 클래스 인스턴스
     */
    public LabelOptions setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

}
