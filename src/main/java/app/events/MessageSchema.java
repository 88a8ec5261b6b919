/*
 * Handles messages by splitting each one into a field part, handled by structure, and an extension
 * part, handled by extensionSchema. The constructor decides once whether extensions matter. When
 * they don't, size, merge, equality and hashing use only the field part. New instances come from
 * the default instance.
 */
package app.events;

import app.events.j7_2;
import app.events.j9_2;
import app.events.l9;
import app.events.na_2;
import app.events.q6;
import app.events.t7_2;
import app.events.u7_2;
import app.events.w7_2;
import app.events.w9_2;
import app.events.x9_2;
import app.events.y8_2;

public final class MessageSchema implements j9_2 {
    public final w9_2 structure;
    public final boolean hasExtensions;
    public final j7_2 extensionSchema;
    public final y8_2 defaultInstance;

    public MessageSchema(w9_2 structure, j7_2 extensionSchema, y8_2 defaultInstance) {
        this.structure = structure;
        // The result is fixed here, and later methods branch on this stored flag without asking
        // extensionSchema again.
        this.hasExtensions = extensionSchema.c(defaultInstance);
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void a(Object obj) {
        this.structure.g(obj);
        this.extensionSchema.b(obj);
    }

    @Override
    public final int b(Object obj) {
        // The size is what structure.b reports for the value that structure.d extracts from obj.
        int serializedSize = this.structure.b(this.structure.d(obj));
        if (this.hasExtensions) {
            this.extensionSchema.a(obj);
            throw null;
        }
        return serializedSize;
    }

    @Override
    public final void c(Object obj, na_2 output) {
        this.extensionSchema.a(obj);
        throw null;
    }

    @Override
    public final void d(Object message, Object other) {
        w9_2 fieldSchema = this.structure;
        Class<?> cls = l9.a;
        // Combines message's and other's values from structure.d with structure.e, message's
        // first, and writes the result back into message with h; other is only read.
        fieldSchema.h(message, fieldSchema.e(fieldSchema.d(message), fieldSchema.d(other)));
        if (this.hasExtensions) {
            this.extensionSchema.a(other);
            throw null;
        }
    }

    @Override
    public final Object e() {
        y8_2 prototype = this.defaultInstance;
        // A w7_2 default builds the instance with i(); any other default goes through g(), whose
        // result is cast to t7_2 before k() creates it.
        return prototype instanceof w7_2 ? ((w7_2) prototype).i() : ((t7_2) prototype.g()).k();
    }

    @Override
    public final void f(Object message, byte[] buffer, int offset, int limit, q6 ctx) {
        w7_2 generatedMessage = (w7_2) message;
        if (generatedMessage.zzc == x9_2.f) {
            // When zzc still holds the shared static x9_2.f, it is replaced with the value from
            // x9_2.b().
            generatedMessage.zzc = x9_2.b();
        }
        u7_2 extendableMessage = (u7_2) message;
        throw null;
    }

    @Override
    public final boolean g(Object message, Object other) {
        // Unequal field parts return false at once, before extensions are looked at.
        if (!this.structure.d(message).equals(this.structure.d(other))) {
            return false;
        }
        if (this.hasExtensions) {
            this.extensionSchema.a(message);
            this.extensionSchema.a(other);
            throw null;
        }
        return true;
    }

    @Override
    public final boolean h(Object message) {
        this.extensionSchema.a(message);
        throw null;
    }

    @Override
    public final int i(Object message) {
        // The hash comes only from structure.d's value, the same value g compares with equals, so
        // equal messages hash alike.
        int hashCode = this.structure.d(message).hashCode();
        if (this.hasExtensions) {
            this.extensionSchema.a(message);
            throw null;
        }
        return hashCode;
    }
}
