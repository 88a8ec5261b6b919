/*
 * Pairs an integer code with a display name. toString returns only the name, so string conversion
 * shows just the name, while equals and hashCode use both fields.
 */
package app.hr

class NamedCode(val code: Int, val name: String) {

    override fun toString() = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedCode) return false

        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + name.hashCode()
        return result
    }
}
