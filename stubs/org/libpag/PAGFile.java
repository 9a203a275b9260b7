// Stand-in for the PAG animation library's file (its decoder is native code): it holds the bytes of the asset,
// and Load answers null when the asset cannot be read, as the library does.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    private final byte[] bytes;

    private PAGFile(byte[] bytes) {
        this.bytes = bytes;
    }

    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            return new PAGFile(in.readAllBytes());
        } catch (IOException e) {
            return null;
        }
    }
}
