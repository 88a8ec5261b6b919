/*
 * Lets the user choose a light, dark or automatic screen style, and shows the stored preference as
 * the checked option. The views are inflated in onCreateView. onViewCreated shows the complete
 * button and applies the saved style. The three option rows and the complete button get listener
 * objects, each built with this fragment and an int code.
 */
package ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.hr.ui.ViewClickListener
import app.mail2.ActionClickListener
import app.mail2.ScreenClickListener
import app.ui.ClickDispatcher
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentScreenStyleBinding

/**
 * Screen style (light, dark, auto) setting.
 */
class ScreenStyleFragment : BaseSettingBindingFragment<FragmentScreenStyleBinding>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScreenStyleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topSubNavigationBarBinding.title.text = getString(R.string.screen_style)
        binding.topSubNavigationBarBinding.buttonOne.apply {
            visibility = View.VISIBLE
            text = getString(R.string.complete)
        }
        // Only the exact strings LIGHT, DARK or AUTO check an option; any other stored value
        // leaves all three unchecked.
        applyScreenStyle(OfficeApp.prefs.screenStyle)
    }

    override fun initListeners() {
        binding.lightLayout.setOnClickListener(ViewClickListener(this, 4))
        binding.darkLayout.setOnClickListener(ActionClickListener(this, 5))
        binding.autoLayout.setOnClickListener(ScreenClickListener(this, 6))
        // The complete button uses code 5, the same code the dark row passes to its own listener
        // type.
        binding.topSubNavigationBarBinding.buttonOne.setOnClickListener(ClickDispatcher(this, 5))
    }

    /** Checks the option that matches [style]. */
    fun applyScreenStyle(style: String) {
        binding.apply {
            // For example, style "DARK" sets only darkCheckBox to true and clears the other two.
            lightCheckBox.isChecked = style == "LIGHT"
            darkCheckBox.isChecked = style == "DARK"
            autoSwitch.isChecked = style == "AUTO"
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
