package app.util4;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okio.Buffer;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/** Util to save a stream to a file in the cache or downloads dir. */
public final class DownloadFiles {

    public static final DownloadFiles INSTANCE = new DownloadFiles();

    /** Checks whether the start of this buffer looks like text (no control characters other than whitespace). */
    public static final boolean isProbablyUtf8(Buffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "$this$isProbablyUtf8");
        try {
            Buffer prefix = new Buffer();
            // Reads at most the first 64 bytes, and the loop checks no more than 16 code points,
            // so a long binary tail past that is not seen.
            buffer.copyTo(prefix, 0L, Math.min(buffer.size(), 64L));
            for (int i = 0; i < 16 && !prefix.exhausted(); ++i) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint)
                    && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // Treat files with too few bytes to check as binary.
        }
        return false;
    }

    // Copies the stream into a file of the given name in the cache dir.
    public static final File saveToCache(
        InputStream inputStream,
        Context appContext,
        String fileName
    ) throws IOException {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        File cacheDir = appContext.getCacheDir();
        // The name is joined as given, so "../x" or a name with separators can point outside the
        // cache dir until the canonical check below.
        String cacheLoc = ""+cacheDir+ File.separator+fileName;
        File file = new File(cacheLoc);
        String cachePath = cacheDir.getCanonicalPath();
        // Comparing with a trailing separator rejects sibling dirs sharing the prefix, such as
        // "cache2" next to "cache", and a name that resolves to the cache dir itself.
        if (!file.getCanonicalPath().startsWith(cachePath + File.separator)) {
            throw new IOException("File name is outside the cache directory: " + fileName);
        }
        try (FileOutputStream out = new FileOutputStream(file)) { ByteStreamsKt.copyTo(inputStream, out, 8192); }
        return file;
    }


    /**
     *
     * @param inputStream The InputStream to save; it is closed afterwards
     * @param context The context to use for storage access
     * @param fileName The name of the file to save to
     * @return The saved File below API level 29, otherwise the URI of the saved file; null if no entry could be created
     */
    public static Object saveToDownloads(InputStream inputStream, Context context, String fileName) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileName, "fileName");

        // Replace characters that are not allowed in file names
        String validCharsRegex = "[:\\\\/#%*?:|\"<>]";
        String replacement = "_";
        Pattern nativePattern = Pattern.compile(validCharsRegex);
        Intrinsics.checkNotNullExpressionValue(nativePattern, "compile(pattern)");
        Matcher nativeMatcher = nativePattern.matcher(fileName);
        String validFileName = nativeMatcher.replaceAll(replacement);
        Intrinsics.checkNotNullExpressionValue(validFileName, "nativePattern.matcher(in\u2026).replaceAll(replacement)");

        Throwable streamError = null;
        try {
            // The stream is closed in the outer finally on every path, including the early null
            // return and the retry under a numbered name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Below API level 29 the file is written directly
                String outDirName = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).toString();
                Intrinsics.checkNotNullExpressionValue(outDirName, "getExternalStoragePublic\u2026ORY_DOWNLOADS).toString()");
                File file = new File(outDirName+ File.separator+validFileName);
                try (FileOutputStream out = new FileOutputStream(file)) { ByteStreamsKt.copyTo(inputStream, out, 8192); }
                return file;
            } else {
                // From API level 29 on the file is added through the MediaStore
                ContentResolver resolver = context.getContentResolver();
                Uri contentUri = MediaStore.Files.getContentUri("external_primary");
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, validFileName);
                try {
                    // A null uri means no entry was created, and the caller gets null instead of
                    // an exception.
                    Uri uri = resolver.insert(contentUri, values);
                    if (uri == null) {
                        return null;
                    }
                    ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri, "w", null);
                    if (parcelFileDescriptor != null) {
                        Throwable descriptorError = null;
                        try {
                            FileOutputStream outputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                            Throwable outputError = null;
                            try {
                                ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                                // The streams are closed here and again by closeFinally, so both
                                // close calls must tolerate an already closed stream.
                                inputStream.close(); outputStream.close();
                            } catch (Throwable e) {
                                outputError = e;
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(outputStream, outputError);
                            }
                        } catch (Throwable e) {
                            descriptorError = e;
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(parcelFileDescriptor, descriptorError);
                        }
                    }
                    // Calls update with empty values after writing so the resolver is notified of
                    // the entry once the content is in place.
                    values.clear();
                    resolver.update(uri, values, null, null);
                    return uri;
                } catch (IllegalStateException e) {
                    // Saving under the given name failed; fall back to a numbered name that is not taken yet
                }
                // new path name to save
                String extension;
                if (StringsKt.contains(validFileName, ".", false)) {
                    // Only the text after the last dot is taken, so "a.tar.gz" gives "gz".
                    extension = validFileName.substring(validFileName.lastIndexOf(".") + 1);
                    Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
                } else {
                    extension = "";
                }
                String outDirName = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ).getPath();
                // Numbering starts at 32 and counts up until a free name is found in the public
                // Downloads dir.
                boolean exists = true; int filenameRef = 32; String outFileName = "";
                while (exists) {
                    // For "a.txt" the first candidate is "a (32).txt"; a name without an extension
                    // still gets a trailing dot, as in "a (32).".
                    outFileName = new StringBuilder()
                        .append((0 == extension.length())
                            ? validFileName : StringsKt.replace(validFileName, "." +
                                extension, "", false)
                        ).append(" (").append(filenameRef).append(").").append(extension).toString();
                    Intrinsics.checkNotNullExpressionValue(outFileName, "StringBuilder().apply(builderAction).toString()");
                    String path = outDirName+ "/" +outFileName;
                    exists = new File(path).exists(); // check if exist(s)
                    filenameRef++;
                }
                // save it.
                if (0 < outFileName.length())
                    return saveToDownloads(inputStream, context, outFileName);
                else
                    return null;
            }
        } catch (Throwable e) {
            streamError = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(inputStream, streamError);
        }
    }



}
