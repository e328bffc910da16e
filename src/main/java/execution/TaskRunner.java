/*
 * Runs an ExecutionTask through invoke and hands back the value its execute returns.
 */
package execution;

public interface TaskRunner {



    <T> T invoke(ExecutionTask<T> task);

    interface ExecutionTask<T> {
        T execute();
    }

}
