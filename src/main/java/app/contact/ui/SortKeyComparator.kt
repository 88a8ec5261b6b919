/*
 * Orders AttributeDto values by their content with compareValues, which puts null before any
 * non-null value.
 */
package app.contact.ui

import dto.AttributeDto

internal class SortKeyComparator<T> : Comparator<AttributeDto> {

    override fun compare(first: AttributeDto, second: AttributeDto): Int {
        return compareValues(first.content, second.content)
    }

}
