/*
 * Function object that produces a new, empty SpannableStringBuilder on each call.
 */
package app.download

import android.text.SpannableStringBuilder

public class SpannableBuilderFactory : () -> SpannableStringBuilder {

    public override fun invoke() : SpannableStringBuilder {
        return SpannableStringBuilder()
    }

}
