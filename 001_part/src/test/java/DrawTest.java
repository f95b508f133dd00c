/*
 * Tests the draw breakout game, hosted at 400x400. Pressing button b starts play with three lives,
 * and breaking bricks earns points shown in t1. A cleared level adds 1000, shows the next level in
 * t2 and lays out new bricks. Each miss costs a life and pauses the game, and the press after the
 * last life starts over. The paddle is the last scrollbar, s[rows - 1], and the tests drive both
 * controls by dispatching events to them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DrawTest {

    private Frame frame;

    private draw d;

    @Before
    public void host() throws Exception {
        d = new draw();
        frame = AppletViewer.host(d, 400, 400);
    }

    @After
    public void close() {
        frame.dispose();
    }

    private void press() {
        // Dispatching an ActionEvent on the button reaches its listeners as a click would.
        d.b.dispatchEvent(new ActionEvent(d.b, ActionEvent.ACTION_PERFORMED, d.b.getActionCommand()));
    }

    private void movePaddle(int x) {
        // setValue moves the paddle bar, and the dispatched AdjustmentEvent is what the game's
        // listener receives.
        d.s[d.rows - 1].setValue(x);
        d.s[d.rows - 1].dispatchEvent(new AdjustmentEvent(d.s[d.rows - 1],
            AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, x));
    }

    /** Steps frames until the game pauses itself, at most a bounded number. */
    private void playUntilPaused() {
        // The cap of 2000 frames turns a game that never pauses into a failure instead of an
        // endless loop.
        for (int frames = 0; d.run && frames < 2000; frames++) {
            d.draw();
        }
        assertFalse(d.run);
    }

    @Test
    public void stopEndsTheLoopAndStartRunsItAgain() {
        Restart.assertRestarts(d, () -> d.thr);
    }

    @Test
    public void playBreaksBricksForPointsAndAClearedLevelAddsAThousand() {
        press();
        assertTrue(d.run);
        assertEquals(3, d.lifes);
        assertEquals("<=>  <=>  <=>", d.b.getLabel());
        // The visible amount of s[1] is the brick width used in the scoring below.
        int brick = d.s[1].getVisibleAmount();
        assertTrue(brick >= 20);

        for (int frames = 0; d.points == 0 && frames < 100; frames++) {
            d.draw();
        }
        // The first brick hit scores w - brick.
        assertEquals(d.w - brick, d.points);
        assertEquals("Points: " + d.points, d.t1.getText());

        playUntilPaused();
        assertEquals("Level: 2", d.t2.getText());
        // Clearing the first level broke six bricks at w - brick each, plus the 1000 bonus.
        assertEquals(6 * (d.w - brick) + 1000, d.points);
        assertEquals(3, d.lifes);
        // the second layout: bricks on odd rows, a paddle width left of the middle
        assertEquals(d.w >> 1, d.s[1].getVisibleAmount());
        assertEquals((d.wid >> 1) - d.w, d.s[1].getValue());
        press();
        assertTrue(d.run);
    }

    @Test
    public void eachMissCostsALifeAndPausesUntilTheLastEndsTheGame() {
        press();
        String[] labels = {"<=>  <=>", "<=>", "P L A Y"};
        for (int life = 0; life < 3; life++) {
            // With the paddle at the left edge, the test expects the ball to be missed, costing a
            // life.
            movePaddle(0);
            playUntilPaused();
            assertEquals(2 - life, d.lifes);
            assertEquals(labels[life], d.b.getLabel());
            // While paused, a further frame leaves yc where it was.
            int row = d.yc;
            d.draw();
            assertEquals(row, d.yc);
            if (life < 2) {
                press();
                assertTrue(d.run);
                // Every new life brings the paddle back to width w.
                assertEquals(d.w, d.s[d.rows - 1].getVisibleAmount());
            }
        }
        // The press after the last life starts a new game with three lives and no points.
        press();
        assertEquals(3, d.lifes);
        assertEquals(0, d.points);
    }
}
