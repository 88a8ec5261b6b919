/*
 * Postal code with its two address strings, all non-null.
 */
package kr.co.solvemex.office.network.model.setting

data class Item  (var zipcode:String, var address:String, var addrJibun:String)
