/*
 * Serializes a value to JSON with a Moshi adapter and wraps the bytes as an OkHttp request body.
 */
package app.converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class JsonRequestBodyConverter<T> implements Converter {
    public static final MediaType MEDIA_TYPE;
    public final JsonAdapter<T> adapter;

    static {
        MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    }

    @Override
    public final Object convert(Object value) throws IOException {
        // The whole document is built in memory first, then copied out as one ByteString and
        // labelled as UTF-8 JSON.
        Buffer buffer = new Buffer();
        JsonWriter writer = JsonWriter.of(buffer);
        this.adapter.toJson(writer, (T) value);
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }

    public JsonRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }
}
