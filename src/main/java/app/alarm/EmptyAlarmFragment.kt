/*
 * Adds no members; everything it does comes from BaseFragment.
 */
package app.alarm

import app.mail.select.BaseFragment

class EmptyAlarmFragment : BaseFragment()
