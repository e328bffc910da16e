/*
 * Single-method callable taking no arguments and returning a value of type R.
 */
package function

interface Function0<R> {

    fun invoke(): R

}
