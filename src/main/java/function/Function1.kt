/*
 * Callable whose invoke maps one argument of type P1 to R.
 */
package function

interface Function1<P1, R> {

    fun invoke(p1: P1): R

}
