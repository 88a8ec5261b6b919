/*
 * Turns a response body into an object and closes the body in a finally block, so it is closed on
 * success and on failure alike. In mode 0, tikXml must be the xml library object and adapter a
 * Class; in any other mode, tikXml must be a Gson and adapter a TypeAdapter, or the casts throw
 * ClassCastException.
 */
package app.xml;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import ec.g0_2;
import ec.w_2;

import java.io.Reader;
import java.nio.charset.Charset;
import java.util.Objects;

import p7.g_2;

import rc.h_2;

import app.net.call.j_2;

// Mode 0 reads xml through TikXml, any other mode reads json through Gson
public final class ResponseBodyConverter implements j_2 {

	public final int mode;
	public final Object tikXml;
	public final Object adapter;

	public ResponseBodyConverter(Object tikXml, Object adapter, int mode) {
		this.mode = mode;
		this.tikXml = tikXml;
		this.adapter = adapter;
	}

	@Override
	public Object a(Object value) {
		switch (mode) {
			case 0:
				return convert((g0_2) value);
			default:
				return convert((g0_2) value);
		}
	}

	public Object convert(g0_2 responseBody) {
		switch (mode) {
			case 0:
				{
					Object result;
					try {
						p7.a_2 xml = (p7.a_2) tikXml;
						h_2 source = responseBody.o();
						Class type = (Class) adapter;
						g_2 reader = new g_2(source);
						reader.a();
						reader.L();
						result = xml.a.b.d(type).fromXml(reader, xml.a);
						reader.d();
					} finally {
						responseBody.close();
					}
					return result;
				}
			default:
				{
					Gson gson = (Gson) tikXml;
					// Reuses a reader cached on the body; the first read builds one with the
					// content type's charset, falls back to a9.a_2.b when there is none, and
					// caches it.
					Reader reader = responseBody.p;
					if (reader == null) {
						h_2 source = responseBody.o();
						w_2 contentType = responseBody.h();
						Charset charset;
						if (contentType == null || (charset = contentType.a(a9.a_2.b)) == null) {
							charset = a9.a_2.b;
						}
						reader = new g0_2.a_2(source, charset);
						responseBody.p = reader;
					}
					Objects.requireNonNull(gson);
					n7.a_2 jsonReader = new n7.a_2(reader);
					jsonReader.q = false;
					Object result;
					try {
						// The adapter reads one value, and anything left after it makes the read
						// throw below.
						result = ((TypeAdapter) adapter).b(jsonReader);
						// 10 marks the end of the document
						if (jsonReader.u0() != 10) {
							throw new com.google.gson.j_2("JSON document was not fully consumed.");
						}
					} finally {
						responseBody.close();
					}
					return result;
				}
		}
	}

}
