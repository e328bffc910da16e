/*
 * Callable whose invoke combines arguments of types P1 and P2 into R.
 */
package function

interface Function2<P1, P2, R> {

    fun invoke(p1: P1, p2: P2): R

}
