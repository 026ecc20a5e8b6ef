/*
 * Comparator ordering values by their own compareTo; reversed() returns the shared
 * ReverseNaturalOrder singleton.
 */
package app.sort

import java.util.Comparator

public object NaturalOrder : Comparator<Comparable<Any?>> {
    public override fun reversed(): Comparator<Comparable<Any?>> = ReverseNaturalOrder

    public override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return a.compareTo(b)
    }
}
