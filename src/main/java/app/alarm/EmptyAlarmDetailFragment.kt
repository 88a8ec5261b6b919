package app.alarm

/**
 * Holds no members of its own; all behaviour is in EmptyAlarmBaseFragment.
 */
class EmptyAlarmDetailFragment : EmptyAlarmBaseFragment()
