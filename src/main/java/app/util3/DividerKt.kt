package app.util3

import androidx.recyclerview.widget.RecyclerView

/** The app's row divider, in the extension form the alarm list imports. */
fun RecyclerView.addDivider() = RecyclerViewUtil.addDivider(this)
