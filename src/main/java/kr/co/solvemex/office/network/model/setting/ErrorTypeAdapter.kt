/*
 * Converts an error XML element to and from [Error]. Parsing first skips or rejects the element's
 * own attributes. It then loops over the content, looking up each child tag in
 * childElementBinders, whose binder stores that child's text into a mutable ErrorFields holder.
 * When neither a child element nor text remains, the holder becomes an immutable Error. Writing
 * emits the root tag, then error_code and message children.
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
 * XML type adapter for [Error].
 */
class `Error$$TypeAdapter`: TypeAdapter<Error> {

    /**
     * Expects the reader just after the opening error tag with attributes unread. Returns once the
     * element's content is exhausted, leaving the closing tag for the caller to consume.
     */
    override fun fromXml(reader: XmlReader, options: TikXmlConfig): Error {
        // Fields start null and are set only when a matching child arrives; a repeated child
        // overwrites the earlier value.
        val obj = ErrorFields()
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
            // The value must be skipped so the reader moves on to the next attribute or to the
            // element content.
            reader.skipAttributeValue()
        }
        while (true) {
            if (reader.hasElement()) {
                // beginElement must come before nextElementName; after the binder reads the child,
                // endElement closes it so the loop sees the next sibling.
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
                // Text lying directly inside error, outside any child, is never mapped to a field.
                if (options.exceptionOnUnreadXml()) {
                    throw IOException(("Could not map the xml element's text content at path '" + reader.path + " to java class. Have you " + "annotated such a field in your java class to map the xml element's text content? " + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
                }
                reader.skipTextContent()
            } else {
                // Reached when no content is left. Both children must have appeared in any order,
                // else !! throws NullPointerException; e.g.
                // <error><error_code>E1</error_code></error> fails here because message is still
                // null.
                val bean = Error(obj.errorCode!!, obj.message!!)
                return bean
            }
        }
    }

    /**
     * A null value writes nothing. elementName replaces the default tag error, and the children
     * are always written as error_code then message.
     */
    override fun toXml(writer: XmlWriter, options: TikXmlConfig, value: Error?, elementName: String?) {
        value?.let {
            if (elementName == null) {
                writer.beginElement("error")
            } else {
                writer.beginElement(elementName)
            }
            value.errorCode?.let {
                writer.beginElement("error_code")
                value.errorCode?.let{
                    writer.textContent(it)
                }
                writer.endElement()
            }
            value.message?.let {
                writer.beginElement("message")
                value.message?.let{
                    writer.textContent(it)
                }
                writer.endElement()
            }
            writer.endElement()
        }
    }


    /**
     * Maps child tag names to the binder that fills the matching ErrorFields property. It is
     * declared above init because initializers run in order; below init it would still be unset
     * when init writes to it.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<ErrorFields>>()
    /**
     * Mutable holder for values gathered during parsing, since Error takes them only through its
     * constructor.
     */
    class ErrorFields {
        var errorCode: String? = null
        var message: String? = null
    }
    init {
        childElementBinders["error_code"] = object : ChildElementBinder<ErrorFields> {
            // Runs with the reader inside the opened error_code tag; it reads attributes and text
            // but leaves endElement to the outer loop.
            override fun fromXml(reader: XmlReader, options: TikXmlConfig, objectFields: ErrorFields) {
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
                objectFields.errorCode = value
            }
        }
        childElementBinders["message"] = object : ChildElementBinder<ErrorFields> {
            // Same steps as the error_code binder, but the text is stored into message.
            override fun fromXml(reader: XmlReader, options: TikXmlConfig, objectFields: ErrorFields) {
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
                objectFields.message = value
            }
        }
    }
}
