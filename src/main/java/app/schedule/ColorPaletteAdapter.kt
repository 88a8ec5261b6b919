/*
 * Shows a grid of schedule color choices. Each cell is tinted with the color that
 * ResponseProject.getColorResId gives for its id under the listener's dark-mode flag, and the
 * listener's selected id gets a check mark. Taps only report the id; the adapter keeps no
 * selection of its own, so the mark moves only after selectedColor changes and cells are rebound.
 */
package app.schedule

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.getThemeAttr
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemCalendarPaletteBinding
import kr.co.solvemex.office.network.model.schedule.ResponseProject

/**
 * 일정 색상 팔레트 그리드를 화면에 출력할 어댑터입니다.
 *
 */
class ColorPaletteAdapter(
    val items: List<Int> = (1..10).toList(),
    val listener: ColorPaletteListener
) : RecyclerView.Adapter<ColorPaletteAdapter.ColorViewHolder>() {
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        // Cells are keyed by the color id held in items, which is 1 to 10 by default, not by
        // position.
        val colorId = items[position]

        holder.binding.colorImage.apply {
            backgroundTintList =
                ColorStateList.valueOf(context.getThemeAttr(
                    ResponseProject.getColorResId(
                        context,
                        colorId,
                        listener.isDarkMode
                    )
                ))
            // Resource 0 clears a check left on a recycled cell, and a null selectedColor matches
            // no id.
            setImageResource(
                if (colorId == listener.selectedColor) R.drawable.ic_check_24dp
                else 0
            )
        }
        holder.binding.root.setOnClickListener { listener.onColorSelected(colorId) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val binding = ItemCalendarPaletteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorViewHolder(binding)
    }

    class ColorViewHolder(val binding: ItemCalendarPaletteBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ColorPaletteListener {
        val isDarkMode: Boolean
        val selectedColor: Int?
        fun onColorSelected(colorId: Int)
    }
}
