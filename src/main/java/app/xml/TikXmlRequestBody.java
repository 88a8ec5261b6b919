/*
 * Writes an object as xml into a fresh in-memory buffer, using the adapter the xml config finds
 * for the object's runtime class, and wraps the bytes as a request body of type application/xml in
 * UTF-8. Any failure, checked or not, is rethrown unchanged.
 */
package app.xml;

import androidx.activity.n_2;

import ec.c0_2;
import ec.w_2;

import java.io.IOException;

import p7.h_2;

import rc.e_2;
import rc.i_2;

import app.net.call.j_2;

public final class TikXmlRequestBody<T> implements j_2 {

	public static final w_2 MEDIA_TYPE = w_2.a_2.b("application/xml; charset=UTF-8");

	public final p7.a_2 tikXml;

	public TikXmlRequestBody(p7.a_2 tikXml) {
		this.tikXml = tikXml;
	}

	@Override
	public Object a(Object value) {
		try {
			e_2 buffer = new e_2();
			h_2 writer = new h_2(buffer);
			p7.b_2 config = tikXml.a;
			// The lookup uses the runtime class, so a subclass needs its own adapter, and a null
			// value throws NullPointerException at getClass.
			Class type = value.getClass();
			r7.b_2 adapter = config.b.d(type);
			// Optionally start the document with an xml declaration
			if (tikXml.a.c) {
				if (writer.q) {
					throw new IOException(android.support.v4.media.c_2.a("Xml declaration ").append(h_2.z.o())
							.append(" has already been written in this xml document. Xml declaration can only be written once at the beginning of the document.")
							.toString());
				}
				if (writer.d() != 0) {
					writer.u(android.support.v4.media.c_2.a("Xml Declatraion ").append(h_2.z.o())
							.append(" can only be written at the beginning of a xml document! You are not at the beginning of a xml document: current xml scope is ")
							.append(n_2.m(writer.s, writer.r_3)).toString());
					throw null;
				}
				writer.p.q0(h_2.z);
				// Marks the declaration as written, so a second one on this writer is refused
				// above.
				writer.q = true;
			}
			adapter.toXml(writer, tikXml.a, value, null);
			i_2 content = buffer.s();
			return new c0_2(content, MEDIA_TYPE);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
		// The cast to E is erased, so the original throwable is thrown as is; the return type only
		// lets callers write throw.
		throw (E) thrown;
	}
}
