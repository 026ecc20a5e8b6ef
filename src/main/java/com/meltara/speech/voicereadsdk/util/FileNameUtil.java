package com.meltara.speech.voicereadsdk.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * File names for downloads: a url always maps to the same name (its MD5, hex), so a file already
 * downloaded from it can be found again.
 */
public class FileNameUtil {

    public static String getNameFromUrl(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(url).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(String.valueOf(url).hashCode());
        }
    }

    public static String getFileNameFromUrl(String url) {
        return getNameFromUrl(url);
    }
}
