/*
 * A lookup callable as a function of the key or indexed with brackets.
 */
package lookup

interface Lookup<T, out V> : ValueHolder<V>, (T) -> V {
  val subLookup: SubLookup<T, V>
  operator fun get(key: T): V

  interface SubLookup<T, out V> : Keyed, (T) -> V
}
