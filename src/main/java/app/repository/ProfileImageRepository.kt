package app.repository

/** The profile-image loaders of the view models are AccountRepository's. */
typealias ProfileImageRepository = AccountRepository
