package runtime.support

/**
 * Marker interface implemented by lambda classes.
 */
interface LambdaMarker<out R>
