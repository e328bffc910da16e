// Stand-in for kotlin.reflect.KClassifier's place in runtime.support.JvmClassHolder (not in the tree).
package lookup

interface Classifier
