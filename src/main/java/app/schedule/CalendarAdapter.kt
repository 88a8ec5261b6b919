/*
 * Shows section headers and projects in one RecyclerView mixed together, using a single row
 * layout. Each bind shows either the header part or the project part of that layout and hides the
 * other. The caller fills items with CalendarHeader and ResponseProject values in display order.
 * Tapping a project row hands that project to the ProjectClickListener given at construction.
 */
package app.schedule

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.util3.getThemeAttr

import kr.co.solvemex.office.databinding.ItemScheduleCalendarBinding
import kr.co.solvemex.office.network.model.schedule.ResponseProject

/**
 * 일정 프로젝트 목록 어댑터
 */
class CalendarAdapter(
    private val clickListener: ProjectClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by position on every bind and for the count. Elements other than CalendarHeader or
     * ResponseProject match no branch in onBindViewHolder and leave the row as it was last bound.
     */
    var items: List<Any> = emptyList()

    data class CalendarHeader(val name: String)
    class CalendarViewHolder(val binding: ItemScheduleCalendarBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    interface ProjectClickListener {
        fun onProjectClick(project: ResponseProject)
    }

    /**
     * viewType is ignored because both kinds share one layout, and the kind is picked at bind
     * time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CalendarViewHolder(
            ItemScheduleCalendarBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CalendarViewHolder
        val item = items[position]
        val binding = holder.binding

        // Each branch sets the visibility of both the header and project views, so a recycled row
        // that last showed the other kind does not keep that kind's views.
        when (item) {
            is CalendarHeader -> {
                binding.headerView.visibility = View.VISIBLE
                binding.projectView.visibility = View.GONE

                binding.headerText.also {
                    it.visibility = View.VISIBLE
                    it.text = item.name
                }
            }
            is ResponseProject -> {
                binding.headerView.visibility = View.GONE
                binding.headerText.visibility = View.GONE

                binding.projectView.visibility = View.VISIBLE

                binding.colorView.backgroundTintList = ColorStateList.valueOf(
                    binding.colorView.context.getThemeAttr(
                        item.getColorResId(binding.colorView.context)
                    )
                )

                binding.projectName.text = item.projectName
                // A new handler is made on each bind and captures this item, so a reused row
                // reports the project it now shows rather than an earlier one.
                binding.projectView.setOnClickListener(ProjectItemClickHandler(item))
            }
        }
    }

    // 프로젝트 선택 핸들러
    private inner class ProjectItemClickHandler(private val project: ResponseProject) : View.OnClickListener {

        override fun onClick(v: View?) {
            clickListener.onProjectClick(project)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
