/*
 * Tests the bliem applet, which AppletViewer hosts at 400x300 in a frame made fresh for each test
 * and disposed after it. The tests check that every cell in pix takes the top-left colour of
 * bliem.jpg, and that a subclass with no picture ends with all cells zero within the timeout. They
 * also check that the corner mesh in P moves toward the pointer while it is inside and back toward
 * its rest grid once it has left. The helper distance reads P and width straight from the applet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.MouseEvent;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BliemTest {

    private Frame frame;

    private bliem b;

    @Before
    public void host() throws Exception {
        b = new bliem();
        frame = AppletViewer.host(b, 400, 300);
    }

    @After
    public void close() {
        frame.dispose();
    }

    @Test
    public void cellsTakeTheirColourFromTheImage() throws Exception {
        // Masking with 0xffffff drops alpha, so only the RGB of the image and the cells are
        // compared.
        int colour = ImageIO.read(b.getClass().getResource("bliem.jpg")).getRGB(0, 0) & 0xffffff;
        for (int p : b.pix) {
            assertEquals(colour, p & 0xffffff);
        }
    }

    @Test(timeout = 10000)
    public void aMissingPictureLeavesTheCellsBlackInsteadOfWaitingForever() throws Exception {
        // The timeout makes a load that waits for a picture that never arrives fail, instead of
        // hanging the run.
        bliem missing = new MissingPictureBliem();
        AppletViewer.host(missing, 400, 300).dispose();
        for (int p : missing.pix) {
            assertEquals(0, p);
        }
    }

    /** Sum of the corner distances to (x, y) in 8.8 fixed point, or to the rest grid when x < 0. */
    private long distance(int x, int y) {
        long sum = 0;
        for (int i = 0; i < b.P.length; i += 2) {
            // P holds an x and y per corner and four corners per cell, eight ints per cell, so i
            // >> 3 is the cell and the even i & 7 picks the corner; for example i = 12 is cell 1,
            // corner 4, which rests at column 1 % width + 1, row 1.
            int cell = i >> 3, corner = i & 7;
            int restX = (cell % b.width + (corner == 2 || corner == 4 ? 1 : 0)) << 8;
            int restY = (cell / b.width + (corner >= 4 ? 1 : 0)) << 8;
            sum += Math.abs(b.P[i] - (x < 0 ? restX : x)) + Math.abs(b.P[i + 1] - (x < 0 ? restY : y));
        }
        return sum;
    }

    @Test
    public void theMeshFollowsThePointerInsideAndRelaxesOutside() {
        // A fresh mesh lies exactly on its rest grid.
        assertEquals(0, distance(-1, 0));
        b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_ENTERED, 0, 0, 200, 150, 0, false));
        // The pointer is scaled down by zoom into mesh cells, then shifted by 8 into the same 8.8
        // units as P.
        int x = (200 >> b.zoom) << 8, y = (150 >> b.zoom) << 8;
        long before = distance(x, y);
        b.draw();
        assertTrue(distance(x, y) < before);

        b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_EXITED, 0, 0, 500, 150, 0, false));
        long pulled = distance(-1, 0);
        // Right after the exit the mesh is still away from its rest grid, so the next draw can
        // show it relaxing.
        assertTrue(pulled > 0);
        b.draw();
        assertTrue(distance(-1, 0) < pulled);
    }
}

/** Its code base is the test classes' folder, which holds no bliem.jpg. */
class MissingPictureBliem extends bliem {
}
