/*
 * Reads and writes rows of the Contact table for a Room database and turns them into Contact
 * objects. The constructor prepares one insertion adapter and three shared statements against the
 * same RoomDatabase. saveContact, updateContactName, clearAll and deleteContact borrow one of
 * these prepared statements, bind their arguments, run them in a transaction and hand them back.
 * deleteContacts compiles its own statement because its placeholder count depends on the list.
 * Each read method binds its arguments into a pooled RoomSQLiteQuery, copies the cursor row by row
 * into new Contact objects, then closes the cursor and releases the query in a finally block. The
 * column-to-field mapping is the same in the insert binder and every read loop.
 */
package app.contact.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import kr.co.solvemex.office.db.model.Contact;

/**
 * Its only state is the five final fields set in the constructor. Every cursor, bound argument and
 * result list lives in local variables of a single call, so one call leaves nothing behind for the
 * next apart from what Room pools internally.
 */
public final class ContactDaoImpl implements ContactDao {
    /**
     * The database every statement here is compiled against. It also supplies the transaction
     * calls and thread checks each method makes, and it is passed to DBUtil.query by the read
     * methods.
     */
    public final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE statement and the binder that fills its nineteen placeholders
     * from a Contact. saveContact is the method in this class that uses it.
     */
    public final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

    /**
     * Reusable UPDATE of the star column keyed by contact_id. updateContactName acquires it, binds
     * it and releases it on each call.
     */
    public final SharedSQLiteStatement __updateStarStatement;

    /**
     * Reusable DELETE with no WHERE clause, acquired and released by clearAll.
     */
    public final SharedSQLiteStatement __deleteAllStatement;

    /**
     * Reusable DELETE of one contact_id, acquired and released by deleteContact.
     */
    public final SharedSQLiteStatement __deleteByIdStatement;

