package kr.co.solvemex.office.network.model.setting

import java.io.IOException
import p7.g_2
import p7.h_2
import r7.a_2
import r7.b_2

/**
 * Top-level adapter for the zip code list response, delegating the post and error children to
 * their own adapters.
 */
class `ResponseZipCodeList$$TypeAdapter` : b_2<ResponseZipCodeList> {
    private val childElementBinders: MutableMap<String, a_2<ResponseZipCodeListFields>> = HashMap()

    // Holds the parsed child values until the ResponseZipCodeList is built.
    class ResponseZipCodeListFields {
        var post: Post? = null
        var error: Error? = null
    }

    init {
        childElementBinders["post"] = object : a_2<ResponseZipCodeListFields> {
            @Throws(IOException::class)
            override fun a(reader: g_2, config: p7.b_2, value: ResponseZipCodeListFields) {
                value.post = config.b.d(Post::class.java).fromXml(reader, config)
            }
        }
        // Error is resolved in this package first, so this is the model Error, not kotlin.Error,
        // unless no such class exists.
        childElementBinders["error"] = object : a_2<ResponseZipCodeListFields> {
            @Throws(IOException::class)
            override fun a(reader: g_2, config: p7.b_2, value: ResponseZipCodeListFields) {
                value.error = config.b.d(Error::class.java).fromXml(reader, config)
            }
        }
    }

    @Throws(IOException::class)
    override fun fromXml(reader: g_2, config: p7.b_2): ResponseZipCodeList {
        val fields = ResponseZipCodeListFields()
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

        // Children may appear in any order; the loop ends only when neither a child nor text is
        // next.
        while (true) {
            if (reader.u()) {
                reader.a()
                val nextChildName = reader.L()
                val childElementBinder =
                    childElementBinders[nextChildName]
                if (childElementBinder != null) {
                    childElementBinder.a(reader, config, fields)

                    reader.d()
                    continue
                }
                // Unknown children fail only under config.a; otherwise they are skipped with all
                // nested content.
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
            // Text beside the child elements is not mapped to anything and is dropped when
            // config.a is off.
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
            // Built with nulls for any part that did not appear, so callers must check both.
            val value = ResponseZipCodeList(fields.post, fields.error)
            return value
        }
    }

    @Throws(IOException::class)
    override fun toXml(
        writer: h_2?,
        tikConfig: p7.b_2,
        value: ResponseZipCodeList?,
        defaultName: String?
    ) {
        // Nothing is written for a null response.
        if (value == null) return
        if (defaultName == null) {
            // Written as "response" by default, the root tag this adapter expects when it is used
            // at top level.
            writer!!.a("response")
        } else {
            writer!!.a(defaultName)
        }

        // Each child is written only when present, matching how fromXml leaves absent ones null.
        if (value.post != null) tikConfig.b.d(Post::class.java)
                .toXml(writer, tikConfig, value.post, "post")
        if (value.error != null) tikConfig.b.d(Error::class.java)
                .toXml(writer, tikConfig, value.error, "error")

        writer.b()
    }
}
