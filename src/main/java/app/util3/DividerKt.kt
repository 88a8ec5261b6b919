package app.util3

import androidx.recyclerview.widget.RecyclerView

/** The app's row divider, in the extension form the alarm list imports. */
fun RecyclerView.addDivider() = RecyclerViewUtil.addDivider(this)

/** The left margin alone, in dp, under the parameter name the board menu rows use. */
fun android.view.View.setLeftTopMargins(left: Float) = setLeftTopMargins(leftDp = left)
