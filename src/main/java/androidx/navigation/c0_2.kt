/*
 * Maps a back-stack entry through the navigator. The result is null when the destination is not a
 * q_2 or the navigator returns null. An unchanged destination keeps the original entry, while a
 * different one gets a fresh entry from navigator.b().
 */
package androidx.navigation

class c0_2(
    private val navigator: b0_2<q_2>,
    private val navOptions: v_2?,
    private val navigatorExtras: b0_2.a_2?
) : Function1<f_2, f_2?> {

    override fun invoke(entry: f_2): f_2? {
        val destination = entry.b as? q_2 ?: return null
        val args = entry.c_3
        val navDestination: q_2 = navigator.c(
            destination,
            args,
            navOptions,
            navigatorExtras
        ) ?: return null
        return if (navDestination == destination) {
            entry
        } else {
            navigator.b()
                .a(
                    navDestination,
                    navDestination.f(args)
                )
        }
    }
}
