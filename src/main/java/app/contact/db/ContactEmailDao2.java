package app.contact.db;

import android.database.Cursor;

import h1.e_2;
import h1.p_2;
import h1.r_2;
import h1.t_2;

import java.util.ArrayList;
import java.util.List;

import kr.co.solvemex.office.db.model.Contact;
import kr.co.solvemex.office.db.model.ContactIncludeEmail;
import kr.co.solvemex.office.db.model.ContactWithIncludeEmail;

import b4.a_2;
import l1.g_2;
import o.b_2;

/**
 * Data access for ContactIncludeEmail rows. Every write runs in its own transaction, and every
 * read joins each email row to its owning Contact row.
 */
public final class ContactEmailDao2 implements ContactEmailDao {
    public final p_2 __db;
    public final t_2 __deleteAllStatement;
    public final t_2 __deleteByContactIdStatement;
    public final e_2<ContactIncludeEmail> __insertionAdapterOfContactIncludeEmail;

    public ContactEmailDao2(p_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfContactIncludeEmail = new e_2<ContactIncludeEmail>(__db) {
            @Override
            public String b() {
                // INSERT OR REPLACE means saving an email whose _id already exists overwrites that
                // row instead of failing. Saving is therefore an upsert keyed on _id.
                return "INSERT OR REPLACE INTO `ContactIncludeEmail` (`_id`,`_type`,`_contact_id`,`_value`) VALUES (?,?,?,?)";
            }

            @Override
            public void d(g_2 statement, ContactIncludeEmail value) {
                // Each null field is bound as SQL NULL rather than being skipped, so the bound
                // columns keep their positions 1 to 4 in the column order above.
                if (value.id == null) {
                    statement.N(1);
                } else {
                    statement.w(1, value.id);
                }
                if (value.type == null) {
                    statement.N(2);
                } else {
                    statement.w(2, value.type);
                }
                if (value.contactId == null) {
                    statement.N(3);
                } else {
                    statement.w(3, value.contactId);
                }
                if (value.value == null) {
                    statement.N(4);
                } else {
                    statement.w(4, value.value);
                }
            }
        };
        this.__deleteByContactIdStatement = new t_2(__db) {
            @Override
            public String b() {
                return "DELETE FROM ContactIncludeEmail WHERE _contact_id = ?";
            }
        };
        this.__deleteAllStatement = new t_2(__db) {
            @Override
            public String b() {
                return "DELETE FROM ContactIncludeEmail";
            }
        };
    }

    @Override
    public void clearAll() {
        // The order matters: the statement is acquired first, then the transaction is begun and
        // marked successful only after execution. The finally block ends the transaction and hands
        // the statement back, so on failure the delete rolls back and the statement is still
        // released.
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
    public void deleteEmails(String contactId) {
        this.__db.b();
        g_2 ____supportSQLiteStatement = this.__deleteByContactIdStatement.a();
        // A null contactId binds NULL, and "_contact_id = NULL" is never true, so nothing is
        // deleted.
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
            this.__deleteByContactIdStatement.c(____supportSQLiteStatement);
        }
    }

