/*
 * Generic interface over three parameter types and R, without members.
 */
package function

interface Function3<P1, P2, P3, R>
