package app.solvatra

/** The checkable sheet under the name the click dispatcher casts to; [K] is the key its rows go by. */
typealias CheckableItemBottomSheet<T, K> = solvatra.CheckableBottomSheet2<T>
