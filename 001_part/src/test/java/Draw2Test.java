/*
 * Tests draw2, hosted at 640x480. A frame paints something that is not white, and with the pointer
 * inside, a frame drawn from the same angles differs. Restart checks that stop and start end and
 * renew its thread.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class Draw2Test {

    private Frame frame;

    @After
    public void close() {
        frame.dispose();
    }

    @Test
    public void paintsCubesAndThePointerInsideShowsOthers() throws Exception {
        draw2 d = new draw2();
        frame = AppletViewer.host(d, 640, 480);
        // The four angles are saved and restored before the second frame, so only the pointer can
        // make the two frames differ.
        int a = d.angleA, b = d.angleB, c = d.angleC, e = d.angleD;
        d.draw();
        // The copy keeps the first frame, because the next draw writes into pixels.
        int[] outside = d.pixels.clone();
        assertTrue(Arrays.stream(outside).anyMatch(p -> p != 0xffffff));

        d.angleA = a;
        d.angleB = b;
        d.angleC = c;
        d.angleD = e;
        d.dispatchEvent(new MouseEvent(d, MouseEvent.MOUSE_ENTERED, 0, 0, 320, 240, 0, false));
        d.draw();
        assertTrue(Arrays.stream(d.pixels).anyMatch(p -> p != 0xffffff));
        assertFalse(Arrays.equals(outside, d.pixels));
    }

    @Test
    public void stopEndsTheLoopAndStartRunsItAgain() throws Exception {
        draw2 d = new draw2();
        frame = AppletViewer.host(d, 640, 480);
        Restart.assertRestarts(d, () -> d.thread);
    }
}
