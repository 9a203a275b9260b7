/*
 * Keeps a process-wide table from file-name suffix to a numeric type code, filled by static
 * initialisers when the class loads, and answers category questions about file names. Each
 * is-method calls lookup, which takes the text after the last separator, upper-cases it and reads
 * entries; the code found is then tested against a fixed inclusive range per category. The maps
 * are public, static and mutable, so a later register call changes what every caller sees.
 */
package app.files;

import app.text.StringDecoder;

import java.util.HashMap;

public class FileTypes {
    
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static class TypeInfo {
        public int code;

        public TypeInfo(int code, String description) {
            this.code = code;
        }
    }

    /**
     * Suffix to type info; lookup upper-cases the suffix before get, so only keys stored in upper
     * case can ever be found.
     */
    public static HashMap<String, TypeInfo> entries = new HashMap<>();
    /**
     * Description to code, the reverse direction of entries; a repeated description keeps the code
     * of its last registration.
     */
    public static HashMap<String, Integer> codes = new HashMap<>();

    /**
     * Registering a suffix again replaces its earlier TypeInfo; the description reaches only the
     * codes map.
     */
    public static void register(String ext, int code, String description) {
        entries.put(ext, new TypeInfo(code, description));
        codes.put(description, code);
    }

    static {
        // Codes are grouped by tens to match the ranges the is-methods test, and several suffixes
        // may share one code, as three do at 11.
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 4, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 5, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 6, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 7, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 11, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 11, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 11, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 12, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 13, StringDecoder.decode(new byte[]{}, new byte[]{}));

        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 21, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 22, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 23, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 23, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 24, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 24, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 25, StringDecoder.decode(new byte[]{}, new byte[]{}));

        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 31, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 31, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 32, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 33, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 34, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 35, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Codes 41 to 43 fall in none of the archive, document or video ranges, so these suffixes
        // make every is-method return false.
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 41, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 42, StringDecoder.decode(new byte[]{}, new byte[]{}));
        register(StringDecoder.decode(new byte[]{}, new byte[]{}), 43, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // joined list of registered extensions; the result is not used
        StringBuilder sb = new StringBuilder();
        // HashMap iteration order is unspecified, so names are joined in no particular order.
        for (String ext: entries.keySet()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(ext);
        }
        sb.toString();
    }

    /**
     * Returns null when the name has no separator or the suffix is unregistered; a null filename
     * throws NullPointerException. For a nine-character name with the separator at index 4,
     * substring(5) yields the last four characters, which are upper-cased before the map read.
     */
    public static TypeInfo lookup(String filename) {
        int point = filename.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (point < 0) {
            return null;
        } else {
            return entries.get(filename.substring(point + 1).toUpperCase());
        }
    }

    /**
     * Same split as lookup, but returns the upper-cased suffix whether or not it is registered.
     */
    public static String getExtension(String filename) {
        int point = filename.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (point < 0) {
            return null;
        } else {
            return filename.substring(point + 1).toUpperCase();
        }
    }

    /**
     * Archive codes form two ranges with a gap, so 12 is true while 8, 9 and 10 are false.
     */
    public static boolean isArchiveCode(int code) {
        return (code >= 1 && code <= 7) || (code >= 11 && code <= 13);
    }
    /**
     * Unknown or suffix-less names give false instead of null, as in isVideo and isDocument.
     */
    public static boolean isArchive(String filename) {
        TypeInfo info = lookup(filename);
        if (info != null) {
            return isArchiveCode(info.code);
        } else {
            return false;
        }
    }

    public static boolean isVideoCode(int code) {
        return (code >= 31 && code <= 35);
    }
    public static boolean isVideo(String filename) {
        TypeInfo info = lookup(filename);
        if (info != null) {
            return isVideoCode(info.code);
        } else {
            return false;
        }
    }

    public static boolean isDocumentCode(int code) {
        return (code >= 21 && code <= 25);
    }
    public static boolean isDocument(String filename) {
        TypeInfo info = lookup(filename);
        if (info != null) {
            return isDocumentCode(info.code);
        } else {
            return false;
        }
    }

}
