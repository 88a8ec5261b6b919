package app.alarm

import app.mail.select.BaseFragment

/**
 * Holds no members of its own; all behaviour is in BaseFragment.
 */
class EmptyAlarmDetailFragment : BaseFragment()
