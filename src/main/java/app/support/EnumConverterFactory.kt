package app.support

import xc.d0_2
import java.lang.reflect.Type

/**
 * Enum용 Converter
 */
class EnumConverterFactory : xc.j_2.a_2() {
    /**
     * Handles only enum classes; returning null lets other converter factories handle every other
     * type.
     */
    override fun c(type: Type, annotations: Array<out Annotation>, retrofit: d0_2): xc.j_2<Enum<*>, String>? {
        return if (type is Class<*> && type.isEnum) EnumConverter else null
    }
}
