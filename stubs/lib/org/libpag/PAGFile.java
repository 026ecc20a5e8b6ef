// Stand-in for libpag's PAGFile: no native library and no decoding. Load only checks that the
// asset or file exists and gives back an object with a fixed duration.
package org.libpag;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    /** Length of one play of any stand-in file, in microseconds. */
    static final long DURATION_US = 1_000_000L;

    private PAGFile() {
    }

    /** Returns null when the asset does not exist. */
    public static PAGFile Load(AssetManager manager, String fileName) {
        try (InputStream in = manager.open(fileName)) {
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }

    /** Returns null when the file does not exist. */
    public static PAGFile Load(String path) {
        return path != null && new File(path).isFile() ? new PAGFile() : null;
    }

    public long duration() {
        return DURATION_US;
    }
}
