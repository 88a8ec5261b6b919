/*
 * Converts an itemlist XML element to and from [Items]. On parsing, each item child goes to a
 * binder that asks the config for the Item TypeAdapter, parses one Item and appends it to a list
 * in ItemsFields. That list is created on the first item. Unknown tags and loose text are skipped
 * or rejected under the same exceptionOnUnreadXml rule as in the other adapters. Writing loops
 * over the list and hands each element to the config's Item adapter under the tag item.
 */
package kr.co.solvemex.office.network.model.setting

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.ChildElementBinder
import com.tickaroo.tikxml.typeadapter.TypeAdapter
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

/**
 * XML type adapter for [Items]; each `item` child element is read with the [Item] adapter.
 */
class `Items$$TypeAdapter`: TypeAdapter<Items> {

    /**
     * Starts after the opening itemlist tag and returns once its content is exhausted, leaving the
     * closing tag to the caller.
     */
    override fun fromXml(reader: XmlReader, options: TikXmlConfig): Items {
        val obj = ItemsFields()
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
            reader.skipAttributeValue()
        }
        while (true) {
            if (reader.hasElement()) {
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
                if (options.exceptionOnUnreadXml()) {
                    throw IOException(("Could not map the xml element's text content at path '" + reader.path + " to java class. Have you " + "annotated such a field in your java class to map the xml element's text content? " + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."))
                }
                reader.skipTextContent()
            } else {
                // At least one item child is required. With none, obj.item is still null and !!
                // throws NullPointerException, so an empty itemlist never becomes an empty Items.
                val bean = Items(obj.item!!)
                return bean
            }
        }
    }

    /**
     * Requires an Item adapter registered in options; items are written in list order, each under
     * the tag item.
     */
    override fun toXml(writer: XmlWriter, options: TikXmlConfig, value: Items?, elementName: String?) {
        value?.let{
            if (elementName == null) {
                writer.beginElement("itemlist")
            } else {
                writer.beginElement(elementName)
            }
            value.item?.let{
                for(i in value.item) {
                    options.getTypeAdapter(Item::class.java).toXml(writer, options, i, "item")
                }
            }
            writer.endElement()
        }
    }


    /**
     * Declared above init so the map exists when init registers the item binder.
     */
    private val childElementBinders = HashMap<String, ChildElementBinder<ItemsFields>>()
    class ItemsFields {
        var item: MutableList<Item>? = null
    }
    init {
        childElementBinders["item"] = object : ChildElementBinder<ItemsFields> {
            override fun fromXml(reader: XmlReader, options: TikXmlConfig, objectFields: ItemsFields) {
                // The list is created on the first item child. Later items are appended in
                // document order, and repeated equal items are all kept.
                if(objectFields.item == null){
                    objectFields.item = ArrayList()
                }
                // The nested adapter consumes this item's attributes and children; the outer loop
                // then calls endElement on it.
                val item = options.getTypeAdapter(Item::class.java).fromXml(reader, options) as Item
                objectFields.item!!.add(item)
            }
        }
    }
}
