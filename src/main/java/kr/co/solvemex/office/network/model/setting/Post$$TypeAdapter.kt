package kr.co.solvemex.office.network.model.setting

import java.io.IOException
import p7.g_2
import p7.h_2
import r7.a_2
import r7.b_2

/**
 * Maps a post element with optional itemlist and pageinfo children, each handled by the adapter
 * registered for its type.
 */
class `Post$$TypeAdapter` : b_2<Post> {
    private val childElementBinders: MutableMap<String, a_2<PostFields>> = HashMap()

    // Holds the parsed child values until the Post is built.
    class PostFields {
        var pageInfo: PageInfo? = null
        var itemList: Items? = null
    }

    init {
        // Tag names are lower case, unlike the property names; they must match what toXml writes.
        childElementBinders["itemlist"] = object : a_2<PostFields> {
            @Throws(IOException::class)
            override fun a(reader: g_2, config: p7.b_2, value: PostFields) {
                // The nested adapter reads the child's attributes and contents, while the
                // enclosing loop enters and leaves the element.
                value.itemList = config.b.d(Items::class.java).fromXml(reader, config)
            }
        }
        childElementBinders["pageinfo"] = object : a_2<PostFields> {
            @Throws(IOException::class)
            override fun a(reader: g_2, config: p7.b_2, value: PostFields) {
                value.pageInfo = config.b.d(PageInfo::class.java).fromXml(reader, config)
            }
        }
    }

    @Throws(IOException::class)
    override fun fromXml(reader: g_2, config: p7.b_2): Post {
        val fields = PostFields()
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
                reader.a()
                val nextChildName = reader.L()
                val childElementBinder =
                    childElementBinders[nextChildName]
                // A repeated child overwrites the value read earlier, so only the last one is
                // kept.
                if (childElementBinder != null) {
                    childElementBinder.a(reader, config, fields)

                    reader.d()
                    continue
                }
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
            // Fields left unset by the input stay null.
            val value = Post(fields.pageInfo, fields.itemList)
            return value
        }
    }

    @Throws(IOException::class)
    override fun toXml(
        writer: h_2?,
        tikConfig: p7.b_2,
        value: Post?,
        defaultName: String?
    ) {
        // A null Post writes nothing; null children are left out instead of written empty, so
        // reading back gives null again.
        if (value == null) return
        if (defaultName == null) {
            // "post" is the tag ResponseZipCodeList looks for.
            writer!!.a("post")
        } else {
            writer!!.a(defaultName)
        }

        // Passing the tag name here overrides the nested adapter's own default name.
        if (value.itemList != null) tikConfig.b.d(Items::class.java)
                .toXml(writer, tikConfig, value.itemList, "itemlist")
        if (value.pageInfo != null) tikConfig.b.d(PageInfo::class.java)
                .toXml(writer, tikConfig, value.pageInfo, "pageinfo")

        // Closes the post element after its children.
        writer.b()
    }
}
