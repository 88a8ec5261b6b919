package kr.co.solvemex.office.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Root of the main screen: the module's content with the side menu as its start drawer.
 */
class MyDrawerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : DrawerLayout(context, attrs)
