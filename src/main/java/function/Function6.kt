/*
 * Generic interface over six parameter types and R, without members.
 */
package function

interface Function6<P1, P2, P3, P4, P5, P6, R>
