/*
 * Comparator that swaps the arguments to compareTo, giving descending order; reversed() returns
 * NaturalOrder.
 */
package app.sort

import java.util.Comparator

public object ReverseNaturalOrder : Comparator<Comparable<Any?>> {
    public override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrder

    public override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return b.compareTo(a)
    }
}
