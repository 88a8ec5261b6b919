package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root, the empty-state group and the list. The TextView and ImageView passed to
 * the constructor are accepted but not stored.
 */
public final class ViewWorkRequestListBinding implements ViewBinding {
    public final Group emptyGroup;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;

    public ViewWorkRequestListBinding(ConstraintLayout constraintLayout, TextView textView, Group group, ImageView imageView, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.emptyGroup = group;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
