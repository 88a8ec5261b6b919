package app.repository

/** The HR server's organization data, under the name the helpers and the DI use. */
typealias HrRepository = OrganizationTreeLoader
