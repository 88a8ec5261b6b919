package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.ui.views.MyDrawerLayout;

/**
 * Binding for the main screen. The drawer is the root, also reachable as drawerLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final MyDrawerLayout rootView;

    @NonNull
    public final MyDrawerLayout drawerLayout;

    @NonNull
    public final TopBar topBar;

    @NonNull
    public final FileUsage fileUsage;

    @NonNull
    public final Button selectModeConfirmButton;

    @NonNull
    public final LinearLayout bottomNavigationLayout;

    @NonNull
    public final RecyclerView rvMenu;

    @NonNull
    public final ImageView ivScrollUp;

    @NonNull
    public final ImageView ivScrollDown;

    @NonNull
    public final ImageButton totalMenuButton;

    @NonNull
    public final LinearLayout sideMenuLayout;

    @NonNull
    public final RecyclerView sideMenuRecyclerView;

    private ActivityMainBinding(@NonNull MyDrawerLayout rootView, @NonNull TopBar topBar, @NonNull FileUsage fileUsage,
            @NonNull Button selectModeConfirmButton, @NonNull LinearLayout bottomNavigationLayout,
            @NonNull RecyclerView rvMenu, @NonNull ImageView ivScrollUp, @NonNull ImageView ivScrollDown,
            @NonNull ImageButton totalMenuButton, @NonNull LinearLayout sideMenuLayout,
            @NonNull RecyclerView sideMenuRecyclerView) {
        this.rootView = rootView;
        this.drawerLayout = rootView;
        this.topBar = topBar;
        this.fileUsage = fileUsage;
        this.selectModeConfirmButton = selectModeConfirmButton;
        this.bottomNavigationLayout = bottomNavigationLayout;
        this.rvMenu = rvMenu;
        this.ivScrollUp = ivScrollUp;
        this.ivScrollDown = ivScrollDown;
        this.totalMenuButton = totalMenuButton;
        this.sideMenuLayout = sideMenuLayout;
        this.sideMenuRecyclerView = sideMenuRecyclerView;
    }

    @Override
    @NonNull
    public MyDrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        return new ActivityMainBinding((MyDrawerLayout) rootView,
                new TopBar(find(rootView, R.id.top_bar)),
                new FileUsage(find(rootView, R.id.usage_layout)),
                find(rootView, R.id.select_mode_confirm_button),
                find(rootView, R.id.bottom_navigation_layout),
                find(rootView, R.id.main_bottom_navigation_recycler_view),
                find(rootView, R.id.iv_scroll_up),
                find(rootView, R.id.iv_scroll_down),
                find(rootView, R.id.total_menu_button),
                find(rootView, R.id.side_menu_layout),
                find(rootView, R.id.side_menu_recycler_view));
    }

    /**
     * Finds a required child; a missing one is named in the exception.
     */
    @SuppressWarnings("unchecked")
    static <V extends View> V find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (V) view;
    }

    /**
     * The top bar: navigation button, optional logo, title and subtitle.
     */
    public static final class TopBar {
        @NonNull
        public final RelativeLayout root;

        @NonNull
        public final ImageButton navigationButton;

        @NonNull
        public final ImageView logoImage;

        @NonNull
        public final TextView titleText;

        @NonNull
        public final TextView subtitleText;

        TopBar(@NonNull RelativeLayout root) {
            this.root = root;
            this.navigationButton = find(root, R.id.navigation_button);
            this.logoImage = find(root, R.id.logo_image);
            this.titleText = find(root, R.id.title_text);
            this.subtitleText = find(root, R.id.subtitle_text);
        }
    }

    /**
     * The drive's storage usage in the side menu, hidden until the drive shows it.
     */
    public static final class FileUsage {
        @NonNull
        public final LinearLayout usageLayout;

        @NonNull
        public final ProgressBar usageProgressBar;

        @NonNull
        public final TextView usageText;

        @NonNull
        public final TextView quotaText;

        FileUsage(@NonNull LinearLayout usageLayout) {
            this.usageLayout = usageLayout;
            this.usageProgressBar = find(usageLayout, R.id.usage_progress_bar);
            this.usageText = find(usageLayout, R.id.usage_text);
            this.quotaText = find(usageLayout, R.id.quota_text);
        }
    }
}
