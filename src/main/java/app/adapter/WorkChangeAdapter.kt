/*
 * Shows a read-only list of work changes, each row with the work name, before and after times and
 * an optional reason. Items are held as Any but must be WorkData entries, since
 * WorkChangeDiffCallback(0) and the bind step both cast to that type. Deleted entries get a
 * bracketed label before the name and a red after-time, while added and modified entries show it
 * in purple.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.attendance.ChangeType
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemReadOnlyChangeWorkCheckBinding
import kr.co.solvemex.office.network.model.hrwork.ResponseChangeWorkCheckRequestDocument
import app.util3.goneIfVisible
import app.util3.showIfHidden

class WorkChangeAdapter : ListAdapter<Any, WorkChangeAdapter.WorkChangeViewHolder>(
    WorkChangeDiffCallback(0)
) {
    class WorkChangeViewHolder(val binding: ItemReadOnlyChangeWorkCheckBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Taken once from the row view and used for strings and colors in each bind.
         */
        val context: Context = binding.root.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkChangeViewHolder {
        return WorkChangeViewHolder(
            ItemReadOnlyChangeWorkCheckBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: WorkChangeViewHolder, position: Int) {
        val item = getItem(position) as ResponseChangeWorkCheckRequestDocument.Content.WorkData
        with(holder) {
            with(binding) {

                tvWorkName.text = buildString {
                    if (item.mode == ChangeType.del) {
                        append("[")
                        append(context.getString(R.string.work_plan_test_label))
                        append("]")
                    }
                    append(item.name)
                }
                tvBeforeTime.text = item.formattedBeforeTime
                tvAfterTime.text = item.formattedAfterTime
                // The when has no else branch, so a new ChangeType value must be given a color
                // here before the code compiles.
                tvAfterTime.setTextColor(
                    when (item.mode) {
                        ChangeType.add, ChangeType.modify -> {
                            context.getColor(R.color.purple)
                        }

                        ChangeType.del -> {
                            context.getColor(R.color.red)
                        }
                    }
                )

                tvReason.apply {
                    val reason = item.reason
                    // A null or empty reason hides the view; setting visibility in both branches
                    // keeps a recycled row from showing an older reason.
                    if (reason.isNullOrEmpty().not()) {
                        text = "(${context.getString(R.string.reason)} : ${item.reason})"
                        showIfHidden()
                    } else {
                        goneIfVisible()
                    }
                }
            }
        }
    }

}
