/*
 * Declares an abstract Room database whose four abstract accessors return the contact,
 * contact-tag, contact-email and tag DAOs.
 */
package kr.co.solvemex.office.db

import androidx.room.RoomDatabase
import app.contact.db.ContactDao
import app.contact.db.ContactEmailDao
import app.contact.db.ContactTagDao
import app.contact.db.TagDao

abstract class OfficeDb : RoomDatabase() {
    abstract fun contactDao(): ContactDao
    abstract fun contactTagDao(): ContactTagDao
    abstract fun contactWithIncludeEmailDao(): ContactEmailDao
    abstract fun tagDao(): TagDao
}
