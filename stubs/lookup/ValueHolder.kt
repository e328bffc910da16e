// Stand-in for kotlin.reflect.KProperty's place in lookup.Lookup (the copy's own supertype, not in the tree).
package lookup

interface ValueHolder<out V>
