package kr.co.solvemex.office

import androidx.fragment.app.Fragment

/** The screen shown in the main content area now. */
fun MainActivity.getCurrentFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
