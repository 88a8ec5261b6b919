/*
 * Holds the bound layout for one survey result row with its count and progress bar.
 */
package survey

import androidx.recyclerview.widget.RecyclerView

import kr.co.solvemex.office.databinding.ItemSurveyResultBinding

class ResultViewHolder(val binding: ItemSurveyResultBinding) : RecyclerView.ViewHolder(binding.root)
