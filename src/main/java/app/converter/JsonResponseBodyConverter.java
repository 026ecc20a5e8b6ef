/*
 * Parses an OkHttp response body into one value with a Moshi adapter, tolerating a leading byte
 * order mark and rejecting trailing data.
 */
package app.converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonResponseBodyConverter<T> implements Converter {
    public final JsonAdapter<T> adapter;
    public static final ByteString prefix = ByteString.decodeHex("EFBBBF");

    public JsonResponseBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        BufferedSource source = body.source();
        Object result;
        try {
            ByteString bom = prefix;
            // Skip a leading UTF-8 byte order mark.
            if (source.rangeEquals(0L, bom)) {
                source.skip(bom.size());
            }
            JsonReader reader = JsonReader.of(source);
            result = this.adapter.fromJson(reader);
            // Anything after the first value, such as the second object in {}{}, makes the call
            // fail.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
        } finally {
            // Runs on success and on every exception.
            body.close();
        }
        return result;
    }
}
