/*
 * A bottom sheet that reads a calendar and its current colour from its arguments, shows the
 * colours in a five-column grid, and returns the pick as a fragment result. The result key is this
 * class's simple name, and the sheet dismisses itself once the result is sent.
 */
package app.schedule.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.schedule.ColorPaletteAdapter
import app.util3.FragmentActions
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetCalendarPaletteBinding
import kr.co.solvemex.office.network.model.schedule.ResponseProject

/**
 * The colours a calendar can take (the shared palette for a shared calendar); the pick goes back
 * to the settings screen as {projectId, colorCode}.
 */
class CalendarColorSheet : ContextAwareFragment<BottomSheetCalendarPaletteBinding>(), ColorPaletteAdapter.ColorPaletteListener {

    /**
     * Read from the arguments on every access; null when the sheet was opened without a project.
     */
    private val project: ResponseProject?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 added the typed getParcelable; older versions use the deprecated untyped
            // call.
            arguments?.getParcelable("project", ResponseProject::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("project")
        }

    /**
     * A null project counts as not shared.
     */
    override val isDarkMode: Boolean
        get() = project?.isShared == true

    /**
     * getInt returns 0 for a missing key, so this is null only when there are no arguments at all.
     */
    override val selectedColor: Int?
        get() = arguments?.getInt("colorCode")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.bottom_sheet_calendar_palette, container, false) as LinearLayout
        // The binding is built by hand from the inflated root, so the layout must contain a
        // RecyclerView with id recyclerView.
        binding = BottomSheetCalendarPaletteBinding(root, root.findViewById(R.id.recyclerView))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.apply {
            layoutManager = GridLayoutManager(context, 5)
            // The sheet itself is the listener, so every pick arrives at onColorSelected.
            adapter = ColorPaletteAdapter(listener = this@CalendarColorSheet)
        }
    }

    override fun onColorSelected(colorId: Int) {
        // Without a project no result is sent and the sheet stays open.
        val projectId = project?.id ?: return
        // The receiving screen must listen under the same key, the simple name of
        // CalendarColorSheet, and read both bundle entries.
        FragmentActions.setResult(this, CalendarColorSheet::class.java.simpleName, bundleOf("projectId" to projectId, "colorCode" to colorId))
        dismiss()
    }
}
