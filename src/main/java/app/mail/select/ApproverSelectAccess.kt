package app.mail.select

/** The picker's view model and contact type, in the call form its row callbacks use. */
fun ApproverSelectFragment.getViewModel() = viewModel

fun ApproverSelectFragment.getContactType() = contactType
