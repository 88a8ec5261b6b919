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
                // The attribute value is used as an index into VariantTable.table(), so it must be
                // in range.
                variant = VariantTable.table()[this.getInt(0, 0)]
            }
        }
    }

    var status = Status2.NONE
        private set

    /**
     * The background depends on both the status and the variant; any status other than CHECK or
     * ALL uses the NONE drawable.
     */
    fun setStatus1(s: Status2) {
        status = s
        setBackgroundResource(when(status) {
            Status2.CHECK -> if (variant == 2) 2131231051 else 2131231142
            Status2.ALL -> if (variant == 2) 2131230931 else 2131231140
            else -> if (variant == 2) 2131231154 else 2131231141
        })
    }
}
