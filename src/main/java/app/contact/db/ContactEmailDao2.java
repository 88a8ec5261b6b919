/*
 * Implements ContactEmailDao on a Room database for the ContactIncludeEmail table. It offers
 * insert-or-replace, a full delete, a delete by contact, and two text searches that join email
 * rows to Contact rows. Each write acquires a statement built once in the constructor, binds it,
 * and runs it inside a transaction that is ended and released in a finally block. Each read binds
 * a pooled RoomSQLiteQuery and maps cursor columns by name into a ContactIncludeEmail and a
 * Contact, paired as ContactWithIncludeEmail. The only shared state is the database and the three
 * statement holders.
 */
package app.contact.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kr.co.solvemex.office.db.model.Contact;
import kr.co.solvemex.office.db.model.ContactIncludeEmail;
import kr.co.solvemex.office.db.model.ContactWithIncludeEmail;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

/**
 * The statement holders are created once per instance and reused by every call, so all calls on
 * one instance share the same prepared SQL.
 */
public final class ContactEmailDao2 implements ContactEmailDao {
    /**
     * Every method checks threading against this database and runs its transactions or queries on
     * it; the statement holders below are bound to it as well.
     */
    public final RoomDatabase __db;
    public final SharedSQLiteStatement __deleteAllStatement;
    public final SharedSQLiteStatement __deleteByContactIdStatement;
    /**
     * Writes one ContactIncludeEmail per insert call, using the SQL and binding defined in the
     * constructor.
     */
    public final EntityInsertionAdapter<ContactIncludeEmail> __insertionAdapterOfContactIncludeEmail;

