package app.util4;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import com.google.gson.internal.k_2;

import app.events.ConfigFlags;

import checks.NullChecks;

import config.SourceRegistry;
import config.Sources;
import config.ValueSource;

import java.util.WeakHashMap;

import overlay.ElevationOverlay;

import shape.AlternateStrategy;
import shape.DefaultStrategy;
import shape.ElevatedDrawable;

import viewcompat.ViewAnimator;
import viewcompat.ViewSupport;

public class ViewUtils implements ValueSource {

    public static final ViewUtils INSTANCE = new ViewUtils();

    public ViewUtils() {
    }

    /**
     * @param pxValIn value in dp
     * @return value in pixels, rounded
     */
    public static int dpToPx(int pxValIn) {
        // Adding 0.5 rounds to nearest for non-negative values; with density 2.75, 3 dp gives 8.25
        // + 0.5, which is 8.
        return (int) (pxValIn * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        // method to convert dp to pixel
    }

    public static int dpToPxTruncated(int pxValIn) {
        // Drops the fraction instead of rounding, so 3 dp at density 2.75 gives 8 here as well,
        // but 1 dp gives 2, not 3.
        return (int) (pxValIn * Resources.getSystem().getDisplayMetrics().density);
        // method to convert dp to pixel
    }

    public static String formatCount(int count) {
        String countStr;
        // Zero shows as an empty string, so the label disappears.
        if(0 == count) countStr = "";
        else if(9999 < count){
            countStr = "9,999+";
        } else {
            countStr = String.valueOf(count);
            int startIdx = countStr.length();
            // Only four-digit values reach here, so one comma after the first digit is enough:
            // 1234 becomes "1,234".
            if(3 < startIdx){
                String preStr = countStr.substring(0, 1);
                NullChecks.checkValue(preStr, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String postStr = countStr.substring(1);
                NullChecks.checkValue(postStr, "this as java.lang.String).substring(startIndex)");
                countStr = preStr +","+postStr;
            }
        }
        return countStr;
    }

    public static k_2 createStrategy(int gridSpacing){
        k_2 rv;
        switch (gridSpacing) {
            // Any value other than 1 falls through to the default strategy.
            default:
            case 0:
                rv = new DefaultStrategy();
                break;
            case 1:
                rv = new AlternateStrategy();
                break;
        }
        return rv;
    }


    public static void setShadowElevation(View view, float elevationInDp) {
        Drawable background = view.getBackground();
        if (background instanceof ElevatedDrawable) {
            ElevatedDrawable materialShapeDrawable = (ElevatedDrawable)background;
            ElevatedDrawable.State state = materialShapeDrawable.state;
            // Refreshes only on change, so repeated calls with the same value cost nothing.
            if (state.elevation != elevationInDp) {
                state.elevation = elevationInDp;
                materialShapeDrawable.refresh();
            }
        }

    }

    public static void updateParentOffset(View view, ElevatedDrawable materialShapeDrawable) {
        ElevationOverlay lightColor = materialShapeDrawable.state.overlay;
        if (lightColor != null) {
            // The parent sum is only needed while the elevation overlay is enabled; otherwise the
            // stored value stays as it is.
            if (lightColor.enabled) {
                ViewParent parent = view.getParent();
                float parentAbsoluteElevation = 0.0F;
                // sum up the elevation of all parent views
                for(; parent instanceof View; parent = parent.getParent()) {
                    View parentView = (View)parent;
                    WeakHashMap<View, ViewAnimator> animators = ViewSupport.animators;
                    parentAbsoluteElevation += ViewSupport.Impl.getElevation(parentView);
                }

                ElevatedDrawable.State state = materialShapeDrawable.state;
                if (state.parentAbsoluteElevation != parentAbsoluteElevation) {
                    state.parentAbsoluteElevation = parentAbsoluteElevation;
                    materialShapeDrawable.refresh();
                }
            }
        }
    }

    @Override
    public Object get() {
        SourceRegistry registry = Sources.current;
        return ConfigFlags.INSTANCE.get().getSetting();
    }


}
