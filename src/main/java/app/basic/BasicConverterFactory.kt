/*
 * Lets Retrofit read and write plain-text bodies for String and the boxed primitive types. One
 * type-to-parser map drives both directions. Responses are read as one string and parsed, and
 * requests are written through toString as UTF-8 text/plain.
 */
package app.basic

import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converts bodies of basic types: String and the boxed primitives travel as plain text. Any other
 * type is left to the next factory.
 */
class BasicConverterFactory : Converter.Factory() {

    /**
     * The keys are the boxed classes, so primitive classes such as int never match. Parsing is
     * strict: "42 " fails toInt with NumberFormatException. toBoolean gives false for anything
     * except a case-insensitive "true". single throws unless the text has exactly one character.
     */
    private val parsers: Map<Type, (String) -> Any> = mapOf(
        String::class.java to { s: String -> s },
        java.lang.Boolean::class.java to { s: String -> s.toBoolean() },
        java.lang.Byte::class.java to { s: String -> s.toByte() },
        java.lang.Character::class.java to { s: String -> s.single() },
        java.lang.Double::class.java to { s: String -> s.toDouble() },
        java.lang.Float::class.java to { s: String -> s.toFloat() },
        java.lang.Integer::class.java to { s: String -> s.toInt() },
        java.lang.Long::class.java to { s: String -> s.toLong() },
        java.lang.Short::class.java to { s: String -> s.toShort() },
    )

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // The lookup uses exact Type equality, so a parameterized type such as List<String> never
        // matches.
        val parse = parsers[type] ?: return null
        // use closes the body even when parsing throws. string() reads the whole body into memory,
        // and a parse failure surfaces as the call's exception.
        return Converter<ResponseBody, Any> { body -> body.use { parse(it.string()) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // This checks the same map as responses, so a type can be written exactly when it can be
        // read.
        if (!parsers.containsKey(type)) return null
        // A String goes out unquoted: 42 becomes the body 42, and true becomes true.
        return Converter<Any, RequestBody> { value -> value.toString().toRequestBody(TEXT_PLAIN) }
    }

    private companion object {
        /**
         * Built once and shared by every request converter this factory returns.
         */
        val TEXT_PLAIN = "text/plain; charset=UTF-8".toMediaType()
    }
}
