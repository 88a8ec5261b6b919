/*
 * Declares ContactWithTags as a class with no constructor parameters or members.
 */
package kr.co.solvemex.office.db.model

class ContactWithTags
