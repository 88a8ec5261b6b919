/*
 * A Retrofit converter that finds the enum constant's field by reflection in order to read its
 * Gson annotation.
 */
package app.support

import com.google.gson.annotations.SerializedName
import retrofit2.Converter

/** Writes an enum into a URL or form value under its JSON name, or its own name when it has none. */
object EnumConverter : Converter<Enum<*>, String> {
    override fun convert(value: Enum<*>): String =
        value.javaClass.getField(value.name).getAnnotation(SerializedName::class.java)?.value ?: value.name
}
