/*
 * The single callback through which the contact list is told to reload.
 */
package app.contact.ui

/**
 * The contact list as the start-up sync sees it: refreshed once the synced contacts are stored.
 */
interface ContactPage {
    fun update()
}
