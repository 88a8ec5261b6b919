/*
 * Adds its own Hilt injection step on top of DocumentListFragment2, with a separate context
 * wrapper, Hilt flag and injected flag. On attach it wraps the host context, then injects the
 * fragment once as a DocumentListFragment through FragmentInjector. getContext and the layout
 * inflater hand out Hilt-wrapped contexts, so objects built from them can reach the fragment's
 * component.
 */
package app.approval;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.util4.MiscUtils;
import app.context.ContextUtils;

public abstract class HiltBaseFragment extends DocumentListFragment2 {
    public boolean hiltContextActive2;
    public ContextWrapper contextWrapper2;
    public boolean injected2 = false;

    /**
     * Creates the wrapper only on the first call and records whether the base context was already
     * a Hilt context; later calls keep that first wrapper.
     */
    private void initContextWrapper2() {
        if (this.contextWrapper2 == null) {
            this.contextWrapper2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextActive2 = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper2;
        // Requires any cached wrapper to belong to this same activity, since the wrapper is never
        // rebuilt.
        MiscUtils
                .checkArgument(
                        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper2();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper2();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle activity) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(activity);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void inject() {
        // injected2 keeps injection to one run even when both onAttach overloads fire for the same
        // attach.
        if (!this.injected2) {
            this.injected2 = true;
            ((FragmentInjector) this.generatedComponent()).inject((DocumentListFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // When detached and no Hilt context was ever seen, this returns null like a plain
        // fragment. Otherwise it builds the wrapper on demand and returns it.
        if (super.getContext() == null && !this.hiltContextActive2) {
            return null;
        }
        initContextWrapper2();
        return this.contextWrapper2;
    }
}
