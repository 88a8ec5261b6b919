/*
 * Supplies converters backed by one required xml library object: a TikXmlRequestBody for any
 * request type, and a mode 0 ResponseBodyConverter for response types.
 */
package app.xml;

import ec.e0_2;
import ec.g0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import app.net.call.d0_2;
import app.net.call.j_2;

public final class TikXmlConverterFactory extends j_2.a_2 {
	public final p7.a_2 tikXml;

	public TikXmlConverterFactory(p7.a_2 tikXml) {
		Objects.requireNonNull(tikXml, "TikXml (passed as parameter) is null");
		this.tikXml = tikXml;
	}


	@Override
	public j_2<?, e0_2> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, d0_2 retrofit) {
		return new TikXmlRequestBody<>(tikXml);
	}


	@Override
	public j_2<g0_2, ?> b(Type type, Annotation[] annotations, d0_2 retrofit) {
		// Only plain classes qualify, so a parameterized type such as List<Item> gets null.
		if (!(type instanceof Class<?>)) {
			return null;
		}

		return new ResponseBodyConverter(tikXml, (Class<?>) type, 0);
	}

}
