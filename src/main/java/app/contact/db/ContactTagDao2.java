package app.contact.db;

import android.database.Cursor;

import h1.e_2;
import h1.p_2;
import h1.r_2;
import h1.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kr.co.solvemex.office.db.model.ContactTag;

import b4.a_2;
import l1.g_2;
import o.b_2;
import office.types.ShareType;

/**
 * Data access for ContactTag rows. Writes use the same acquire, transact and release order as the
 * email DAO.
 */
public final class ContactTagDao2 implements ContactTagDao {
    public final p_2 __db;
    public final t_2 __deleteAllStatement;
    public final t_2 __deleteByIdStatement;
    public final e_2<ContactTag> __insertionAdapterOfContactTag;
    public final t_2 __updateNameStatement;

    public ContactTagDao2(p_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfContactTag = new e_2<ContactTag>(__db) {
            @Override
            public String b() {
                // INSERT OR REPLACE makes saveContactTag an upsert. A tag whose tag_id already
                // exists is overwritten instead of being rejected.
                return "INSERT OR REPLACE INTO `ContactTag` (`tag_id`,`label`,`name`,`user_info_no`) VALUES (?,?,?,?)";
            }

            @Override
            public void d(g_2 statement, ContactTag value) {
                if (value.tagId == null) {
                    statement.N(1);
                } else {
                    statement.w(1, value.tagId);
                }
                if (value.label == null) {
                    statement.N(2);
                } else {
                    statement.w(2, value.label);
                }
                if (value.name == null) {
                    statement.N(3);
                } else {
                    statement.w(3, value.name);
                }
                // userInfoNo is bound directly as a number with no null branch, unlike the string
                // fields.
                statement.h0(4, value.userInfoNo);
            }
        };
        this.__updateNameStatement = new t_2(__db) {
            @Override
            public String b() {
                return "UPDATE ContactTag SET name = ? WHERE tag_id = ?";
            }
        };
        this.__deleteAllStatement = new t_2(__db) {
            @Override
            public String b() {
                return "DELETE FROM ContactTag";
            }
        };
        this.__deleteByIdStatement = new t_2(__db) {
            @Override
            public String b() {
                return "DELETE FROM ContactTag WHERE tag_id = ?";
            }
        };
    }

    @Override
    public void saveContactTag(ContactTag tag) {
        this.__db.b();
        this.__db.a();
        this.__db.k();
        try {
            this.__insertionAdapterOfContactTag.e(tag);
            this.__db.o();
        } finally {
            this.__db.l();
        }
    }

    @Override
    public void clearAll() {
        this.__db.b();
        g_2 ____supportSQLiteStatement = this.__deleteAllStatement.a();
        // run the statement inside a transaction
        this.__db.a();
        this.__db.k();
        try {
            ____supportSQLiteStatement.E();
            this.__db.o();
        } finally {
            this.__db.l();
            this.__deleteAllStatement.c(____supportSQLiteStatement);
        }
    }

    @Override
    public void updateContactTag(String tagId, String tagName) {
        this.__db.b();
        g_2 ____supportSQLiteStatement = this.__updateNameStatement.a();
        // Parameter order follows the SQL, not the method signature: the name goes to placeholder
        // 1 and tagId to placeholder 2. Swapping them silently updates nothing or the wrong row.
        if (tagName == null) {
            ____supportSQLiteStatement.N(1);
        } else {
            ____supportSQLiteStatement.w(1, tagName);
        }
        if (tagId == null) {
            ____supportSQLiteStatement.N(2);
        } else {
            ____supportSQLiteStatement.w(2, tagId);
        }
        this.__db.a();
        this.__db.k();
        try {
            ____supportSQLiteStatement.E();
            this.__db.o();
        } finally {
            this.__db.l();
            this.__updateNameStatement.c(____supportSQLiteStatement);
        }
    }

    @Override
    public int countContactTags(String contactType, String name) {
        // A null contactType or name binds NULL, and "= NULL" never matches, so the count is 0.
        r_2 _statement = r_2.d("SELECT COUNT(*) FROM ContactTag WHERE label = ? AND name = ?", 2);
        if (contactType == null) {
            _statement.N(1);
        } else {
            _statement.w(1, contactType);
        }
        if (name == null) {
            _statement.N(2);
        } else {
            _statement.w(2, name);
        }
        this.__db.b();
        Cursor _cursor = b_2.h(this.__db, _statement, false, null);
        try {
            int i = 0;
            // COUNT(*) always yields one row. The 0 default is kept only in case the cursor comes
            // back empty.
            if (_cursor.moveToFirst()) {
                i = _cursor.getInt(0);
            }
            return i;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    @Override
    public List<ContactTag> findContactTags(ShareType contactType) {
        // The enum constant name is lowercased with Locale.ROOT so the label does not depend on
        // the device locale. For example, a constant named PERSONAL is looked up as "personal". A
        // null contactType throws here before any query runs.
        String lowerCase = contactType.name().toLowerCase(Locale.ROOT);
        return getByLabel(lowerCase);
    }

    public List<ContactTag> getByLabel(String contactType) {
        r_2 _statement = r_2.d("SELECT * FROM ContactTag WHERE label = ? ORDER BY name", 1);
        // The value is bound without a null check, so callers must pass a non-null label.
        _statement.w(1, contactType);
        this.__db.b();
        Cursor _cursor = b_2.h(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfTagId = a_2.b(_cursor, "tag_id");
            int _cursorIndexOfLabel = a_2.b(_cursor, "label");
            int _cursorIndexOfName = a_2.b(_cursor, "name");
            int _cursorIndexOfUserInfoNo = a_2.b(_cursor, "user_info_no");
            List<ContactTag> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // user_info_no is read with getLong without a null check, so a NULL column becomes
                // 0.
                _result.add(new ContactTag(_cursor.isNull(_cursorIndexOfTagId) ? null : _cursor.getString(_cursorIndexOfTagId), _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.getLong(_cursorIndexOfUserInfoNo)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    @Override
    public void deleteTagsOf(String contactId) {
        this.__db.b();
        // The statement deletes by tag_id, so the value passed as contactId is matched against
        // tag_id.
        g_2 ____supportSQLiteStatement = this.__deleteByIdStatement.a();
        if (contactId == null) {
            ____supportSQLiteStatement.N(1);
        } else {
            ____supportSQLiteStatement.w(1, contactId);
        }
        this.__db.a();
        this.__db.k();
        try {
            ____supportSQLiteStatement.E();
            this.__db.o();
        } finally {
            this.__db.l();
            this.__deleteByIdStatement.c(____supportSQLiteStatement);
        }
    }

    @Override
    public List<ContactTag> findAllContactTags() {
        r_2 _statement = r_2.d("SELECT * FROM ContactTag ORDER BY name", 0);
        this.__db.b();
        Cursor _cursor = b_2.h(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfTagId = a_2.b(_cursor, "tag_id");
            int _cursorIndexOfLabel = a_2.b(_cursor, "label");
            int _cursorIndexOfName = a_2.b(_cursor, "name");
            int _cursorIndexOfUserInfoNo = a_2.b(_cursor, "user_info_no");
            List<ContactTag> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new ContactTag(_cursor.isNull(_cursorIndexOfTagId) ? null : _cursor.getString(_cursorIndexOfTagId), _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel), _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName), _cursor.getLong(_cursorIndexOfUserInfoNo)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }
}
