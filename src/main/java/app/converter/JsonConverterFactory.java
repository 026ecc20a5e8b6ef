/*
 * Supplies Retrofit with Moshi-backed converters that turn request bodies into JSON and JSON
 * response bodies into objects. Both factory methods follow the same path: they collect the
 * JsonQualifier annotations with filterQualifiers, ask the shared Moshi instance for an adapter of
 * the target type with those qualifiers, optionally decorate it according to the three flags, and
 * wrap it in the request or response converter. The flags are fixed at construction, and the only
 * constructor sets all of them to false.
 */
package app.converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
    /**
     * When true, the adapter is wrapped with nullSafe, so a null value is read or written as JSON
     * null instead of reaching the adapter.
     */
    public final boolean nullSafe;
    /**
     * When true, the adapter accepts JSON that strict parsing would reject.
     */
    public final boolean lenient;
    /**
     * When true, serializeNulls is applied, so object properties holding null are written out
     * instead of omitted.
     */
    public final boolean wrapNullable;
    public final Moshi moshi;

    public JsonConverterFactory(Moshi moshi) {
        this.moshi = moshi;
        this.nullSafe = false;
        this.lenient = false;
        this.wrapNullable = false;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Qualifiers are searched for only among the parameter's annotations.
        Set<? extends Annotation> qualifiers = filterQualifiers(parameterAnnotations);
        JsonAdapter jsonAdapter = this.moshi.adapter(type, qualifiers, (String)null);
        if (this.nullSafe) {
            jsonAdapter = jsonAdapter.nullSafe();
        }

        if (this.lenient) {
            jsonAdapter = jsonAdapter.lenient();
        }

        if (this.wrapNullable) {
            jsonAdapter = jsonAdapter.serializeNulls();
        }

        JsonAdapter adapter = jsonAdapter;
        return (Converter)(new JsonRequestBodyConverter(adapter));
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Set<? extends Annotation> qualifiers = filterQualifiers(annotations);
        JsonAdapter jsonAdapter = this.moshi.adapter(type, qualifiers, (String)null);
        if (this.nullSafe) {
            jsonAdapter = jsonAdapter.nullSafe();
        }

        if (this.lenient) {
            jsonAdapter = jsonAdapter.lenient();
        }

        if (this.wrapNullable) {
            jsonAdapter = jsonAdapter.serializeNulls();
        }

        JsonAdapter adapter = jsonAdapter;
        return (Converter)(new JsonResponseBodyConverter(adapter));
    }

    public static Set<? extends Annotation> filterQualifiers(Annotation[] annotations) {
        Object qualifiers = null;
        Annotation[] candidates = annotations;
        int index = 0;
        int length = annotations.length;

        while(true) {
            Annotation annotation;
            do {
                if (index >= length) {
                    return (Set)(qualifiers != null ? Collections.unmodifiableSet((Set)qualifiers) : Collections.emptySet());
                }

                annotation = candidates[index];
                ++index;
            } while(!annotation.annotationType().isAnnotationPresent(JsonQualifier.class));

            if (qualifiers == null) {
                // The set is created on the first match; LinkedHashSet keeps encounter order and
                // drops equal duplicates.
                qualifiers = new LinkedHashSet();
            }

            ((Set)qualifiers).add(annotation);
        }
    }
}
