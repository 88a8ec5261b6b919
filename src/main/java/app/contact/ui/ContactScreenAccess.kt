package app.contact.ui

/** The contact list's view model, in the call form the tag dialogs use. */
fun ContactListFragment.getViewModel() = viewModel
