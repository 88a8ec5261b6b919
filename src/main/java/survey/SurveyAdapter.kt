/*
 * Shows either selectable survey answers or their tallied results in one RecyclerView, with
 * viewType switching every row between the two layouts at once. Row count always comes from
 * contents, while result rows read results at the same position, so in RESULT mode results must
 * hold at least contents.size entries. Clicking an answer reports it to listener, records it as
 * the selection and rebinds every row, so only the matching checkbox stays ticked.
 */
package survey

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemSurveyBinding
import kr.co.solvemex.office.databinding.ItemSurveyResultBinding
import kr.co.solvemex.office.network.model.board.ResponseSurveyContents
import kr.co.solvemex.office.network.model.board.SurveyResult

import office.types.ContentKind

@SuppressLint("NotifyDataSetChanged")
class SurveyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val contents = ArrayList<ResponseSurveyContents>()
    @JvmField
    val results = ArrayList<SurveyResult>()
    /**
     * Every row shares this one type, because getItemViewType returns its ordinal for all
     * positions, so changing it needs a full rebind.
     */
    var viewType = ContentKind.CONTENT
    var listener: SurveyItemListener? = null
    /**
     * Matched by id, not by reference, when deciding which checkbox is ticked; null means none is
     * ticked.
     */
    var selectedItem: ResponseSurveyContents? = null

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewType.ordinal
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, i: Int) {
        when (viewType) {
            ContentKind.CONTENT -> {
                val holder = vh as ContentViewHolder
                val item = contents[i]
                val selected = selectedItem
                val onClick = { clicked: ResponseSurveyContents ->
                    listener?.onItemSelected(clicked)
                    selectedItem = clicked
                    notifyDataSetChanged()
                }

                with(holder.binding) {
                    text.text = item.value
                    checkBox.isChecked = selected != null && item.id == selected.id
                    root.setOnClickListener(
                        ClickHandler(
                            onClick,
                            item,
                            0
                        )
                    )
                }
            }
            ContentKind.RESULT -> {
                val holder = vh as ResultViewHolder
                val item = results[i]
                // Recomputed on each bind by scanning all results. Rows tied at the top count are
                // all highlighted; for example, counts 3, 5, 5 mark both 5s.
                val maxSelectCount = results.maxOf { it.surveyCount }
                with(holder.binding) {
                    title.text = item.title
                    percent.text = item.percent.toString() + "%"
                    // The percent text turns blue only for a nonzero leader, so when every count
                    // is 0, all percents stay black.
                    if (maxSelectCount == item.surveyCount && maxSelectCount != 0L)
                        percent.setTextColor(percent.context.getColor(R.color.common_solvemex_blue))
                    else percent.setTextColor(percent.context.getColor(R.color.common_black))

                    count.text = count.context.getString(R.string.resp, item.surveyCount)
                    progress.progress = item.percent.toInt()
                    // Unlike the percent text, this has no zero check: with all counts 0, every
                    // bar gets the blue tint.
                    progress.progressTintList =
                        if (maxSelectCount == item.surveyCount)
                            ColorStateList.valueOf(
                                progress.context.getColor(
                                    R.color.common_solvemex_blue
                                )
                            )
                        else
                            ColorStateList.valueOf(
                                progress.context.getColor(
                                    R.color.common_checkbox_unselected
                                )
                            )
                }
            }
            else -> {}
        }
    }

    /**
     * Maps the ordinal from getItemViewType back to a layout; any other value throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when {
            type == ContentKind.CONTENT.ordinal -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_survey, parent, false)
                ContentViewHolder(ItemSurveyBinding.bind(v))
            }
            type == ContentKind.RESULT.ordinal -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_survey_result, parent, false)
                ResultViewHolder(ItemSurveyResultBinding.bind(v))
            }
            else -> {
                throw IllegalArgumentException("적합한 ViewType 이 아닙니다.")
            }
        }
    }
}
