/*
 * Tests BootScreenApplet by painting it into a 960x600 image. Polling for up to 20 seconds must
 * find both the screen colour and brighter text pixels inside the centred screen, with the border
 * colour at five points around it. After destroy, two paints taken 300 ms apart must be identical.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class BootScreenAppletTest {

    @Test
    public void showsACentredScreenInsideTheBorderWithText() throws Exception {
        BootScreenApplet applet = new BootScreenApplet();
        AppletViewer.host(applet, 960, 600);
        BufferedImage shot = new BufferedImage(960, 600, BufferedImage.TYPE_INT_RGB);
        int screen = 0, text = 0;
        // At 960x600 the scale is 2, so the 640x400 screen starts at (160, 100).
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            Graphics g = shot.getGraphics();
            applet.paint(g);
            g.dispose();
            screen = text = 0;
            // The scan stays 10 pixels inside the screen's edges at 160 to 800 and 100 to 500.
            for (int y = 110; y < 490; y++) {
                for (int x = 170; x < 790; x++) {
                    int p = shot.getRGB(x, y) & 0xffffff;
                    if (p == 0x3e31a2) {
                        screen++;
                    } else if ((p >> 16) > 0x3e) {
                        text++;
                    }
                }
            }
            if (screen > 0 && text > 0) {
                break;
            }
        }
        // the border far out and 20 pixels out from each edge of the screen
        int[][] border = {{20, 20}, {140, 300}, {820, 300}, {480, 80}, {480, 520}};
        for (int[] xy : border) {
            assertEquals(0x7c70da, shot.getRGB(xy[0], xy[1]) & 0xffffff);
        }
        assertTrue(screen > 0);
        assertTrue(text > 0);
    }

    /**
     * Paints one full 960x600 frame and returns its pixels row by row.
     */
    private static int[] shot(BootScreenApplet applet) {
        BufferedImage shot = new BufferedImage(960, 600, BufferedImage.TYPE_INT_RGB);
        Graphics g = shot.getGraphics();
        applet.paint(g);
        g.dispose();
        return shot.getRGB(0, 0, 960, 600, null, 0, 960);
    }

    @Test
    public void destroyEndsTheScriptAndTheBlur() throws Exception {
        BootScreenApplet applet = new BootScreenApplet();
        Frame frame = AppletViewer.host(applet, 960, 600);
        // The pause lets the applet run before it is destroyed.
        Thread.sleep(300);
        applet.destroy();
        Thread.sleep(300);
        int[] first = shot(applet);
        Thread.sleep(300);
        // Equal shots after destroy show that nothing changes the image any more.
        assertArrayEquals(first, shot(applet));
        frame.dispose();
    }
}
