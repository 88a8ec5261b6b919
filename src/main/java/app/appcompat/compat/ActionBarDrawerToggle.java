/*
 * Drives a DrawerArrowDrawable from DrawerLayout callbacks: slide offsets become a progress value,
 * and a progress of exactly 0 or 1 also flips the drawable's i flag. Action bar access goes
 * through a ToggleDelegate. The activity supplies that delegate when it implements
 * DelegateProvider; otherwise one is built over the platform ActionBar. The delegate is fixed at
 * construction, and the arrow drawable is created from its themed context.
 */
package app.appcompat.compat;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    public interface ToggleDelegate {

        Drawable getThemeUpIndicator();

        void setActionBarDescription(int contentDescRes);

        Context getActionBarThemedContext();
    }

    public static class ActionBarDelegateImpl implements ToggleDelegate {
        public final Activity activity;

        public ActionBarDelegateImpl(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Drawable getThemeUpIndicator() {
            final ActionBar actionBar = activity.getActionBar();
            // With no action bar the activity's own theme is used, so the lookup does not need an
            // action bar to exist.
            final Context context = actionBar != null ? actionBar.getThemedContext() : activity;
            // Resolves homeAsUpIndicator with actionBarStyle as the default style attribute, so a
            // style-level value is found even though no attribute set is passed.
            final TypedArray typedArray = context.obtainStyledAttributes(null,
                    new int[] { android.R.attr.homeAsUpIndicator },
                    android.R.attr.actionBarStyle, 0);
            final Drawable result = typedArray.getDrawable(0);
            typedArray.recycle();
            return result;
        }

        @Override
        public void setActionBarDescription(int contentDescRes) {
            final ActionBar actionBar = activity.getActionBar();
            // With no action bar the description change is dropped without any error.
            if (actionBar != null) {
                ActionBarApi.setHomeActionContentDescription(actionBar, contentDescRes);
            }
        }

        @Override
        public Context getActionBarThemedContext() {
            final ActionBar actionBar = activity.getActionBar();
            return actionBar != null ? actionBar.getThemedContext() : activity;
        }

        public static class ActionBarApi {
            public static void setHomeActionContentDescription(ActionBar bar, int descRes) {
                bar.setHomeActionContentDescription(descRes);
            }

            public static void setHomeAsUpIndicator(ActionBar bar, Drawable drawable) {
                bar.setHomeAsUpIndicator(drawable);
            }
        }

    }

    public interface DelegateProvider {

        ToggleDelegate getToggleDelegate();
    }

    /**
     * When false, every slide event pins the progress to 0, so the arrow never animates.
     */
    public boolean slideEnabled = true;
    /**
     * Gates only the description update in d; the progress reset there happens regardless.
     */
    public boolean indicatorEnabled = true;

    public final ToggleDelegate delegate;
    public final DrawerLayout drawerLayout;
    public final int openDrawerRes;
    public final int closeDrawerRes;
    public DrawerArrowDrawable arrowDrawable;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout,
            int openDrawerContentDescRes, int closeDrawerContentDescRes) {

        // An activity that implements DelegateProvider replaces the platform ActionBar path
        // entirely.
        if (activity instanceof DelegateProvider) {
            delegate = ((DelegateProvider) activity).getToggleDelegate();
        } else {
            delegate = new ActionBarDelegateImpl(activity);
        }
        this.drawerLayout = drawerLayout;
        this.openDrawerRes = openDrawerContentDescRes;
        this.closeDrawerRes = closeDrawerContentDescRes;

        // The drawable is built from the delegate's themed context, so the delegate must already
        // be assigned at this point.
        arrowDrawable = new DrawerArrowDrawable(delegate.getActionBarThemedContext());
        delegate.getThemeUpIndicator();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Example: offsets of 1.3 and -0.2 are clamped to 1 and 0, so the i flag changes only at
        // the two ends of a slide.
        if (slideEnabled) {
            // 根据滑动进度设置图标进度，slideOffset限制在0到1之间
            setProgress(Math.min(1f, Math.max(0, slideOffset)));
        } else {
            setProgress(0);
        }
    }

    /**
     * State changes are ignored; all visual updates come from the slide and d callbacks.
     */
    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void d(View drawerView) {
        // 重置图标进度，并设置打开抽屉的描述文字
        setProgress(0);
        if (indicatorEnabled) {
            delegate.setActionBarDescription(openDrawerRes);
        }
    }

    /**
     * 设置图标进度，进度为1或0时切换旋转状态
     */
    public final void setProgress(float progress) {
        // These are exact comparisons, so intermediate values such as 0.5 leave the i flag as it
        // was. The flag changes only when a slide reaches an end or d resets the progress.
        if (progress == 1f) {
            if (!arrowDrawable.i) {
                arrowDrawable.i = true;
                arrowDrawable.invalidateSelf();
            }
        } else if (progress == 0f) {
            if (arrowDrawable.i) {
                arrowDrawable.i = false;
                arrowDrawable.invalidateSelf();
            }
        }
        // invalidateSelf runs only on a real change, so repeated calls with the same value request
        // no redraw.
        if (arrowDrawable.j != progress) {
            arrowDrawable.j = progress;
            arrowDrawable.invalidateSelf();
        }
    }
}
