/*
 * Gives Retrofit EnumConverter for enum-typed parameters; any other type returns null, so Retrofit
 * tries other factories.
 */
package app.support

import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Enum용 Converter
 */
class EnumConverterFactory : retrofit2.Converter.Factory() {
    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): retrofit2.Converter<Enum<*>, String>? {
        return if (type is Class<*> && type.isEnum) EnumConverter else null
    }
}
