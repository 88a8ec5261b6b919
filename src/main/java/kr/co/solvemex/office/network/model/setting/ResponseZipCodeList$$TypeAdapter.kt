/*
 * Maps the root response XML element to a ResponseZipCodeList carrying an optional Post and an
 * optional Error, and writes it back. fromXml skips or rejects attributes and dispatches the
 * "post" and "error" children through childElementBinders to the adapters config supplies for Post
 * and Error. It builds the result once only the end of the element remains. Parsing thus nests
 * response, then post, then pageinfo and itemlist, each adapter reading its own element's content
 * while its caller closes it.
 */
package kr.co.solvemex.office.network.model.setting

import java.io.IOException
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import com.tickaroo.tikxml.TikXmlConfig

class `ResponseZipCodeList$$TypeAdapter` : TypeAdapter<ResponseZipCodeList> {
    /**
     * Filled once in init and only read while parsing.
     */
    private val childElementBinders: MutableMap<String, ChildElementBinder<ResponseZipCodeListFields>> = HashMap()

    // Holds the parsed child values until the ResponseZipCodeList is built.
    class ResponseZipCodeListFields {
        var post: Post? = null
        // Both fields may end up set, or neither; the adapter does not require exactly one of post
        // and error.
        var error: Error? = null
    }

    init {
        childElementBinders["post"] = object : ChildElementBinder<ResponseZipCodeListFields> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ResponseZipCodeListFields) {
                // The Post adapter reads the post element's content, and the endElement call in
                // fromXml then leaves the post element.
                value.post = config.getTypeAdapter(Post::class.java).fromXml(reader, config)
            }
        }
        childElementBinders["error"] = object : ChildElementBinder<ResponseZipCodeListFields> {
            @Throws(IOException::class)
            override fun fromXml(reader: XmlReader, config: TikXmlConfig, value: ResponseZipCodeListFields) {
                value.error = config.getTypeAdapter(Error::class.java).fromXml(reader, config)
            }
        }
    }

    @Throws(IOException::class)
    override fun fromXml(reader: XmlReader, config: TikXmlConfig): ResponseZipCodeList {
        val fields = ResponseZipCodeListFields()
        // Response-level attributes are never mapped: with exceptionOnUnreadXml only
        // "xmlns"-prefixed names pass, otherwise all are skipped.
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

        // Each pass consumes one child element or one run of text; the loop returns once neither
        // remains.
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
                // Unknown children fail only under config.exceptionOnUnreadXml(); otherwise they are skipped with all
                // nested content.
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
            // Text beside the child elements is not mapped to anything and is dropped when
            // config.exceptionOnUnreadXml() is off.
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
            // An empty <response></response> yields ResponseZipCodeList(null, null) rather than an
            // error.
            val value = ResponseZipCodeList(fields.post, fields.error)
            return value
        }
    }

    @Throws(IOException::class)
    override fun toXml(
        writer: XmlWriter?,
        tikConfig: TikXmlConfig,
        value: ResponseZipCodeList?,
        defaultName: String?
    ) {
        // A null value writes nothing; the root tag defaults to "response".
        if (value == null) return
        if (defaultName == null) {
            writer!!.beginElement("response")
        } else {
            writer!!.beginElement(defaultName)
        }

        // post is written before error and a null part is omitted, with tag names matching the
        // binder keys so fromXml can read the output back.
        if (value.post != null) tikConfig.getTypeAdapter(Post::class.java)
                .toXml(writer, tikConfig, value.post, "post")
        if (value.error != null) tikConfig.getTypeAdapter(Error::class.java)
                .toXml(writer, tikConfig, value.error, "error")

        // Closes the root element; the nested adapters close their own elements.
        writer.endElement()
    }
}
