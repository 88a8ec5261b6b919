/*
 * Reads lines until an empty one and returns the collected headers as a flat array of alternating
 * name and trimmed value entries, wrapped in t_2. Each read passes the remaining byte budget to
 * the source.
 */
package app.net.headers

import ec.t_2
import rc.h_2

class HeaderReader(private val source: h_2) {

    // Byte budget left for the whole header block (256 KiB).
    private var remaining = 262144L

    fun readHeaders(): t_2 {
        val builder = mutableListOf<String>()
        while (true) {
            val line = readLine()
            // An empty line ends the block, so line[0] below never runs on an empty string.
            if (line.isEmpty()) break

            // Starting at index 1 skips a leading colon: ":authority: x" gives name ":authority"
            // and value "x".
            val colon = line.indexOf(':', 1)
            if (colon != -1) {
                val name = line.substring(0, colon)
                val value = line.substring(colon + 1)
                builder += name
                builder += value.trim()
            } else if (line[0] == ':') {
                val name = line.substring(1)
                builder += ""
                builder += name.trim()
            } else {
                builder += ""
                builder += line.trim()
            }
        }
        return t_2(builder.toTypedArray())
    }

    fun readLine(): String {
        val line = source.g0(remaining)
        // The budget is shared across all lines and never reset.
        remaining -= line.length.toLong()
        return line
    }
}
