/*
 * Stand-in for the download hosts (/files/ of BackendStandIn): every file is made in code from its
 * name, nothing is read from disk. Images (.png .jpg .jpeg .gif .webp) are a tiny 16x16 PNG whose
 * colour comes from the path; .apk is a small zip holding one text entry (a placeholder, not an
 * installable app); .mp4 is a few placeholder bytes (an ftyp box, not playable video); .html/.htm
 * is a one-line page naming the file. Any other name gets 404.
 */
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class PlaceholderFiles {

    private PlaceholderFiles() {
    }

    /** name is the path after /files/; returns null (404) for an unknown extension. */
    static MockResponse serve(String name) {
        if (name.isEmpty() || name.endsWith("/")) return null;
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png":
            case "jpg":
            case "jpeg":
            case "gif":
            case "webp":
                return bytes("image/png", png(name));
            case "apk":
                return bytes("application/vnd.android.package-archive", apk(name));
            case "mp4":
                return bytes("video/mp4", mp4());
            case "html":
            case "htm":
                String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>placeholder</title></head>"
                        + "<body><p>Placeholder page: " + name.replace("<", "&lt;") + "</p></body></html>";
                return bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            default:
                return null;
        }
    }

    private static MockResponse bytes(String type, byte[] body) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(body));
    }

    /** A 16x16 RGB PNG filled with one colour taken from the name's hash. */
    static byte[] png(String name) {
        int size = 16;
        int h = name.hashCode();
        byte r = (byte) (0x40 | (h >>> 16) & 0xff);
        byte g = (byte) (0x40 | (h >>> 8) & 0xff);
        byte b = (byte) (0x40 | h & 0xff);
        byte[] raw = new byte[size * (1 + size * 3)];
        int i = 0;
        for (int y = 0; y < size; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[i++] = r;
                raw[i++] = g;
                raw[i++] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0}; // 8-bit RGB
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** A zip with one text entry: enough for download and file-handling code, not installable. */
    static byte[] apk(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("placeholder.txt"));
            zip.write(("placeholder package for " + name + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** An mp4 "ftyp" box followed by an empty "free" box. */
    static byte[] mp4() {
        return new byte[] {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1',
            0, 0, 0, 8, 'f', 'r', 'e', 'e'
        };
    }
}
