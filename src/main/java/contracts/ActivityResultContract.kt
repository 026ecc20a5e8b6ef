package contracts

import android.content.Intent
import androidx.activity.ComponentActivity

abstract class ActivityResultContract<I, O> {

    /**
     * An optimized return type for cases where it's possible to determine result synchronously.
     */
    class SynchronousResult<T>(val value: T)

    /**
     * Create an intent that can be used for [android.app.Activity.startActivityForResult]
     */
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * Returns the result directly when it can be determined without launching an activity,
     * or `null` when the activity has to be launched.
     */
    open fun getSynchronousResult(context:ComponentActivity,input:I): SynchronousResult<O>? {
        // By default the activity is always launched. Subclasses return a value here when the
        // answer is already known without launching.
        return null
    }

    /**
     * Convert result obtained from [android.app.Activity.onActivityResult] to O.
     *
     * @param resultCode the integer result code returned by the Activity's [onActivityResult(int, int, Intent)][android.app.Activity.onActivityResult].
     * @param intent the Intent from the Activity's [onActivityResult(int, int, Intent)][android.app.Activity.onActivityResult].
     *
     * @return an O object created from the input data.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
