package com.quatevel.qualitymonster.coin_center.fragment

import android.media.UnsupportedSchemeException
import android.util.Log
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.mediacodec.d_2
import com.quatevel.qualitymonster.base.toast.showCenterToast
import config.AdConfigProvider
import event.MoneyEvent
import okhttp3.logging.HttpLoggingInterceptor
import u3.i_2
import java.nio.ByteBuffer
import java.util.UUID

// Silent HTTP logger, DRM and decoder provider, plus shared string and binding helpers
class PlayerSupport : HttpLoggingInterceptor.Logger, com.google.android.exoplayer2.drm.f_2.c, d_2 {

    /**
     * Any Exception while creating the DRM for uuid is logged and replaced by d_2(). Callers get
     * no exception, and Errors still propagate.
     */
    override fun b(uuid: UUID): com.google.android.exoplayer2.drm.f_2 {
        return try {
            try {
                com.google.android.exoplayer2.drm.g_2(uuid)
            } catch (e: UnsupportedSchemeException) {
                // Both wraps exist only to reach the outer catch. The codes 1 and 2 are discarded
                // there.
                throw UnsupportedDrmException(1, e)
            } catch (e: Exception) {
                throw UnsupportedDrmException(2, e)
            }
        } catch (e: UnsupportedDrmException) {
            Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
            com.google.android.exoplayer2.drm.d_2()
        }
    }

    override fun log(message: String) {
    }

    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun a(name: String, first: Boolean, second: Boolean) = MediaCodecUtil.d(name, first, second)

    companion object {
        @JvmStatic
        fun getContentLength(metadata: u3.g_2): Long {
            // The value is read as an 8-byte big-endian long; for example, bytes ending in 01 00
            // give 256. A missing key returns -1. Fewer than 8 bytes throws
            // BufferUnderflowException.
            val value = (metadata as i_2).b["exo_len"]
            return if (value != null) ByteBuffer.wrap(value).getLong() else -1L
        }

        @JvmStatic
        fun appendAndResolveIndex(builder: StringBuilder, first: String?, second: String?, resolver: u1.a_2.a_3): Int {
            builder.append(first)
            builder.append(second)
            return resolver.h(builder.toString())
        }

        @JvmStatic
        fun concatWithValue(text: String, value: Any?): String {
            return StringBuilder(text).append(value).toString()
        }

        @JvmStatic
        fun concatTwo(first: String?, second: String?): String {
            // Kotlin concatenation turns null into "null": concatTwo(null, "x") gives "nullx".
            return first + second
        }

        @JvmStatic
        fun concatThree(first: String?, second: String?, third: String?): String {
            return first + second + third
        }

        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, number: Int, suffix: Char): String {
            builder.append(number)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendIntAndText(builder: StringBuilder, number: Int, suffix: String?): String {
            builder.append(number)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendTwoTexts(builder: StringBuilder, first: String?, second: String?): String {
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(text: String?): StringBuilder {
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun builderOfTwo(first: String?, second: String?): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun bindTextsAndNewBuilder(
            statement: s1.g_2,
            index: Int,
            first: String?,
            second: String?,
            third: String?
        ): StringBuilder {
            statement.g(index, first, second, third)
            return StringBuilder()
        }

        @JvmStatic
        fun toastAndGetBus(builder: StringBuilder, text: String?): k9.b_2 {
            builder.append(AdConfigProvider.getToastPrefix())
            builder.append(text)
            showCenterToast(builder.toString())
            return k9.b_2.b()
        }

        @JvmStatic
        fun putFourInts(
            firstValue: Int,
            map: HashMap<String?, Int>,
            firstKey: String?,
            secondValue: Int,
            secondKey: String?,
            thirdValue: Int,
            thirdKey: String?,
            fourthValue: Int,
            fourthKey: String?
        ) {
            map[firstKey] = firstValue
            map[secondKey] = secondValue
            map[thirdKey] = thirdValue
            map[fourthKey] = fourthValue
        }

        @JvmStatic
        fun setIndexAndBindTexts(
            value: Int,
            statement: s1.g_2,
            index: Int,
            first: String?,
            second: String?,
            third: String?
        ) {
            // f runs before g.
            statement.f(value)
            statement.g(index, first, second, third)
        }

        @JvmStatic
        fun appendAndBindIndex(
            builder: StringBuilder,
            text: String?,
            resolver: u1.a_2.a_3,
            statement: s1.g_2,
            index: Int
        ) {
            builder.append(text)
            statement.i(index, resolver.h(builder.toString()))
        }

        @JvmStatic
        fun postMoneyEvent(bus: k9.b_2) {
            bus.e(MoneyEvent())
        }

        @JvmStatic
        fun <T> enqueueSdkCallback(call: retrofit2.b_2<T>) {
            call.d(com.meltara.speech.voicereadsdk.m.c<T>())
        }

        @JvmStatic
        fun joinThree(first: String, second: String?, third: String?): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun charAtSum(first: Int, second: Int, third: Int, reader: t1.d_2): Char {
            return reader.v0(first + second + third)
        }

        @JvmStatic
        fun charAtSumOf(first: Int, second: Int, third: Int, reader: t1.f_2): Char {
            return reader.v0(first + second + third)
        }

        @JvmStatic
        fun scaledDifference(value: Float, factor: Float, base: Float, scale: Float): Float {
            return (base - value * factor) * scale
        }

        @JvmStatic
        fun throwForClass(first: Int, second: Int, type: Class<*>?) {
            throw NullPointerException()
        }

        @JvmStatic
        fun throwForValue(value: Any?) {
            throw NullPointerException()
        }

        @JvmStatic
        fun throwForRange(value: Any?, first: Int, second: Int, third: Int) {
            throw NullPointerException()
        }
    }
}
