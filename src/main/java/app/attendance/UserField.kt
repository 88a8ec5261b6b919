/*
 * Enumerates 29 user attributes, from identifiers and contact details to seven _VISIBLE entries
 * and the delete and rest flags, with no behavior.
 */
package app.attendance

enum class UserField {
    ID,
    MASTER_USER_NO,
    USER_ID,
    NAME,
    ISGROUP,
    ACTIVE,
    ACTIVE_MEMO,
    ADMIN_FLAG,
    COMPANY_NUM,
    JOINDATE,
    POSITION_NO,
    JOB_NO,
    EMAIL,
    PHONE,
    CELL,
    ZIP_CODE,
    ADDRESS,
    BIRTHDAY,
    BIRTHDAY_TYPE,
    INTRODUCE,
    CELL_VISIBLE,
    ADDRESS_VISIBLE,
    EMAIL_VISIBLE,
    BIRTH_VISIBLE,
    COMPANY_VISIBLE,
    INTRO_VISIBLE,
    JOINDATE_VISIBLE,
    DEL_FLAG,
    REST_FLAG
}
