/*
 * Records the microphone into a WAV file. createAudio opens an AudioRecord and sets READY.
 * startRecord sets START and runs record on a "voice-record" thread: it writes a 44-byte
 * placeholder, streams little-endian samples while the status is START and under the limit, then
 * fills in the real header. The volatile status is shared by the main and recording threads.
 * stopRecord ends the loop after the current read. finish stops the recorder and posts the result,
 * then resets the status to READY, so the same AudioRecord can record again.
 */
package com.meltara.speech.voicereadsdk.util;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone as 16 kHz mono 16-bit PCM into a WAV file, on its own thread, and
 * reports progress and the end on the main thread. Recording stops on stop(), at the longest
 * length, or when the page sets the status back to STATUS_NO_READY (then nothing more is
 * reported).
 */
public class AudioRecorder {

    /**
     * The normal cycle is NO_READY, then READY, START, STOP and back to READY; only the page moves
     * it back to NO_READY.
     */
    public enum Status {
        STATUS_NO_READY, STATUS_READY, STATUS_START, STATUS_STOP
    }

    public interface Callback {
        /** Milliseconds recorded so far and the loudness of the last chunk, 0 to 100. */
        void onProgress(long recordedMillis, int volume);

        void onFinish(File wavFile, long recordedMillis);

        void onError(String message);
    }

    public static final int SAMPLE_RATE = 16000;

    /**
     * volatile, so the recording loop sees a stop set on the main thread.
     */
    public volatile Status status = Status.STATUS_NO_READY;
    public AudioRecord audioRecord;
    public int bufferSize;
    public File wavFile;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Opens the microphone; false when it cannot be opened. The caller holds RECORD_AUDIO.
     */
    @SuppressLint("MissingPermission")
    public boolean createAudio(File wavFile) {
        this.wavFile = wavFile;
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize reports errors as negative codes, so any non-positive size means the
        // format is not supported.
        if (bufferSize <= 0) {
            return false;
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // A half-made AudioRecord is released at once and not kept, so later calls find null.
            audioRecord.release();
            audioRecord = null;
            return false;
        }
        status = Status.STATUS_READY;
        return true;
    }

    public void startRecord(final long maxMillis, final Callback callback) {
        final AudioRecord record = audioRecord;
        if (status != Status.STATUS_READY || record == null) {
            // Here the error is reported on the caller's thread, not posted.
            callback.onError("录音未准备好");
            return;
        }
        status = Status.STATUS_START;
        record.startRecording();
        new Thread(new Runnable() {
            @Override
            public void run() {
                record(record, maxMillis, callback);
            }
        }, "voice-record").start();
    }

    public void stopRecord() {
        // Only a running recording moves to STOP; in any other state the call does nothing.
        if (status == Status.STATUS_START) {
            status = Status.STATUS_STOP;
        }
    }

    public void record(AudioRecord record, long maxMillis, final Callback callback) {
        // bufferSize is in bytes and samples are 16-bit, so the buffer holds half as many shorts.
        short[] buffer = new short[bufferSize / 2];
        // For example, maxMillis 60000 gives 960,000 samples.
        long maxSamples = SAMPLE_RATE * maxMillis / 1000;
        long samples = 0;
        try (FileOutputStream out = new FileOutputStream(wavFile)) {
            // A zero header keeps the first 44 bytes free; writeWavHeader fills them once the data
            // length is known.
            out.write(new byte[44]);
            byte[] bytes = new byte[buffer.length * 2];
            while (status == Status.STATUS_START && samples < maxSamples) {
                // A read never asks for more than the samples left, so the file stops exactly at
                // the limit. With a 640-sample buffer and 100 samples left, it asks for 100.
                int read = record.read(buffer, 0, (int) Math.min(buffer.length, maxSamples - samples));
                // AudioRecord.read returns a negative code on error, which ends the loop as a
                // normal finish.
                if (read <= 0) {
                    break;
                }
                long sum = 0;
                for (int i = 0; i < read; i++) {
                    // Low byte first, as WAV's little-endian PCM needs.
                    bytes[i * 2] = (byte) (buffer[i] & 0xff);
                    bytes[i * 2 + 1] = (byte) ((buffer[i] >> 8) & 0xff);
                    sum += (long) buffer[i] * buffer[i];
                }
                out.write(bytes, 0, read * 2);
                samples += read;
                final long millis = samples * 1000 / SAMPLE_RATE;
                // RMS loudness is scaled so that an RMS of 8000 gives 100, capped at 100; an RMS
                // of 2000 gives 25.
                final int volume = (int) Math.min(100, Math.sqrt(sum / (double) read) * 100 / 8000);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The status is checked again on the main thread, so progress still queued
                        // when a stop came is dropped.
                        if (status == Status.STATUS_START) {
                            callback.onProgress(millis, volume);
                        }
                    }
                });
            }
        } catch (IOException e) {
            finish(record, callback, null, e.getMessage());
            return;
        }
        try {
            // Two bytes per sample, so 48,000 samples give 96,000 data bytes.
            writeWavHeader(wavFile, samples * 2);
        } catch (IOException e) {
            finish(record, callback, null, e.getMessage());
            return;
        }
        // 48,000 samples at 16 kHz give 3000 ms.
        finish(record, callback, samples * 1000 / SAMPLE_RATE, null);
    }

    public void finish(AudioRecord record, final Callback callback, final Long millis, final String error) {
        try {
            // stop, not release: the AudioRecord is kept so that the next startRecord can reuse
            // it.
            record.stop();
        } catch (IllegalStateException ignored) {
            // Already released by the page.
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // NO_READY means the page has let the recording go, so neither the result nor the
                // status change is applied.
                if (status == Status.STATUS_NO_READY) {
                    return;
                }
                status = Status.STATUS_READY;
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onFinish(wavFile, millis);
                }
            }
        });
    }

    /**
     * Fills in the 44-byte RIFF/WAVE header for dataLength bytes of 16 kHz mono 16-bit PCM.
     */
    public static void writeWavHeader(File file, long dataLength) throws IOException {
        // 16,000 samples a second times 2 bytes each gives 32,000 bytes a second.
        long byteRate = SAMPLE_RATE * 2L;
        byte[] header = new byte[44];
        writeText(header, 0, "RIFF");
        // The RIFF size counts everything after its own 8 bytes: the data plus the 36 remaining
        // header bytes.
        writeInt(header, 4, dataLength + 36);
        writeText(header, 8, "WAVE");
        writeText(header, 12, "fmt ");
        // The fmt chunk is 16 bytes. Offset 20 is format 1 (PCM), 22 is one channel, 32 is 2 bytes
        // per frame and 34 is 16 bits per sample; their high bytes stay zero.
        writeInt(header, 16, 16);
        header[20] = 1;
        header[22] = 1;
        writeInt(header, 24, SAMPLE_RATE);
        writeInt(header, 28, byteRate);
        header[32] = 2;
        header[34] = 16;
        writeText(header, 36, "data");
        writeInt(header, 40, dataLength);
        // Mode "rw" overwrites the first 44 bytes in place without cutting the samples after them.
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.seek(0);
            raf.write(header);
        }
    }

    private static void writeText(byte[] header, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            header[offset + i] = (byte) text.charAt(i);
        }
    }

    private static void writeInt(byte[] header, int offset, long value) {
        for (int i = 0; i < 4; i++) {
            // Little-endian, lowest byte first: 16000 (0x3E80) becomes 80 3E 00 00.
            header[offset + i] = (byte) ((value >> (8 * i)) & 0xff);
        }
    }
}
