/*
 * Builds the permission-request intent with the requested names as an extra, answers synchronously
 * when there is nothing to ask, and parses the returned name and grant-code arrays into a map from
 * permission name to granted flag.
 */
package contracts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    /**
     * An empty request gives an empty map at once. If every permission is already granted, every
     * name maps to true. The loop stops at the first denied permission and returns null, so the
     * caller has to launch the intent.
     */
    override fun getSynchronousResult(context:ComponentActivity,input:Array<String>): SynchronousResult<Map<String, Boolean>>? {
        if (input.isEmpty()) {
            return SynchronousResult<Map<String, Boolean>>(emptyMap())
        }
        var allGranted = true
        for (permission in input) {
            val isGranted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            if (!isGranted) {
                allGranted = false
                break
            }
        }

        return if (allGranted) {
            SynchronousResult<Map<String, Boolean>>(input.associate { it to true })
        } else null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }
        if (intent == null) {
            return emptyMap()
        }
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // A non-OK result, a null intent or a missing array each yield an empty map rather than an
        // error.
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }
        val grantState = ArrayList<Boolean>(grantResults.size)
        for (result in grantResults) {
            grantState.add(result == PackageManager.PERMISSION_GRANTED)
        }
        // zip pairs names and results by position and stops at the shorter list: 3 names with 2
        // results give a map of 2 entries. toMap keeps the last value for a repeated name.
        return permissions.filterNotNull().zip(grantState).toMap()
    }
}
