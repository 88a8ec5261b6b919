package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * The fragment container is taken as an argument but not kept, so it cannot be reached from this
 * binding.
 */
public final class ActivitySelectShareSolutionBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout secondaryLayout;
    public final RecyclerView recyclerView;

    public ActivitySelectShareSolutionBinding(RelativeLayout rootView, FragmentContainerView fragmentContainer,
            RelativeLayout secondaryLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.secondaryLayout = secondaryLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
