/*
 * Implements ContactTagDao on a Room database for the ContactTag table, covering
 * insert-or-replace, rename, delete by tag_id, delete all, a count, and listings sorted by name.
 * Writes acquire a statement built once in the constructor, bind it, and run it in a transaction
 * that is ended and released in finally. Reads bind a pooled RoomSQLiteQuery and build ContactTag
 * objects from columns found by name. findContactTags turns a ShareType into the lowercase label
 * that getByLabel matches.
 */
package app.contact.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kr.co.solvemex.office.db.model.ContactTag;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import office.types.ShareType;

public final class ContactTagDao2 implements ContactTagDao {
    public final RoomDatabase __db;
    public final SharedSQLiteStatement __deleteAllStatement;
    public final SharedSQLiteStatement __deleteByIdStatement;
    /**
     * Binds tag_id, label, name and user_info_no into the insert SQL for each saved tag.
     */
    public final EntityInsertionAdapter<ContactTag> __insertionAdapterOfContactTag;
    public final SharedSQLiteStatement __updateNameStatement;

    public ContactTagDao2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContactTag = new EntityInsertionAdapter<ContactTag>(__db) {
            @Override
            public String createQuery() {
                // A tag conflicting on a primary or unique key replaces the stored row rather than
                // failing.
                return "INSERT OR REPLACE INTO `ContactTag` (`tag_id`,`label`,`name`,`user_info_no`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContactTag value) {
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
                if (value.label == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.label);
                }
                if (value.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.name);
                }
                // user_info_no is bound with bindLong and has no null branch, unlike the three
                // text columns.
                statement.bindLong(4, value.userInfoNo);
            }
        };
        this.__updateNameStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new name and 2 the tag_id; updateContactTag binds in that
                // order, so swapping them would write the id into name.
                return "UPDATE ContactTag SET name = ? WHERE tag_id = ?";
            }
        };
        this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ContactTag";
            }
        };
        this.__deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ContactTag WHERE tag_id = ?";
            }
        };
    }

    @Override
    public void saveContactTag(ContactTag tag) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfContactTag.insert(tag);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement ____supportSQLiteStatement = this.__deleteAllStatement.acquire();
        // run the statement inside a transaction
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            ____supportSQLiteStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteAllStatement.release(____supportSQLiteStatement);
        }
    }

    @Override
    public void updateContactTag(String tagId, String tagName) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement ____supportSQLiteStatement = this.__updateNameStatement.acquire();
        if (tagName == null) {
            ____supportSQLiteStatement.bindNull(1);
        } else {
            ____supportSQLiteStatement.bindString(1, tagName);
        }
        if (tagId == null) {
            ____supportSQLiteStatement.bindNull(2);
        } else {
            ____supportSQLiteStatement.bindString(2, tagId);
        }
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            ____supportSQLiteStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__updateNameStatement.release(____supportSQLiteStatement);
        }
    }

    @Override
    public int countContactTags(String contactType, String name) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ContactTag WHERE label = ? AND name = ?", 2);
        if (contactType == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, contactType);
        }
        if (name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Stays 0 when the cursor has no first row; otherwise the single COUNT column is read.
            int i = 0;
            if (_cursor.moveToFirst()) {
                i = _cursor.getInt(0);
            }
            return i;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ContactTag> findContactTags(ShareType contactType) {
        String lowerCase = contactType.name().toLowerCase(Locale.ROOT);
        return getByLabel(lowerCase);
    }

    /**
     * Returns tags with exactly this label, sorted by name with SQLite's default ordering:
     * case-sensitive byte order, with NULL names first. A tag stored with label "Foo" is not found
     * by "foo".
     */
    public List<ContactTag> getByLabel(String contactType) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContactTag WHERE label = ? ORDER BY name", 1);
        _statement.bindString(1, contactType);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfUserInfoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_no");
            List<ContactTag> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new ContactTag(_cursor.isNull(_cursorIndexOfTagId) ? null : _cursor.getString(_cursorIndexOfTagId), _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.getLong(_cursorIndexOfUserInfoNo)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteTagsOf(String contactId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement ____supportSQLiteStatement = this.__deleteByIdStatement.acquire();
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
            this.__deleteByIdStatement.release(____supportSQLiteStatement);
        }
    }

    @Override
    public List<ContactTag> findAllContactTags() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ContactTag ORDER BY name", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_id");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfUserInfoNo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_info_no");
            List<ContactTag> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new ContactTag(_cursor.isNull(_cursorIndexOfTagId) ? null : _cursor.getString(_cursorIndexOfTagId), _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.getLong(_cursorIndexOfUserInfoNo)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
