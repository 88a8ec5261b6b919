/*
 * Lets the user choose whether the bottom navigation button sits on the left or the right side.
 * Tapping either row stores the choice in OfficeApp.prefs, redraws both check boxes from the
 * stored flag, and posts a fragment result so that other screens can follow the change.
 */
package ui.setting

import app.util3.FragmentActions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentNavigationMenuBtnPositionBinding

class NavMenuPositionFragment : HiltNavMenuPositionFragment<FragmentNavigationMenuBtnPositionBinding>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_navigation_menu_btn_position, container, false).also {
            binding = FragmentNavigationMenuBtnPositionBinding.bind(it)
        }
    }

    fun saveRightButtonPosition(isRight: Boolean) {
        OfficeApp.prefs.isBottomNaviBtnPosition = isRight
        updateCheckBoxes()
        // Listeners registered under this class's simple name get the chosen side as the boolean
        // "isRight".
        FragmentActions.setResult(this, NavMenuPositionFragment::class.java.simpleName, bundleOf("isRight" to isRight))
    }

    private fun updateCheckBoxes() {
        // Both boxes are set from the one stored flag, so exactly one is checked: true checks
        // right, false checks left.
        binding!!.cbLeft.isChecked = !OfficeApp.prefs.isBottomNaviBtnPosition
        binding!!.cbRight.isChecked = OfficeApp.prefs.isBottomNaviBtnPosition
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.viewTopSubNavigationBar.title.text = getString(R.string.main_menu_setting)
        updateCheckBoxes()
    }

    override fun initObservers() {
        binding!!.layoutRight.setOnClickListener { saveRightButtonPosition(isRight = true) }
        binding!!.layoutLeft.setOnClickListener { saveRightButtonPosition(isRight = false) }
    }
}
