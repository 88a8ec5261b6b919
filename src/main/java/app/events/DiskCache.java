package app.events;

import app.events.e0_2;
import app.events.f4_2;
import app.events.p_2;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One class with two roles, chosen by constructor: a scope binder (f4_2 plus a name) or a disk
 * cache (a directory plus an opened cache).
 */
public final class DiskCache implements e0_2 {
    public final Object orig;
    public Object copy;

    public DiskCache(f4_2 ratesProvider, String json) {
        orig = ratesProvider;
        copy = json;
    }

    public DiskCache(File cacheDir) {
        orig = cacheDir;
        open();
    }

    @Override
    public f4_2 a(p_2 payload) {
        f4_2 scope = ((f4_2) orig).a();
        String name = (String) copy;
        scope.e(name, payload);
        // Marks the name in the scope's d map as well as setting its value.
        scope.d.put(name, Boolean.TRUE);
        return scope;
    }

    public void open() {
        try {
            // The cache is limited to 10 MiB. On failure copy stays null, and every read or write
            // afterward fails inside its own try.
            copy = o7.a_2.u(((File) orig), 34, 1, 10 * 1024 * 1024);
        } catch (IOException e) {
            e.getMessage();
        }
    }

    public String urlKey(okhttp3.Request request) {
        // Cache keys are MD5 hex strings of the URL, so any URL maps to a fixed-length key.
        return md5(request.b.i().toString());
    }

    public String bodyKey(okhttp3.Response response) {
        // "/body" is added so a response body does not collide with the key for the same URL.
        return md5(response.p.b.i() + "/body");
    }

    public String readString(String key) {
        o7.a_2.e_2 read = null;
        try {
            read = ((o7.a_2) copy).o(key);
            return read.a(0);
        } catch (Exception ignore) {
            // A missing entry or any failure reads as null.
            return null;
        } finally {
            if (read != null) read.close();
        }
    }

    public void writeString(String key, String value) {
        o7.a_2.c_2 edit = null;
        try {
            edit = ((o7.a_2) copy).h(key);
            if (writeStringEntry(value, edit)) {
                ((o7.a_2) copy).flush();
                edit.b();
            } else {
                edit.a();
            }
        } catch (Exception ignore) {
            // Any failure aborts the edit, so a partly written value is never committed.
            if (edit != null) edit.a();
        }
    }

    public byte[] readBytes(String key) {
        o7.a_2.e_2 read = null;
        byte[] value = null;
        try {
            read = ((o7.a_2) copy).o(key);
            InputStream in = read.p[0];
            value = d0.e_2.c(in);
        } catch (Exception ignore) {
        } finally {
            if (read != null) read.close();
        }
        return value;
    }

    public void writeBytes(String key, byte[] value) {
        o7.a_2.c_2 edit = null;
        try {
            edit = ((o7.a_2) copy).h(key);
            if (writeBytesEntry(value, edit)) {
                ((o7.a_2) copy).flush();
                edit.b();
            } else {
                edit.a();
            }
        } catch (Exception ignore) {
            if (edit != null) edit.a();
        }
    }

    public boolean writeBytesEntry(final byte[] value, o7.a_2.c_2 edit) throws IOException {
        boolean result = false;
        // A null value or edit writes nothing and returns false, so the caller aborts.
        if (value != null && edit != null) {
            BufferedOutputStream out = null;
            try {
                out = new BufferedOutputStream(edit.c(0));
                out.write(value);
                result = true;
            } catch (IOException ignore) {
            } finally {
                if (out != null) out.close();
            }
        }
        return result;
    }

    public boolean writeStringEntry(final String value, o7.a_2.c_2 edit) throws IOException {
        boolean result = false;
        if (value != null && edit != null) {
            BufferedOutputStream out = null;
            try {
                out = new BufferedOutputStream(edit.c(0));
                out.write(value.getBytes(a9.a_2.b));
                result = true;
            } catch (IOException ignore) {
            } finally {
                if (out != null) out.close();
            }
        }
        return result;
    }

    public String md5(String s) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] digest = md.digest(s.getBytes(a9.a_2.b));
        // BigInteger drops leading zeros, so a digest starting with 0x0a gives 31 hex characters
        // before padding.
        String h = new BigInteger(1, digest).toString(16);
        // left-pad the hex digest with zeros to 32 characters
        StringBuilder padded = new StringBuilder(32);
        for (int i = h.length(); i < 32; i++) {
            padded.append('0');
        }
        padded.append(h);
        return padded.toString();
    }
}
