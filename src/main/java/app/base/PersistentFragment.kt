package app.base

/** A child screen that stays when a sheet clears the other children of its parent. */
interface PersistentFragment
