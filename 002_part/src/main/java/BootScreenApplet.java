/*
 * Animates a text-mode boot screen in an applet: a 40 by 25 grid of 8 by 8 glyphs, magnified by an
 * integer scale and centred, is drawn into an int pixel array that a PixelImageProducer turns into
 * the shown image. init sizes the buffer, picks the scale, fills the glyph table and starts a
 * thread. Its run loop plays a script of typed commands and listings keyed to a frame counter.
 * Each frame it also blends a pseudo-random share of pixels with a neighbour, draws a blinking
 * cursor and pushes the buffer to the producer.
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;

@SuppressWarnings("serial")
public class BootScreenApplet extends Applet implements Runnable {

    private PixelImageProducer producer;

    private Image image;
    
    private Thread thread;

    /**
     * Written by destroy on another thread and read by run before each frame, hence volatile.
     */
    private volatile boolean finished;
    
    /**
     * Toggled by character codes above 128; while set, glyph ink and background colours swap.
     */
    private boolean inverted = false;

    /**
     * One int per applet pixel, row-major, in 0xRRGGBB form with the top byte clear.
     */
    private int[] pixels;

    private int width;

    /**
     * Pixel total less one row; the blur loop runs from width up to here, so i + width and i -
     * width stay inside the array.
     */
    private int pixelCount;

    /**
     * Left and top of the 320*scale by 200*scale text screen, which centre it in the applet.
     */
    private int offsetX;

    private int offsetY;

    private int scale;

    /**
     * Text cursor cell, column 0 to 39 and row 0 to 24.
     */
    private int column;

    private int row;
    
    /**
     * 8 by 8 glyph bitmaps indexed by character code: bit 63 is the top-left pixel, and later bits
     * move right, then down. Codes given no entry stay 0 and draw as blank cells.
     */
    private long[] glyphs = new long[129];
    
    /**
     * Draws one character at the cursor cell; with cursor true the position does not advance, so
     * the next character overwrites the cursor.
     */
    private void paint(char c, boolean cursor) {
        // Codes above 128 take no cell; they only switch inverse video for the characters after
        // them.
        if (c > 128) {
            inverted = !inverted;
            return;
        }
        int cdark = 0x7c70da;
        int clight = 0x3e31a2;
        if (inverted) {
            int ctemp = clight;
            clight = cdark;
            cdark = ctemp;
        }
        long bitmap = glyphs[c];
        int by = 0;
        int i = 0;
        int area = scale * scale;
        // First pixel of the cell, e.g. scale 2, column 3, row 1 gives x = offsetX + 48 and y =
        // offsetY + 16.
        int index = offsetX + (column << 3) * scale + (offsetY + (row << 3) * scale) * width;
        while (i < 64) {
            final int color;
            // Tests the current bit, counting down from bit 63; the shift leaves exactly that bit
            // because every set bit already drawn was cleared on the next line.
            if (bitmap >>> (63 - i++) == 1) {
                // Clears the top i bits, which include the bit just drawn.
                bitmap = bitmap << i >>> i;
                color = cdark;
            } else {
                color = clight;
            }
            int bx = 0;
            int r = index + by * scale;
            // Each glyph bit becomes a scale by scale block; r moves down one pixel row after
            // every scale pixels.
            for (int n = 0; n < area; n++) {
                pixels[r + bx] = color;
                bx++;
                if (bx == scale) {
                    r += width;
                    bx = 0;
                }
            }
            by++;
            // After 8 bits a glyph row is done, so index moves down scale pixel rows.
            if (by == 8) {
                by = 0;
                index += scale * width;
            }
        }
        if (!cursor) {
            column++;
            if (column == 40) {
                column = 0;
                row++;
                // Past the last row the screen scrolls: the cursor stays on row 24, the top
                // 192*scale pixel rows take the content 8*scale rows below them, and the freed
                // bottom band is filled with the screen colour.
                if (row == 25) {
                    row = 24;
                    int y = offsetX + offsetY * width;
                    for(int h = 0; h < 192 * scale; h++) {
                        for(int w = 0; w < 320 * scale; w++) {
                            pixels[y + w] = pixels[y + w + ((width << 3) * scale)];
                        }
                        y += width;
                    }
                    for(int h = 0; h < 8 * scale; h++) {
                        for(int w = 0; w < 320 * scale; w++) {
                            pixels[y + w] = 0x3e31a2;
                        }
                        y += width;
                    }
                }
            }
        }
    }
    
    /**
     * Prints a line: the characters, then spaces until the column wraps to 0. An empty string, or
     * one that ends exactly at column 0, gets a leading space, so a full blank line is written.
     */
    private void paint(String s) {
        for (int i = 0; i < s.length(); i++) {
            paint(s.charAt(i), false);
        }
        if (column == 0) {
            paint(' ', false);
        }
        while (column != 0) {
            paint(' ', false);
        }
    }
    
    /**
     * Ends the current line with spaces, or writes a whole blank line when already at column 0.
     */
    private void paint() {
        if (column == 0) {
            paint(' ', false);
        }
        while (column != 0) {
            paint(' ', false);
        }
    }    

    @Override
    public void init() {
        this.width = getBounds().width;
        int height = getBounds().height;
        this.pixelCount = width * height;
        this.pixels = new int[pixelCount];
        // One row fewer, which bounds both the blur loop and the initial fill.
        this.pixelCount -= width;
        this.producer = new PixelImageProducer(width, height, this);
        this.image = createImage(producer);
        this.thread = new Thread(this);

        // sx is the largest k with 320*k below width, sy the same for 200 and height, and the
        // smaller one wins. E.g. 800 by 600 gives scale 2, offsetX 80 and offsetY 100. A width up
        // to 320 or height up to 200 yields scale 0.
        int sx = 0;
        for (int i = 320; i < width; i += 320) {
            ++sx;
        }
        int sy = 0;
        for (int i = 200; i < height; i += 200) {
            ++sy;
        }
        if (sy < sx) {
            scale = sy;
        } else {
            scale = sx;
        }
        this.offsetX = (width - 320 * scale) >> 1;
        this.offsetY = (height - 200 * scale) >> 1;

        // Fills the buffer, except its last row, with the colour that frames the screen.
        for (int p = 0; p < pixelCount; p++) {
            pixels[p] = 0x7c70da;
        }
        
        // Code 0 has all 64 bits set, a solid block used as the cursor.
        glyphs[0] = -1L;
        glyphs[32] = 0;
        glyphs[33] = 1736164147709614080L;
        glyphs[34] = 7378697189679169536L;
        glyphs[35] = 7378865857329784320L;
        glyphs[36] = 1746939516389431296L;
        glyphs[37] = 7090367961372182016L;
        glyphs[38] = 4352232302850752256L;
        glyphs[39] = 435749652227162112L;
        glyphs[40] = 871499511419636736L;
        glyphs[41] = 3465533159143649280L;
        glyphs[42] = 28777514552131584L;
        glyphs[43] = 6782329290227712L;
        glyphs[44] = 1579056L;
        glyphs[45] = 541165879296L;
        glyphs[46] = 1579008L;
        glyphs[47] = 851073945329664L;
        glyphs[48] = 4352287544703335424L;
        glyphs[49] = 1736199332485955072L;
        glyphs[50] = 4352172739321167360L;
        glyphs[51] = 4352172807336377344L;
        glyphs[52] = 436319639468115456L;
        glyphs[53] = 9106414811862154240L;
        glyphs[54] = 4352272177310350336L;
        glyphs[55] = 9107980594026387456L;
        glyphs[56] = 4352278499502210048L;
        glyphs[57] = 4352278506481531904L;
        glyphs[58] = 26388280639488L;
        glyphs[59] = 26388280645680L;
        glyphs[60] = 1015614905653923328L;
        glyphs[61] = 138540579028992L;
        glyphs[62] = 8077219151801249792L;
        glyphs[63] = 4352172738912196608L;
        glyphs[64] = 4352287510242671616L;
        glyphs[65] = 1746383448582809088L;
        glyphs[66] = 8963964792807521280L;
        glyphs[67] = 4352272056950602752L;
        glyphs[68] = 8677423172027185152L;
        glyphs[69] = 9106384516672421376L;
        glyphs[70] = 9106384516672413696L;
        glyphs[71] = 4352272117180808192L;
        glyphs[72] = 7378697732563035648L;
        glyphs[73] = 4330237533479255040L;
        glyphs[74] = 2165118766745925632L;
        glyphs[75] = 7380406313805440512L;
        glyphs[76] = 6944656592455368192L;
        glyphs[77] = 7167337431189119744L;
        glyphs[78] = 7383227720603690496L;
        glyphs[79] = 4352278679890836480L;
        glyphs[80] = 8963964792706457600L;
        glyphs[81] = 4352278679888072192L;
        glyphs[82] = 8963964793109898752L;
        glyphs[83] = 4352271900821830656L;
        glyphs[84] = 9086038739982489600L;
        glyphs[85] = 7378697629483809792L;
        glyphs[86] = 7378697629481048064L;
        glyphs[87] = 7161677145800401664L;
        glyphs[88] = 7378651114283361792L;
        glyphs[89] = 7378697447781439488L;
        glyphs[90] = 9080958996669562368L;
        glyphs[91] = 4337019424682818560L;
        glyphs[92] = 27074477603291904L;
        glyphs[93] = 4326846587877473280L;
        glyphs[94] = 7366789478750355456L;
        glyphs[95] = 255L;
        glyphs[96] = 435749652227162112L;
        glyphs[97] = 65997514358272L;
        glyphs[98] = 27127685174426624L;
        glyphs[99] = 66384631446528L;
        glyphs[100] = 1695714935979520L;
        glyphs[101] = 66410904566784L;
        glyphs[102] = 3967304645220352L;
        glyphs[103] = 68609522927228L;
        glyphs[104] = 27127685174420992L;
        glyphs[105] = 6755640363465728L;
        glyphs[106] = 1688875731125820L;
        glyphs[107] = 27127616757327360L;
        glyphs[108] = 15789090458319872L;
        glyphs[109] = 112697784623872L;
        glyphs[110] = 136779246495232L;
        glyphs[111] = 66410502306816L;
        glyphs[112] = 136779247935584L;
        glyphs[113] = 68609522927110L;
        glyphs[114] = 136779145437184L;
        glyphs[115] = 68583044840448L;
        glyphs[116] = 6894041389600256L;
        glyphs[117] = 112589990673920L;
        glyphs[118] = 112589987911680L;
        glyphs[119] = 109313347433984L;
        glyphs[120] = 112408290682368L;
        glyphs[121] = 112589988039800L;
        glyphs[122] = 138590410538496L;
        glyphs[123] = 1015614905653923328L;
        glyphs[124] = 578721382704613376L;
        glyphs[125] = 8077219151801249792L;
        glyphs[127] = 869810987981798400L;
        
        thread.start();
    }
    
    @Override
    public void run() {
        
        // f counts frames and selects the scripted step below.
        int f = 0;
        int v;
        int i;
        int screenStart = offsetX + offsetY * width;
        // Recurrence state, advanced once per visited pixel in the blur and reused for the random
        // output at the end.
        int s0 = 2;
        int s1 = 3;
        int s2 = 5;
        int blinkFrames = 0;
        int cursorHidden = 0;
        
        while (!finished) {
            
            // Frame 0 clears the text screen to the screen colour and prints the banner.
            if (f == 0) {
                int h = 0;
                int r = screenStart;
                while (h < 200 * scale) {
                    int w = 0;
                    while (w < 320 * scale) {
                        pixels[r + w] = 0x3e31a2;
                        w++;
                    }
                    r += width;
                    h++;
                }
                paint("");
                paint("    **** COMMODORE 64 BASIC X2 ****");
                paint("");
                paint(" 64K RAM SYSTEM  38911 BASIC BYTES FREE");
                paint("");
                paint("READY.");
            } else if (f < 20) {
                // pause
            } else if (f < 50) {
                // Types one character every third frame: f = 21 gives index 0 and f = 48 index 9.
                if (f % 3 == 0) {
                    paint("LOAD \"$\",8 ".charAt((f - 20) / 3), false);
                }
            } else if (f == 50) {
                paint();
            } else if (f == 57) {
                paint();
            } else if (f == 59) {
                paint("SEARCHING FOR $");
            } else if (f == 63) {
                paint("LOADING FROM 0801 (2049) TO 08FF");
            } else if (f == 72) {
                paint("READY.");
            } else if (f < 84) {
                // pause
            } else if (f < 96) {
                if (f % 3 == 0) {
                    paint("LIST "  .charAt((f - 84) / 3), false);
                }
            } else if (f == 98) {
                paint();
            } else if (f == 104) {
                paint();
            } else if (f == 105) {
                // The two ¦ characters have codes above 128, so the text between them is drawn
                // inverse and the mode is back to normal afterwards.
                paint(" ¦ \"DEMO.EXAMPLE    \" 3C 2A¦");
                paint("11   \"MEDIA.ART\"        PRG");
                paint("118  \"VISUALS\"          PRG");
                paint("87   \"PHOTO\"            PRG");
                paint("180  \"JAVA.ART\"         PRG");
            } else if (f == 106) {
                paint("116  \"PAINTING.S\"       PRG");
                paint("123  \"SOFTWARE.PRG\"     PRG");
                paint("11   \"&_TRASH\"          LST");
                paint("0    \"user@demo.example\"");
                paint("137 BLOCKS FREE");
            } else if (f == 109) {
                paint("READY.");
            } else if (f < 124) {
                // pause
            } else if (f < 179) {
                if (f % 3 == 0) {
                    // f = 126 types index 0 and f = 177 the last index, 17.
                    paint("LOAD \"JAVA.ART,8,1" .charAt((f - 124) / 3), false);
                }
            } else if (f < 180) {
                paint();
            } else if (f < 181) {
                paint();
                paint("SYNTAX ERROR");
            } else if (f < 182) {
                paint("READY.");
            } else if (f < 190) {
                // pause
            } else if (f < 199) {
                if (f % 3 == 0) {
                    paint("RUN"  .charAt((f - 190) / 3), false);
                }
            } else if (f < 200) {
                paint();
            } else if (f > 230) {
                if (s0 % 50 == 0) {
                    paint();
                } else if (s2 % 10 < 4) {
                    paint((char) ((s1 & 0x7f) + 1), false);
                }
            }
            // blend each pixel with a pseudo-randomly chosen neighbour
            for (i = width; i < pixelCount; i++) {
                // -1 marks that no neighbour was picked; pixels have a clear top byte, so they are
                // never negative.
                v = -1;
                s0 += s1;
                s1 += s2;
                s2 += s0 >> 2;
                // Only remainders 0 to 3 pick a neighbour, so with scale 2 (modulus 32) about 4
                // pixels in 32 change; negative remainders after overflow pick none.
                switch (s0 % (131 >> scale)) {
                    case 1: v = pixels[i + width]; break;
                    case 2: v = pixels[i - 1]; break;
                    case 3: v = pixels[i - width]; break;
                    case 0: v = pixels[i + 1]; break;
                }
                if (v >= 0) {
                    int r0 = v >> 16;
                    int g0 = (v >> 8) & 255;
                    int b0 = v & 255;
                    int r1 = pixels[i] >> 16;
                    int g1 = (pixels[i] >> 8) & 255;
                    int b1 = pixels[i] & 255;
                    // Each channel becomes one eighth neighbour plus seven eighths self, e.g. red
                    // 124 into 62 gives (124 + 434) >> 3 = 69.
                    pixels[i] = ((r0 + 7 * r1) >> 3 << 16) | ((g0 + 7 * g1) >> 3 << 8) | ((b0 + 7 * b1) >> 3);
                }
            }
            f++;
            // The cursor flips every two frames and is painted after the frame's text, so it sits
            // in the next free cell.
            if (++blinkFrames == 2) { 
                cursorHidden = (cursorHidden != 0) ? 0 : 1;
                blinkFrames = 0;
            }
            if (cursorHidden != 0) {
                paint(' ', true);
            } else {
                paint((char) 0, true);
            }
            // Hands the finished frame to the producer, which also repaints the applet.
            producer.update(pixels);
        }
    }

    /**
     * Ends the run loop after its current frame.
     */
    @Override
    public void destroy() {
        finished = true;
    }

    @Override
    public void paint(Graphics g) {
        // Draws the image built on the producer in init at the applet's origin.
        g.drawImage(image, 0, 0, null);
    }
    
}
