/*
 * The fragment inflates its binding and shows the modules in a four-column grid. It watches the
 * view model's menu list and keeps the edit button's text and click handler in step with the
 * activity's edit mode. Edit mode lives in MainActivity, so the fragment reads it back whenever
 * its view is created.
 */
package menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.approval.ActionClickListener
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.ObserverCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentMenuBinding
import kr.co.solvemex.office.ui.menu.MenuViewModel
import menulist.MenuAdapter

/**
 * Full menu (MenuItem.TotalMenu): every module with its count. Its edit button starts reordering
 * the module bar; pressed again it ends it.
 */
class MenuFragment : HiltMenuFragment<FragmentMenuBinding>() {

    val viewModel: MenuViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMenuBinding.inflate(inflater, container, false)
        // Assigned on the line above, so it cannot be null here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.menuRecyclerView.layoutManager = GridLayoutManager(context, 4)
        // A tap asks MainActivity to switch modules. In any other activity the tap does nothing.
        binding.menuRecyclerView.adapter = MenuAdapter { menu -> (activity as? MainActivity)?.changeMenu(menu) }
        viewModel.menuList.observe(viewLifecycleOwner, ObserverCallback(this, 8))
        // Takes the mode from the activity, so a recreated fragment shows the same edit state.
        setEditMode((activity as? MainActivity)?.isEditMode() == true)
    }

    /**
     * Tells the activity first, then relabels the button. Each call replaces the click listener,
     * so the handler always matches the label shown.
     */
    fun setEditMode(edit: Boolean) {
        (activity as? MainActivity)?.setEditMode(edit)
        binding?.editButton?.apply {
            setText(if (edit) R.string.complete else R.string.change)
            setOnClickListener(if (edit) app.mail.select.ActionClickListener(this@MenuFragment, 6) else ActionClickListener(this@MenuFragment, 7))
        }
    }
}
