/*
 * Holds a list of ids; open, so subclasses inherit the same ids field.
 */
package kr.co.solvemex.office.network.model.file

open class RequestFileIds(ids : List<String>) {
    val ids : List<String> = ids
}
