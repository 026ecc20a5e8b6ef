package task

import android.view.View
import com.belnevio.module_func_sightbead.hero.fragment.RealHeroListFragment

/**
 * The hero list page's two posted steps around its first load. Kind 0, run right after the first
 * layout, lays the transparent clickable view over the list so early taps are swallowed; any
 * other kind, run 1200 ms later, takes it away again.
 */
class FragmentTask(private val fragment: RealHeroListFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.binding.clickableView.visibility = if (kind == 0) View.VISIBLE else View.GONE
    }
}
