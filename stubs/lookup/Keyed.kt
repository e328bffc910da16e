// Stand-in for kotlin.reflect.KProperty.Getter's place in lookup.Lookup.SubLookup (not in the tree).
package lookup

interface Keyed
