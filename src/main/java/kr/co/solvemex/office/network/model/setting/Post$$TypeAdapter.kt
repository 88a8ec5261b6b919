/*
 * Maps a post XML element to a Post holding an optional PageInfo and Items, and writes it back.
 * fromXml follows the same walk as the PageInfo adapter. Its two binders, though, hand the child
 * element to the adapter that config returns for PageInfo or Items instead of reading text
 * themselves. Each nested adapter reads only the child's content, and this loop then calls
 * endElement to leave the child.
 */
package kr.co.solvemex.office.network.model.setting

import java.io.IOException
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import com.tickaroo.tikxml.TikXmlConfig

class `Post$$TypeAdapter` : TypeAdapter<Post> {
    /**
     * Only "itemlist" and "pageinfo" are bound; any other child tag is skipped or rejected
     * according to config.exceptionOnUnreadXml().
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<PostFields>> = HashMap()

    // Holds the parsed child values until the Post is built.
    class PostFields {
        // Stays null when the XML has no pageinfo child; a repeated child replaces the earlier
        // value.
        var pageInfo: PageInfo? = null
        var itemList: Items? = null
    }

    init {
        childElementBinders["itemlist"] = object : ChildElementBinder<PostFields> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: PostFields) {
                // The adapter is looked up through config on each parse, so whichever Items
                // adapter that config has registered is the one used.
                value.itemList = config.getTypeAdapter(Items::class.java).fromXml(reader, config)
            }
        }
        childElementBinders["pageinfo"] = object : ChildElementBinder<PostFields> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: PostFields) {
                value.pageInfo = config.getTypeAdapter(PageInfo::class.java).fromXml(reader, config)
            }
        }
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): Post {
        val fields = PostFields()
        // Attributes of the post element carry no data; under exceptionOnUnreadXml only names
        // starting with "xmlns" pass, otherwise all are skipped.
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

        while (true) {
            if (reader.hasElement()) {
                reader.beginElement()
                val nextChildName = reader.nextElementName()
                val childElementBinder =
                    childElementBinders[nextChildName]
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, fields)

                    reader.endElement()
                    continue
                }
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
            // Either part may be null, e.g. <post><pageinfo>…</pageinfo></post> gives a Post with
            // a pageInfo and a null itemList.
            val value = Post(fields.pageInfo, fields.itemList)
            return value
        }
    }

    @Throws(IOException::class)
    override fun toXml(
        writer: XmlWriter?,
        tikConfig: TikXmlConfig,
        value: Post?,
        defaultName: String?
    ) {
        // A null Post writes nothing; otherwise the root is "post" unless defaultName overrides
        // it.
        if (value == null) return
        if (defaultName == null) {
            writer!!.beginElement("post")
        } else {
            writer!!.beginElement(defaultName)
        }

        // itemlist is written before pageinfo, and a null part is left out entirely rather than
        // written as an empty element; the tag names passed match the binder keys so the output
        // parses back.
        if (value.itemList != null) tikConfig.getTypeAdapter(Items::class.java)
                .toXml(writer, tikConfig, value.itemList, "itemlist")
        if (value.pageInfo != null) tikConfig.getTypeAdapter(PageInfo::class.java)
                .toXml(writer, tikConfig, value.pageInfo, "pageinfo")

        writer.endElement()
    }
}
