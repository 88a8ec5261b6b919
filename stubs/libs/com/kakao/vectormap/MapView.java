package com.kakao.vectormap;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the Kakao map SDK's map view (not the real library; the map is not drawn): a
 * plain view that, once started, hands a {@link KakaoMap} holding labels, shapes and the camera
 * in memory to the ready callback, on the main thread after the current work.
 */
public class MapView extends FrameLayout {

    private final View surfaceView;
    private MapLifeCycleCallback lifeCycle;
    private KakaoMap map;
    private boolean finishManually;
    private boolean finished;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new View(context);
        surfaceView.setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start(MapLifeCycleCallback lifeCycle, KakaoMapReadyCallback... readyCallbacks) {
        this.lifeCycle = lifeCycle;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (finished) return;
            if (KakaoMapSdk.appKey == null || KakaoMapSdk.appKey.isEmpty()) {
                if (lifeCycle != null) lifeCycle.onMapError(new IllegalStateException("KakaoMapSdk.init was not called"));
                return;
            }
            map = new KakaoMap(this);
            for (KakaoMapReadyCallback callback : readyCallbacks) callback.onMapReady(map);
        });
    }

    /** The view that receives the touches on the map. */
    public View getSurfaceView() {
        return surfaceView;
    }

    public void setFinishManually(boolean finishManually) {
        this.finishManually = finishManually;
    }

    public void resume() {
        if (lifeCycle != null && !finished) lifeCycle.onMapResumed();
    }

    /**
     * Does nothing and tells the life-cycle callback nothing, unlike the SDK, whose pause stops
     * the map's drawing until resume.
     */
    public void pause() {
    }

    public void finish() {
        if (finished) return;
        finished = true;
        if (lifeCycle != null) lifeCycle.onMapDestroy();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!finishManually) finish();
    }
}
