/*
 * Base class that starts one stub station before a test class runs and stops it after the class's
 * last test.
 */
package cdv.nanan.mobilestation;

import android.content.Context;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/** A test class run against the stub station: started before the class's tests, stopped after them. */
public abstract class StationTest {
    /**
     * Static, and shared by every test in a subclass, so data a test adds to it stays for the
     * later tests.
     */
    protected static StubServer stub;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = StubServer.start();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
