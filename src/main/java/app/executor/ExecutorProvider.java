/*
 * Exposes one shared ExecutorFactory, the default implementation, held in a volatile static field.
 */
package app.executor;

public final class ExecutorProvider {

    private static volatile ExecutorFactory factory = new DefaultExecutorFactory();

    public static ExecutorFactory getFactory() {
        return factory;
    }
}
