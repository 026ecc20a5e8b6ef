/*
 * Adds one throwable to another's suppressed list through addSuppressed when the SDK level is
 * unknown or at least 19, and otherwise falls back to the ThrowableHandler base behaviour;
 * BuildVersion reads the level once, reflectively, on first access.
 */
package app.error.compat

internal open class AddSuppressedHandler : ThrowableHandler() {

    override fun suppress(cause: Throwable, exception: Throwable) {
        if (BuildVersion.sdkInt == null || BuildVersion.sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.suppress(cause, exception)
        }
    }

    object BuildVersion {

        // Android SDK level read reflectively; null when not running on Android
        val sdkInt = try {
            (Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int)
                ?.takeIf { it > 0 }
        } catch (ignored: Throwable) {
            null
        }
    }
}
