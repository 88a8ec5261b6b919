@file:JvmMultifileClass
@file:JvmName("AppContextKt")

package app.util3

import android.content.Context
import androidx.core.content.ContextCompat

/** The colour of resource [id] in [context]'s theme, as the Java helpers call it. */
fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
