/*
 * Tests draw4 hosted at 400x300: Restart checks that its thread ends and runs again. A frame
 * renders text as 4x4 blocks in extPixels, each with a black top row and left column, and some
 * blocks have a pure red centre. The pointer inside swaps line1 and line2, and leaving restores
 * them. intOfSign packs a 5x5 pattern into 25 bits, and fillPoly returns false for point lists of
 * four or seven ints but fills a square given eight.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Draw4Test {

    private Frame frame;

    private draw4 d;

    @Before
    public void host() throws Exception {
        d = new draw4();
        frame = AppletViewer.host(d, 400, 300);
    }

    @After
    public void close() {
        frame.dispose();
    }

    @Test
    public void stopEndsTheLoopAndStartRunsItAgain() {
        Restart.assertRestarts(d, () -> d.thread);
    }

    @Test
    public void aFrameShowsRedTextAsBlocksWithBlackEdges() {
        d.draw();
        // extPixels is four pixels per column wide, so one block row of width is also four pixel
        // rows.
        int width = d.cols << 2;
        int red = 0;
        for (int row = 0; row < d.rows; row++) {
            for (int col = 0; col < d.cols; col++) {
                // corner is the top-left pixel of the block at (col, row); adding i and i * width
                // walks its top row and left column.
                int corner = (row << 2) * width + (col << 2);
                for (int i = 0; i < 4; i++) {
                    assertEquals(0, d.extPixels[corner + i]);
                    assertEquals(0, d.extPixels[corner + i * width]);
                }
                int centre = d.extPixels[corner + 2 * width + 2];
                // The centre pixel (2, 2) counts as red when red is above zero while green and
                // blue are zero.
                if (centre >> 16 > 0 && (centre & 0xffff) == 0) {
                    red++;
                }
            }
        }
        assertTrue(red > 0);
    }

    @Test
    public void thePointerInsideSwapsTheLines() {
        d.dispatchEvent(new MouseEvent(d, MouseEvent.MOUSE_ENTERED, 0, 0, 200, 150, 0, false));
        d.draw();
        assertEquals(" mouse", d.line1);
        assertEquals("keep off!", d.line2);
        d.dispatchEvent(new MouseEvent(d, MouseEvent.MOUSE_EXITED, 0, 0, 500, 150, 0, false));
        d.draw();
        assertEquals("jonas", d.line1);
        assertEquals("demo.example", d.line2);
    }

    @Test
    public void intOfSignPacksRowsFromTheTopLeft() {
        // The top-left of the pattern is bit 24, so a full top row sets bits 24 to 20, 0x1F00000,
        // and the bottom-right is bit 0.
        assertEquals(0x1F00000, d.intOfSign("xxxxx", "     ", "     ", "     ", "     "));
        assertEquals(1 << 24, d.intOfSign("x    ", "     ", "     ", "     ", "     "));
        assertEquals(1, d.intOfSign("     ", "     ", "     ", "     ", "    x"));
    }

    @Test
    public void fillPolyRefusesBadPointListsAndCoversASquare() {
        // A four-int list is refused, as is the odd count of seven.
        assertFalse(d.fillPoly(new int[4], 0xff00ff00));
        assertFalse(d.fillPoly(new int[7], 0xff00ff00));
        // a square from pixel 2 to pixel 6, in 1/16 pixel units
        assertTrue(d.fillPoly(new int[] {32, 32, 96, 32, 96, 96, 32, 96}, 0xff00ff00));
        // full cover keeps alpha 255, and set() blends 255 * 255 >> 8 = 254 over black
        assertEquals(0x00fe00, d.pixels[4 + 4 * d.cols]);
        // Pixel (8, 8) lies outside the square, which ends at pixel 6, so it stays black.
        assertEquals(0, d.pixels[8 + 8 * d.cols]);
    }
}
