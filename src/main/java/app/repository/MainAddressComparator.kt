/*
 * Orders sub-addresses so that main addresses come first, by negating the natural order of
 * isMainAddress.
 */
package app.repository

import kr.co.solvemex.office.network.model.mail.ResponseSubAddress

class MainAddressComparator<T> : Comparator<ResponseSubAddress> {
    override fun compare(o1: ResponseSubAddress, o2: ResponseSubAddress): Int {
        // With Boolean values, false compares below true, so the negation sorts true before false.
        return -compareValues(o1.isMainAddress, o2.isMainAddress)
    }
}
