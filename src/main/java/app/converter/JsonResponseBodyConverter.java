package app.converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonUtf8Reader;

import java.io.IOException;

import okhttp3.ResponseBody;

import r8.f_2;
import r8.g_2;

import retrofit2.Converter;

/**
 * Reads one JSON value from a response body and requires that value to be the whole document.
 */
public final class JsonResponseBodyConverter<T> implements Converter {
    public final JsonAdapter<T> adapter;
    public static final g_2 prefix = g_2.decodeHex("EFBBBF");

    public JsonResponseBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        f_2 source = body.source();
        Object result;
        try {
            g_2 bom = prefix;
            // Skip a leading UTF-8 byte order mark.
            if (source.V(0L, bom)) {
                source.skip(bom.size());
            }
            JsonUtf8Reader reader = new JsonUtf8Reader(source);
            result = this.adapter.fromJson(reader);
            // Trailing content after the first value, e.g. {"a":1}{"b":2}, fails here instead of
            // being ignored.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
        } finally {
            // Closed on success and on every failure, so the body is released even when parsing
            // throws.
            body.close();
        }
        return result;
    }
}
