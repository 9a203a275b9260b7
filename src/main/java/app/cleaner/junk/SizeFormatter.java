/*
 * Formats a byte count with binary units: for example, 1536 is below 1048576, so it becomes 1536 /
 * 1024 = 1.5, formatted with the DecimalFormat pattern and followed by the second unit suffix.
 */
package app.cleaner.junk;

import java.text.DecimalFormat;

import app.text.StringDecoder;

public class SizeFormatter {

    public static String formatSize(long bytes) {

        // Zero gets its own fixed string.
        if (bytes == 0L) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bytes < 1024L) {
            return df.format(bytes / 1.0D) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (bytes < 1048576L) {
            return df.format(bytes / 1024.0D) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (bytes < 1073741824L) {
            return df.format(bytes / 1048576.0D) + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Anything from 1073741824 bytes upward is shown in the largest unit.
        return df.format(bytes / 1.073741824E9D) + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
