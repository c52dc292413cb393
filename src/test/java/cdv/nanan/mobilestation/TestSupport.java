package cdv.nanan.mobilestation;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.Device;

public final class TestSupport {
    private TestSupport() {
    }

    /** Lets the app run until done holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            Device.run();
            if (done.getAsBoolean())
                return;
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        Device.run();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
