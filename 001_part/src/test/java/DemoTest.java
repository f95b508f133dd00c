/*
 * Hosts the demo applet at 600x400 and waits up to ten seconds for its five images through a
 * MediaTracker, then checks that each has a positive width. It then steps frames until the first
 * text line is filled and checks that every line is 58 characters from 32 to 127.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;

import org.junit.After;
import org.junit.Test;

public class DemoTest {

    private Frame frame;

    @After
    public void close() {
        frame.dispose();
    }

    @Test
    public void loadsItsImagesFromTheCodeBaseAndScrollsRandomText() throws Exception {
        demo d = new demo();
        frame = AppletViewer.host(d, 600, 400);
        Image[] images = {d.bomb, d.aufh, d.stud, d.atar, d.m120};
        MediaTracker tracker = new MediaTracker(d);
        for (Image image : images) {
            tracker.addImage(image, 0);
        }
        tracker.waitForAll(10000);
        for (Image image : images) {
            assertTrue(image.getWidth(null) > 0);
        }

        // The cap of 1000 frames keeps a demo that never fills its lines from looping, so the
        // assertions fail instead.
        for (int frames = 0; d.lines[0] == null && frames < 1000; frames++) {
            d.draw();
        }
        for (String line : d.lines) {
            assertNotNull(line);
            assertEquals(58, line.length());
            for (char c : line.toCharArray()) {
                assertTrue(c >= 32 && c <= 127);
            }
        }
    }
}
