/*
 * Lists RepeatRule options as check rows with one of them checked, and keeps no selection of its
 * own. Each bind asks the LabelListener for the selected rule, the row text and the custom label.
 * A tap reports the rule to the listener and then rebinds every row, so the checks follow whatever
 * the listener now returns.
 */
package app.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.util3.goneIfVisible
import app.util3.showIfHidden

import calendar.model.RepeatRule

import kr.co.solvemex.office.databinding.ItemCheckRowBinding

/**
 * 일정 항목 선택 목록 어댑터
 */
class ScheduleLabelAdapter(
    private val listener: LabelListener
) : ListAdapter<RepeatRule, RecyclerView.ViewHolder>(ScheduleDiffCallback()) {

    class LabelViewHolder(val binding: ItemCheckRowBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * [ScheduleLabelAdapter] 이벤트 리스너
     */
    interface LabelListener {
        fun getSelectedLabel(): RepeatRule
        fun getLabel(label: RepeatRule): String
        fun getCustomLabel(): String?
        fun onLabelSelected(label: RepeatRule)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LabelViewHolder(
            ItemCheckRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as LabelViewHolder

        val item = currentList[position]
        val customLabel = listener.getCustomLabel()

        val binding = holder.binding.apply {
            checkBox.isChecked = (item == listener.getSelectedLabel())
            checkBox.setOnClickListener(LabelClickListener(item))

            primaryText.text = listener.getLabel(item)

            secondaryText.also {
                when {
                    // Only CUSTOM with a non-blank custom label shows a second line. Every other
                    // row goes through goneIfVisible, so a reused row does not keep an old custom
                    // text.
                    item == RepeatRule.CUSTOM && !customLabel.isNullOrBlank() -> {
                        it.text = customLabel
                        it.showIfHidden()
                    }
                    else -> it.goneIfVisible()
                }
            }
        }

        // 행을 누르면 체크박스 클릭과 같이 처리
        binding.root.setOnClickListener {
            holder.binding.checkBox.performClick()
        }
    }

    // 항목 선택 리스너
    private inner class LabelClickListener(val label: RepeatRule) : View.OnClickListener {

        override fun onClick(v: View?) {
            listener.onLabelSelected(label)
            // Rebinding all rows resets each check to the listener's state. For example, tapping
            // the row that is already checked toggles its box off, but the rebind checks it again
            // if getSelectedLabel still returns that rule.
            notifyDataSetChanged()
        }
    }
}
