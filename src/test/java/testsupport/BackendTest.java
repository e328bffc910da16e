package testsupport;

import org.junit.After;
import org.junit.BeforeClass;

/** A test of jobs against the backend stand-in: one stand-in for the JVM, and the screens settled after each test. */
public abstract class BackendTest {

    @BeforeClass
    public static void backend() throws Exception {
        Jobs.backend();
    }

    @After
    public void settleScreens() throws ReflectiveOperationException {
        Jobs.settle();
    }
}
