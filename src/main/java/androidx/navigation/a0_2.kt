/*
 * Looks up the h_2 stored under a view's nav controller tag, unwrapping a WeakReference if
 * present, and returns null otherwise.
 */
package androidx.navigation

import android.view.View
import java.lang.ref.WeakReference

object a0_2 : Function1<View, h_2?> {
    override fun invoke(view: View): h_2? {
        val viewParent = view.getTag(R.id.nav_controller_view_tag)
        return when {
            viewParent is WeakReference<*> -> viewParent.get() as h_2?
            viewParent is h_2 -> viewParent
            else -> null
        }
    }
}
