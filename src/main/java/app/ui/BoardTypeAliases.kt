package app.ui

import common.EditorWebChromeClient

/** What the post editor calls when its page asks for a file. */
typealias FileChooserListener = EditorWebChromeClient.WebChromeClientCallback

/** The post editor's file request opens the attachment chooser ([RefreshCallback]). */
typealias EditorChromeListener = RefreshCallback

/** The focus step of the board sheets. */
typealias FocusRunnable = app.focus.FocusRunnable

/** A post's attachment taps on the write screen. */
typealias AttachmentItemClickHandler = AttachmentItemHandler
