/*
 * Turns a pageinfo XML element into a PageInfo and back, using the TikXml reader and writer. On
 * read, fromXml walks the element's content once. Attributes are skipped or rejected, and each
 * child tag is looked up by name in childElementBinders. That child's binder parses its text as an
 * Int into a PageInfoFields holder, and when no element or text is left the holder's four values
 * become the PageInfo. The binders map is filled once in init and only read afterwards, while
 * toXml emits the four counters as text-only children inside one wrapping element.
 */
package kr.co.solvemex.office.network.model.setting

import java.io.IOException
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import com.tickaroo.tikxml.TikXmlConfig

class `PageInfo$$TypeAdapter` : TypeAdapter<PageInfo> {
    /**
     * Keyed by the exact child tag name, so the lookup is case-sensitive: a tag such as
     * "TotalPage" finds no binder and goes down the unknown-child path of fromXml.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<PageInfoFields>> = HashMap()

    // Holds the parsed child values until the PageInfo is built.
    class PageInfoFields {
        // Starting at 0 means a child missing from the XML gives 0 in the built PageInfo, e.g.
        // <pageinfo><totalCount>42</totalCount></pageinfo> reads as PageInfo(42, 0, 0, 0).
        var totalCount = 0
        var totalPage = 0
        var countPerPage = 0
        var currentPage = 0
    }

    /**
     * The four binders differ only in the field they set; each runs with the reader already inside
     * its child element, after fromXml has called beginElement and nextElementName.
     */
    init {
        childElementBinders["totalPage"] = object : ChildElementBinder<PageInfoFields> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: PageInfoFields) {
                // Attributes on a child element are skipped, but when config.exceptionOnUnreadXml() is set any
                // attribute not starting with "xmlns" fails the parse.
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '" + name + "' at path " + reader.path
                        )
                    }
                    reader.skipAttributeValue()
                }

                // Reads the child's text as an Int; if the same tag appears twice, the later value
                // overwrites the earlier one.
                value.totalPage = reader.nextTextContentAsInt()
            }
        }
        childElementBinders["countPerPage"] = object : ChildElementBinder<PageInfoFields> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: PageInfoFields) {
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '" + name + "' at path " + reader.path
                        )
                    }
                    reader.skipAttributeValue()
                }

                value.countPerPage = reader.nextTextContentAsInt()
            }
        }
        childElementBinders["totalCount"] = object : ChildElementBinder<PageInfoFields> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: PageInfoFields) {
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '" + name + "' at path " + reader.path
                        )
                    }
                    reader.skipAttributeValue()
                }

                value.totalCount = reader.nextTextContentAsInt()
            }
        }
        childElementBinders["currentPage"] = object : ChildElementBinder<PageInfoFields> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: PageInfoFields) {
                while (reader.hasAttribute()) {
                    val name = reader.nextAttributeName()
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw IOException(
                            "Unread attribute '" + name + "' at path " + reader.path
                        )
                    }
                    reader.skipAttributeValue()
                }

                value.currentPage = reader.nextTextContentAsInt()
            }
        }
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): PageInfo {
        // A fresh holder per call, so values from one parse never carry over into the next on the
        // same adapter instance.
        val fields = PageInfoFields()
        // Attributes on the element itself are never mapped; with config.exceptionOnUnreadXml() set, only names
        // starting with "xmlns" are let through.
        while (reader.hasAttribute()) {
            val attrName = reader.nextAttributeName()
            if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                throw IOException(
                    "Could not map the xml attribute with the name '" + attrName + "' " +
                    "at path " + reader.path + " to java class. " +
                    "Have you annotated such a field in your java class to map this xml attribute? " +
                    "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                )
            }
            reader.skipAttributeValue()
        }

        // Loops until the element has neither another child nor text left, meaning its end tag is
        // next; that end tag is not consumed here but by the caller, as Post's binders do with
        // reader.endElement().
        while (true) {
            if (reader.hasElement()) {
                // Each child is entered here and left again by reader.endElement() after its binder runs; a
                // binder must not leave the child itself.
                reader.beginElement()
                val nextChildName = reader.nextElementName()
                val childElementBinder =
                    childElementBinders[nextChildName]
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, fields)

                    // Leaves the child so the next hasElement() sees the following sibling rather
                    // than the child's end tag.
                    reader.endElement()
                    continue
                }
                // With config.exceptionOnUnreadXml() off, an unknown child is skipped whole, along with anything nested
                // in it.
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element with the tag name <" + nextChildName + "> " +
                        "at path '" + reader.path + "' to java class. " +
                        "Have you annotated such a field in your java class to map this xml attribute? " +
                        "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }
                reader.skipRemainingElement()
                continue
            }
            // Stray text between the children is an error under config.exceptionOnUnreadXml(), otherwise it is dropped.
            if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw IOException(
                        "Could not map the xml element's text content at path '" + reader.path + " " +
                        "to java class. " +
                        "Have you annotated such a field in your java class to map the xml element's text content? " +
                        "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
                    )
                }

                reader.skipTextContent()
                continue
            }
            // Arguments are positional in PageInfo's constructor order (totalCount, totalPage,
            // countPerPage, currentPage), not the order children arrive or are written in;
            // reordering PageInfo's parameters needs the same change here.
            val value = PageInfo(fields.totalCount,
                    fields.totalPage,
                    fields.countPerPage,
                    fields.currentPage)
            return value
        }
    }

    /**
     * With a null value nothing is written, not even an empty element; the writer is only
     * dereferenced once value is non-null.
     */
    @Throws(IOException::class)
    override fun toXml(
        writer: XmlWriter?,
        tikConfig: TikXmlConfig,
        value: PageInfo?,
        defaultName: String?
    ) {
        if (value == null) return
        // The root tag is "pageinfo" unless the caller names it, as Post's adapter does by passing
        // "pageinfo" explicitly.
        if (defaultName == null) {
            writer!!.beginElement("pageinfo")
        } else {
            writer!!.beginElement(defaultName)
        }

        // Children go out as totalPage, countPerPage, totalCount, currentPage, each as plain text
        // with no attributes; fromXml reads by tag name, so this order need not match on the way
        // back.
        writer.beginElement("totalPage")
        writer.textContent(value.totalPage)
        writer.endElement()

        writer.beginElement("countPerPage")
        writer.textContent(value.countPerPage)
        writer.endElement()

        writer.beginElement("totalCount")
        writer.textContent(value.totalCount)
        writer.endElement()

        writer.beginElement("currentPage")
        writer.textContent(value.currentPage)
        writer.endElement()

        // Each beginElement in this method has exactly one matching endElement, this one closing
        // the element opened with defaultName or "pageinfo".
        writer.endElement()
    }
}
