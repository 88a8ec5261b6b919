/*
 * Provides the base for a bottom sheet with a checkable list, a title, an optional description and
 * top-left and top-right buttons. onCreate replaces param with the subclass's
 * createParam(arguments) and then calls onParamsReady. onCreateView stores the inflated binding,
 * which onViewCreated uses to set up the buttons and text from param before handing the
 * RecyclerView to setupRecyclerView. When onViewReady runs, it wires the clicks: the top-right
 * button reports the subclass's getCheckedItem result to param's listener.
 */
package solvatra

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.mail.select.BaseBottomSheet
import app.util3.goneIfVisible
import app.util3.showIfHidden

import kr.co.solvemex.office.databinding.BottomSheetCheckableBinding

abstract class CheckableBottomSheet2<T : Parcelable> : BaseBottomSheet<BottomSheetCheckableBinding>() {
    var param: CheckableBottomSheetParam<T> = CheckableBottomSheetParam(
            title = 0,
            onTopRightButtonClickListener = { _, _ -> }
    )
    final override fun onViewReady() {
        binding?.topLeftButton?.setOnClickListener { param.onTopLeftButtonClickListener?.invoke(this) }
        binding?.topLeftTextButton?.setOnClickListener { param.onTopLeftButtonClickListener?.invoke(this) }
        binding?.topRightTextButton?.setOnClickListener {
            // If nothing is checked, the click does nothing, so the listener never receives null.
            getCheckedItem()?.let { param.onTopRightButtonClickListener(it, this) }
        }
    }

    protected open fun onParamsReady(arguments: Bundle?) {

    }

    fun setActionEnabled(enabled: Boolean) {
        binding?.topRightTextButton?.let {
            it.isEnabled = enabled
            // Both flags are set, so a disabled action button neither looks active nor reacts to
            // taps.
            it.isClickable = enabled
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun getRecyclerAdapter() =
            binding?.recyclerView?.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onViewCreated and the click handlers read param, so it must be built here before the
        // view exists.
        param = createParam(arguments)
        onParamsReady(arguments)

    }

    protected abstract fun createParam(arguments: Bundle?): CheckableBottomSheetParam<T>

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action starts enabled only when a preselected item was passed. Subclasses can change
        // this later through setActionEnabled.
        setActionEnabled(param.alreadyCheckedItem != null)

        when (val type = param.topLeftButtonType) {
            // NoButton keeps the icon button topLeftButton visible and hides only the text button.
            TopLeftButtonType.NoButton -> {
                binding?.topLeftButton?.showIfHidden()
                binding?.topLeftTextButton?.goneIfVisible()
            }
            is TopLeftButtonType.Text -> {
                binding?.topLeftButton?.goneIfVisible()
                binding?.topLeftTextButton?.apply {
                    showIfHidden()
                    text = getString(type.title)
                    setTextColor(this@CheckableBottomSheet2.resources.getColor(type.color))
                }
            }
        }

        binding?.run {
            title.text = getString(param.title)
            topRightTextButton.text = getString(param.topRightTextButtonTitle)
            // Without a description resource, the description view is hidden.
            param.description?.let {
                checkableDescription.showIfHidden()
                checkableDescription.text = getString(it)
            } ?: checkableDescription.goneIfVisible()
        }
        binding?.recyclerView?.let {
            setupRecyclerView(it)
        }
    }

    protected abstract fun setupRecyclerView(recyclerView: RecyclerView)

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetCheckableBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    abstract fun getCheckedItem(): T?
}
