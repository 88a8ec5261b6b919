/*
 * Dialog for choosing a calendar project. onCreateView inflates the layout and keeps it in
 * binding, which onViewCreated needs to set up the title bar and to fill the list from the
 * "projects" and "projectId" arguments. A my-calendar header goes on top when any project is not
 * shared, and a shared-calendar header goes before the first shared project.
 */
package app.schedule.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.selection.SelectAdapter
import app.ui.ToggleClickListener
import kr.co.solvemex.office.OnClickDispatcher
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetSelectRowBinding
import kr.co.solvemex.office.network.model.schedule.ResponseProject

class ProjectSelectSheet : HiltDialogBase<BottomSheetSelectRowBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetSelectRowBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing is set up unless onCreateView has stored a binding.
        val binding = binding ?: return

        binding.titleLayout.let {
            it.title.setText(getString(R.string.calendar_select))
            it.back.setOnClickListener(ToggleClickListener(this, 8))
            it.secondaryButton.let { button ->
                button.isVisible = true
                button.text = getString(R.string.ok)
                button.setOnClickListener(OnClickDispatcher(this, 8))
            }
        }

        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)

            val args = arguments
            // getLong gives 0 for an absent key, so only a missing bundle gives null.
            val projectId = args?.getLong("projectId")
            @Suppress("UNCHECKED_CAST")
            val projectArray = (if (args == null) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelableArray("projects", ResponseProject::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelableArray("projects")?.filterIsInstance<ResponseProject>()?.toTypedArray()
            }) as Array<ResponseProject>?
            val projects = projectArray?.toMutableList()
                ?: arrayListOf()

            val indexOfFirstInternal = projects.indexOfFirst {
                !it.isShared
            }
            // This header always goes to index 0, not to the first internal project's position.
            if (indexOfFirstInternal != -1) {
                val vo = ResponseProject(projectName = getString(R.string.my_calendar))
                projects.add(DEFAULT_INDEX, vo)
            }
            // This search runs after the first insertion, so positions are those of the updated
            // list.
            val indexOfFirstShared = projects.indexOfFirst {
                it.isShared
            }
            if (indexOfFirstShared > -1) {
                val vo = ResponseProject(projectName = getString(R.string.shared_calendar))
                projects.add(indexOfFirstShared, vo)
            }

            // The preselected item is the first entry whose id equals projectId, or null when none
            // matches.
            it.adapter = SelectAdapter(projects, projects.find {
                it.id == projectId
            })
        }
    }
}