    @Override
    public List<ContactWithIncludeEmail> findContactsWithEmail(String label, String query) {
        // The same query is bound to placeholders 2 and 3 so that one search term matches either
        // the contact name or the email value. With query "kim", a row matches if name contains
        // "kim" or _value contains "kim". Rows with an empty _value are always excluded. A null
        // label or query binds NULL, and "= NULL" or LIKE on NULL never matches, so the result is
        // then empty.
        r_2 _statement = r_2.d("SELECT * FROM ContactIncludeEmail LEFT JOIN Contact ON ContactIncludeEmail._contact_id = Contact.contact_id WHERE _value <> '' AND label = ? AND ( name LIKE '%' || ? || '%' OR _value LIKE '%' || ? || '%' )", 3);
        if (label == null) {
            _statement.N(1);
        } else {
            _statement.w(1, label);
        }
        if (query == null) {
            _statement.N(2);
        } else {
            _statement.w(2, query);
        }
        if (query == null) {
            _statement.N(3);
        } else {
            _statement.w(3, query);
        }
        this.__db.b();
        // The LEFT JOIN keeps email rows whose _contact_id has no Contact, but the WHERE clause
        // tests label and name from Contact. Such orphan rows therefore never pass the filter
        // here.
        Cursor _cursor = b_2.h(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = a_2.b(_cursor, "_id");
            int _cursorIndexOfType = a_2.b(_cursor, "_type");
            int _cursorIndexOfContactId = a_2.b(_cursor, "_contact_id");
            int _cursorIndexOfValue = a_2.b(_cursor, "_value");
            // Both tables expose id-like columns, so the email fields come from the
            // underscore-prefixed names and the contact fields from the unprefixed ones. Renaming
            // a column in either table changes which index is picked up.
            int _cursorIndexOfId2 = a_2.b(_cursor, "contact_id");
            int _cursorIndexOfType2 = a_2.b(_cursor, "type");
            int _cursorIndexOfLabel = a_2.b(_cursor, "label");
            int _cursorIndexOfDisplayName = a_2.b(_cursor, "name");
            int _cursorIndexOfEmail = a_2.b(_cursor, "email");
            int _cursorIndexOfPhoneType = a_2.b(_cursor, "phone_type");
            int _cursorIndexOfPhone = a_2.b(_cursor, "phone");
            int _cursorIndexOfCompany = a_2.b(_cursor, "company");
            int _cursorIndexOfBirthLunar = a_2.b(_cursor, "birth_lunar");
            int _cursorIndexOfBirth = a_2.b(_cursor, "birth");
            int _cursorIndexOfDepartment = a_2.b(_cursor, "department");
            int _cursorIndexOfGrade = a_2.b(_cursor, "grade");
            int _cursorIndexOfMemo = a_2.b(_cursor, "memo");
            int _cursorIndexOfStar = a_2.b(_cursor, "star");
            int _cursorIndexOfAllowEditing = a_2.b(_cursor, "allow_editing");
            int _cursorIndexOfUserInfoNo = a_2.b(_cursor, "user_info_no");
            int _cursorIndexOfConsonant = a_2.b(_cursor, "consonant");
            int _cursorIndexOfSortKey = a_2.b(_cursor, "sort_key");
            int _cursorIndexOfTrash = a_2.b(_cursor, "isTrash");
            List<ContactWithIncludeEmail> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ContactIncludeEmail _email = new ContactIncludeEmail(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType), _cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId), _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue));
                // user_info_no is read with getLong without a null check, so a NULL column yields
                // 0 rather than null.
                Contact _contact = new Contact(_cursor.isNull(_cursorIndexOfId2) ? null : _cursor.getString(_cursorIndexOfId2), _cursor.isNull(_cursorIndexOfType2) ? null : _cursor.getString(_cursorIndexOfType2), _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel), _cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName), _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail), _cursor.isNull(_cursorIndexOfPhoneType) ? null : _cursor.getString(_cursorIndexOfPhoneType), _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone), _cursor.isNull(_cursorIndexOfCompany) ? null : _cursor.getString(_cursorIndexOfCompany), _cursor.isNull(_cursorIndexOfBirthLunar) ? null : _cursor.getString(_cursorIndexOfBirthLunar), _cursor.isNull(_cursorIndexOfBirth) ? null : _cursor.getString(_cursorIndexOfBirth), _cursor.isNull(_cursorIndexOfDepartment) ? null : _cursor.getString(_cursorIndexOfDepartment), _cursor.isNull(_cursorIndexOfGrade) ? null : _cursor.getString(_cursorIndexOfGrade), _cursor.isNull(_cursorIndexOfMemo) ? null : _cursor.getString(_cursorIndexOfMemo), _cursor.isNull(_cursorIndexOfStar) ? null : _cursor.getString(_cursorIndexOfStar), _cursor.isNull(_cursorIndexOfAllowEditing) ? null : _cursor.getString(_cursorIndexOfAllowEditing), _cursor.getLong(_cursorIndexOfUserInfoNo));
                _contact.setConsonant(_cursor.isNull(_cursorIndexOfConsonant) ? null : _cursor.getString(_cursorIndexOfConsonant));
                // sort_key and isTrash are also read without null checks. A NULL isTrash becomes 0
                // and therefore false.
                _contact.sortKey = _cursor.getInt(_cursorIndexOfSortKey);
                _contact.isTrash = _cursor.getInt(_cursorIndexOfTrash) != 0;
                _result.add(new ContactWithIncludeEmail(_contact, _email));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    @Override
    public List<ContactWithIncludeEmail> findContactsWithEmailOf(String query) {
        // Unlike findContactsWithEmail there is no label filter, so matching emails from every
        // label are returned. A null query binds NULL, and LIKE '%' || NULL || '%' is NULL, so no
        // row matches.
        r_2 _statement = r_2.d("SELECT * FROM ContactIncludeEmail LEFT JOIN Contact ON ContactIncludeEmail._contact_id = Contact.contact_id WHERE _value <> '' AND ( name LIKE '%' || ? || '%' OR _value LIKE '%' || ? || '%' )", 2);
        if (query == null) {
            _statement.N(1);
        } else {
            _statement.w(1, query);
        }
        if (query == null) {
            _statement.N(2);
        } else {
            _statement.w(2, query);
        }
        this.__db.b();
        Cursor _cursor = b_2.h(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = a_2.b(_cursor, "_id");
            int _cursorIndexOfType = a_2.b(_cursor, "_type");
            int _cursorIndexOfContactId = a_2.b(_cursor, "_contact_id");
            int _cursorIndexOfValue = a_2.b(_cursor, "_value");
            int _cursorIndexOfId2 = a_2.b(_cursor, "contact_id");
            int _cursorIndexOfType2 = a_2.b(_cursor, "type");
            int _cursorIndexOfLabel = a_2.b(_cursor, "label");
            int _cursorIndexOfDisplayName = a_2.b(_cursor, "name");
            int _cursorIndexOfEmail = a_2.b(_cursor, "email");
            int _cursorIndexOfPhoneType = a_2.b(_cursor, "phone_type");
            int _cursorIndexOfPhone = a_2.b(_cursor, "phone");
            int _cursorIndexOfCompany = a_2.b(_cursor, "company");
            int _cursorIndexOfBirthLunar = a_2.b(_cursor, "birth_lunar");
            int _cursorIndexOfBirth = a_2.b(_cursor, "birth");
            int _cursorIndexOfDepartment = a_2.b(_cursor, "department");
            int _cursorIndexOfGrade = a_2.b(_cursor, "grade");
            int _cursorIndexOfMemo = a_2.b(_cursor, "memo");
            int _cursorIndexOfStar = a_2.b(_cursor, "star");
            int _cursorIndexOfAllowEditing = a_2.b(_cursor, "allow_editing");
            int _cursorIndexOfUserInfoNo = a_2.b(_cursor, "user_info_no");
            int _cursorIndexOfConsonant = a_2.b(_cursor, "consonant");
            int _cursorIndexOfSortKey = a_2.b(_cursor, "sort_key");
            int _cursorIndexOfTrash = a_2.b(_cursor, "isTrash");
            List<ContactWithIncludeEmail> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ContactIncludeEmail _email = new ContactIncludeEmail(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId), _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType), _cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId), _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue));
                Contact _contact = new Contact(_cursor.isNull(_cursorIndexOfId2) ? null : _cursor.getString(_cursorIndexOfId2), _cursor.isNull(_cursorIndexOfType2) ? null : _cursor.getString(_cursorIndexOfType2), _cursor.isNull(_cursorIndexOfLabel) ? null : _cursor.getString(_cursorIndexOfLabel), _cursor.isNull(_cursorIndexOfDisplayName) ? null : _cursor.getString(_cursorIndexOfDisplayName), _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail), _cursor.isNull(_cursorIndexOfPhoneType) ? null : _cursor.getString(_cursorIndexOfPhoneType), _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone), _cursor.isNull(_cursorIndexOfCompany) ? null : _cursor.getString(_cursorIndexOfCompany), _cursor.isNull(_cursorIndexOfBirthLunar) ? null : _cursor.getString(_cursorIndexOfBirthLunar), _cursor.isNull(_cursorIndexOfBirth) ? null : _cursor.getString(_cursorIndexOfBirth), _cursor.isNull(_cursorIndexOfDepartment) ? null : _cursor.getString(_cursorIndexOfDepartment), _cursor.isNull(_cursorIndexOfGrade) ? null : _cursor.getString(_cursorIndexOfGrade), _cursor.isNull(_cursorIndexOfMemo) ? null : _cursor.getString(_cursorIndexOfMemo), _cursor.isNull(_cursorIndexOfStar) ? null : _cursor.getString(_cursorIndexOfStar), _cursor.isNull(_cursorIndexOfAllowEditing) ? null : _cursor.getString(_cursorIndexOfAllowEditing), _cursor.getLong(_cursorIndexOfUserInfoNo));
                _contact.setConsonant(_cursor.isNull(_cursorIndexOfConsonant) ? null : _cursor.getString(_cursorIndexOfConsonant));
                _contact.sortKey = _cursor.getInt(_cursorIndexOfSortKey);
                _contact.isTrash = _cursor.getInt(_cursorIndexOfTrash) != 0;
                _result.add(new ContactWithIncludeEmail(_contact, _email));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    @Override
    public void saveContactEmail(ContactIncludeEmail email) {
        // If the insert throws, the transaction ends without being marked successful and nothing
        // is written.
        this.__db.b();
        this.__db.a();
        this.__db.k();
        try {
            this.__insertionAdapterOfContactIncludeEmail.e(email);
            this.__db.o();
        } finally {
            this.__db.l();
        }
    }
}
