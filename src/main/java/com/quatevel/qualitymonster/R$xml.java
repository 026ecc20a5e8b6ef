/*
 * Holds handles of three XML resources; file_paths and filepaths are separate entries with
 * separate handles.
 */
package com.quatevel.qualitymonster;

public final class R$xml {
    public static final int file_paths = 2132082688;
    public static final int filepaths = 2132082689;
    public static final int provider_paths = 2132082691;
}
