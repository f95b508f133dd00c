/*
 * Tests font2 hosted at 320x240, drawing into the white buffer dat, which is wid wide and holds
 * max pixels. drawString darkens only pixels inside its cell and returns the advance. An unlisted
 * character prints its code and returns 0. set subtracts a colour, clamped at black, and drawBlock
 * puts each line dy rows below the last.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Font2Test {

    private Frame frame;

    private font2 f;

    @Before
    public void host() throws Exception {
        f = new font2();
        frame = AppletViewer.host(f, 320, 240);
    }

    @After
    public void close() {
        frame.dispose();
    }

    @Test
    public void stopEndsTheLoopAndStartRunsItAgain() {
        Restart.assertRestarts(f, () -> f.thr);
    }

    @Test
    public void drawStringDarkensItsCellAndReturnsItsWidth() {
        // "AB" at (10, 10) advances 17 pixels, so its cell spans x 10 to 26 and the 14 rows y 10
        // to 23.
        assertEquals(17, f.drawString("AB", 10, 10, 0x404040));
        int grey = 0;
        for (int i = 0; i < f.max; i++) {
            int x = i % f.wid, y = i / f.wid;
            boolean cell = x >= 10 && x < 27 && y >= 10 && y < 24;
            // 0xffffff minus 0x404040 is 0xbfbfbf, so each darkened pixel was drawn over exactly
            // once.
            if (f.dat[i] == 0xbfbfbf && cell) {
                grey++;
            } else {
                assertEquals(0xffffff, f.dat[i]);
            }
        }
        assertTrue(grey > 0);
    }

    @Test
    public void anUnlistedCharacterPrintsItsCodeAndTakesNoSpace() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // The character is code 233, which is what gets printed.
            assertEquals(0, f.drawChar('\u00e9', 0, 0x404040));
        } finally {
            System.setOut(out);
        }
        assertEquals("233", printed.toString().trim());
        assertTrue(Arrays.stream(f.dat).allMatch(p -> p == 0xffffff));
    }

    @Test
    public void setClampsAtBlack() {
        f.set(0, 0x404040);
        // Each channel drops by 0x40: 0xff - 0x40 = 0xbf.
        assertEquals(0xbfbfbf, f.dat[0]);
        f.dat[0] = 0x303030;
        f.set(0, 0x404040);
        // 0x30 - 0x40 falls below zero in every channel, which clamps to 0.
        assertEquals(0, f.dat[0]);
    }

    @Test
    public void drawBlockStartsEachLineDyRowsFurtherDown() {
        f.drawBlock(new String[] {"A", "A"}, 0, 0, 20, 0x404040);
        int grey = 0;
        for (int y = 0; y < 14; y++) {
            for (int x = 0; x < 9; x++) {
                // The second "A" starts 20 rows down, so each pixel of its 9x14 area matches the
                // first.
                assertEquals(f.dat[x + y * f.wid], f.dat[x + (y + 20) * f.wid]);
                if (f.dat[x + y * f.wid] != 0xffffff) {
                    grey++;
                }
            }
        }
        assertTrue(grey > 0);
    }
}
