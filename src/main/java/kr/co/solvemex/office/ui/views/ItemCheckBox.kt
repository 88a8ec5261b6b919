/*
 * An image view that draws one of three checkbox states as its background, choosing between two
 * drawable sets by variant. The variant is read once from XML through VariantTable. setStatus1
 * stores the status and swaps the background, so the picture changes only through that call.
 */
package kr.co.solvemex.office.ui.views

import android.content.Context
import android.util.AttributeSet
import kr.co.solvemex.office.R
import variants.VariantTable

class ItemCheckBox(context: Context, attrs: AttributeSet?) : androidx.appcompat.widget.AppCompatImageView(context, attrs) {

    enum class Status2 {
        NONE, CHECK, ALL
    }

    // style value taken from VariantTable; 2 selects the alternate drawables
    var variant: Int = 1

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.ItemCheckBox).apply {
                // The styled integer, default 0, is used as an index into the table.
                variant = VariantTable.table()[this.getInt(0, 0)]
            }
        }
    }

    /**
     * Starts as NONE, but no background is set until setStatus1 is first called.
     */
    var status = Status2.NONE
        private set

    fun setStatus1(s: Status2) {
        status = s
        setBackgroundResource(when(status) {
            Status2.CHECK -> if (variant == 2) R.drawable.ic_checkbox_on_blue else R.drawable.ic_checkbox_on
            Status2.ALL -> if (variant == 2) R.drawable.ic_checkbox_all_blue else R.drawable.ic_checkbox_all
            else -> if (variant == 2) R.drawable.ic_checkbox_off_blue else R.drawable.ic_checkbox_off
        })
    }
}
