/*
 * Single-error response with a string message; the error itself may be null.
 */
package kr.co.solvemex.office.network.model.common

class ResponseCommuteError(
    e: SolvemexError<String>?
) : ResponseBaseError<String>(e)
