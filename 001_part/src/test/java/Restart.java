import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.util.function.Supplier;

/** The host's start, stop, start: stop ends the running thread and the next start runs a new one. */
@SuppressWarnings("removal")
class Restart {

    static void assertRestarts(Applet applet, Supplier<Thread> thread) {
        Thread first = thread.get();
        applet.start();
        applet.stop();
        assertFalse(first.isAlive());
        applet.start();
        assertTrue(thread.get().isAlive());
        applet.stop();
    }
}
