/*
 * Lays out child views left to right and wraps to a new row when the next child would not fit. It
 * can also limit how many rows are shown. onMeasure measures each child against the padded width
 * and keeps the tallest child plus its vertical spacing as a single row height in rowHeight.
 * onLayout reuses that value to place children, so a measure pass must come before layout. When
 * not expanded and maxLines is positive, layout hides every child from the first one past the
 * limit and writes the hidden count into a counter view found inside the previous child.
 */
package kr.co.solvemex.office.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import kr.co.solvemex.office.R
import kotlin.math.max

class FlowLayout : ViewGroup {

    private var maxLines = -1 // max lines, -1 is unlimited
    private var counterId = -1 // id of the tail view that shows the hidden count
    /**
     * When true, the last child is laid out to the right edge of the view instead of at its
     * measured width.
     */
    private var stretchLast: Boolean = false
    /**
     * When true, the maxLines cap is skipped in both measure and layout.
     */
    private var expanded = false
    /**
     * Reset at the start of each layout pass and set once a child is hidden by the row cap.
     */
    private var hasOverflow = false
    /**
     * One height shared by every row: the tallest child's height plus its vertical spacing, taken
     * from the latest measure pass.
     */
    private var rowHeight = 0

    /**
     * Hides every child first. When expanding with a counter id set, it also hides the counter
     * view inside each child. The requested layout then makes visible again each child it places.
     */
    fun setExpandStatus(expand: Boolean) {
        expanded = expand
        val iterator = children.iterator()
        while (iterator.hasNext()) {
            val child = iterator.next()
            child.visibility = View.GONE
            if (!expand || counterId <= 0) {
                continue
            }
            val currentView = child.findViewById<TextView>(counterId)?:continue
            currentView.visibility = View.GONE
        }
        requestLayout()
    }

    /**
     * Every child gets the fixed companion spacings, so spacing cannot differ per child.
     */
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(HORIZONTAL_SPACING, VERTICAL_SPACING)
    }

    /**
     * The passed params are dropped, and the fixed spacings are used as in the default.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return LayoutParams(HORIZONTAL_SPACING, VERTICAL_SPACING)
    }

    /**
     * Only this class's LayoutParams pass, which lets onMeasure and onLayout cast each child's
     * params without checking.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        var posX = paddingLeft
        var posY = paddingTop

        hasOverflow = false
        val iter = children.iterator()
        var i = 0
        while (iter.hasNext()) {
            val child = iter.next()
            var measuredWidth = child.measuredWidth
            val measuredHeight = child.measuredHeight
            // Wrap example: width 300, posX 250 and a child 80 wide gives 330 > 300, so posX
            // returns to paddingLeft and posY grows by one rowHeight.
            if (posX + measuredWidth > width) {
                posX = paddingLeft
                posY += rowHeight
            }
            // With no top padding, posY / rowHeight is the zero-based row index. For example,
            // rowHeight 60, maxLines 2 and posY 120 give 2 ≥ 2, so this child starts the first
            // hidden row.
            if (!expanded && maxLines > 0 && rowHeight > 0 && posY / rowHeight >= maxLines) {
                child.visibility = View.GONE
                hasOverflow = true
                // Every later child is hidden too, because the returns below end the loop here.
                for (j in i + 1 until childCount) {
                    getChildAt(j).visibility = View.GONE
                }
                // Without a counter id, or when the very first child overflows, there is no
                // previous child to carry the count.
                if (counterId <= 0 || i <= 0) {
                    return
                }
                val tailView = getChildAt(i - 1).findViewById<TextView>(counterId) ?: return
                tailView.visibility = View.VISIBLE
                // Counts this child and all after it: with 10 children and i = 7, the text reads
                // "+ 3".
                tailView.text = "+ ${children.count() - i}"
                measuredWidth = tailView.measuredWidth
                val params = tailView.layoutParams
                if (params is MarginLayoutParams) {
                    return
                }
                return
            }

            child.visibility = View.VISIBLE
            // Only the last child stretches, and only when stretchLast is set; its right edge
            // becomes the full view width.
            child.layout(posX, posY, posX + if (!stretchLast || i != children.count() - 1) measuredWidth else width - posX, posY + measuredHeight)
            val lp: LayoutParams = child.layoutParams as LayoutParams
            // The cursor advances by the measured width even for a stretched child, plus that
            // child's horizontal spacing.
            posX += measuredWidth + lp.horizontalSpacing
            i++
        }
    }

    /**
     * Children may use up to the padded width. Their height is capped by the padded height when
     * the parent is AT_MOST and is unspecified otherwise.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MeasureSpec.getMode(widthMeasureSpec)
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var maxHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        var width = paddingLeft
        var height = paddingTop

        var currentRowHeight = 0

        val childHeightMeasureSpec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else {
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        }
        for (view in children) {
            val lp = view.layoutParams as LayoutParams
            view.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), childHeightMeasureSpec)
            val childWidth = view.measuredWidth
            val childHeight = view.measuredHeight
            // This is the maximum over all children seen so far, not just the current row.
            currentRowHeight = max(currentRowHeight, childHeight + lp.verticalSpacing)

            if (width + childWidth > maxWidth) {
                width = paddingLeft
                // After the loop, height holds the top of the last row, so the content height is
                // height plus one row height.
                height += currentRowHeight
            }
            width += childWidth + lp.horizontalSpacing
        }
        rowHeight = currentRowHeight
        // The cap pulls height back so that adding one row covers exactly maxLines rows. For
        // example, paddingTop 0, rowHeight 60 and maxLines 2 give height 60 and content 120.
        if (!expanded && maxLines > 0 && currentRowHeight > 0 && height / currentRowHeight >= maxLines) {
            height = paddingTop + (maxLines - 1) * rowHeight
        }

        // UNSPECIFIED uses the content height, AT_MOST takes the smaller of content and limit, and
        // EXACTLY keeps the given size.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxHeight = height + currentRowHeight - paddingTop
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            val measuredHeight = height + currentRowHeight - paddingTop
            if (measuredHeight < maxHeight) {
                maxHeight = measuredHeight
            }
        }

        // Width always takes the full given size, whatever its mode.
        setMeasuredDimension(maxWidth + paddingLeft + paddingRight, maxHeight + paddingTop + paddingBottom)
    }

    /**
     * Attributes are read only when both context and attrs are present. Otherwise the field
     * defaults stay, so expanded is false here but defaults to true when read from XML without
     * that attribute.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        attrs ?: return
        context ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.secondAttrs)
        typedArray?.let {

            stretchLast = typedArray.getBoolean(1, false)

            expanded = typedArray.getBoolean(0, true)

            maxLines = typedArray.getInt(5, -1)

            counterId = typedArray.getResourceId(3, -1)
        }
    }

    /**
     * The base width and height are 0 and are not read by this layout's measure or layout code.
     */
    class LayoutParams(val horizontalSpacing: Int, val verticalSpacing: Int) : ViewGroup.LayoutParams(0, 0)

    companion object {
        private val HORIZONTAL_SPACING /* horizontal space after each view. */ = 20
        private val VERTICAL_SPACING /* vertical space added to each row. */ = 20
    }
}
