/*
 * Tests the Treide fixed-point matrices, in which 256 stands for 1, on int[3] points transformed
 * in place. A rotation of 23040 about Z, then X, then Y carries the x axis to y, then z, then back
 * to x. mul applies its right operand first. reflect and shear move points as expected.
 * perspective divides by depth and adds an offset, and it throws ArithmeticException when the
 * divisor reaches zero.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TreideTest {

    @Test
    public void quarterTurnsMapAxesOntoAxes() {
        int[] p = {256, 0, 0};
        Treide.transform(p, Treide.rotateZ(23040));
        assertArrayEquals(new int[] {0, 256, 0}, p);
        Treide.transform(p, Treide.rotateX(23040));
        assertArrayEquals(new int[] {0, 0, 256}, p);
        Treide.transform(p, Treide.rotateY(23040));
        assertArrayEquals(new int[] {256, 0, 0}, p);
    }

    @Test
    public void mulComposesTranslateAfterScale() {
        int[] p = {256, 256, 256};
        Treide.transform(p, Treide.mul(Treide.translate(10, 20, 30), Treide.scale(512, 512, 512)));
        // 256 scaled by 512 gives 512, then adding 10, 20 and 30 gives 522, 532 and 542, so the
        // scale ran before the translate.
        assertArrayEquals(new int[] {522, 532, 542}, p);
    }

    @Test
    public void reflectAndShearMovePoints() {
        int[] p = {256, 256, 0};
        Treide.transform(p, Treide.reflect(-256, 256, 256));
        // A factor of -256 on x negates it, and the other factors leave y and z unchanged.
        assertArrayEquals(new int[] {-256, 256, 0}, p);
        // The shear's first factor of 256 adds y to x: -256 + 256 = 0.
        Treide.transform(p, Treide.shear(256, 0, 0, 0, 0, 0));
        assertArrayEquals(new int[] {0, 256, 0}, p);
    }

    @Test
    public void perspectiveDividesByDepthAndShifts() {
        int[] identity = Treide.scale(256, 256, 256);
        // oX 1600 >> 4 = 100 and oZ 1 give f = 100; z 320 >> 4 = 20 gives p = 80
        int[] p = {50, 30, 320};
        Treide.perspective(p, identity, 1600, 0, 1, 1000, 2000);
        // x becomes 50 * 100 / 80 = 62 plus 1000, and y becomes 30 * 100 / 80 = 37 plus 2000,
        // while z is kept.
        assertArrayEquals(new int[] {5000 / 80 + 1000, 3000 / 80 + 2000, 320}, p);

        int[] far = {50, 30, 1600};
        // Here z >> 4 = 100 equals f, so p is 0 and the division throws.
        assertThrows(ArithmeticException.class, () -> Treide.perspective(far, identity, 1600, 0, 1, 0, 0));
    }
}
