/*
 * Converts an item XML element to and from [Item]. Parsing reads the element's attributes, then
 * dispatches each child tag through childElementBinders, whose binders store text into the mutable
 * ItemFields holder. When no content is left, the holder becomes an Item. The zipcode property
 * uses the XML tag postcd, while address and addrJibun use address and addrjibun, and toXml writes
 * those same three tags in that order. When registered in the config, this adapter is what the
 * Items adapter calls for each item child.
 */
package kr.co.solvemex.office.network.model.setting

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException
import java.util.HashMap

/**
 * XML type adapter for [Item].
 */
class `Item$$TypeAdapter`: TypeAdapter<Item> {

    /**
     * Starts just after the opening item tag with attributes unread. Returns once the element's
     * content is exhausted, leaving the closing tag to the caller; the Items binder calls
     * endElement after this returns.
     */
    override fun fromXml(reader: XmlReader, options: TikXmlConfig): Item {
        // Collects values while parsing; a child tag that appears twice replaces the earlier
        // value.
        val obj = ItemFields()
        while (reader.hasAttribute()) {
            val attrName = reader.nextAttributeName()
            when (attrName) {
                else -> {
                    // options.exceptionOnUnreadXml() makes unknown attributes fatal; xmlns declarations are always
                    // allowed through.
                    if (options.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                        throw IOException("Could not map the xml attribute with the name '$attrName' at path " + reader.path + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    }
                }
            }
            // Skipping the value is what advances the reader past this attribute.
            reader.skipAttributeValue()
        }
        while (true) {
            if (reader.hasElement()) {
                // Order matters: open the child, read its name, let the binder read its body, then
                // close it so the next sibling can be examined.
                reader.beginElement()
                val name = reader.nextElementName()
                val binder = childElementBinders[name]
                if (binder != null) {
                    binder.fromXml(reader, options, obj)
                    reader.endElement()
                } else if (options.exceptionOnUnreadXml()){
                    throw IOException(("Could not map the xml element with the tag name <" + name + "> at path '" + reader.path + "' to java class. Have you annotated such a field in your java class to map this xml attribute? " + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
                } else {
                    // With options.exceptionOnUnreadXml() off, unknown children are skipped whole, nested content
                    // included.
                    reader.skipRemainingElement()
                }
            } else if (reader.hasTextContent()) {
                // Loose text in item is an error only when options.exceptionOnUnreadXml() is set; otherwise it is
                // skipped.
                if (options.exceptionOnUnreadXml()) {
                    throw IOException(("Could not map the xml element's text content at path '" + reader.path + " to java class. Have you " + "annotated such a field in your java class to map the xml element's text content? " + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
                }
                reader.skipTextContent()
            } else {
                // All three children must have appeared, in any order, or !! throws
                // NullPointerException. E.g.
                // <item><postcd>12345</postcd><address>A</address><addrjibun>B</addrjibun></item>
                // gives Item("12345", "A", "B").
                val bean = Item(obj.zipcode!!, obj.address!!, obj.addrJibun!!)
                return bean
            }
        }
    }

    /**
     * A null value writes nothing. The default tag is item; elementName overrides it, and the
     * Items adapter passes "item".
     */
    override fun toXml(writer: XmlWriter, options: TikXmlConfig, value: Item?, elementName: String?) {
        value?.let {
            if (elementName == null) {
                writer.beginElement("item")
            } else {
                writer.beginElement(elementName)
            }
            value.zipcode?.let {
                // zipcode is written under postcd, the same key its binder reads, so a written
                // item parses back to equal values.
                writer.beginElement("postcd")
                value.zipcode?.let{
                    writer.textContent(it)
                }
                writer.endElement()
            }
            value.address?.let {
                writer.beginElement("address")
                value.address?.let{
                    writer.textContent(it)
                }
                writer.endElement()
            }
            value.addrJibun?.let {
                writer.beginElement("addrjibun")
                value.addrJibun?.let{
                    writer.textContent(it)
                }
                writer.endElement()
            }
            writer.endElement()
        }
    }


    /**
     * Tag-to-binder lookup used by fromXml. It must be declared above init, because property
     * initializers and init blocks run top to bottom.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<ItemFields>>()
    /**
     * Mutable holder for parsed values, since Item receives them only through its constructor.
     */
    class ItemFields {
        var zipcode: String? = null
        var address: String? = null
        var addrJibun: String? = null
    }
    init {
        childElementBinders["postcd"] = object : ChildElementBinder<ItemFields> {
            // Runs with the reader inside the opened postcd tag; it consumes attributes and text,
            // and the outer loop then closes the tag.
            override fun fromXml(reader: XmlReader, options: TikXmlConfig, objectFields: ItemFields) {
                while (reader.hasAttribute()) {
                    val attrName = reader.nextAttributeName()
                    when (attrName) {
                        else -> {
                            if (options.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                                throw IOException("Unread attribute '$attrName' at path " + reader.path)
                            }
                        }
                    }
                    reader.skipAttributeValue()
                }
                val value = reader.nextTextContent()
                // The postcd text is stored unchanged as zipcode.
                objectFields.zipcode = value
            }
        }
        childElementBinders["address"] = object : ChildElementBinder<ItemFields> {
            // Same steps as the postcd binder, but the text is stored into address.
            override fun fromXml(reader: XmlReader, options: TikXmlConfig, objectFields: ItemFields) {
                while (reader.hasAttribute()) {
                    val attrName = reader.nextAttributeName()
                    when (attrName) {
                        else -> {
                            if (options.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                                throw IOException("Unread attribute '$attrName' at path " + reader.path)
                            }
                        }
                    }
                    reader.skipAttributeValue()
                }
                val value = reader.nextTextContent()
                objectFields.address = value
            }
        }
        childElementBinders["addrjibun"] = object : ChildElementBinder<ItemFields> {
            // Same steps again, with the addrjibun text stored into addrJibun.
            override fun fromXml(reader: XmlReader, options: TikXmlConfig, objectFields: ItemFields) {
                while (reader.hasAttribute()) {
                    val attrName = reader.nextAttributeName()
                    when (attrName) {
                        else -> {
                            if (options.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
                                throw IOException("Unread attribute '$attrName' at path " + reader.path)
                            }
                        }
                    }
                    reader.skipAttributeValue()
                }
                val value = reader.nextTextContent()
                objectFields.addrJibun = value
            }
        }
    }
}
