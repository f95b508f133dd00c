/*
 * Tests draw3 through its pixel buffer dat, which is wid pixels wide. A frame drawn over white
 * must leave strokes. In mode true, drawLine sets a Bresenham line to black without its end pixel.
 * In mode false, strokes only lower channels.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Draw3Test {

    private Frame frame;

    private draw3 d;

    @Before
    public void host() throws Exception {
        d = new draw3();
        frame = AppletViewer.host(d, 400, 300);
    }

    @After
    public void close() {
        frame.dispose();
    }

    @Test
    public void aFrameOnWhiteLeavesStrokes() {
        Arrays.fill(d.dat, 0xffffff);
        d.draw();
        // The fade and its noise darken red by one flipped bit at most; strokes darken it by other
        // amounts.
        int stroked = 0;
        for (int p : d.dat) {
            // dark is how far red sits below 255; zero or a single bit is taken as fade, any other
            // amount as a stroke.
            int dark = 255 - (p >> 16 & 0xff);
            if (dark != 0 && Integer.bitCount(dark) != 1) {
                stroked++;
            }
        }
        assertTrue(stroked > 0);
    }

    @Test
    public void bresenhamSetsTheLineButNotItsEndPixel() {
        Arrays.fill(d.dat, 0xffffff);
        d.mode = true;
        // A line whose start and end are the same pixel sets nothing, since the end pixel is left
        // out.
        d.drawLine(5, 5, 5, 5, 0xff000000);
        assertTrue(Arrays.stream(d.dat).allMatch(p -> p == 0xffffff));

        d.drawLine(10, 10, 16, 12, 0xff000000);
        // From (10, 10) to (16, 12), dx 6 and dy 2 give one pixel for each x from 10 to 15, with y
        // stepping at 12 and 15; (16, 12) is not set.
        int[][] line = {{10, 10}, {11, 10}, {12, 11}, {13, 11}, {14, 11}, {15, 12}};
        for (int[] xy : line) {
            assertEquals(0, d.dat[xy[0] + xy[1] * d.wid]);
            // Each expected pixel is turned back to white, so the final check proves no other
            // pixel was touched.
            d.dat[xy[0] + xy[1] * d.wid] = 0xffffff;
        }
        assertTrue(Arrays.stream(d.dat).allMatch(p -> p == 0xffffff));
    }

    @Test
    public void darkenOnlyStrokesNeverLighten() {
        Arrays.fill(d.dat, 0x808080);
        d.mode = false;
        d.drawLine(0, 0, 50, 20, 0xc0ff2000);
        int changed = 0;
        for (int p : d.dat) {
            // Every channel stays at or below its starting 0x80.
            assertTrue((p & 0xff0000) <= 0x800000 && (p & 0xff00) <= 0x8000 && (p & 0xff) <= 0x80);
            if (p != 0x808080) {
                changed++;
            }
        }
        // From (0, 0) to (50, 20), x is the long axis, giving one pixel for each of the 50 steps
        // with the end left out.
        assertEquals(50, changed);
    }
}
