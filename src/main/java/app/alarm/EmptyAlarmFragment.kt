package app.alarm

/**
 * Screen with no behaviour of its own beyond BaseFragment.
 */
class EmptyAlarmFragment : BaseFragment()
