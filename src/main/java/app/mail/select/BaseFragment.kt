/*
 * A base fragment that forwards navigation, status bar, keyboard and back-stack requests to its
 * host activity, and silently does nothing when the host is not the expected activity type.
 * onViewCreated runs initViews and then initObservers, and onStart runs onFragmentStart, so
 * subclasses override these empty hooks instead of the lifecycle methods.
 * getBottomNavigationHeight suspends until the host's menu view can report a height.
 */
package app.mail.select

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util3.hideKeyboard
import app.util3.showKeyboard
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kr.co.solvemex.office.MainActivity

open class BaseFragment:Fragment() {


    override fun onStart() {
        super.onStart()
        onFragmentStart()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // Views are set up before observers, so observers may use views created in initViews.
        initViews();
        initObservers();
    }


    open fun onFragmentStart(){

    }

    open fun onModeChanged(mode: Int){

    }

  fun setNavigationMode(mode: Int){

      (activity as? MainActivity)?.applyStatusBarMode(mode)
  }

    fun navigateToFragment(fragment: Fragment){
         (activity as? MainActivity)?.showFragmentDefault(fragment)
    }

    fun setMainActivityOptions(showBack:Boolean, showDrawer:Boolean){

        (activity as? MainActivity)?.applyOptions(showBack, showDrawer)
    }


    @JvmOverloads
    fun showFragmentWithTag(fragment: Fragment, tag:String=fragment::class.java.name){
        (activity as? MainActivity)?.apply {
            showFragment(fragment, tag=tag)
        }
    }

    /** Leaves this screen: the activity's back stack goes back one entry. */
    fun popBackStack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    suspend fun getBottomNavigationHeight():Int?{

        // The return inside let leaves the function directly, so dynamicSpaceHeight is only
        // assigned, as null, when the host is not a MainActivity.
        val dynamicSpaceHeight: Int? = (activity as? MainActivity)?.let { activity ->

            return suspendCoroutine {cont->

                (activity as MainActivity).binding.rvMenu.run {
                    // A zero height is returned as is if layout is complete with none pending;
                    // otherwise the coroutine resumes with the height after the next layout.
                    if(height == 0){
                        // wait for the first layout pass before reading the height
                        if(ViewCompat.isLaidOut(this) && !isLayoutRequested){
                            cont.resume(height)
                        }else{
                            doOnNextLayout { cont.resume(it.height) }
                        }

                    }else{
                        cont.resume(height)
                    }
                }

            }
        }

        return dynamicSpaceHeight
    }

    @JvmOverloads
    fun hideKeyboard(view: View? = null){

        activity?.apply {
            hideKeyboard(this, view)
        }
    }

    /**
     * This runs the activity's back handling, so it closes whatever that handler closes.
     */
    fun dismissBottomSheet(){

        (activity as? BaseActivity<*>)?.handleBackPress()
    }

    fun showKeyboard(view: View? = null){
        activity?.apply {
            showKeyboard(this, view)
        }
    }


    /**
     * By default the inclusive flag also removes the tagged entry; afterwards the new current
     * fragment gets the three callbacks in this order. Returns null when the host is not a
     * BaseActivity.
     */
    fun popBackStackToTag(tag: String, flags:Int = FragmentManager.POP_BACK_STACK_INCLUSIVE): Unit?{

        return (activity as? BaseActivity<*>)?.run {

            supportFragmentManager.popBackStackImmediate(tag, flags)

            currentFragment?.run {
                onBeforeFragmentShow(this)
                onFragmentPopped(this)
                onFragmentAdded(this)
            }
            Unit
        }

    }

     fun findFragmentByTag(tag:String) = (activity as? BaseActivity<*>)?.let {  it.supportFragmentManager.findFragmentByTag(tag)}


    open fun initViews(){

    }

    open fun initObservers(){

    }

    /**
     * Returning false reports the event as not handled.
     */
    open fun onKeyDown(keyCode: Int, event: KeyEvent):Boolean = false

    open fun onBackPressed():Boolean{

        return false
    }

}
