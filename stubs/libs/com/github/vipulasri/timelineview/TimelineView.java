package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the timeline view library (com.github.vipulasri:timelineview, not on Maven
 * Central; not the real library): one row of a vertical timeline, a marker drawable in the middle
 * with a line above it unless the row is the first and below it unless it is the last.
 */
public class TimelineView extends View {

    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLY_ONE = 3;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;
    private int lineType = NORMAL;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Line colour and width are fixed here, and no attribute from attrs is read, unlike the
        // library, which takes the marker, its size and the line colours, widths and orientation
        // from its XML attributes.
        linePaint.setColor(Color.rgb(0xBD, 0xBD, 0xBD));
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The row type for an item: START, END, ONLY_ONE or NORMAL. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) return ONLY_ONE;
        if (position == 0) return START;
        if (position == totalSize - 1) return END;
        return NORMAL;
    }

    /** Sets which lines the row draws, from its row type. */
    public void initLine(int viewType) {
        lineType = viewType;
        invalidate();
    }

    public int getLineType() {
        return lineType;
    }

    public Drawable getMarker() {
        return marker;
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        int size = Math.min(w, h) / 2;
        float cx = w / 2f, cy = h / 2f;
        if (lineType == NORMAL || lineType == END) canvas.drawLine(cx, 0, cx, cy - size / 2f, linePaint);
        if (lineType == NORMAL || lineType == START) canvas.drawLine(cx, cy + size / 2f, cx, h, linePaint);
        if (marker != null) {
            marker.setBounds((int) (cx - size / 2f), (int) (cy - size / 2f), (int) (cx + size / 2f), (int) (cy + size / 2f));
            marker.draw(canvas);
        }
    }
}
