/*
 * Generic interface over five parameter types and R, without members.
 */
package function

interface Function5<P1, P2, P3, P4, P5, R>
