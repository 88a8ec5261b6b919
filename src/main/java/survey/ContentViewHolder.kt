/*
 * Holds the bound layout for one selectable survey answer row.
 */
package survey

import androidx.recyclerview.widget.RecyclerView

import kr.co.solvemex.office.databinding.ItemSurveyBinding

class ContentViewHolder(val binding: ItemSurveyBinding) : RecyclerView.ViewHolder(binding.root)
