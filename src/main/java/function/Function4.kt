/*
 * Generic interface over four parameter types and R, without members.
 */
package function

interface Function4<P1, P2, P3, P4, R>
