/*
 * Gathers static helpers for building strings, for showing a reward toast and then posting a
 * MoneyEvent on the default EventBus, and for enqueuing Retrofit calls. toastAndGetBus returns the
 * bus that postMoneyEvent takes, so the two chain into a toast followed by a balance-changed post.
 * Many members are thin aliases that forward to a single implementation, so changing that
 * implementation changes every alias that points to it.
 */
package com.quatevel.qualitymonster.coin_center.fragment

import com.quatevel.qualitymonster.base.toast.showCenterToast
import config.AdConfigProvider
import event.MoneyEvent
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Silent HTTP logger, plus shared string, reward-toast and call helpers
class PlayerSupport : HttpLoggingInterceptor.Logger {

    /**
     * Every message is discarded, so an HttpLoggingInterceptor using this logger prints nothing at
     * any level.
     */
    override fun log(message: String) {
    }

    companion object {
        @JvmStatic
        fun concatWithValue(text: String, value: Any?): String {
            // A null value is appended as the text null.
            return StringBuilder(text).append(value).toString()
        }

        @JvmStatic
        fun concatTwo(first: String?, second: String?): String {
            // Nullable strings concatenate with null rendered as the text null, so concatTwo(null,
            // "a") gives "nulla".
            return first + second
        }

        @JvmStatic
        fun concatThree(first: String?, second: String?, third: String?): String {
            return first + second + third
        }

        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, number: Int, suffix: Char): String {
            // It mutates the caller's builder and returns its full contents, not just the appended
            // part; for example, a builder holding "x" with 5 and 'y' yields "x5y".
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
            // A null text becomes the literal null in the new builder.
            return StringBuilder().append(text)
        }
        @JvmStatic fun newStringBuilder(text: String?): StringBuilder = builderOf(text)

        @JvmStatic
        fun builderOfTwo(first: String?, second: String?): StringBuilder {
            return StringBuilder().append(first).append(second)
        }
        @JvmStatic fun newBuilderWith(first: String?, second: String?): StringBuilder = builderOfTwo(first, second)

        @JvmStatic
        fun toastAndGetBus(builder: StringBuilder, text: String?): EventBus {
            // The toast prefix from AdConfigProvider is appended before the text, and the caller's
            // builder still holds both after the call returns.
            builder.append(AdConfigProvider.getToastPrefix())
            builder.append(text)
            showCenterToast(builder.toString())
            // It returns the default bus without posting anything, leaving the MoneyEvent post to
            // postMoneyEvent.
            return EventBus.getDefault()
        }

        // The reward-toast step under the names its callers use.
        @JvmStatic fun appendAndBuild(builder: StringBuilder, text: String?): EventBus = toastAndGetBus(builder, text)
        @JvmStatic fun appendText(builder: StringBuilder, text: String?): EventBus = toastAndGetBus(builder, text)
        @JvmStatic fun concatText(builder: StringBuilder, text: String?): EventBus = toastAndGetBus(builder, text)
        @JvmStatic fun buildRewardMessage(builder: StringBuilder, text: String?): EventBus = toastAndGetBus(builder, text)
        @JvmStatic fun registerModuleAndProvideJson(builder: StringBuilder, text: String?): EventBus = toastAndGetBus(builder, text)
        @JvmStatic fun toastAndReturnResult(builder: StringBuilder, text: String?): EventBus = toastAndGetBus(builder, text)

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
            // Each value comes before its key in the parameter list; keys are written in order, so
            // a repeated key keeps the later value, and HashMap accepts a null key.
            map[firstKey] = firstValue
            map[secondKey] = secondValue
            map[thirdKey] = thirdValue
            map[fourthKey] = fourthValue
        }

        @JvmStatic
        fun postMoneyEvent(bus: EventBus) {
            // A new MoneyEvent is posted on each call, reaching whatever subscribers are
            // registered on the given bus.
            bus.post(MoneyEvent())
        }

        // The balance-changed post under the names its callers use.
        @JvmStatic fun showToast(bus: EventBus) = postMoneyEvent(bus)
        @JvmStatic fun showRewardText(bus: EventBus) = postMoneyEvent(bus)
        @JvmStatic fun showRewardMessage(bus: EventBus) = postMoneyEvent(bus)
        @JvmStatic fun registerGsonAdapter(bus: EventBus) = postMoneyEvent(bus)

        /** Sends a fire-and-forget SDK report; its answer and failures are ignored. */
        @JvmStatic
        fun <T> enqueueSdkCallback(call: Call<T>) {
            // enqueue returns immediately and the request runs asynchronously, so callers never
            // block on it.
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {}
                override fun onFailure(call: Call<T>, t: Throwable) {}
            })
        }
        @JvmStatic fun <T> addConverter(call: Call<T>) = enqueueSdkCallback(call)
        @JvmStatic fun <T> execute(call: Call<T>) = enqueueSdkCallback(call)

        @JvmStatic
        fun joinThree(first: String, second: String?, third: String?): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun scaledDifference(value: Float, factor: Float, base: Float, scale: Float): Float {
            // For example, value 2, factor 3, base 10 and scale 0.5 give (10 - 6) * 0.5 = 1.
            return (base - value * factor) * scale
        }

        /**
         * Each of the three throwers ignores its arguments and throws a NullPointerException with
         * no message, so none of them ever returns normally.
         */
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
