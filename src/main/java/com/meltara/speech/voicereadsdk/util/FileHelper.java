package com.meltara.speech.voicereadsdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small text files: read and write, never throwing.
 */
public class FileHelper {

    /** Whether path names an existing file (false for an empty path). */
    public static boolean isFileExists(String path) {
        return path != null && !path.trim().isEmpty() && new File(path).isFile();
    }

    /**
     * The trimmed file text, or "" when the file is missing or unreadable.
     */
    public static String read(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            return read <= 0 ? "" : new String(bytes, 0, read, StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Writes text, creating the parent folders; append adds to the end instead of replacing.
     */
    public static boolean write(File file, String text, boolean append) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file, append)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
