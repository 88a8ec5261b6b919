/*
 * Implements the Room database for contacts and tags. It creates the four DAO objects on demand
 * and builds the open helper that creates, validates and drops the Contact, ContactIncludeEmail,
 * ContactTag and contact_and_tag tables. It also tracks changes to those same tables for
 * observers. Room calls createOpenHelper and createInvalidationTracker while setting the database
 * up, and each DAO receives this instance to run its queries through. The table list is repeated
 * in the invalidation tracker, drop, create, validate and clear steps, so adding or renaming a
 * table means updating all of them together.
 */
package kr.co.solvemex.office.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.contact.db.ContactDao;
import app.contact.db.ContactDaoImpl;
import app.contact.db.ContactEmailDao;
import app.contact.db.ContactEmailDao2;
import app.contact.db.ContactTagDao;
import app.contact.db.ContactTagDaoImpl;
import app.contact.db.TagDao;
import app.contact.db.ContactTagDao2;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class OfficeDb_Impl extends OfficeDb {
    /**
     * Each DAO field starts null and is filled on the first call of its accessor. volatile makes a
     * reference written under the lock visible to threads that read it without locking.
     */
    public volatile ContactDao _contactDao;
    public volatile TagDao _tagDao;
    public volatile ContactEmailDao _contactEmailDao;
    public volatile ContactTagDao _contactTagDao;

    @Override // kr.co.solvemex.office.db.OfficeDb
    public ContactDao contactDao() {
        ContactDao contactDao;
        // Fast path without the lock once the DAO exists.
        if (this._contactDao != null) {
            return this._contactDao;
        }
        // The null check is repeated under the lock, so two threads racing past the first check
        // still create only one ContactDaoImpl.
        synchronized (this) {
            if (this._contactDao == null) {
                this._contactDao = new ContactDaoImpl(this);
            }
            contactDao = this._contactDao;
        }
        return contactDao;
    }

    @Override // kr.co.solvemex.office.db.OfficeDb
    public ContactTagDao contactTagDao() {
        ContactTagDao contactTagDao;
        if (this._contactTagDao != null) {
            return this._contactTagDao;
        }
        synchronized (this) {
            if (this._contactTagDao == null) {
                // contactTagDao hands out a ContactTagDao2, built with the same double-checked
                // pattern as contactDao.
                this._contactTagDao = new ContactTagDao2(this);
            }
            contactTagDao = this._contactTagDao;
        }
        return contactTagDao;
    }

    @Override // kr.co.solvemex.office.db.OfficeDb
    public TagDao tagDao() {
        TagDao tagDao;
        if (this._tagDao != null) {
            return this._tagDao;
        }
        synchronized (this) {
            if (this._tagDao == null) {
                // tagDao is filled with a ContactTagDaoImpl instance.
                this._tagDao = new ContactTagDaoImpl(this);
            }
            tagDao = this._tagDao;
        }
        return tagDao;
    }

    @Override // kr.co.solvemex.office.db.OfficeDb
    public ContactEmailDao contactWithIncludeEmailDao() {
        ContactEmailDao contactEmailDao;
        if (this._contactEmailDao != null) {
            return this._contactEmailDao;
        }
        synchronized (this) {
            if (this._contactEmailDao == null) {
                // contactWithIncludeEmailDao returns a ContactEmailDao2 typed as ContactEmailDao.
                this._contactEmailDao = new ContactEmailDao2(this);
            }
            contactEmailDao = this._contactEmailDao;
        }
        return contactEmailDao;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views. The four names are the tables
        // whose writes notify observers, so a table left out here would not refresh queries that
        // watch it.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Contact", "ContactIncludeEmail", "ContactTag", "contact_and_tag");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate(1) declares schema version 1. The first hash passed after the delegate must
        // equal the identity_hash stored by createAllTables, which RoomOpenHelper checks when an
        // existing file is opened.
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(databaseConfiguration.context, databaseConfiguration.name, new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportDb) {
                // Drops the four entity tables but not room_master_table. RoomOpenHelper runs this
                // before createAllTables when it rebuilds the schema destructively.
                supportDb.execSQL("DROP TABLE IF EXISTS `Contact`");
                supportDb.execSQL("DROP TABLE IF EXISTS `ContactIncludeEmail`");
                supportDb.execSQL("DROP TABLE IF EXISTS `ContactTag`");
                supportDb.execSQL("DROP TABLE IF EXISTS `contact_and_tag`");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportDb) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportDb) {
                // The open database is kept, and the invalidation tracker starts watching it.
                mDatabase = supportDb;
                internalInitInvalidationTracker(supportDb);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportDb) {
                // Columns declared NOT NULL here must have notNull true in onValidateSchema, and
                // nullable ones false. Contact is keyed by contact_id alone.
                supportDb.execSQL("CREATE TABLE IF NOT EXISTS `Contact` (`contact_id` TEXT NOT NULL, `type` TEXT NOT NULL, `label` TEXT NOT NULL, `name` TEXT NOT NULL, `email` TEXT, `phone_type` TEXT NOT NULL, `phone` TEXT, `company` TEXT, `birth_lunar` TEXT, `birth` TEXT, `department` TEXT, `grade` TEXT, `memo` TEXT, `star` TEXT NOT NULL, `allow_editing` TEXT, `user_info_no` INTEGER NOT NULL, `consonant` TEXT NOT NULL, `sort_key` INTEGER NOT NULL, `isTrash` INTEGER NOT NULL, PRIMARY KEY(`contact_id`))");
                // ContactIncludeEmail has its own _id key and no foreign key to Contact, so the
                // database does not remove its rows when a contact is deleted.
                supportDb.execSQL("CREATE TABLE IF NOT EXISTS `ContactIncludeEmail` (`_id` TEXT NOT NULL, `_type` TEXT NOT NULL, `_contact_id` TEXT NOT NULL, `_value` TEXT, PRIMARY KEY(`_id`))");
                supportDb.execSQL("CREATE TABLE IF NOT EXISTS `ContactTag` (`tag_id` TEXT NOT NULL, `label` TEXT NOT NULL, `name` TEXT, `user_info_no` INTEGER NOT NULL, PRIMARY KEY(`tag_id`))");
                // The composite key lets each contact and tag pair appear only once; a second
                // insert of the same pair conflicts on the key.
                supportDb.execSQL("CREATE TABLE IF NOT EXISTS `contact_and_tag` (`contact_id` TEXT NOT NULL, `tag_id` TEXT NOT NULL, PRIMARY KEY(`contact_id`, `tag_id`))");
                supportDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42, overwriting any earlier hash
                // rather than adding a second row.
                supportDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e498572689a2f7457bc1a2bec9c1ebf')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportDb) {
                // Each table is checked the same way. The expected columns are built by hand, the
                // real layout is read with TableInfo.read, and the first table that differs
                // returns a failure holding both descriptions. The first four Column arguments are
                // name, SQL type, not-null flag and position in the primary key, with 0 meaning
                // not a key column.
                HashMap hashMap = new HashMap(19);
                hashMap.put("contact_id", new androidx.room.util.TableInfo.Column("contact_id", "TEXT", true, 1, null, 1));
                hashMap.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap.put("label", new androidx.room.util.TableInfo.Column("label", "TEXT", true, 0, null, 1));
                hashMap.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("email", new androidx.room.util.TableInfo.Column("email", "TEXT", false, 0, null, 1));
                hashMap.put("phone_type", new androidx.room.util.TableInfo.Column("phone_type", "TEXT", true, 0, null, 1));
                hashMap.put("phone", new androidx.room.util.TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                hashMap.put("company", new androidx.room.util.TableInfo.Column("company", "TEXT", false, 0, null, 1));
                hashMap.put("birth_lunar", new androidx.room.util.TableInfo.Column("birth_lunar", "TEXT", false, 0, null, 1));
                hashMap.put("birth", new androidx.room.util.TableInfo.Column("birth", "TEXT", false, 0, null, 1));
                hashMap.put("department", new androidx.room.util.TableInfo.Column("department", "TEXT", false, 0, null, 1));
                hashMap.put("grade", new androidx.room.util.TableInfo.Column("grade", "TEXT", false, 0, null, 1));
                hashMap.put("memo", new androidx.room.util.TableInfo.Column("memo", "TEXT", false, 0, null, 1));
                hashMap.put("star", new androidx.room.util.TableInfo.Column("star", "TEXT", true, 0, null, 1));
                hashMap.put("allow_editing", new androidx.room.util.TableInfo.Column("allow_editing", "TEXT", false, 0, null, 1));
                hashMap.put("user_info_no", new androidx.room.util.TableInfo.Column("user_info_no", "INTEGER", true, 0, null, 1));
                hashMap.put("consonant", new androidx.room.util.TableInfo.Column("consonant", "TEXT", true, 0, null, 1));
                hashMap.put("sort_key", new androidx.room.util.TableInfo.Column("sort_key", "INTEGER", true, 0, null, 1));
                hashMap.put("isTrash", new androidx.room.util.TableInfo.Column("isTrash", "INTEGER", true, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected, so adding
                // an index to the table without listing it here makes validation fail.
                androidx.room.util.TableInfo tableInfo = new androidx.room.util.TableInfo("Contact", hashMap, new HashSet(0), new HashSet(0));
                androidx.room.util.TableInfo tableInfoA = androidx.room.util.TableInfo.read(supportDb, "Contact");
                if (!tableInfo.equals(tableInfoA)) {
                    return new RoomOpenHelper.ValidationResult(false, "Contact(kr.co.solvemex.office.db.model.Contact).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoA);
                }
                HashMap hashMap2 = new HashMap(4);
                hashMap2.put("_id", new androidx.room.util.TableInfo.Column("_id", "TEXT", true, 1, null, 1));
                hashMap2.put("_type", new androidx.room.util.TableInfo.Column("_type", "TEXT", true, 0, null, 1));
                hashMap2.put("_contact_id", new androidx.room.util.TableInfo.Column("_contact_id", "TEXT", true, 0, null, 1));
                hashMap2.put("_value", new androidx.room.util.TableInfo.Column("_value", "TEXT", false, 0, null, 1));
                androidx.room.util.TableInfo tableInfo2 = new androidx.room.util.TableInfo("ContactIncludeEmail", hashMap2, new HashSet(0), new HashSet(0));
                androidx.room.util.TableInfo tableInfoA2 = androidx.room.util.TableInfo.read(supportDb, "ContactIncludeEmail");
                if (!tableInfo2.equals(tableInfoA2)) {
                    return new RoomOpenHelper.ValidationResult(false, "ContactIncludeEmail(kr.co.solvemex.office.db.model.ContactIncludeEmail).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoA2);
                }
                HashMap hashMap3 = new HashMap(4);
                hashMap3.put("tag_id", new androidx.room.util.TableInfo.Column("tag_id", "TEXT", true, 1, null, 1));
                hashMap3.put("label", new androidx.room.util.TableInfo.Column("label", "TEXT", true, 0, null, 1));
                hashMap3.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap3.put("user_info_no", new androidx.room.util.TableInfo.Column("user_info_no", "INTEGER", true, 0, null, 1));
                androidx.room.util.TableInfo tableInfo3 = new androidx.room.util.TableInfo("ContactTag", hashMap3, new HashSet(0), new HashSet(0));
                androidx.room.util.TableInfo tableInfoA3 = androidx.room.util.TableInfo.read(supportDb, "ContactTag");
                if (!tableInfo3.equals(tableInfoA3)) {
                    return new RoomOpenHelper.ValidationResult(false, "ContactTag(kr.co.solvemex.office.db.model.ContactTag).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoA3);
                }
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("contact_id", new androidx.room.util.TableInfo.Column("contact_id", "TEXT", true, 1, null, 1));
                // Key positions 1 and 2 must follow the PRIMARY KEY(contact_id, tag_id) order in
                // the CREATE statement.
                hashMap4.put("tag_id", new androidx.room.util.TableInfo.Column("tag_id", "TEXT", true, 2, null, 1));
                androidx.room.util.TableInfo tableInfo4 = new androidx.room.util.TableInfo("contact_and_tag", hashMap4, new HashSet(0), new HashSet(0));
                androidx.room.util.TableInfo tableInfoA4 = androidx.room.util.TableInfo.read(supportDb, "contact_and_tag");
                if (!tableInfo4.equals(tableInfoA4)) {
                    return new RoomOpenHelper.ValidationResult(false, "contact_and_tag(kr.co.solvemex.office.db.model.ContactAndTag).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoA4);
                }
                // Success comes only after all four tables match. An earlier false result makes
                // RoomOpenHelper throw with the returned message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3e498572689a2f7457bc1a2bec9c1ebf", "7797ede1cc3ad8ca63a87528d210bb6f"), false, false));
    }

    @Override
    public void clearAllTables() {
        // Unless main-thread queries are allowed, calling this on the main thread throws
        // IllegalStateException.
        super.assertNotMainThread();
        SupportSQLiteDatabase supportDb = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes share one transaction. setTransactionSuccessful is reached only if
            // every delete runs, so an exception leaves the transaction unmarked and
            // endTransaction in the finally block rolls all of them back.
            super.beginTransaction();
            // Rows are removed but the tables and room_master_table stay, so the schema still
            // validates on the next open.
            supportDb.execSQL("DELETE FROM `Contact`");
            supportDb.execSQL("DELETE FROM `ContactIncludeEmail`");
            supportDb.execSQL("DELETE FROM `ContactTag`");
            supportDb.execSQL("DELETE FROM `contact_and_tag`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // An empty list: no automatic migrations are declared for this database.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Lists every DAO with an empty converter list, meaning none of them needs a type
        // converter supplied to the database builder.
        HashMap map = new HashMap();
        map.put(ContactDao.class, Collections.emptyList());
        map.put(ContactTagDao.class, Collections.emptyList());
        map.put(TagDao.class, Collections.emptyList());
        map.put(ContactEmailDao.class, Collections.emptyList());
        return map;
    }
}