    /**
     * Wires the adapter and the three shared statements to the given database. Each one is an
     * anonymous subclass whose createQuery supplies the SQL text. Room reads that text when a
     * statement is first acquired, not here in the constructor.
     */
    public ContactDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes this an upsert. When the new row collides with an existing row
                // on a unique key, SQLite deletes the old row and inserts this one, so every
                // column takes the new value; nothing is merged. The column order here fixes the
                // placeholder numbers that bind uses, from contact_id at 1 through isTrash at 19.
                return "INSERT OR REPLACE INTO `Contact` (`contact_id`,`type`,`label`,`name`,`email`,`phone_type`,`phone`,`company`,`birth_lunar`,`birth`,`department`,`grade`,`memo`,`star`,`allow_editing`,`user_info_no`,`consonant`,`sort_key`,`isTrash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 19 in the same order as the column list above. Reordering
            // either side without the other would store values under the wrong columns. Each
            // nullable String field becomes SQL NULL when it is null rather than being passed to
            // bindString. value must not be null, since its id field is read first.
            @Override
            public void bind(SupportSQLiteStatement stmt, Contact value) {
                // contact_id comes from the id field. The update and delete statements and
                // deleteContacts all match rows on this column.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.type == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.type);
                }
                // label is the column that findContactsByGroup, findContactsInRange,
                // findContactsForTag, findContactsByEmail and findContacts filter on with an exact
                // equality test.
                if (value.label == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.label);
                }
                if (value.name == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.name);
                }
                if (value.email == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.email);
                }
                // phoneType and phone are separate columns. Only phone takes part in the substring
                // searches below.
                if (value.phoneType == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.phoneType);
                }
                if (value.phone == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.phone);
                }
                if (value.company == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.company);
                }
                if (value.birthLunar == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.birthLunar);
                }
                if (value.birth == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.birth);
                }
                if (value.department == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.department);
                }
                if (value.grade == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.grade);
                }
                if (value.memo == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.memo);
                }
                // star is stored as text. findAllContacts and findContactsByName only return rows
                // whose star is exactly the letter Y, so any other value, or NULL, keeps a contact
                // out of those two lists.
                if (value.star == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.star);
                }
                // allowEditing is written as plain text, with no conversion. isTrash is the only
                // column this class encodes as a number from a boolean.
                if (value.allowEditing == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.allowEditing);
                }
                // userInfoNo is a primitive long, so it has no null branch and is written as a
                // number on every insert.
                stmt.bindLong(16, value.userInfoNo);
                // The consonant column is filled from getInitials(), a method rather than a field.
                // The read loops put the value back through setInitials, and every substring
                // search also matches the query against this column.
                if (value.getInitials() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getInitials());
                }
                // sort_key takes the sectionIndex field. Most of the read queries order by this
                // column first and use name only to break ties.
                stmt.bindLong(18, value.sectionIndex);
                // isTrash is stored as 0/1
                final int _tmp;
                // checked is the field behind the isTrash column, so a Contact with checked set to
                // true is the one stored with 1. The readers turn the number back into a boolean
                // with a != 0 test.
                _tmp = value.checked ? 1 : 0;
                stmt.bindLong(19, _tmp);
            }
        };
        // The SET value is placeholder 1 and the contact_id is placeholder 2, which is the order
        // updateContactName binds them in.
        this.__updateStarStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only the star column changes. A contact_id that matches no row updates nothing
                // and raises no error, so the call looks the same whether or not the contact
                // exists.
                return "UPDATE Contact SET star = ? WHERE contact_id = ?";
            }
        };
        this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause this removes every row of Contact in one statement. On an
                // empty table it succeeds and changes nothing.
                return "DELETE FROM Contact";
            }
        };
        this.__deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the rows whose contact_id equals the bound value. If NULL is bound, the
                // test = NULL is never true in SQL, so nothing is deleted.
                return "DELETE FROM Contact WHERE contact_id = ?";
            }
        };
    }

    /**
     * Upserts one contact through the insertion adapter inside its own transaction. If insert
     * throws, setTransactionSuccessful is skipped and endTransaction rolls the write back before
     * the exception leaves the method. Both guards run before beginTransaction, so a call from the
     * wrong thread fails before any transaction is opened.
     */
    @Override
    public void saveContact(final Contact contact) {
        // Room rejects a blocking call made on a thread that is inside a suspending (coroutine)
        // transaction. This line throws in that case before any work starts.
        __db.assertNotSuspendingTransaction();
        // Throws on the main thread unless the database was built to allow main-thread queries.
        __db.assertNotMainThread();
        // Begin, mark successful, end: endTransaction commits only if setTransactionSuccessful ran
        // before it, and rolls back otherwise. The finally block guarantees that end is reached
        // even when insert throws.
        __db.beginTransaction();
        try {
            __insertionAdapterOfContact.insert(contact);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Sets the star column of the row with the given contactId to star; no other column, the name
     * included, is written. It borrows the shared UPDATE, binds star at 1 and contactId at 2, runs
     * the update in a transaction, and returns the statement in finally so the next caller can
     * acquire it again.
     */
    @Override
    public void updateContactName(final String contactId, final String star) {
        __db.assertNotSuspendingTransaction();
        // Acquiring gives this call the shared compiled statement. It must be matched by the
        // release in the finally block below, or later calls would have to compile a new one each
        // time.
        final SupportSQLiteStatement _stmt = __updateStarStatement.acquire();
        int _argIndex = 1;
        // star is bound with bindString and has no null branch, unlike contactId, so this path
        // expects a non-null star.
        _stmt.bindString(_argIndex, star);
        _argIndex = 2;
        // A null contactId binds SQL NULL, and contact_id = NULL never matches, so the call
        // changes no row.
        if (contactId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contactId);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows it changed, but the value is dropped
            // here, so callers cannot tell whether any row matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction and inside finally, so the shared statement goes back
            // to the pool even when the update throws.
            __updateStarStatement.release(_stmt);
        }
    }

    /**
     * Empties the Contact table with the shared DELETE statement in one transaction. There are no
     * arguments, so acquire, execute and release are all it needs; a failed delete rolls back and
     * leaves the table as it was.
     */
    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteAllStatement.acquire();
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Deletes the row with the given contactId through the shared DELETE ... WHERE statement. It
     * follows the same order as updateContactName: guard, acquire, bind, thread check,
     * transaction, then release in finally.
     */
    @Override
    public void deleteContact(final String contactId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __deleteByIdStatement.acquire();
        int _argIndex = 1;
        if (contactId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contactId);
        }
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Runs inside the transaction so the delete is committed only if it completes without
            // throwing. No matching row is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * Deletes every row whose contact_id is in ids, using one statement built for this call. The
     * number of placeholders depends on ids.size(), so the SQL cannot be one of the shared
     * prepared statements and is compiled fresh here. ids must not be null, because size() is
     * called on it before anything else.
     */
    @Override
    public void deleteContacts(final List<String> ids) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM Contact WHERE contact_id IN (");
        // For ids = ["a", "b", "c"] the size is 3, the SQL becomes DELETE FROM Contact WHERE
        // contact_id IN (?,?,?), and the loop below binds a to 1, b to 2 and c to 3.
        final int _inputSize = ids.size();
        // one placeholder per id
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // An empty list appends no placeholders at all, which leaves IN () in the SQL text, and
        // the loop below then binds nothing.
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Placeholders are numbered from 1 in the list's iteration order, so the n-th id goes to
        // placeholder n. A null element binds SQL NULL, which matches no row, and a repeated id
        // simply matches the same row twice in the IN list.
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotMainThread();
        // The whole IN delete commits as one unit, so either every listed row that exists is
        // removed or, if execution throws, none are.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns every contact whose star column is exactly Y, sorted by sort_key and then name. Rows
     * whose star is NULL or any other text are left out because = compares the stored value
     * directly. The method takes no arguments, so the pooled query is acquired with zero bindings.
     */
    @Override
    public List<Contact> findAllContacts() {
        final String _sql = "SELECT * FROM Contact WHERE star = 'Y' ORDER BY sort_key, name";
        // RoomSQLiteQuery.acquire hands out a pooled query object sized for the given number of
        // arguments, here none. It must be released once the cursor is done with it, which the
        // finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false flag tells DBUtil not to copy the cursor into memory first, and null means no
        // cancellation signal. The method therefore holds a live cursor until the finally block
        // closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so each row is then
            // read by index. getColumnIndexOrThrow throws if a name is missing from the result,
            // which fails the call before any Contact is built, and the finally block still closes
            // the cursor.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfBirthLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_lunar");
            final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            final int _cursorIndexOfAllowEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_editing");
            final int _cursorIndexOfUserInfoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_no");
            final int _cursorIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "consonant");
            final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
            // The list is pre-sized from the cursor's row count and receives one Contact per row.
            // A query with no matches returns an empty list rather than null.
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            // A new cursor is positioned before the first row, so moveToNext visits each row
            // exactly once and returns false after the last one.
            while (_cursor.moveToNext()) {
                final Contact _item;
                final String _tmpId;
                // Each String column is checked with isNull first, so a SQL NULL becomes a Java
                // null explicitly. The same pattern repeats for the fifteen String columns below.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpPhoneType;
                if (_cursor.isNull(_cursorIndexOfPhoneType)) {
                    _tmpPhoneType = null;
                } else {
                    _tmpPhoneType = _cursor.getString(_cursorIndexOfPhoneType);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }
                final String _tmpBirthLunar;
                if (_cursor.isNull(_cursorIndexOfBirthLunar)) {
                    _tmpBirthLunar = null;
                } else {
                    _tmpBirthLunar = _cursor.getString(_cursorIndexOfBirthLunar);
                }
                final String _tmpBirth;
                if (_cursor.isNull(_cursorIndexOfBirth)) {
                    _tmpBirth = null;
                } else {
                    _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
                }
                final String _tmpDepartment;
                if (_cursor.isNull(_cursorIndexOfDepartment)) {
                    _tmpDepartment = null;
                } else {
                    _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                }
                final String _tmpGrade;
                if (_cursor.isNull(_cursorIndexOfGrade)) {
                    _tmpGrade = null;
                } else {
                    _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                }
                final String _tmpMemo;
                if (_cursor.isNull(_cursorIndexOfMemo)) {
                    _tmpMemo = null;
                } else {
                    _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                }
                final String _tmpStar;
                if (_cursor.isNull(_cursorIndexOfStar)) {
                    _tmpStar = null;
                } else {
                    _tmpStar = _cursor.getString(_cursorIndexOfStar);
                }
                final String _tmpAllowEditing;
                if (_cursor.isNull(_cursorIndexOfAllowEditing)) {
                    _tmpAllowEditing = null;
                } else {
                    _tmpAllowEditing = _cursor.getString(_cursorIndexOfAllowEditing);
                }
                final long _tmpUserInfoNo;
                // user_info_no is read with getLong and no null check, matching the primitive long
                // the insert binder writes for it.
                _tmpUserInfoNo = _cursor.getLong(_cursorIndexOfUserInfoNo);
                // The constructor takes the first sixteen columns in table order, from contact_id
                // to user_info_no. The remaining three (consonant, sort_key, isTrash) are assigned
                // on the object afterwards.
                _item = new Contact(_tmpId, _tmpType, _tmpLabel, _tmpName, _tmpEmail, _tmpPhoneType, _tmpPhone, _tmpCompany, _tmpBirthLunar, _tmpBirth, _tmpDepartment, _tmpGrade, _tmpMemo, _tmpStar, _tmpAllowEditing, _tmpUserInfoNo);
                final String _tmpInitials;
                if (_cursor.isNull(_cursorIndexOfInitials)) {
                    _tmpInitials = null;
                } else {
                    _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
                }
                // consonant goes back through setInitials, mirroring the getInitials call in the
                // insert binder.
                _item.setInitials(_tmpInitials);
                // sort_key is read as an int into sectionIndex, the field the insert binder wrote
                // it from.
                _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
                final boolean _tmpChecked;
                final int _tmp;
                // isTrash becomes checked through a != 0 test: 1 gives true, 0 gives false, and
                // any other non-zero number, such as 2, also gives true.
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                _tmpChecked = _tmp != 0;
                _item.checked = _tmpChecked;
                _result.add(_item);
            }
            // The list is returned only after every row has been copied, so it stays usable after
            // the cursor is closed below.
            return _result;
        } finally {
            // The cursor is closed and the pooled query released in finally, so both happen
            // whether the loop completes or a read throws part way through.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Searches starred contacts (star = 'Y') whose name, company, phone or consonant contains
     * query as a substring, ordered by sort_key then name. The same query string fills all four
     * placeholders.
     */
    @Override
    public List<Contact> findContactsByName(final String query) {
        // '%' || ? || '%' wraps the argument in wildcards inside SQL, so query 5678 becomes the
        // pattern %5678% and matches a phone stored as 555-5678. The parentheses keep the star
        // filter applied to all four LIKE tests. Without them AND would bind only to the name
        // test, and the other three would match unstarred rows too.
        final String _sql = "SELECT * FROM Contact WHERE star = 'Y' AND ( name LIKE '%' || ? || '%' OR company LIKE '%' || ? || '%' OR phone LIKE '%' || ? || '%' OR consonant LIKE '%' || ? || '%' ) ORDER BY sort_key, name";
        // Four arguments, one for each ? in the SQL. The count passed here must match the number
        // of placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // A null query binds NULL. '%' || NULL || '%' is NULL, so every LIKE evaluates to NULL and
        // no row is returned.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        // Characters % and _ inside query are not escaped, so they act as wildcards: a query of
        // a_c matches abc as well as a_c.
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 3;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 4;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // A mismatch between these names and the table's columns shows up here as an
            // exception, before any row is read or any Contact is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfBirthLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_lunar");
            final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            final int _cursorIndexOfAllowEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_editing");
            final int _cursorIndexOfUserInfoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_no");
            final int _cursorIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "consonant");
            final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Contact _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpPhoneType;
                if (_cursor.isNull(_cursorIndexOfPhoneType)) {
                    _tmpPhoneType = null;
                } else {
                    _tmpPhoneType = _cursor.getString(_cursorIndexOfPhoneType);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    // Matching runs against the phone text exactly as stored. Query 1234-5 matches
                    // 010-1234-5678, but query 12345 does not, because the stored dash sits
                    // between those digits.
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }
                final String _tmpBirthLunar;
                if (_cursor.isNull(_cursorIndexOfBirthLunar)) {
                    _tmpBirthLunar = null;
                } else {
                    _tmpBirthLunar = _cursor.getString(_cursorIndexOfBirthLunar);
                }
                final String _tmpBirth;
                if (_cursor.isNull(_cursorIndexOfBirth)) {
                    _tmpBirth = null;
                } else {
                    _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
                }
                final String _tmpDepartment;
                if (_cursor.isNull(_cursorIndexOfDepartment)) {
                    _tmpDepartment = null;
                } else {
                    _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                }
                final String _tmpGrade;
                if (_cursor.isNull(_cursorIndexOfGrade)) {
                    _tmpGrade = null;
                } else {
                    _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                }
                final String _tmpMemo;
                if (_cursor.isNull(_cursorIndexOfMemo)) {
                    _tmpMemo = null;
                } else {
                    _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                }
                final String _tmpStar;
                if (_cursor.isNull(_cursorIndexOfStar)) {
                    _tmpStar = null;
                } else {
                    _tmpStar = _cursor.getString(_cursorIndexOfStar);
                }
                final String _tmpAllowEditing;
                if (_cursor.isNull(_cursorIndexOfAllowEditing)) {
                    _tmpAllowEditing = null;
                } else {
                    _tmpAllowEditing = _cursor.getString(_cursorIndexOfAllowEditing);
                }
                final long _tmpUserInfoNo;
                _tmpUserInfoNo = _cursor.getLong(_cursorIndexOfUserInfoNo);
                // Each row yields a new Contact, and nothing is cached between calls. Two searches
                // that hit the same row return two distinct objects.
                _item = new Contact(_tmpId, _tmpType, _tmpLabel, _tmpName, _tmpEmail, _tmpPhoneType, _tmpPhone, _tmpCompany, _tmpBirthLunar, _tmpBirth, _tmpDepartment, _tmpGrade, _tmpMemo, _tmpStar, _tmpAllowEditing, _tmpUserInfoNo);
                final String _tmpInitials;
                if (_cursor.isNull(_cursorIndexOfInitials)) {
                    _tmpInitials = null;
                } else {
                    _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
                }
                _item.setInitials(_tmpInitials);
                _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                _tmpChecked = _tmp != 0;
                _item.checked = _tmpChecked;
                // Rows are appended in cursor order, so the list keeps the ORDER BY sort_key, name
                // sequence from the SQL.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every contact whose label equals query exactly, with no star filter, ordered by
     * sort_key then name. This is an equality test, not a substring search: query x matches label
     * x but not label xy.
     */
    @Override
    public List<Contact> findContactsByGroup(final String query) {
        final String _sql = "SELECT * FROM Contact WHERE label = ? ORDER BY sort_key, name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null query binds NULL, and label = NULL is never true, so the result is empty. The
        // method does not select contacts that have no label.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfBirthLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_lunar");
            final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            final int _cursorIndexOfAllowEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_editing");
            final int _cursorIndexOfUserInfoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_no");
            final int _cursorIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "consonant");
            final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Contact _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    // Because the WHERE clause filtered on it, each returned contact's label holds
                    // the same text as the argument.
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpPhoneType;
                if (_cursor.isNull(_cursorIndexOfPhoneType)) {
                    _tmpPhoneType = null;
                } else {
                    _tmpPhoneType = _cursor.getString(_cursorIndexOfPhoneType);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }
                final String _tmpBirthLunar;
                if (_cursor.isNull(_cursorIndexOfBirthLunar)) {
                    _tmpBirthLunar = null;
                } else {
                    _tmpBirthLunar = _cursor.getString(_cursorIndexOfBirthLunar);
                }
                final String _tmpBirth;
                if (_cursor.isNull(_cursorIndexOfBirth)) {
                    _tmpBirth = null;
                } else {
                    _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
                }
                final String _tmpDepartment;
                if (_cursor.isNull(_cursorIndexOfDepartment)) {
                    _tmpDepartment = null;
                } else {
                    _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                }
                final String _tmpGrade;
                if (_cursor.isNull(_cursorIndexOfGrade)) {
                    _tmpGrade = null;
                } else {
                    _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                }
                // memo is copied into the Contact but none of the searches in this class look
                // inside it. The same holds for department and grade.
                final String _tmpMemo;
                if (_cursor.isNull(_cursorIndexOfMemo)) {
                    _tmpMemo = null;
                } else {
                    _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                }
                final String _tmpStar;
                if (_cursor.isNull(_cursorIndexOfStar)) {
                    _tmpStar = null;
                } else {
                    _tmpStar = _cursor.getString(_cursorIndexOfStar);
                }
                final String _tmpAllowEditing;
                if (_cursor.isNull(_cursorIndexOfAllowEditing)) {
                    _tmpAllowEditing = null;
                } else {
                    _tmpAllowEditing = _cursor.getString(_cursorIndexOfAllowEditing);
                }
                final long _tmpUserInfoNo;
                _tmpUserInfoNo = _cursor.getLong(_cursorIndexOfUserInfoNo);
                // The sixteen values go into the Contact constructor in the same order their
                // columns appear in the insert statement, placeholders 1 to 16.
                _item = new Contact(_tmpId, _tmpType, _tmpLabel, _tmpName, _tmpEmail, _tmpPhoneType, _tmpPhone, _tmpCompany, _tmpBirthLunar, _tmpBirth, _tmpDepartment, _tmpGrade, _tmpMemo, _tmpStar, _tmpAllowEditing, _tmpUserInfoNo);
                final String _tmpInitials;
                if (_cursor.isNull(_cursorIndexOfInitials)) {
                    _tmpInitials = null;
                } else {
                    _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
                }
                _item.setInitials(_tmpInitials);
                _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                _tmpChecked = _tmp != 0;
                _item.checked = _tmpChecked;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Searches contacts that have a non-empty email and whose label equals companyEmail. query is
     * matched against name, email, phone or consonant; company is not searched here. Results are
     * ordered by name alone. companyEmail fills placeholder 1 and query fills placeholders 2 to 5.
     */
    @Override
    public List<Contact> findContactsInRange(final String companyEmail, final String query) {
        // email <> '' drops rows whose email is the empty string. Because NULL <> '' is NULL, it
        // also drops rows with a NULL email. Only name orders the result, so contacts with equal
        // names come back in no fixed order.
        final String _sql = "SELECT * FROM Contact WHERE email <> '' AND label = ? AND( name LIKE '%' || ? || '%' OR email LIKE '%' || ? || '%' OR phone LIKE '%' || ? || '%' OR consonant LIKE '%' || ? || '%') ORDER BY name";
        // Five arguments: one label value and four copies of the search text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // companyEmail is compared with the label column, not with email. A null value binds NULL
        // and matches nothing.
        if (companyEmail == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, companyEmail);
        }
        _argIndex = 2;
        // query goes into four placeholders in the order name, email, phone, consonant. The four
        // tests are joined by OR, so their order does not change which rows match.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 3;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 4;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 5;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfBirthLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_lunar");
            final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            final int _cursorIndexOfAllowEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_editing");
            final int _cursorIndexOfUserInfoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_no");
            final int _cursorIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "consonant");
            final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Contact _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    // The WHERE clause guarantees a non-NULL, non-empty email for every row here.
                    // The reader still goes through the isNull check, the same as for every other
                    // String column.
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpPhoneType;
                if (_cursor.isNull(_cursorIndexOfPhoneType)) {
                    _tmpPhoneType = null;
                } else {
                    _tmpPhoneType = _cursor.getString(_cursorIndexOfPhoneType);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }
                final String _tmpBirthLunar;
                if (_cursor.isNull(_cursorIndexOfBirthLunar)) {
                    _tmpBirthLunar = null;
                } else {
                    _tmpBirthLunar = _cursor.getString(_cursorIndexOfBirthLunar);
                }
                final String _tmpBirth;
                if (_cursor.isNull(_cursorIndexOfBirth)) {
                    _tmpBirth = null;
                } else {
                    _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
                }
                final String _tmpDepartment;
                if (_cursor.isNull(_cursorIndexOfDepartment)) {
                    _tmpDepartment = null;
                } else {
                    _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                }
                final String _tmpGrade;
                if (_cursor.isNull(_cursorIndexOfGrade)) {
                    _tmpGrade = null;
                } else {
                    _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                }
                final String _tmpMemo;
                if (_cursor.isNull(_cursorIndexOfMemo)) {
                    _tmpMemo = null;
                } else {
                    _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                }
                final String _tmpStar;
                if (_cursor.isNull(_cursorIndexOfStar)) {
                    _tmpStar = null;
                } else {
                    _tmpStar = _cursor.getString(_cursorIndexOfStar);
                }
                final String _tmpAllowEditing;
                if (_cursor.isNull(_cursorIndexOfAllowEditing)) {
                    _tmpAllowEditing = null;
                } else {
                    _tmpAllowEditing = _cursor.getString(_cursorIndexOfAllowEditing);
                }
                final long _tmpUserInfoNo;
                _tmpUserInfoNo = _cursor.getLong(_cursorIndexOfUserInfoNo);
                _item = new Contact(_tmpId, _tmpType, _tmpLabel, _tmpName, _tmpEmail, _tmpPhoneType, _tmpPhone, _tmpCompany, _tmpBirthLunar, _tmpBirth, _tmpDepartment, _tmpGrade, _tmpMemo, _tmpStar, _tmpAllowEditing, _tmpUserInfoNo);
                final String _tmpInitials;
                if (_cursor.isNull(_cursorIndexOfInitials)) {
                    _tmpInitials = null;
                } else {
                    _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
                }
                _item.setInitials(_tmpInitials);
                _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                _tmpChecked = _tmp != 0;
                _item.checked = _tmpChecked;
                // The finished list holds only contacts whose email passed the filter, so callers
                // can rely on each one having a non-empty email.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs a substring search in which id is the text matched against name, email, phone and
     * consonant; contact_id is not compared at all. Rows need a non-empty email, and results are
     * ordered by label, then name, so contacts with the same label come out together.
     */
    @Override
    public List<Contact> findContactById(final String id) {
        // For id 5678 the pattern is %5678%, so a phone such as 555-5678 matches, and so would a
        // name or email containing those digits. Several rows can match, which is why the result
        // is a list. There is no label or star filter in this query.
        final String _sql = "SELECT * FROM Contact WHERE email <> '' AND ( name LIKE '%' || ? || '%' OR email LIKE '%' || ? || '%' OR phone LIKE '%' || ? || '%' OR consonant LIKE '%' || ? || '%') ORDER BY label,name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // A null id binds NULL into all four patterns, so nothing matches and the list is empty.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 2;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 3;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        _argIndex = 4;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfBirthLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_lunar");
            final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            final int _cursorIndexOfAllowEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_editing");
            final int _cursorIndexOfUserInfoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_no");
            final int _cursorIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "consonant");
            final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Contact _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    // label is read here like any other column, and it is also the first sort key
                    // of this query, so equal labels sit next to each other in the list.
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpPhoneType;
                if (_cursor.isNull(_cursorIndexOfPhoneType)) {
                    _tmpPhoneType = null;
                } else {
                    _tmpPhoneType = _cursor.getString(_cursorIndexOfPhoneType);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }
                final String _tmpBirthLunar;
                if (_cursor.isNull(_cursorIndexOfBirthLunar)) {
                    _tmpBirthLunar = null;
                } else {
                    _tmpBirthLunar = _cursor.getString(_cursorIndexOfBirthLunar);
                }
                final String _tmpBirth;
                if (_cursor.isNull(_cursorIndexOfBirth)) {
                    _tmpBirth = null;
                } else {
                    _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
                }
                final String _tmpDepartment;
                if (_cursor.isNull(_cursorIndexOfDepartment)) {
                    _tmpDepartment = null;
                } else {
                    _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                }
                final String _tmpGrade;
                if (_cursor.isNull(_cursorIndexOfGrade)) {
                    _tmpGrade = null;
                } else {
                    _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                }
                final String _tmpMemo;
                if (_cursor.isNull(_cursorIndexOfMemo)) {
                    _tmpMemo = null;
                } else {
                    _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                }
                final String _tmpStar;
                if (_cursor.isNull(_cursorIndexOfStar)) {
                    _tmpStar = null;
                } else {
                    _tmpStar = _cursor.getString(_cursorIndexOfStar);
                }
                final String _tmpAllowEditing;
                if (_cursor.isNull(_cursorIndexOfAllowEditing)) {
                    _tmpAllowEditing = null;
                } else {
                    _tmpAllowEditing = _cursor.getString(_cursorIndexOfAllowEditing);
                }
                final long _tmpUserInfoNo;
                _tmpUserInfoNo = _cursor.getLong(_cursorIndexOfUserInfoNo);
                _item = new Contact(_tmpId, _tmpType, _tmpLabel, _tmpName, _tmpEmail, _tmpPhoneType, _tmpPhone, _tmpCompany, _tmpBirthLunar, _tmpBirth, _tmpDepartment, _tmpGrade, _tmpMemo, _tmpStar, _tmpAllowEditing, _tmpUserInfoNo);
                final String _tmpInitials;
                if (_cursor.isNull(_cursorIndexOfInitials)) {
                    _tmpInitials = null;
                } else {
                    _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
                }
                _item.setInitials(_tmpInitials);
                _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                _tmpChecked = _tmp != 0;
                _item.checked = _tmpChecked;
                // One list entry per matching row. There is no join in this query, so a contact
                // that matches several columns at once still appears only once.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns contacts whose label equals type and that have no tag row, ordered by sort_key then
     * name; the email column plays no part in the filter. The LEFT JOIN keeps every contact and
     * pairs it with NULLs when no contact_and_tag row matches. tag_id IS NULL then keeps those
     * unmatched contacts, along with any paired with a tag row whose tag_id is itself NULL.
     */
    @Override
    public List<Contact> findContactsByEmail(final String type) {
        // SELECT Contact.* limits the cursor to the Contact table's columns, so the names looked
        // up below are not duplicated by the joined table. A contact with one or more tag rows
        // carrying a tag_id is excluded entirely.
        final String _sql = "SELECT Contact.* FROM Contact LEFT JOIN contact_and_tag ON Contact.contact_id = contact_and_tag.contact_id WHERE Contact.label = ? AND contact_and_tag.tag_id IS NULL ORDER BY Contact.sort_key, Contact.name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // type is bound with bindString and has no null branch, unlike the arguments of the other
        // queries, so this method expects a non-null type.
        _statement.bindString(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfBirthLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_lunar");
            final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            final int _cursorIndexOfAllowEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_editing");
            final int _cursorIndexOfUserInfoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_no");
            final int _cursorIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "consonant");
            final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
            // An untagged contact joins with exactly one NULL-padded row, so it appears once in
            // the list.
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Contact _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpPhoneType;
                if (_cursor.isNull(_cursorIndexOfPhoneType)) {
                    _tmpPhoneType = null;
                } else {
                    _tmpPhoneType = _cursor.getString(_cursorIndexOfPhoneType);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }
                final String _tmpBirthLunar;
                if (_cursor.isNull(_cursorIndexOfBirthLunar)) {
                    _tmpBirthLunar = null;
                } else {
                    _tmpBirthLunar = _cursor.getString(_cursorIndexOfBirthLunar);
                }
                final String _tmpBirth;
                if (_cursor.isNull(_cursorIndexOfBirth)) {
                    _tmpBirth = null;
                } else {
                    _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
                }
                final String _tmpDepartment;
                if (_cursor.isNull(_cursorIndexOfDepartment)) {
                    _tmpDepartment = null;
                } else {
                    _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                }
                final String _tmpGrade;
                if (_cursor.isNull(_cursorIndexOfGrade)) {
                    _tmpGrade = null;
                } else {
                    _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                }
                final String _tmpMemo;
                if (_cursor.isNull(_cursorIndexOfMemo)) {
                    _tmpMemo = null;
                } else {
                    _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                }
                final String _tmpStar;
                if (_cursor.isNull(_cursorIndexOfStar)) {
                    _tmpStar = null;
                } else {
                    _tmpStar = _cursor.getString(_cursorIndexOfStar);
                }
                final String _tmpAllowEditing;
                if (_cursor.isNull(_cursorIndexOfAllowEditing)) {
                    _tmpAllowEditing = null;
                } else {
                    _tmpAllowEditing = _cursor.getString(_cursorIndexOfAllowEditing);
                }
                final long _tmpUserInfoNo;
                _tmpUserInfoNo = _cursor.getLong(_cursorIndexOfUserInfoNo);
                _item = new Contact(_tmpId, _tmpType, _tmpLabel, _tmpName, _tmpEmail, _tmpPhoneType, _tmpPhone, _tmpCompany, _tmpBirthLunar, _tmpBirth, _tmpDepartment, _tmpGrade, _tmpMemo, _tmpStar, _tmpAllowEditing, _tmpUserInfoNo);
                final String _tmpInitials;
                if (_cursor.isNull(_cursorIndexOfInitials)) {
                    _tmpInitials = null;
                } else {
                    _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
                }
                _item.setInitials(_tmpInitials);
                _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                _tmpChecked = _tmp != 0;
                _item.checked = _tmpChecked;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Substring search over name, company, phone and consonant across every contact, in any label
     * and whatever its star value. The SQL has no ORDER BY, so the list comes back in whatever
     * order SQLite reads the rows; a caller that needs a sorted list has to sort it.
     */
    @Override
    public List<Contact> findContactsByKeyword(final String query) {
        // No parentheses are needed because the WHERE clause is made only of ORs. With no join, a
        // row that matches several columns still appears once.
        final String _sql = "SELECT * FROM Contact WHERE name LIKE '%' || ? || '%' OR company LIKE '%' || ? || '%' OR phone LIKE '%' || ? || '%' OR consonant LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Every placeholder receives the same value. For a null query bindNull makes all four
        // patterns NULL, so the result is an empty list.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 3;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 4;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfBirthLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_lunar");
            final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            final int _cursorIndexOfAllowEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_editing");
            final int _cursorIndexOfUserInfoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_no");
            final int _cursorIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "consonant");
            final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
            // When nothing matches, this list stays empty and is returned as it is.
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Contact _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpPhoneType;
                if (_cursor.isNull(_cursorIndexOfPhoneType)) {
                    _tmpPhoneType = null;
                } else {
                    _tmpPhoneType = _cursor.getString(_cursorIndexOfPhoneType);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }
                final String _tmpBirthLunar;
                if (_cursor.isNull(_cursorIndexOfBirthLunar)) {
                    _tmpBirthLunar = null;
                } else {
                    _tmpBirthLunar = _cursor.getString(_cursorIndexOfBirthLunar);
                }
                final String _tmpBirth;
                if (_cursor.isNull(_cursorIndexOfBirth)) {
                    _tmpBirth = null;
                } else {
                    _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
                }
                final String _tmpDepartment;
                if (_cursor.isNull(_cursorIndexOfDepartment)) {
                    _tmpDepartment = null;
                } else {
                    _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                }
                final String _tmpGrade;
                if (_cursor.isNull(_cursorIndexOfGrade)) {
                    _tmpGrade = null;
                } else {
                    _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                }
                final String _tmpMemo;
                if (_cursor.isNull(_cursorIndexOfMemo)) {
                    _tmpMemo = null;
                } else {
                    _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                }
                final String _tmpStar;
                if (_cursor.isNull(_cursorIndexOfStar)) {
                    _tmpStar = null;
                } else {
                    // star is returned as stored. This search does not filter on it, so results
                    // can mix starred and unstarred contacts.
                    _tmpStar = _cursor.getString(_cursorIndexOfStar);
                }
                final String _tmpAllowEditing;
                if (_cursor.isNull(_cursorIndexOfAllowEditing)) {
                    _tmpAllowEditing = null;
                } else {
                    _tmpAllowEditing = _cursor.getString(_cursorIndexOfAllowEditing);
                }
                final long _tmpUserInfoNo;
                _tmpUserInfoNo = _cursor.getLong(_cursorIndexOfUserInfoNo);
                _item = new Contact(_tmpId, _tmpType, _tmpLabel, _tmpName, _tmpEmail, _tmpPhoneType, _tmpPhone, _tmpCompany, _tmpBirthLunar, _tmpBirth, _tmpDepartment, _tmpGrade, _tmpMemo, _tmpStar, _tmpAllowEditing, _tmpUserInfoNo);
                final String _tmpInitials;
                if (_cursor.isNull(_cursorIndexOfInitials)) {
                    _tmpInitials = null;
                } else {
                    _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
                }
                _item.setInitials(_tmpInitials);
                _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                _tmpChecked = _tmp != 0;
                _item.checked = _tmpChecked;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Searches the contacts linked to one tag. The inner JOIN pairs each contact with its
     * contact_and_tag rows, tag_id = companyEmail keeps the rows for that tag, and query is
     * matched against name, company, phone and consonant. Results are ordered by sort_key then
     * name. companyEmail is bound at 1 and query at 2 to 5.
     */
    @Override
    public List<Contact> findContactsBetween(final String companyEmail, final String query) {
        // SELECT * returns the columns of both joined tables, so contact_id appears twice in the
        // cursor. The join condition makes the two values equal, so whichever one
        // getColumnIndexOrThrow picks yields the same id. A contact comes back once for each of
        // its contact_and_tag rows that carries this tag_id.
        final String _sql = "SELECT * FROM Contact JOIN contact_and_tag ON Contact.contact_id = contact_and_tag.contact_id WHERE contact_and_tag.tag_id = ? AND ( name LIKE '%' || ? || '%' OR company LIKE '%' || ? || '%' OR phone LIKE '%' || ? || '%' OR consonant LIKE '%' || ? || '%' ) ORDER BY sort_key, name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // A null companyEmail binds NULL. tag_id = NULL never holds, so no rows match.
        if (companyEmail == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, companyEmail);
        }
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 3;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 4;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 5;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfBirthLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_lunar");
            final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            final int _cursorIndexOfAllowEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_editing");
            final int _cursorIndexOfUserInfoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_no");
            final int _cursorIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "consonant");
            final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
            // The list gets one entry per joined row rather than per distinct contact, so its size
            // follows the number of matching tag rows.
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Contact _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpPhoneType;
                if (_cursor.isNull(_cursorIndexOfPhoneType)) {
                    _tmpPhoneType = null;
                } else {
                    _tmpPhoneType = _cursor.getString(_cursorIndexOfPhoneType);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }
                final String _tmpBirthLunar;
                if (_cursor.isNull(_cursorIndexOfBirthLunar)) {
                    _tmpBirthLunar = null;
                } else {
                    _tmpBirthLunar = _cursor.getString(_cursorIndexOfBirthLunar);
                }
                final String _tmpBirth;
                if (_cursor.isNull(_cursorIndexOfBirth)) {
                    _tmpBirth = null;
                } else {
                    _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
                }
                final String _tmpDepartment;
                if (_cursor.isNull(_cursorIndexOfDepartment)) {
                    _tmpDepartment = null;
                } else {
                    _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                }
                final String _tmpGrade;
                if (_cursor.isNull(_cursorIndexOfGrade)) {
                    _tmpGrade = null;
                } else {
                    _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                }
                final String _tmpMemo;
                if (_cursor.isNull(_cursorIndexOfMemo)) {
                    _tmpMemo = null;
                } else {
                    _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                }
                final String _tmpStar;
                if (_cursor.isNull(_cursorIndexOfStar)) {
                    _tmpStar = null;
                } else {
                    _tmpStar = _cursor.getString(_cursorIndexOfStar);
                }
                final String _tmpAllowEditing;
                if (_cursor.isNull(_cursorIndexOfAllowEditing)) {
                    _tmpAllowEditing = null;
                } else {
                    _tmpAllowEditing = _cursor.getString(_cursorIndexOfAllowEditing);
                }
                final long _tmpUserInfoNo;
                _tmpUserInfoNo = _cursor.getLong(_cursorIndexOfUserInfoNo);
                _item = new Contact(_tmpId, _tmpType, _tmpLabel, _tmpName, _tmpEmail, _tmpPhoneType, _tmpPhone, _tmpCompany, _tmpBirthLunar, _tmpBirth, _tmpDepartment, _tmpGrade, _tmpMemo, _tmpStar, _tmpAllowEditing, _tmpUserInfoNo);
                final String _tmpInitials;
                if (_cursor.isNull(_cursorIndexOfInitials)) {
                    _tmpInitials = null;
                } else {
                    _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
                }
                _item.setInitials(_tmpInitials);
                _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                _tmpChecked = _tmp != 0;
                _item.checked = _tmpChecked;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Searches contacts whose label equals type and whose name, company, phone or consonant
     * contains query, ordered by sort_key then name. No tag table appears in the SQL.
     */
    @Override
    public List<Contact> findContactsForTag(final String type, final String query) {
        // The same shape as findContactsByName, with label = ? in place of star = 'Y'. The
        // parenthesised ORs keep the label filter applied to all four LIKE tests.
        final String _sql = "SELECT * FROM Contact WHERE label = ? AND ( name LIKE '%' || ? || '%' OR company LIKE '%' || ? || '%' OR phone LIKE '%' || ? || '%' OR consonant LIKE '%' || ? || '%' ) ORDER BY sort_key, name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // type binds placeholder 1, the label test. A null type yields NULL there, and the call
        // returns nothing.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        // Placeholders 2 to 5 all receive query, in the order name, company, phone, consonant.
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 3;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 4;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 5;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfBirthLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_lunar");
            final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            final int _cursorIndexOfAllowEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_editing");
            final int _cursorIndexOfUserInfoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_no");
            final int _cursorIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "consonant");
            final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Contact _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpPhoneType;
                if (_cursor.isNull(_cursorIndexOfPhoneType)) {
                    _tmpPhoneType = null;
                } else {
                    _tmpPhoneType = _cursor.getString(_cursorIndexOfPhoneType);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }
                final String _tmpBirthLunar;
                if (_cursor.isNull(_cursorIndexOfBirthLunar)) {
                    _tmpBirthLunar = null;
                } else {
                    _tmpBirthLunar = _cursor.getString(_cursorIndexOfBirthLunar);
                }
                final String _tmpBirth;
                if (_cursor.isNull(_cursorIndexOfBirth)) {
                    _tmpBirth = null;
                } else {
                    _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
                }
                final String _tmpDepartment;
                if (_cursor.isNull(_cursorIndexOfDepartment)) {
                    _tmpDepartment = null;
                } else {
                    _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                }
                final String _tmpGrade;
                if (_cursor.isNull(_cursorIndexOfGrade)) {
                    _tmpGrade = null;
                } else {
                    _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                }
                final String _tmpMemo;
                if (_cursor.isNull(_cursorIndexOfMemo)) {
                    _tmpMemo = null;
                } else {
                    _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                }
                final String _tmpStar;
                if (_cursor.isNull(_cursorIndexOfStar)) {
                    _tmpStar = null;
                } else {
                    _tmpStar = _cursor.getString(_cursorIndexOfStar);
                }
                final String _tmpAllowEditing;
                if (_cursor.isNull(_cursorIndexOfAllowEditing)) {
                    _tmpAllowEditing = null;
                } else {
                    _tmpAllowEditing = _cursor.getString(_cursorIndexOfAllowEditing);
                }
                final long _tmpUserInfoNo;
                _tmpUserInfoNo = _cursor.getLong(_cursorIndexOfUserInfoNo);
                _item = new Contact(_tmpId, _tmpType, _tmpLabel, _tmpName, _tmpEmail, _tmpPhoneType, _tmpPhone, _tmpCompany, _tmpBirthLunar, _tmpBirth, _tmpDepartment, _tmpGrade, _tmpMemo, _tmpStar, _tmpAllowEditing, _tmpUserInfoNo);
                final String _tmpInitials;
                if (_cursor.isNull(_cursorIndexOfInitials)) {
                    _tmpInitials = null;
                } else {
                    _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
                }
                _item.setInitials(_tmpInitials);
                _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                _tmpChecked = _tmp != 0;
                _item.checked = _tmpChecked;
                _result.add(_item);
            }
            // Every returned contact both carries the requested label and contains the query text
            // in at least one of the four searched columns.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Combines the untagged filter of findContactsByEmail with the four-way substring search. It
     * returns contacts with the given label, no tag row carrying a tag_id, and query in name,
     * company, phone or consonant, ordered by sort_key then name. query comes first in the
     * signature, but label fills placeholder 1.
     */
    @Override
    public List<Contact> findContacts(final String query, final String label) {
        // Contact.* keeps the cursor to Contact's columns. For example, a contact with label L,
        // phone 0990 and no tag rows is returned for label L and query 99. The same contact with
        // any tag row carrying a tag_id is not.
        final String _sql = "SELECT Contact.* FROM Contact LEFT JOIN contact_and_tag ON Contact.contact_id = contact_and_tag.contact_id WHERE label = ? AND contact_and_tag.tag_id IS NULL AND ( Contact.name LIKE '%' || ? || '%' OR Contact.company LIKE '%' || ? || '%' OR Contact.phone LIKE '%' || ? || '%' OR Contact.consonant LIKE '%' || ? || '%' ) ORDER BY Contact.sort_key, Contact.name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // label is bound without a null branch, so this method expects a non-null label.
        _statement.bindString(_argIndex, label);
        _argIndex = 2;
        // query fills placeholders 2 to 5. A null query makes every LIKE NULL, so the list comes
        // back empty.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 3;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 4;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 5;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfBirthLunar = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_lunar");
            final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
            final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
            final int _cursorIndexOfAllowEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_editing");
            final int _cursorIndexOfUserInfoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_no");
            final int _cursorIndexOfInitials = CursorUtil.getColumnIndexOrThrow(_cursor, "consonant");
            final int _cursorIndexOfSectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
            final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
            // As in findContactsByEmail, each untagged match comes from a single NULL-padded join
            // row, so it is added to this list once.
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Contact _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                final String _tmpPhoneType;
                if (_cursor.isNull(_cursorIndexOfPhoneType)) {
                    _tmpPhoneType = null;
                } else {
                    _tmpPhoneType = _cursor.getString(_cursorIndexOfPhoneType);
                }
                final String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                final String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }
                final String _tmpBirthLunar;
                if (_cursor.isNull(_cursorIndexOfBirthLunar)) {
                    _tmpBirthLunar = null;
                } else {
                    _tmpBirthLunar = _cursor.getString(_cursorIndexOfBirthLunar);
                }
                final String _tmpBirth;
                if (_cursor.isNull(_cursorIndexOfBirth)) {
                    _tmpBirth = null;
                } else {
                    _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
                }
                final String _tmpDepartment;
                if (_cursor.isNull(_cursorIndexOfDepartment)) {
                    _tmpDepartment = null;
                } else {
                    _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
                }
                final String _tmpGrade;
                if (_cursor.isNull(_cursorIndexOfGrade)) {
                    _tmpGrade = null;
                } else {
                    _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
                }
                final String _tmpMemo;
                if (_cursor.isNull(_cursorIndexOfMemo)) {
                    _tmpMemo = null;
                } else {
                    _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
                }
                final String _tmpStar;
                if (_cursor.isNull(_cursorIndexOfStar)) {
                    _tmpStar = null;
                } else {
                    _tmpStar = _cursor.getString(_cursorIndexOfStar);
                }
                final String _tmpAllowEditing;
                if (_cursor.isNull(_cursorIndexOfAllowEditing)) {
                    _tmpAllowEditing = null;
                } else {
                    _tmpAllowEditing = _cursor.getString(_cursorIndexOfAllowEditing);
                }
                final long _tmpUserInfoNo;
                _tmpUserInfoNo = _cursor.getLong(_cursorIndexOfUserInfoNo);
                _item = new Contact(_tmpId, _tmpType, _tmpLabel, _tmpName, _tmpEmail, _tmpPhoneType, _tmpPhone, _tmpCompany, _tmpBirthLunar, _tmpBirth, _tmpDepartment, _tmpGrade, _tmpMemo, _tmpStar, _tmpAllowEditing, _tmpUserInfoNo);
                final String _tmpInitials;
                if (_cursor.isNull(_cursorIndexOfInitials)) {
                    _tmpInitials = null;
                } else {
                    _tmpInitials = _cursor.getString(_cursorIndexOfInitials);
                }
                _item.setInitials(_tmpInitials);
                _item.sectionIndex = _cursor.getInt(_cursorIndexOfSectionIndex);
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                _tmpChecked = _tmp != 0;
                _item.checked = _tmpChecked;
                _result.add(_item);
            }
            // The list is fully built before the cursor closes and holds only contacts that passed
            // both the untagged filter and the text search.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
