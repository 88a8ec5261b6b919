package app.util

import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.density.DensityUtils
import app.support.HorizontalDividerDecoration
import app.util3.FragmentActions

/** A 1 dp line in [colorRes] under every row. */
fun RecyclerView.addDivider(@ColorRes colorRes: Int) =
    addItemDecoration(HorizontalDividerDecoration(DensityUtils.dpToPxFloat(1f), ContextCompat.getColor(context, colorRes)))

/** Opens a new text message to [phoneNumber]. */
fun Fragment.moveSMS(phoneNumber: String) = startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber")))
