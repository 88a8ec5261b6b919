package kr.co.solvemex.office.network.model.setting

import java.io.IOException
import p7.g_2
import p7.h_2
import r7.a_2
import r7.b_2

/**
 * Reads and writes PageInfo as an element with four integer child elements, each looked up by its
 * exact tag name.
 */
class `PageInfo$$TypeAdapter` : b_2<PageInfo> {
    /**
     * Keys are case-sensitive tag names, so a child tag named "TotalPage" does not match and
     * counts as unmapped.
     */
    private val childElementBinders: MutableMap<String, a_2<PageInfoFields>> = HashMap()

    // Holds the parsed child values until the PageInfo is built.
    class PageInfoFields {
        // Zero is the default, so a missing element and one holding 0 give the same PageInfo.
        var totalCount = 0
        var totalPage = 0
        var countPerPage = 0
        var currentPage = 0
    }

    init {
        childElementBinders["totalPage"] = object : a_2<PageInfoFields> {
            @Throws(IOException::class)
            override fun a(reader: g_2, config: p7.b_2, value: PageInfoFields) {
                // Attributes on a child element are skipped, but when config.a is set any
                // attribute not starting with "xmlns" fails the parse.
                while (reader.q()) {
                    val name = reader.K()
                    if (config.a && !name.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '" + name + "' at path " + reader.o()
                        )
                    }
                    reader.t0()
                }

                // The element's text is read as an integer after its attributes are consumed;
                // reading it before the attributes would leave them unread.
                value.totalPage = reader.c0()
            }
        }
        childElementBinders["countPerPage"] = object : a_2<PageInfoFields> {
            @Throws(IOException::class)
            override fun a(reader: g_2, config: p7.b_2, value: PageInfoFields) {
                while (reader.q()) {
                    val name = reader.K()
                    if (config.a && !name.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '" + name + "' at path " + reader.o()
                        )
                    }
                    reader.t0()
                }

                value.countPerPage = reader.c0()
            }
        }
        childElementBinders["totalCount"] = object : a_2<PageInfoFields> {
            @Throws(IOException::class)
            override fun a(reader: g_2, config: p7.b_2, value: PageInfoFields) {
                while (reader.q()) {
                    val name = reader.K()
                    if (config.a && !name.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '" + name + "' at path " + reader.o()
                        )
                    }
                    reader.t0()
                }

                value.totalCount = reader.c0()
            }
        }
        childElementBinders["currentPage"] = object : a_2<PageInfoFields> {
            @Throws(IOException::class)
            override fun a(reader: g_2, config: p7.b_2, value: PageInfoFields) {
                while (reader.q()) {
                    val name = reader.K()
                    if (config.a && !name.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '" + name + "' at path " + reader.o()
                        )
                    }
                    reader.t0()
                }

                value.currentPage = reader.c0()
            }
        }
    }

    /**
     * Order of the steps matters: attributes of the opening element first, then child elements and
     * text until neither remains, then the object is built.
     */
    @Throws(IOException::class)
    override fun fromXml(reader: g_2, config: p7.b_2): PageInfo {
        val fields = PageInfoFields()
        // Attributes on the element itself are never mapped; with config.a set, only names
        // starting with "xmlns" are let through.
        while (reader.q()) {
            val attrName = reader.K()
            if (config.a && !attrName.startsWith("xmlns")) {
                throw IOException(
                    "Could not map the xml attribute with the name '" + attrName + "' " +
                    "at path " + reader.o() + " to java class. " +
                    "Have you annotated such a field in your java class to map this xml attribute? " +
                    "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                )
            }
            reader.t0()
        }

        while (true) {
            if (reader.u()) {
                // Each child is entered here and left again by reader.d() after its binder runs; a
                // binder must not leave the child itself.
                reader.a()
                val nextChildName = reader.L()
                val childElementBinder =
                    childElementBinders[nextChildName]
                if (childElementBinder != null) {
                    childElementBinder.a(reader, config, fields)

                    reader.d()
                    continue
                }
                // With config.a off, an unknown child is skipped whole, along with anything nested
                // in it.
                if (config.a) {
                    throw IOException(
                        "Could not map the xml element with the tag name <" + nextChildName + "> " +
                        "at path '" + reader.o() + "' to java class. " +
                        "Have you annotated such a field in your java class to map this xml attribute? " +
                        "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }
                reader.u0()
                continue
            }
            // Stray text between the children is an error under config.a, otherwise it is dropped.
            if (reader.y()) {
                if (config.a) {
                    throw IOException(
                        "Could not map the xml element's text content at path '" + reader.o() + " " +
                        "to java class. " +
                        "Have you annotated such a field in your java class to map the xml element's text content? " +
                        "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }

                reader.x0()
                continue
            }
            // Reached once the reader shows no more children or text, i.e. at the end of this
            // element.
            val value = PageInfo(fields.totalCount,
                    fields.totalPage,
                    fields.countPerPage,
                    fields.currentPage)
            return value
        }
    }

    /**
     * A null value writes nothing at all, not even an empty element.
     */
    @Throws(IOException::class)
    override fun toXml(
        writer: h_2?,
        tikConfig: p7.b_2,
        value: PageInfo?,
        defaultName: String?
    ) {
        // writer is only dereferenced after this check, so a null writer is accepted when value is
        // null.
        if (value == null) return
        if (defaultName == null) {
            // Without a caller-given name the element is written as "pageinfo", the tag Post reads
            // it under.
            writer!!.a("pageinfo")
        } else {
            writer!!.a(defaultName)
        }

        // Children are written in a fixed order unlike the declaration order; reading does not
        // depend on order.
        writer.a("totalPage")
        writer.y(value.totalPage)
        writer.b()

        writer.a("countPerPage")
        writer.y(value.countPerPage)
        writer.b()

        writer.a("totalCount")
        writer.y(value.totalCount)
        writer.b()

        writer.a("currentPage")
        writer.y(value.currentPage)
        writer.b()

        // Closes the outer element opened above; each child's own b() closed only that child.
        writer.b()
    }
}
