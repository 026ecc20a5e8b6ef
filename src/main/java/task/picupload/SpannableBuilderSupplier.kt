/*
 * Creates a new empty SpannableStringBuilder on each call, so it can serve as a lazy initializer.
 */
package task.picupload

import android.text.SpannableStringBuilder

object SpannableBuilderSupplier : () -> SpannableStringBuilder {

    override fun invoke(): SpannableStringBuilder {
        return SpannableStringBuilder()
    }

}
