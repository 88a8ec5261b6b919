package solvatra

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.RecyclerViewUtil

/**
 *   Class        : CheckableBottomSheet
 */
class CheckableBottomSheet<T: Checkable>  : CheckableBottomSheet2<T>() {
    private var items : List<T> = emptyList()

    /**
     *   @function : createParam
     *   @desc : create param from arguments
     *   @params : args Bundle?
     *   @return : CheckableBottomSheetParam<T>
     */
    override fun createParam(args: Bundle?): CheckableBottomSheetParam<T> {
        // API 33 added the typed getParcelable; older versions need the untyped call and a safe
        // cast.
        val param: CheckableBottomSheetParam<*>? = if (args == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("KEY_PARAM", CheckableBottomSheetParam::class.java)
        } else {
            args.getParcelable<Parcelable>("KEY_PARAM") as? CheckableBottomSheetParam<*>
        }
        // A missing or wrongly typed param fails fast here rather than later in setup.
        @Suppress("UNCHECKED_CAST")
        return (param ?: throw IllegalArgumentException("CheckableBottomSheetParam 의 값이 전달되지 않았습니다.")) as CheckableBottomSheetParam<T>
    }

    /**
     *   @function : getCheckedItem
     *   @desc : get currently checked item
     *   @return : Parcelable?
     */
    override fun getCheckedItem(): T? {
        @Suppress("UNCHECKED_CAST")
        val adapter = getRecyclerAdapter() as? CheckableAdapter<T>
        return adapter?.selectedItem
    }

    /**
     *   @function : setupRecyclerView
     *   @desc : setup recycler view with adapter
     *   @params : rv RecyclerView
     *   @return : Unit
     */
    override fun setupRecyclerView(rv: RecyclerView) {
        rv.layoutManager = LinearLayoutManager(rv.context)
        RecyclerViewUtil.addDivider(rv)
        // The adapter starts with the param's pre-checked item, which may be null.
        rv.adapter = CheckableAdapter(items, param.alreadyCheckedItem, object : ItemSelectListener<T> {
            override fun onItemSelected(item: T) {
                // The click callback receives this sheet so it can dismiss it.
                param.onItemClickListener?.invoke(item, this@CheckableBottomSheet)
                // The action stays disabled until the user picks something.
                setActionEnabled(true)
            }
        })
    }

    /**
     *   @function : onParamsReady
     *   @desc : handle additional params after base initialization
     *   @params : args Bundle?
     *   @return : Unit
     */
    override fun onParamsReady(args: Bundle?) {
        // Items are read separately from the param; missing items give an empty list rather than
        // an error.
        val list = if (args == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelableArrayList("KEY_ITEMS", Checkable::class.java)
        } else {
            args.getParcelableArrayList<Checkable>("KEY_ITEMS")
        }?.toList()
        // The element type is not checked at runtime, so a wrong item type fails only on use.
        @Suppress("UNCHECKED_CAST")
        items = (list as? List<T>) ?: emptyList()
    }
}
