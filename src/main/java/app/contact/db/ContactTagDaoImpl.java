/*
 * Room data-access implementation for the contact_and_tag table, which links contact ids to tag
 * ids. The constructor builds one insertion adapter and two reusable delete statements against a
 * single database. Each write runs inside its own transaction. Reading a tag queries ContactTag,
 * collects its tag ids into a map of empty lists, then has loadContacts fill each list by joining
 * contact_and_tag with Contact. loadContacts splits the ids into batches so no single query binds
 * more than 999 parameters. Every public method first asserts that it is not running inside a
 * suspending transaction.
 */
package app.contact.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.solvemex.office.db.model.Contact;
import kr.co.solvemex.office.db.model.ContactAndTag;
import kr.co.solvemex.office.db.model.ContactTag;
import kr.co.solvemex.office.db.model.TagWithContacts;

import androidx.collection.ArrayMap;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContactTagDaoImpl implements TagDao {

    /**
     * Every adapter and statement below is built on this database, and every method begins and
     * ends its transactions on it.
     */
    public final RoomDatabase db;
    public final EntityInsertionAdapter<ContactAndTag> insertionAdapterOfContactAndTag;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByContactIdStatement;

    /**
     * Binds one ContactAndTag into the INSERT: parameter 1 is contact_id and parameter 2 is
     * tag_id, matching the column order in the query text; a null field is bound as SQL NULL.
     */
    class inserting_ContactAndTag extends EntityInsertionAdapter<ContactAndTag> {

        inserting_ContactAndTag(RoomDatabase db) {
            super(db);
        }

        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `contact_and_tag` (`contact_id`,`tag_id`) VALUES (?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement sqliteStatement, ContactAndTag contactAndTag) {
            if (contactAndTag.contactId == null) {
                sqliteStatement.bindNull(1);
            } else {
                sqliteStatement.bindString(1, contactAndTag.contactId);
            }
            if (contactAndTag.tagId == null) {
                sqliteStatement.bindNull(2);
            } else {
                sqliteStatement.bindString(2, contactAndTag.tagId);
            }
        }
    }

    /**
     * A SharedSQLiteStatement is compiled once and reused between acquire and release, so callers
     * must release what they acquire.
     */
    class delete_all_contact_and_tag extends SharedSQLiteStatement {
        delete_all_contact_and_tag(RoomDatabase db) {
            super(db);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM contact_and_tag";
        }
    }

    /**
     * Same reuse pattern as the delete-all statement; the single parameter is the contact id.
     */
    class delete_all_contact_and_tag_where_contact_id extends SharedSQLiteStatement{
        delete_all_contact_and_tag_where_contact_id(RoomDatabase db) {
            super(db);
        }
        @Override
        public String createQuery() {
            return "DELETE FROM contact_and_tag WHERE contact_id = ?";
        }
    }

    public ContactTagDaoImpl(RoomDatabase room) {
        this.db = room;
        this.insertionAdapterOfContactAndTag = new inserting_ContactAndTag(room);
        this.deleteAllStatement = new delete_all_contact_and_tag(room);
        this.deleteByContactIdStatement = new delete_all_contact_and_tag_where_contact_id(room);
    }

    @Override
    public void saveTag(ContactAndTag bean) {
        db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // INSERT OR REPLACE means a row that violates a uniqueness constraint on the table
            // replaces the existing row instead of failing.
            insertionAdapterOfContactAndTag.insert(bean);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteTag(String str) {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before binding and released in the finally block, so it goes
        // back to reuse even if the delete throws.
        SupportSQLiteStatement compileStatement = deleteByContactIdStatement.acquire();
        // A null id is bound as NULL; under SQL's = comparison that matches no row.
        if (str == null) {
            compileStatement.bindNull(1);
        } else {
            compileStatement.bindString(1, str);
        }
        db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            this.deleteByContactIdStatement.release(compileStatement);
        }
    }

    @Override
    public void deleteTags(List<String> list) {
        db.assertNotSuspendingTransaction();
        // Built per call because the number of placeholders depends on the list size; three ids
        // give "IN(?,?,?)". A null list throws at list.size().
        StringBuilder append = new StringBuilder().append("DELETE FROM contact_and_tag WHERE contact_id IN(");
        StringUtil.appendPlaceholders(append, list.size());
        SupportSQLiteStatement compileStatement = db.compileStatement(append.append(")").toString());
        // Bind indexes are 1-based and follow the list's iteration order; a repeated id is simply
        // bound twice.
        int i = 1;
        for (String next : list) {
            if (next == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, next);
            }
            i++;
        }
        this.db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        db.assertNotSuspendingTransaction();
        // Same acquire, execute in a transaction, release in finally pattern as deleteTag, but
        // with no parameters.
        SupportSQLiteStatement compileStatement = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            this.deleteAllStatement.release(compileStatement);
        }
    }

    @Override
    public TagWithContacts findTagWithContacts(String str) {
        // The pooled query holds one argument; it is released in the inner finally together with
        // closing the cursor.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ContactTag WHERE tag_id = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        db.assertNotSuspendingTransaction();
        TagWithContacts tagWithContacts = null;
        // The transaction covers both the ContactTag query and the contact load in loadContacts,
        // so both read the same database state.
        this.db.beginTransaction();
        try {
            Cursor query = DBUtil.query(this.db, acquire, true, null);
            try {
                int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "tag_id");
                int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "label");
                int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "name");
                int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "user_info_no");
                ArrayMap<String, ArrayList<Contact>> arrayMap = new ArrayMap<>();
                // First pass: each distinct tag_id gets one empty list; duplicate ids reuse the
                // list already in the map.
                while (query.moveToNext()) {
                    String string = query.getString(columnIndex);
                    if (arrayMap.get(string) == null) {
                        arrayMap.put(string, new ArrayList<>());
                    }
                }
                // Moves the cursor back before the first row after the key-collecting pass.
                query.moveToPosition(-1);
                loadContacts(arrayMap);
                // Only the first row becomes the result; when no row matches, the method returns
                // null.
                if (query.moveToFirst()) {
                    String string2 = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                    String string3 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                    String string4 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                    long j = query.getLong(columnIndex4);
                    ContactTag contactTag = new ContactTag(string2, string3, string4, j);
                    // The list is looked up by the row's tag_id; the fallback keeps the result
                    // from ever holding a null list.
                    ArrayList<Contact> arrayList = arrayMap.get(query.getString(columnIndex));
                    if (arrayList == null) {
                        arrayList = new ArrayList<>();
                    }
                    tagWithContacts = new TagWithContacts(contactTag, arrayList);
                }
                this.db.setTransactionSuccessful();
                return tagWithContacts;
            } finally {
                query.close();
                acquire.release();
            }
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Fills the map's lists in place with contacts joined through contact_and_tag; keys that match
     * no rows keep their empty lists, and an empty map runs no query.
     */
    public final void loadContacts(ArrayMap<String, ArrayList<Contact>> arrayMap) {
        java.util.Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            // Load in batches of at most 999 keys
            if (arrayMap.size() > 999) {
                // Example: 2500 keys are loaded as batches of 999, 999 and 502. Each sub-map holds
                // the same ArrayList objects as the caller's map, so each recursive load adds
                // directly to the caller's lists.
                ArrayMap<String, ArrayList<Contact>> arrayMap2 = new ArrayMap<>(999);
                int size = arrayMap.size();
                int i = 0;
                int i2 = 0;
                while (i < size) {
                    arrayMap2.put(arrayMap.keyAt(i), arrayMap.valueAt(i));
                    i++;
                    i2++;
                    if (i2 == 999) {
                        loadContacts(arrayMap2);
                        arrayMap2 = new ArrayMap<>(999);
                        i2 = 0;
                    }
                }
                // Loads the final partial batch; when the size is an exact multiple of 999 the
                // loop has already loaded every key.
                if (i2 > 0) {
                    loadContacts(arrayMap2);
                    return;
                }
                return;
            }
            StringBuilder append = new StringBuilder();
            // Column positions are fixed by this SELECT: indexes 0 to 18 are the Contact columns
            // in the listed order, and 19 is the junction table's tag_id.
            append.append("SELECT `Contact`.`contact_id` AS `contact_id`,`Contact`.`type` AS `type`,`Contact`.`label` AS `label`,`Contact`.`name` AS `name`,`Contact`.`email` AS `email`,`Contact`.`phone_type` AS `phone_type`,`Contact`.`phone` AS `phone`,`Contact`.`company` AS `company`,`Contact`.`birth_lunar` AS `birth_lunar`,`Contact`.`birth` AS `birth`,`Contact`.`department` AS `department`,`Contact`.`grade` AS `grade`,`Contact`.`memo` AS `memo`,`Contact`.`star` AS `star`,`Contact`.`allow_editing` AS `allow_editing`,`Contact`.`user_info_no` AS `user_info_no`,`Contact`.`consonant` AS `consonant`,`Contact`.`sort_key` AS `sort_key`,`Contact`.`isTrash` AS `isTrash`,_junction.`tag_id` FROM `contact_and_tag` AS _junction INNER JOIN `Contact` ON (_junction.`contact_id` = `Contact`.`contact_id`) WHERE _junction.`tag_id` IN (");
            int size2 = keySet.size();
            StringUtil.appendPlaceholders(append, size2);
            append.append(")");
            // The argument count equals the number of keys, which is at most 999 here because of
            // the batching above.
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(append.toString(), 0 + size2);
            Iterator it = keySet.iterator();
            int i3 = 1;
            while (true) {
                Iterator iterator = it;
                if (!iterator.hasNext()) {
                    break;
                }
                String next = (String) iterator.next();
                // Keys are bound in key-set iteration order, starting at index 1.
                if (next == null) {
                    acquire.bindNull(i3);
                } else {
                    acquire.bindString(i3, next);
                }
                i3++;
            }
            Cursor query = DBUtil.query(this.db, acquire, false, null);
            try {
                while (query.moveToNext()) {
                    // Column 19 routes each row to its tag's list; a row whose tag_id is not a key
                    // in this map is skipped.
                    ArrayList<Contact> arrayList = arrayMap.get(query.getString(19));
                    if (arrayList != null) {
                        String string = query.isNull(0) ? null : query.getString(0);
                        String string2 = query.isNull(1) ? null : query.getString(1);
                        String string3 = query.isNull(2) ? null : query.getString(2);
                        String string4 = query.isNull(3) ? null : query.getString(3);
                        String string5 = query.isNull(4) ? null : query.getString(4);
                        String string6 = query.isNull(5) ? null : query.getString(5);
                        String string7 = query.isNull(6) ? null : query.getString(6);
                        String string8 = query.isNull(7) ? null : query.getString(7);
                        String string9 = query.isNull(8) ? null : query.getString(8);
                        String string10 = query.isNull(9) ? null : query.getString(9);
                        String string11 = query.isNull(10) ? null : query.getString(10);
                        String string12 = query.isNull(11) ? null : query.getString(11);
                        String string13 = query.isNull(12) ? null : query.getString(12);
                        String string14 = query.isNull(13) ? null : query.getString(13);
                        String string15 = query.isNull(14) ? null : query.getString(14);
                        // Column 15 is user_info_no, read as a long. Columns 16 to 18 (consonant,
                        // sort_key, isTrash) set initials, sectionIndex and checked, and checked
                        // is true for any nonzero value.
                        long j = query.getLong(15);
                        Contact contact = new Contact(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, j);
                        contact.setInitials(query.isNull(16) ? null : query.getString(16));
                        contact.sectionIndex = query.getInt(17);
                        contact.checked = query.getInt(18) != 0;
                        arrayList.add(contact);
                    }
                }
            } finally {
                query.close();
            }
        }
    }


}
