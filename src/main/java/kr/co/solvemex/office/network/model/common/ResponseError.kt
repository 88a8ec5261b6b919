/*
 * Error-list response where every error message is a plain string.
 */
package kr.co.solvemex.office.network.model.common

class ResponseError(
    list: List<SolvemexError<String>>?
) : ResponseBaseErrorList<String>(list)
