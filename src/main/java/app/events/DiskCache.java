/*
 * Stores strings and byte arrays in a size-limited DiskLruCache under one directory, keyed by the
 * MD5 hex of a request URL. The constructor opens the cache at once. Readers fetch a snapshot,
 * read value index 0 and close it. Writers open an editor, write through writeStringEntry or
 * writeBytesEntry, then flush and commit, or abort when nothing was written. Every lookup or I/O
 * failure is swallowed: reads return null and writes leave the entry unchanged.
 */
package app.events;

import com.jakewharton.disklrucache.DiskLruCache;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's disk cache: a directory plus an opened cache.
 */
public final class DiskCache {
    /**
     * The directory given to the constructor, kept as a File and cast back on each open.
     */
    public final Object orig;
    /**
     * The opened DiskLruCache, or null if the first open failed; every read and write casts it.
     */
    public Object copy;

    public DiskCache(File cacheDir) {
        orig = cacheDir;
        open();
    }

    public DiskLruCache getDiskLruCache() {
        return (DiskLruCache) copy;
    }

    public void open() {
        try {
            // Opens with version 34, one value per entry, and a 10 * 1024 * 1024 = 10,485,760-byte
            // size limit.
            copy = DiskLruCache.open(((File) orig), 34, 1, 10 * 1024 * 1024);
        } catch (IOException e) {
            // The failure is ignored, so copy keeps its previous value, and later calls on a null
            // cache end in their own catch blocks.
            e.getMessage();
        }
    }

    public String urlKey(okhttp3.Request request) {
        return md5(request.url().toString());
    }

    public String bodyKey(okhttp3.Response response) {
        // Appending "/body" before hashing gives the body a key distinct from urlKey's key for the
        // same URL.
        return md5(response.request().url() + "/body");
    }

    public String readString(String key) {
        DiskLruCache.Snapshot read = null;
        try {
            read = ((DiskLruCache) copy).get(key);
            // A missing entry leaves read null, so this line throws and the catch returns null;
            // finally still closes any snapshot that was opened.
            return read.getString(0);
        } catch (Exception ignore) {
            return null;
        } finally {
            if (read != null) read.close();
        }
    }

    public void writeString(String key, String value) {
        DiskLruCache.Editor edit = null;
        try {
            edit = ((DiskLruCache) copy).edit(key);
            // If edit() gave null, writeStringEntry returns false and the abort call fails into
            // the catch, which skips a null editor; on success the journal is flushed before the
            // commit.
            if (writeStringEntry(value, edit)) {
                ((DiskLruCache) copy).flush();
                edit.commit();
            } else {
                edit.abort();
            }
        } catch (Exception ignore) {
            if (edit != null) edit.abortUnlessCommitted();
        }
    }

    public byte[] readBytes(String key) {
        DiskLruCache.Snapshot read = null;
        byte[] value = null;
        try {
            read = ((DiskLruCache) copy).get(key);
            InputStream in = read.getInputStream(0);
            // Reads the whole stream; on any failure value stays null and is returned as such.
            value = in.readAllBytes();
        } catch (Exception ignore) {
        } finally {
            if (read != null) read.close();
        }
        return value;
    }

    public void writeBytes(String key, byte[] value) {
        DiskLruCache.Editor edit = null;
        try {
            edit = ((DiskLruCache) copy).edit(key);
            if (writeBytesEntry(value, edit)) {
                ((DiskLruCache) copy).flush();
                edit.commit();
            } else {
                edit.abort();
            }
        } catch (Exception ignore) {
            if (edit != null) edit.abortUnlessCommitted();
        }
    }

    public boolean writeBytesEntry(final byte[] value, DiskLruCache.Editor edit) throws IOException {
        boolean result = false;
        // A null value or editor returns false without writing, and an IOException during the
        // write also gives false so the caller aborts; an IOException from close instead
        // propagates to the caller's catch.
        if (value != null && edit != null) {
            BufferedOutputStream out = null;
            try {
                out = new BufferedOutputStream(edit.newOutputStream(0));
                out.write(value);
                result = true;
            } catch (IOException ignore) {
            } finally {
                if (out != null) out.close();
            }
        }
        return result;
    }

    public boolean writeStringEntry(final String value, DiskLruCache.Editor edit) throws IOException {
        boolean result = false;
        if (value != null && edit != null) {
            BufferedOutputStream out = null;
            try {
                out = new BufferedOutputStream(edit.newOutputStream(0));
                // Stores the text as UTF-8 bytes at value index 0.
                out.write(value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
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
        byte[] digest = md.digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Signum 1 keeps the 128-bit value non-negative, but toString(16) drops leading zeros; a
        // digest starting with byte 0x0a yields 31 hex digits, so the loop below adds one '0'.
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