    public ContactEmailDao2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContactIncludeEmail = new EntityInsertionAdapter<ContactIncludeEmail>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that conflicts on a primary or unique key is deleted and
                // the new one stored, so saving the same email twice leaves one row.
                return "INSERT OR REPLACE INTO `ContactIncludeEmail` (`_id`,`_type`,`_contact_id`,`_value`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContactIncludeEmail value) {
                // Indexes 1 to 4 follow the column order in the SQL above; each null field becomes
                // SQL NULL instead of being passed to bindString.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
                if (value.type == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.type);
                }
                if (value.contactId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.contactId);
                }
                if (value.email == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.email);
                }
            }
        };
        // Holds the delete-by-contact SQL so deleteEmails can reuse one compiled statement.
        this.__deleteByContactIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ContactIncludeEmail WHERE _contact_id = ?";
            }
        };
        this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ContactIncludeEmail";
            }
        };
    }

    /**
     * Removes every ContactIncludeEmail row in one transaction; the Contact table is not touched.
     */
    @Override
    public void clearAll() {
        // Checked before the statement is acquired, so a failed check leaves nothing to release.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement ____supportSQLiteStatement = this.__deleteAllStatement.acquire();
        // run the statement inside a transaction
        this.__db.assertNotMainThread();
        // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // change back.
        this.__db.beginTransaction();
        try {
            ____supportSQLiteStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released in finally so the shared statement is freed for the next caller even when
            // the delete throws.
            this.__deleteAllStatement.release(____supportSQLiteStatement);
        }
    }

    @Override
    public void deleteEmails(String contactId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement ____supportSQLiteStatement = this.__deleteByContactIdStatement.acquire();
        if (contactId == null) {
            ____supportSQLiteStatement.bindNull(1);
        } else {
            ____supportSQLiteStatement.bindString(1, contactId);
        }
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            ____supportSQLiteStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteByContactIdStatement.release(____supportSQLiteStatement);
        }
    }

    @Override
    public List<ContactWithIncludeEmail> findContactsWithEmail(String label, String query) {
        // `'%' || ? || '%'` builds a contains pattern. For query "ab" it is '%ab%', which matches
        // name "Cab" or any _value holding "ab". SQLite LIKE ignores case for ASCII letters by
        // default, and a % or _ typed in query acts as a wildcard. `_value <> ''` drops empty and
        // NULL addresses.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContactIncludeEmail LEFT JOIN Contact ON ContactIncludeEmail._contact_id = Contact.contact_id WHERE _value <> '' AND label = ? AND ( name LIKE '%' || ? || '%' OR _value LIKE '%' || ? || '%' )", 3);
        if (label == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, label);
        }
        // The same query string is bound twice, at positions 2 and 3, because each placeholder
        // needs its own value.
        if (query == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, query);
        }
        if (query == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, query);
        }
        this.__db.assertNotSuspendingTransaction();
        // The false and null arguments leave the cursor uncopied and without a cancellation
        // signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
            // fails if a name is absent, so these names must match both tables' schemas, and the
            // two tables need distinct names (e.g. _id against contact_id, _type against type).
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "_type");
            int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "_contact_id");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "_value");
            int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            int _cursorIndexOfType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            int _cursorIndexOfBirthLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_lunar");
            int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
            int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            int _cursorIndexOfAllowEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_editing");
            int _cursorIndexOfUserInfoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_no");
            int _cursorIndexOfConsonant = CursorUtil.getColumnIndexOrThrow(_cursor, "consonant");
            int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
            int _cursorIndexOfTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
            // Presized from the row count; a cursor with no rows gives an empty list, not null.
            List<ContactWithIncludeEmail> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each nullable text column is tested with isNull and becomes null rather than
                // being read as a string.
                ContactIncludeEmail _email = new ContactIncludeEmail(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType), _cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId), _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue));
                // Arguments are passed in the Contact constructor's parameter order; user_info_no
                // is read as a long with no null test.
                Contact _contact = new Contact(_cursor.isNull(_cursorIndexOfId2) ? null : _cursor.getString(_cursorIndexOfId2), _cursor.isNull(_cursorIndexOfType2) ? null : _cursor.getString(_cursorIndexOfType2), _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel), _cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName), _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail), _cursor.isNull(_cursorIndexOfPhoneType) ? null : _cursor.getString(_cursorIndexOfPhoneType), _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone), _cursor.isNull(_cursorIndexOfCompany) ? null : _cursor.getString(_cursorIndexOfCompany), _cursor.isNull(_cursorIndexOfBirthLunar) ? null : _cursor.getString(_cursorIndexOfBirthLunar), _cursor.isNull(_cursorIndexOfBirth) ? null : _cursor.getString(_cursorIndexOfBirth), _cursor.isNull(_cursorIndexOfDepartment) ? null : _cursor.getString(_cursorIndexOfDepartment), _cursor.isNull(_cursorIndexOfGrade) ? null : _cursor.getString(_cursorIndexOfGrade), _cursor.isNull(_cursorIndexOfMemo) ? null : _cursor.getString(_cursorIndexOfMemo), _cursor.isNull(_cursorIndexOfStar) ? null : _cursor.getString(_cursorIndexOfStar), _cursor.isNull(_cursorIndexOfAllowEditing) ? null : _cursor.getString(_cursorIndexOfAllowEditing), _cursor.getLong(_cursorIndexOfUserInfoNo));
                // consonant, sort_key and isTrash are set after construction: any non-zero
                // isTrash, e.g. 1, makes checked true, and 0 makes it false.
                _contact.setInitials(_cursor.isNull(_cursorIndexOfConsonant) ? null : _cursor.getString(_cursorIndexOfConsonant));
                _contact.sectionIndex = _cursor.getInt(_cursorIndexOfSortKey);
                _contact.checked = _cursor.getInt(_cursorIndexOfTrash) != 0;
                _result.add(new ContactWithIncludeEmail(_contact, _email));
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to Room's pool; _statement must not
            // be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ContactWithIncludeEmail> findContactsWithEmailOf(String query) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContactIncludeEmail LEFT JOIN Contact ON ContactIncludeEmail._contact_id = Contact.contact_id WHERE _value <> '' AND ( name LIKE '%' || ? || '%' OR _value LIKE '%' || ? || '%' )", 2);
        if (query == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, query);
        }
        // Position 2 repeats query for the _value pattern.
        if (query == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, query);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "_type");
            int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "_contact_id");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "_value");
            int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            int _cursorIndexOfType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            int _cursorIndexOfBirthLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_lunar");
            int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
            int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            int _cursorIndexOfAllowEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_editing");
            int _cursorIndexOfUserInfoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_no");
            int _cursorIndexOfConsonant = CursorUtil.getColumnIndexOrThrow(_cursor, "consonant");
            int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
            int _cursorIndexOfTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
            List<ContactWithIncludeEmail> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Mapping is the same as in findContactsWithEmail, so a column change must be made
                // in both methods.
                ContactIncludeEmail _email = new ContactIncludeEmail(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType), _cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId), _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue));
                Contact _contact = new Contact(_cursor.isNull(_cursorIndexOfId2) ? null : _cursor.getString(_cursorIndexOfId2), _cursor.isNull(_cursorIndexOfType2) ? null : _cursor.getString(_cursorIndexOfType2), _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel), _cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName), _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail), _cursor.isNull(_cursorIndexOfPhoneType) ? null : _cursor.getString(_cursorIndexOfPhoneType), _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone), _cursor.isNull(_cursorIndexOfCompany) ? null : _cursor.getString(_cursorIndexOfCompany), _cursor.isNull(_cursorIndexOfBirthLunar) ? null : _cursor.getString(_cursorIndexOfBirthLunar), _cursor.isNull(_cursorIndexOfBirth) ? null : _cursor.getString(_cursorIndexOfBirth), _cursor.isNull(_cursorIndexOfDepartment) ? null : _cursor.getString(_cursorIndexOfDepartment), _cursor.isNull(_cursorIndexOfGrade) ? null : _cursor.getString(_cursorIndexOfGrade), _cursor.isNull(_cursorIndexOfMemo) ? null : _cursor.getString(_cursorIndexOfMemo), _cursor.isNull(_cursorIndexOfStar) ? null : _cursor.getString(_cursorIndexOfStar), _cursor.isNull(_cursorIndexOfAllowEditing) ? null : _cursor.getString(_cursorIndexOfAllowEditing), _cursor.getLong(_cursorIndexOfUserInfoNo));
                _contact.setInitials(_cursor.isNull(_cursorIndexOfConsonant) ? null : _cursor.getString(_cursorIndexOfConsonant));
                _contact.sectionIndex = _cursor.getInt(_cursorIndexOfSortKey);
                _contact.checked = _cursor.getInt(_cursorIndexOfTrash) != 0;
                _result.add(new ContactWithIncludeEmail(_contact, _email));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void saveContactEmail(ContactIncludeEmail email) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfContactIncludeEmail.insert(email);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
