/*
 * Declares the abstract action bar contract for this package. Subclasses supply a themed context
 * and switch the drawer indicator and the home button. The nested LayoutParams carries a gravity
 * value alongside the usual margins for children placed in the bar.
 */
package app.appcompat.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import app.util.AppUtils;

public abstract class ActionBarDelegate
{
    @Deprecated
    public abstract static class HomeCallback
    {
        public abstract void onUpClicked();
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams
    {
        public int gravity = 0;

        /**
         * Copies only the size and margin data the superclass takes from other, so gravity keeps
         * its default of 0.
         */
        public LayoutParams(ViewGroup.LayoutParams other)
        {
            super(other);
        }

        public LayoutParams(int width, int height)
        {
            super(width, height);
            // Sizes set in code get a fixed non-zero gravity instead of the field's default.
            this.gravity = 8388627;
        }

        public LayoutParams(LayoutParams source)
        {
            super(source);
            this.gravity = source.gravity;
        }

        public LayoutParams(Context c, AttributeSet attrs)
        {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, AppUtils.LAYOUT_GRAVITY_ATTRS);
            // Reads index 0 of AppUtils.LAYOUT_GRAVITY_ATTRS and falls back to 0 when the
            // attribute is absent; the array is recycled right after, because nothing else reads
            // it.
            this.gravity = a.getInt(0, 0);
            a.recycle();
        }
    }

    public interface UpEnabledListener
    {
        void onUpEnabledChanged(boolean enabled);
    }

    public abstract Context getActionBarContext();

    public abstract void setDrawerIndicatorEnabled(boolean enabled);

    public abstract void setHomeEnabled(boolean enabled);
}
