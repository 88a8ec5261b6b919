package app.util3

import androidx.recyclerview.widget.RecyclerView

/** The left margin alone, in dp, under the parameter name the board menu rows use. */
fun android.view.View.setLeftTopMargins(left: Float) = setLeftTopMargins(leftDp = left)
