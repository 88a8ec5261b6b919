package app.model

/** The change of a read post the list patches its row with. */
typealias SmallChange = app.post.model.PostSmallChange
