/*
 * Runs a software-rendered demo in an applet. A background thread repeatedly renders a frame,
 * hands it to a MemoryImageSource and asks for a repaint. Each frame clears a buffer a quarter of
 * the applet's size in each direction and draws text from 5x5 dot glyphs, each dot a 3D rectangle
 * that is rotated, projected and filled with antialiased alpha blending. Every buffer pixel is
 * then expanded into a 4x4 screen block at three bits per channel. init() must run first, since it
 * sizes the buffers, fills the glyph table and creates the thread that start() launches.
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.DirectColorModel;
import java.awt.image.MemoryImageSource;

/**
 * Serves as the render thread's body and as its own key and mouse listener, so all state lives in
 * plain fields shared between the event thread and the thread started in start().
 */
public class draw4 
extends Applet
implements Runnable, MouseMotionListener, MouseListener, KeyListener
{
	// Native representation of the graphics on the screen.
	MemoryImageSource source;
	/**
	 * Created from source in init(); update() paints it, and it shows the contents of extPixels
	 * after each source.newPixels() call.
	 */
	Image image;
	// Direct buffer to be updated.
	int[] pixels;
	// The buffer enlarged four times, as shown on the screen.
	int[] extPixels;
	Thread thread;
	/**
	 * Cleared by start() and set by destroy(); run() checks it once per frame, so the loop ends
	 * after the frame in progress.
	 */
	volatile boolean finished;
	/**
	 * button follows mouse presses and releases; inside is true between mouseEntered and
	 * mouseExited, and draw() uses it to swap the two 3D lines.
	 */
	boolean button, inside;
	int key;
	// Size and sundry properties of the drawing area.
	int cols, rows, lastCol, lastRow, centerX, centerY, count;
	/**
	 * Glyph table indexed by character code, one 25-bit mask per entry, filled by setSigns().
	 */
	int[] sign;
	/**
	 * Angles in radians, their sines and cosines, the matrix entries set by setRotate(), the
	 * translation added after rotation and the projection scale; draw() sets transZ to 50, while
	 * transX and transY stay 0.
	 */
	double transX, transY, transZ, angleX, angleY, angleZ,
	sina, sinb, sinc, cosa, cosb, cosc,
	rot1, rot2, rot3, rot4, rot5, rot6, rot7, rot8, zoom;
	/**
	 * Inputs to angleX and angleY, set once in init() to centerX - 2 and centerY - 2.
	 */
	int nx, ny;

	// Information about the 3D text.
	double text1X = -91;
	/**
	 * Each line moves by its velocity every frame. The X and Z velocities start opposite and
	 * change by the same amount in opposite directions, so their sum stays 0.
	 */
	double text1VelX = 1;
	double text1Y = -51.5;
	double text1VelY = 0;
	double text1Z = 41 * .5;
	double text1VelZ = -1;
	double text2X = -103;
	double text2VelX = -1;
	double text2Y = -55.5;
	double text2VelY = 0;
	double text2Z = 57 * .5;
	double text2VelZ = 1;
	/**
	 * Flips sign once the X velocity leaves [-1, 1], so that velocity swings back and forth
	 * between about -1 and 1.
	 */
	double accel1 = .02;
	double accel2 = .03;
	String line1 = "jonas";
	String line2 = "demo.example";

	// Information about the scrolling text.
	/** The visible part of the scrolling text. */
	String scroller = "";
	/**
	 * Frame counter; draw() divides it by 6 to choose the first character of the scroll window.
	 */
	int scrollStep = 0;
	/** Current colour of the scrolling text. */
	int colour = 0xfff0f0f0;
	/** Added to the colour on every frame. */
	int colourStep = 0xfffeff00;
	/**
	 * Sub-character shift in glyph units. The starting 80 lasts one frame; after that it cycles
	 * through 0 to 5, the same six units that one character advances.
	 */
	double scrollOffset = 80;

	/**
	 * Renders one frame: clears pixels, draws the three text lines, advances all animation state
	 * and expands pixels into extPixels.
	 */
	public void draw()
	{
		int ij, ix;
		int c, r, g, b;
		int r2, g2, b2, r3, g3, b3;
		int t1, t2, u1, u2, v1, v2, c1, c2;
		int column;

		// Clear the graphics buffer, with a dark blue strip at the bottom.
		for(ix=0; ix<count; ix++)
		{
			// The last 8 rows form the strip: with cols = 100 and rows = 75, that is indices 6700
			// to 7499.
			if(ix >= count - (cols << 3))
				pixels[ix] = 0x101020;
			else
				pixels[ix] = 0;
		}

		// Draw the 3D texts into the native graphics buffer.
		transZ = 50;
		// With nx and ny as set in init(), angleX = 4/centerY and angleY = -4/centerX; a 400x300
		// applet gives about 0.027 and -0.02 radians. angleZ stays 0.
		angleX = 2 - 2*ny / (double) centerY;
		angleY = 2*nx / (double) centerX - 2;
		// Must come before the drawString calls, since draw3DPixel reads the rot fields that it
		// fills.
		setRotate();
		// x = 1 and y = 0 lay the glyphs out along the X axis, one unit between dot centres; alpha
		// 0xa0 is 160 of 255.
		drawString(line1, text1X, text1Y, text1Z, 1, 0, 0xa0ff0000);
		drawString(line2, text2X, text2Y, text2Z, 1, 0, 0xa0ff0000);
		// The scroller moves one unit left per frame, and once it has moved a whole character, the
		// window advances and the offset returns to 0, keeping the two in step.
		drawString(scroller, -294 - scrollOffset, -113.8, 178, 1, 0, colour);
		scrollOffset += 1;
		if(scrollOffset > 5.5)
			scrollOffset = 0;

		// Make the texts move.
		text1X += text1VelX;
		text1Y += text1VelY;
		text1Z += text1VelZ;
		text2X += text2VelX;
		text2Y += text2VelY;
		text2Z += text2VelZ;
		text1VelX -= accel1;
		text1VelZ += accel1;
		text2VelX -= accel2;
		text2VelZ += accel2;
		// The test follows the update, so the velocity overshoots by up to one step before
		// turning; text1 falls by 0.02 per frame from 1 and passes -1 after about 100 frames.
		if(text1VelX < -1 || text1VelX > 1)
			accel1 = -accel1;
		if(text2VelX < -1 || text2VelX > 1)
			accel2 = -accel2;

		// Enlarge the native graphics pixels into "extPixels".
		column = 0;
		// One block row is 4 screen rows of 4*cols pixels, i.e. 16*cols.
		ij = cols << 4;
		// t1, u1 and v1 start at screen rows 1 to 3 of the block row. The pre-increments skip each
		// block's column 0, and the lone ++ steps over the next block's column 0. With cols = 100,
		// pixel 0 writes 401-403, 801-803 and 1201-1203, and pixel 1 starts at 405.
		t1 = cols << 2;
		u1 = t1 << 1;
		v1 = t1 + u1;
		t2 = t1;
		u2 = u1;
		v2 = v1;
		for(ix=0; ix<count; ix++)
		{
			// pixels never holds a top byte, because the clear values have none and set() ends
			// with an unsigned shift by 8; so c >>> 21 gives just the top three bits of red.
			c = pixels[ix];
			// Extract colours, reduced to three bits each.
			r = (c >>> 21) << 5;
			g = ((c & 0xff00) >> 13) << 5;
			b = ((c & 0xff) >> 5) << 5;
			// A dark shade for the block and a bright one for its centre.
			r2 = (((r >> 1) + 64) << 16);
			g2 = (((g >> 1) + 64) << 8);
			b2 = (b >> 1) + 64;
			r3 = (Math.min(r << 1, 255) << 16);
			g3 = (Math.min(g << 1, 255) << 8);
			b3 = Math.min(b << 1, 255);
			// c1 maps each 3-bit level to 64..176 and c2 to 0..255, with 224 doubled clamped to
			// 255. The strip colour 0x101020 has r = g = 0 and b = 32, giving c1 = 0x404050 and c2
			// = 0x000040; black gives a grey 0x404040 frame around a black centre.
			c1 = r2 | g2 | b2;
			c2 = r3 | g3 | b3;
			// Darken the corners of the screen.
			if(ix == 0 || ix == lastCol || ix == count - 1 || ix == count - cols)
			{
				// The four indices are the top-left, top-right, bottom-right and bottom-left
				// buffer pixels.
				c1 >>= 1;
				c2 >>= 1;
			}
			// Fill 3x3 of a 4x4 block; its top row and left column stay black.
			extPixels[++t1] = c1;
			extPixels[++t1] = c1;
			extPixels[++t1] = c1;
			++t1;
			extPixels[++u1] = c1;
			extPixels[++u1] = c2;
			extPixels[++u1] = c1;
			++u1;
			extPixels[++v1] = c1;
			extPixels[++v1] = c1;
			extPixels[++v1] = c1;
			++v1;
			++column;
			// At the end of a buffer row, each pointer restarts from its saved row start plus ij,
			// and wherever it stopped mid-row is dropped.
			if(column >= cols)
			{
				// Advance one line.
				column = 0;
				t2 += ij;
				t1 = t2;
				u2 += ij;
				u1 = u2;
				v2 += ij;
				v1 = v2;
			}
		}

		// Check where the mouse is.
		if(inside)
		{
			line1 = " mouse";
			line2 = "keep off!";
		}
		else
		{
			line1 = "jonas";
			line2 = "demo.example";
		}

		// Pick the visible part of the scrolling text.
		scroller = scrollText(scrollStep++ / 6, 32);

		// As an int, colourStep is -0x010100, so red and green fall by 1 per frame while blue and
		// alpha stay. From 0xf0 they reach 0x70 after 128 frames, then rise to 0xf8 and turn
		// again; the unit step always lands exactly on both values.
		colour += colourStep;
		if(colour == 0xff7070f0 || colour == 0xfff8f8f0)
			colourStep = -colourStep;
	}

	/**
	 * Returns width characters of a looping text, starting at start and wrapping from the end back
	 * to the beginning. The leading spaces make the first frames blank. Example: for a text of
	 * length L and start = L - 2, end is 30, so the result is the last 2 characters followed by
	 * the first 30.
	 */
	private String scrollText(int start, int width)
	{
		String s;

		s = "                          ";
		s += "heute, als ich einzog, ward ich bleich der gegangenen gefahren. versammelt";
		s += " war die menge, der letzten menschen hier. ach ward ich nicht geteucht! mit eisner,";
		s += " lustger miene, ich stand auf und er rief: \"hast mich nicht lassen leben, hast mich";
		s += " nicht haben gern. hast mich nicht lassen sterben, jetz muss ich eben gern!\" da ward";
		s += " das licht einbracht? dabei wars da so dunkel, dabei war ich so klein!";
		s += "                                   #+*+-               ~*!\"  ";
		s += "     jonas.demo.example                              and:      ";
		s += "demo.example                                      laszt uns doch!!!";
		s += "                          w i r   w o l l e n   d o c h   n u r   s p i e l e n    ! ! !";
		s += "                        langsam...                       ent2en...                   ";
		s += "                       lang-                              sam...                       ";

		int length = s.length();
		// scrollStep/6 grows without bound, so it is wrapped into the text here.
		start = start % length;

		int end = (start + width) % length;

		if(start < end)
			return s.substring(start, end);
		else
			return s.substring(start, length) + s.substring(0, end);
	}

	/**
	 * Sizes everything from the applet bounds. Example: 400x300 gives cols = 100, rows = 75,
	 * centerX = 200, centerY = 150, zoom = 150, count = 7500 and 120000 extPixels, exactly
	 * 400x300. Any width or height remainder below 4 stays outside the image.
	 */
	public void init()
	{
		cols = getBounds().width >> 2;
		lastCol = cols - 1;
		centerX = cols << 1;
		nx = centerX - 2;
		rows = getBounds().height >> 2;
		lastRow = rows - 1;
		centerY = rows << 1;
		ny = centerY - 2;
		// A single factor scales both axes, so projected shapes are not stretched.
		zoom = Math.min(centerX, centerY);
		count = cols * rows;
		pixels = new int[count];
		// A 4x4 block for every pixel.
		extPixels = new int[count << 4];
		// Alpha mask 0 means the screen image ignores the top byte of extPixels.
		DirectColorModel cm = new DirectColorModel(32, 0xff0000, 0xff00, 0xff, 0);
		// The image is 4*cols by 4*rows and reads extPixels with a scan width of 4*cols, so draw()
		// only has to fill the array.
		source = new MemoryImageSource(cols << 2, rows << 2, cm, extPixels, 0, cols << 2);
		// With full-buffer updates, each newPixels() call in run() resends the whole frame.
		source.setAnimated(true);
		source.setFullBufferUpdates(true);
		image = createImage(source);
		addKeyListener(this);
		addMouseListener(this);
		addMouseMotionListener(this);
		thread = new Thread(this);
		// Must come before the first frame, since drawString looks up every character in sign.
		setSigns();
	}

	/**
	 * Draws the image directly, skipping the background clear done by the default update.
	 */
	public void update(Graphics g)
	{
		g.drawImage(image, 0, 0, this);
	}

	/**
	 * Sleeps for time milliseconds; an interruption just ends the sleep early.
	 */
	public void pause(int time)
	{
		try
		{
			Thread.sleep(time);
		}
		catch(Exception e)
		{}
	}

	public void start()
	{
		finished = false;
		thread.start();
	}

	/**
	 * Waits for the loop to end; a thread runs only once, so the next start gets a new one.
	 */
	public void stop()
	{
		finished = true;
		try
		{
			thread.join();
		}
		catch(Exception e)
		{}
		thread = new Thread(this);
	}

	/**
	 * Only raises the flag; the thread finishes its current frame and then leaves run() on its
	 * own.
	 */
	public void destroy() 
	{
		finished = true;
		thread = null;
	}

	/**
	 * Each pass: draw() fills extPixels, newPixels() announces the change, and repaint() requests
	 * update(). The 30 ms pause means a frame takes at least that long.
	 */
	public void run() 
	{
		while(!finished)
		{
			draw();
			source.newPixels();
			repaint();
			pause(30);
		}
	}

	public void keyTyped(KeyEvent e) {}
	public void keyPressed(KeyEvent e) 
	{
		key = e.getKeyCode();
	}
	public void keyReleased(KeyEvent e) {}
	/**
	 * Every mouse handler stores the pointer in mouseX and mouseY; press, release, enter and exit
	 * also set button or inside.
	 */
	public void mouseMoved(MouseEvent e)
	{
		mouseX = e.getX();
		mouseY = e.getY();
	}
	public void mouseClicked(MouseEvent e)
	{
		mouseX = e.getX();
		mouseY = e.getY();
	}
	public void mousePressed(MouseEvent e)
	{
		mouseX = e.getX();
		mouseY = e.getY();
		button = true;
	}
	public void mouseReleased(MouseEvent e)
	{
		mouseX = e.getX();
		mouseY = e.getY();
		button = false;
	}
	public void mouseEntered(MouseEvent e)
	{
		mouseX = e.getX();
		mouseY = e.getY();
		inside = true;
	}
	public void mouseExited(MouseEvent e)
	{
		mouseX = e.getX();
		mouseY = e.getY();
		inside = false;
	}
	public void mouseDragged(MouseEvent e)
	{
		mouseX = e.getX();
		mouseY = e.getY();
	}
	int mouseX, mouseY;

	/**
	 * Draws text as 5x5 dot glyphs from (cx, cy, cz). Dot columns step by (x, 0, y) and dot rows
	 * by (0, mag, 0), where mag is the length of (x, y); each character advances six columns.
	 * Every lit dot is a rectangle 0.8 of the spacing, so dots have gaps. Character codes must be
	 * below 256, the size of sign.
	 */
	public void drawString(String text,
				double cx, double cy, double cz,
				double x, double y,
				int c)
	{
		int ix, iz, c1, c2;
		int row, column;

		double mag = Math.sqrt(x * x + y * y);

		for(ix=0; ix<text.length(); ix++)
		{
			iz = text.charAt(ix);
			// Codes with no picture hold 0x1000, bit 12, which is row 2 column 2, so they show a
			// single centre dot.
			c1 = sign[iz];
			// The mask starts at bit 24, the top-left dot, and moves one bit right per dot in row
			// order, matching the packing in intOfSign.
			c2 = 0x01000000;
			// Draw the character as 5x5 dots.
			for(row=0; row<5; row++)
				for(column=0; column<5; column++)
				{
					if((c1 & c2) != 0)
					{
						double cx2 = cx + column * x;
						double cy2 = cy + row * mag;
						double cz2 = cz + column * y;
						draw3DPixel(cx2, cy2, cz2, x * .8, y * .8, mag * .8, c);
					}
					c2 >>= 1;
				}
			// Six units per character: five dot columns and one blank.
			cx += x * 6;
			cz += y * 6;
		}
	}

	/**
	 * Turns the box corner (x, y, z) and widths into a rectangle reaching (x + xWidth, y - yWidth,
	 * z + zWidth), projects its four corners into 1/16 pixel units and fills them with fillPoly.
	 * The rot fields must be current from setRotate().
	 */
	public void draw3DPixel(double x, double y, double z, double xWidth, double zWidth, double yWidth, int c1)
	{
		// The opposite corner of the rectangle.
		double x2 = x + xWidth;
		double y2 = y - yWidth;
		double z2 = z + zWidth;
		// x,y pairs for corners a, b, c and d in outline order, the form fillPoly takes.
		int[] points = new int[8];

		// Rotate the coordinates with the rotation matrix.
		double xu = x * rot1;
		double xv = x * rot4;
		double xw = x * rot6;
		double x2u = x2 * rot1;
		double x2v = x2 * rot4;
		double x2w = x2 * rot6;
		double yu = y * rot2;
		double yv = y * rot5;
		double yw = y * rot7;
		double y2u = y2 * rot2;
		double y2v = y2 * rot5;
		double y2w = y2 * rot7;
		double zu = z * rot3;
		double zv = z * sina;
		double zw = z * rot8;
		double z2u = z2 * rot3;
		double z2v = z2 * sina;
		double z2w = z2 * rot8;

		// Translate the rotated coordinates.
		double u1 = yu + transX;
		// The translation is added through the y terms only, so every corner below gets it exactly
		// once.
		double v1 = yv + transY;
		double w1 = yw + transZ;
		double u2 = y2u + transX;
		double v2 = y2v + transY;
		double w2 = y2w + transZ;

		// The four corners of the rectangle.
		double ax = x2u + u1 + z2u;
		// a and b lie on the x2/z2 side, c and d on the x/z side; a and d share y, and b and c
		// share y2.
		double ay = x2v + v1 - z2v;
		double az = x2w + w1 + z2w;
		double bx = x2u + u2 + z2u;
		double by = x2v + v2 - z2v;
		double bz = x2w + w2 + z2w;
		double cx = xu + u2 + zu;
		double cy = xv + v2 - zv;
		double cz = xw + w2 + zw;
		double dx = xu + u1 + zu;
		double dy = xv + v1 - zv;
		double dz = xw + w1 + zw;

		// This is the perspective transformation.
		if(dz < 1 || cz < 1 || bz < 1 || az < 1)
			return;
		// The test above drops the whole rectangle if any depth is below 1, which keeps p finite
		// and positive. Example: ax = -90, az = 75, zoom = 150 and centerX = 200 give p = 2 and 16
		// * (-180 + 200) = 320, which is pixel 20.
		double p = zoom / az;
		points[0] = (int)(16 * (ax * p + centerX));
		points[1] = (int)(16 * (ay * p + centerY));
		p = zoom / bz;
		points[2] = (int)(16 * (bx * p + centerX));
		points[3] = (int)(16 * (by * p + centerY));
		p = zoom / cz;
		points[4] = (int)(16 * (cx * p + centerX));
		points[5] = (int)(16 * (cy * p + centerY));
		p = zoom / dz;
		points[6] = (int)(16 * (dx * p + centerX));
		points[7] = (int)(16 * (dy * p + centerY));

		// Now and then draw the pixel fully opaque.
		if(Math.random() < .001)
			c1 |= 0xff000000;

		// Fill the projected rectangle.
		fillPoly(points, c1);
	}

	/**
	 * Fills the sines and cosines of the three angles, then rot1..rot8, which draw3DPixel
	 * multiplies with coordinates; call it after changing an angle and before drawing.
	 */
	public void setRotate()
	{
		// Sines and cosines of the three angles.
		sina = Math.sin(angleX);
		cosa = Math.cos(angleX);
		sinb = Math.sin(angleY);
		cosb = Math.cos(angleY);
		sinc = Math.sin(angleZ);
		cosc = Math.cos(angleZ);
		// Create a transformation matrix to rotate in "3D".
		double sinasinc = sina * sinc;
		double sinacosc = sina * cosc;
		double cosbcosc = cosb * cosc;
		double cosbsinc = cosb * sinc;
		double sinbcosc = sinb * cosc;
		double sinbsinc = sinb * sinc;
		// With all angles 0, rot1, rot5 and rot8 are 1 and the rest are 0.
		rot1 = sinasinc * sinb + cosbcosc;
		rot2 = sinacosc * sinb - cosbsinc;
		rot3 = cosa * sinb;
		rot4 = cosa * sinc;
		rot5 = cosa * cosc;
		rot6 = sinasinc * cosb - sinbcosc;
		rot7 = sinacosc * cosb + sinbsinc;
		rot8 = cosa * cosb;
	}

	/**
	 * Codes 32 to 126 get the pictures below, with lowercase letters reusing the uppercase shapes;
	 * every other code keeps the default mask.
	 */
	public void setSigns()
	{
		int ix;

		sign = new int[256];
		for(ix=0; ix<sign.length; ix++)
			sign[ix] = 0x1000;
		sign[32] = intOfSign(
		"     ",
		"     ",
		"     ",
		"     ",
		"     ");
		sign[33] = intOfSign(
		"  x  ",
		"  x  ",
		"  x  ",
		"     ",
		"  x  ");
		sign[34] = intOfSign(
		" x x ",
		" x x ",
		"     ",
		"     ",
		"     ");
		sign[35] = intOfSign(
		" x x ",
		"xxxxx",
		" x x ",
		"xxxxx",
		" x x ");
		sign[36] = intOfSign(
		" xxx ",
		"x x  ",
		" xxx ",
		"  x x",
		" xxx ");
		sign[37] = intOfSign(
		"x   x",
		"   x ",
		"  x  ",
		" x   ",
		"x   x");
		sign[38] = intOfSign(
		" xx  ",
		"x  x ",
		" xx x",
		"x  x ",
		" xx x");
		sign[39] = intOfSign(
		"  x  ",
		"  x  ",
		"     ",
		"     ",
		"     ");
		sign[40] = intOfSign(
		"   x ",
		"  x  ",
		"  x  ",
		"  x  ",
		"   x ");
		sign[41] = intOfSign(
		" x   ",
		"  x  ",
		"  x  ",
		"  x  ",
		" x   ");
		sign[42] = intOfSign(
		" x x ",
		"  x  ",
		" xxx ",
		"  x  ",
		" x x ");
		sign[43] = intOfSign(
		"  x  ",
		"  x  ",
		"xxxxx",
		"  x  ",
		"  x  ");
		sign[44] = intOfSign(
		"     ",
		"     ",
		"     ",
		"  x  ",
		"  x  ");
		sign[45] = intOfSign(
		"     ",
		"     ",
		"xxxxx",
		"     ",
		"     ");
		sign[46] = intOfSign(
		"     ",
		"     ",
		"     ",
		"     ",
		"  x  ");
		sign[47] = intOfSign(
		"    x",
		"   x ",
		"  x  ",
		" x   ",
		"x    ");
		sign[48] = intOfSign(
		"xxxxx",
		"x   x",
		"x   x",
		"x   x",
		"xxxxx");
		sign[49] = intOfSign(
		" xx  ",
		"  x  ",
		"  x  ",
		"  x  ",
		"  x  ");
		sign[50] = intOfSign(
		"xxxxx",
		"    x",
		"xxxxx",
		"x    ",
		"xxxxx");
		sign[51] = intOfSign(
		"xxxxx",
		"    x",
		"xxxxx",
		"    x",
		"xxxxx");
		sign[52] = intOfSign(
		"x    ",
		"x x  ",
		"xxxxx",
		"  x  ",
		"  x  ");
		sign[53] = intOfSign(
		"xxxxx",
		"x    ",
		"xxxxx",
		"    x",
		"xxxxx");
		sign[54] = intOfSign(
		"xxxxx",
		"x    ",
		"xxxxx",
		"x   x",
		"xxxxx");
		sign[55] = intOfSign(
		"xxxxx",
		"    x",
		"    x",
		"    x",
		"    x");
		sign[56] = intOfSign(
		"xxxxx",
		"x   x",
		"xxxxx",
		"x   x",
		"xxxxx");
		sign[57] = intOfSign(
		"xxxxx",
		"x   x",
		"xxxxx",
		"    x",
		"xxxxx");
		sign[58] = intOfSign(
		"     ",
		"  x  ",
		"     ",
		"     ",
		"  x  ");
		sign[59] = intOfSign(
		"     ",
		"  x  ",
		"     ",
		"  x  ",
		"  x  ");
		sign[60] = intOfSign(
		"   x ",
		"  x  ",
		" x   ",
		"  x  ",
		"   x ");
		sign[61] = intOfSign(
		"     ",
		"xxxxx",
		"     ",
		"xxxxx",
		"     ");
		sign[62] = intOfSign(
		" x   ",
		"  x  ",
		"   x ",
		"  x  ",
		" x   ");
		sign[63] = intOfSign(
		"xxxxx",
		"    x",
		"  xxx",
		"     ",
		"  x  ");
		sign[64] = intOfSign(
		" xxx ",
		"x   x",
		"x xxx",
		"x    ",
		" xxx ");
		sign[65] = intOfSign(
		"xxxxx",
		"x   x",
		"xxxxx",
		"x   x",
		"x   x");
		sign[66] = intOfSign(
		"xxxx ",
		"x   x",
		"xxxx ",
		"x   x",
		"xxxx ");
		sign[67] = intOfSign(
		"xxxxx",
		"x    ",
		"x    ",
		"x    ",
		"xxxxx");
		sign[68] = intOfSign(
		"xxxx ",
		"x   x",
		"x   x",
		"x   x",
		"xxxx ");
		sign[69] = intOfSign(
		"xxxxx",
		"x    ",
		"xxxxx",
		"x    ",
		"xxxxx");
		sign[70] = intOfSign(
		"xxxxx",
		"x    ",
		"xxxxx",
		"x    ",
		"x    ");
		sign[71] = intOfSign(
		"xxxxx",
		"x    ",
		"x  xx",
		"x   x",
		"xxxxx");
		sign[72] = intOfSign(
		"x   x",
		"x   x",
		"xxxxx",
		"x   x",
		"x   x");
		sign[73] = intOfSign(
		"xxxxx",
		"  x  ",
		"  x  ",
		"  x  ",
		"xxxxx");
		sign[74] = intOfSign(
		"    x",
		"    x",
		"x   x",
		"x   x",
		"xxxxx");
		sign[75] = intOfSign(
		"x   x",
		"x  x ",
		"xxx  ",
		"x  x ",
		"x   x");
		sign[76] = intOfSign(
		"x    ",
		"x    ",
		"x    ",
		"x    ",
		"xxxxx");
		sign[77] = intOfSign(
		"x   x",
		"xx xx",
		"x x x",
		"x   x",
		"x   x");
		sign[78] = intOfSign(
		"x   x",
		"xx  x",
		"x x x",
		"x  xx",
		"x   x");
		sign[79] = intOfSign(
		" xxx ",
		"x   x",
		"x   x",
		"x   x",
		" xxx ");
		sign[80] = intOfSign(
		"xxxxx",
		"x   x",
		"xxxxx",
		"x    ",
		"x    ");
		sign[81] = intOfSign(
		" xxx ",
		"x   x",
		"x   x",
		"x   x",
		" xxxx");
		sign[82] = intOfSign(
		"xxxxx",
		"x   x",
		"xxxxx",
		"x  x ",
		"x   x");
		sign[83] = intOfSign(
		"xxxxx",
		"x    ",
		"xxxxx",
		"    x",
		"xxxxx");
		sign[84] = intOfSign(
		"xxxxx",
		"  x  ",
		"  x  ",
		"  x  ",
		"  x  ");
		sign[85] = intOfSign(
		"x   x",
		"x   x",
		"x   x",
		"x   x",
		"xxxxx");
		sign[86] = intOfSign(
		"x   x",
		"x   x",
		"x   x",
		" x x ",
		"  x  ");
		sign[87] = intOfSign(
		"x x x",
		"x x x",
		"x x x",
		"x x x",
		"xxxxx");
		sign[88] = intOfSign(
		"x   x",
		" x x ",
		"  x  ",
		" x x ",
		"x   x");
		sign[89] = intOfSign(
		"x   x",
		" x x ",
		"  x  ",
		"  x  ",
		"  x  ");
		sign[90] = intOfSign(
		"xxxxx",
		"   x ",
		"  x  ",
		" x   ",
		"xxxxx");
		sign[91] = intOfSign(
		"  xx ",
		"  x  ",
		"  x  ",
		"  x  ",
		"  xx ");
		sign[92] = intOfSign(
		"x    ",
		" x   ",
		"  x  ",
		"   x ",
		"    x");
		sign[93] = intOfSign(
		" xx  ",
		"  x  ",
		"  x  ",
		"  x  ",
		" xx  ");
		sign[94] = intOfSign(
		"  x  ",
		" x x ",
		"x   x",
		"     ",
		"     ");
		sign[95] = intOfSign(
		"     ",
		"     ",
		"     ",
		"     ",
		"xxxxx");
		sign[96] = intOfSign(
		"  x  ",
		"   x ",
		"     ",
		"     ",
		"     ");
		sign[97] = intOfSign(
		"xxxxx",
		"x   x",
		"xxxxx",
		"x   x",
		"x   x");
		sign[98] = intOfSign(
		"xxxx ",
		"x   x",
		"xxxx ",
		"x   x",
		"xxxx ");
		sign[99] = intOfSign(
		"xxxxx",
		"x    ",
		"x    ",
		"x    ",
		"xxxxx");
		sign[100] = intOfSign(
		"xxxx ",
		"x   x",
		"x   x",
		"x   x",
		"xxxx ");
		sign[101] = intOfSign(
		"xxxxx",
		"x    ",
		"xxxxx",
		"x    ",
		"xxxxx");
		sign[102] = intOfSign(
		"xxxxx",
		"x    ",
		"xxxxx",
		"x    ",
		"x    ");
		sign[103] = intOfSign(
		"xxxxx",
		"x    ",
		"x  xx",
		"x   x",
		"xxxxx");
		sign[104] = intOfSign(
		"x   x",
		"x   x",
		"xxxxx",
		"x   x",
		"x   x");
		sign[105] = intOfSign(
		"xxxxx",
		"  x  ",
		"  x  ",
		"  x  ",
		"xxxxx");
		sign[106] = intOfSign(
		"    x",
		"    x",
		"x   x",
		"x   x",
		"xxxxx");
		sign[107] = intOfSign(
		"x   x",
		"x  x ",
		"xxx  ",
		"x  x ",
		"x   x");
		sign[108] = intOfSign(
		"x    ",
		"x    ",
		"x    ",
		"x    ",
		"xxxxx");
		sign[109] = intOfSign(
		"x   x",
		"xx xx",
		"x x x",
		"x   x",
		"x   x");
		sign[110] = intOfSign(
		"x   x",
		"xx  x",
		"x x x",
		"x  xx",
		"x   x");
		sign[111] = intOfSign(
		" xxx ",
		"x   x",
		"x   x",
		"x   x",
		" xxx ");
		sign[112] = intOfSign(
		"xxxxx",
		"x   x",
		"xxxxx",
		"x    ",
		"x    ");
		sign[113] = intOfSign(
		" xxx ",
		"x   x",
		"x   x",
		"x   x",
		" xxxx");
		sign[114] = intOfSign(
		"xxxxx",
		"x   x",
		"xxxxx",
		"x  x ",
		"x   x");
		sign[115] = intOfSign(
		"xxxxx",
		"x    ",
		"xxxxx",
		"    x",
		"xxxxx");
		sign[116] = intOfSign(
		"xxxxx",
		"  x  ",
		"  x  ",
		"  x  ",
		"  x  ");
		sign[117] = intOfSign(
		"x   x",
		"x   x",
		"x   x",
		"x   x",
		"xxxxx");
		sign[118] = intOfSign(
		"x   x",
		"x   x",
		"x   x",
		" x x ",
		"  x  ");
		sign[119] = intOfSign(
		"x x x",
		"x x x",
		"x x x",
		"x x x",
		"xxxxx");
		sign[120] = intOfSign(
		"x   x",
		" x x ",
		"  x  ",
		" x x ",
		"x   x");
		sign[121] = intOfSign(
		"x   x",
		" x x ",
		"  x  ",
		"  x  ",
		"  x  ");
		sign[122] = intOfSign(
		"xxxxx",
		"   x ",
		"  x  ",
		" x   ",
		"xxxxx");
		sign[123] = intOfSign(
		"  x  ",
		"  x  ",
		"   x ",
		"  x  ",
		"  x  ");
		sign[124] = intOfSign(
		"  x  ",
		"  x  ",
		"     ",
		"  x  ",
		"  x  ");
		sign[125] = intOfSign(
		"  x  ",
		"  x  ",
		" x   ",
		"  x  ",
		"  x  ");
		sign[126] = intOfSign(
		"     ",
		"    x",
		" xxx ",
		"x    ",
		"     ");
	}

	/**
	 * Packs a 5x5 picture row by row from the top-left, so the first character of l1 becomes bit
	 * 24 and the last of l5 bit 0; only 'x' sets a bit. Each string needs at least five
	 * characters, and only the first five are read. Example: a top row of xxxxx with blank rows
	 * gives 0x1F00000.
	 */
	public int intOfSign(String l1, String l2, String l3, String l4, String l5)
	{
		int ix, sai;

		sai = 0;
		for(ix=0; ix<5; ix++)
		{
			if(l1.charAt(ix) == 'x')
				sai++;
			sai <<= 1;
		}
		for(ix=0; ix<5; ix++)
		{
			if(l2.charAt(ix) == 'x')
				sai++;
			sai <<= 1;
		}
		for(ix=0; ix<5; ix++)
		{
			if(l3.charAt(ix) == 'x')
				sai++;
			sai <<= 1;
		}
		for(ix=0; ix<5; ix++)
		{
			if(l4.charAt(ix) == 'x')
				sai++;
			sai <<= 1;
		}
		for(ix=0; ix<5; ix++)
		{
			if(l5.charAt(ix) == 'x')
				sai++;
			sai <<= 1;
		}
		// Undoes the extra shift made after the 25th dot.
		return sai >> 1;
	}

	/**
	 * Fills a closed polygon, given as x,y pairs in 1/16 pixel units, blending c by each pixel's
	 * covered share. It first records, for every row touched, where the edges enter, leave or turn
	 * inside that row; then it walks those points to sum coverage per column in yArr and blends
	 * through set(). Returns false for fewer than three points or an odd count, and at the first
	 * row with two or fewer entries; otherwise true.
	 */
	public boolean fillPoly(int[] xPoints, int c)
	{
		int ix, q;
		int x1, y1, x2, y2;
		int dx, dy;
		int sgn, sgnY, adx;
		int diff, till, step;
		int yNow, yFuture;
		int here, xIndex, nextCross;
		int prevFrac, y1frac, exitFrac, enterFrac;
		int blocksize, xPair;

		blocksize = xPoints.length;
		// Each row of yCrosses takes xPair ints: a count followed by up to blocksize entries.
		xPair = blocksize + 1;
		// Bounds check.
		if(blocksize < 6 || blocksize % 2 == 1)
			return false;

		int minX, maxX, minY, maxY;

		x1 = maxX = minX = xPoints[0];
		y1 = maxY = minY = xPoints[1];

		// We run through looking for the extremes; the last point stays in x1, y1.
		for(ix=2; ix<blocksize; ix+=2) 
		{
			x1 = xPoints[ix];
			y1 = xPoints[ix+1];
			if(x1 < minX)
				minX = x1;
			else if(x1 > maxX)
				maxX = x1;
			if(y1 < minY)
				minY = y1;
			else if(y1 > maxY)
				maxY = y1;
		}

		// Integerize from 1/16th to whole pixels.
		minX >>= 4;
		// The arithmetic shift floors, so -1/16 falls into pixel -1, not 0.
		maxX >>= 4;
		minY >>= 4;
		maxY >>= 4;

		// One slot per row from minY to maxY; a 4-point polygon spanning rows 3 to 5 gets 3 rows
		// of 9 ints.
		int[] yCrosses = new int[(maxY - minY + 1) * xPair];
		// One accumulator per column from minX to maxX, zero at the start of each row.
		int[] yArr = new int[maxX - minX + 1];

		// The last point starts us off, as the polygon is closed.
		yNow = y1 & 0xfffffff0;
		here = ((yNow >> 4) - minY) * xPair;
		xIndex = yCrosses[here];
		// here points at the current row's count and entries follow it, so the next free entry is
		// here + count + 1.
		nextCross = here + xIndex + 1;
		prevFrac = y1 & 15;

		// Gather all pixel row crossings of the edges. Every row holds its count
		// first, then entries of the X value in 1/16th and the Y fraction, shifted by 10.
		for(ix=0; ix<blocksize; ix+=2)
		{
			x2 = xPoints[ix];
			y2 = xPoints[ix+1];
			yFuture = y2 & 0xfffffff0;
			// Records every vertex in its own row: its X still in 1/16, then its Y fraction in the
			// low 4 bits.
			yCrosses[nextCross++] = ((x1 << 4) | prevFrac) << 10;
			xIndex++;
			// An edge within one row adds nothing more; one crossing rows gets an exit entry in
			// each row it leaves and an entry in each row it enters.
			if(yNow != yFuture)
			{
				dx = x2 - x1;
				dy = y2 - y1;
				if(dx < 0)
				{
					sgn = -1;
					dx = -dx;
				}
				else
				{
					sgn = 1;
				}
				// Going up, an edge leaves a row at fraction 0, enters the one above at 15 and
				// moves back one slot; going down swaps these. y1frac is the start's distance to
				// the row edge it leaves through.
				if(dy < 0)
				{
					sgnY = -16;
					dy = -dy;
					adx = -xPair;
					exitFrac = 0;
					enterFrac = 15;
					y1frac = prevFrac;
				}
				else
				{
					sgnY = 16;
					adx = xPair;
					enterFrac = 0;
					exitFrac = 15;
					y1frac = 15 ^ prevFrac;
				}
				// diff is a Bresenham-style error, starting half a step in, that shrinks by 16*dx
				// for each row of 16 subpixels.
				till = dx << 4;
				diff = (dy >> 1) - dx * y1frac;
				while(yNow != yFuture)
				{
					// Step X for every dy that diff is below zero.
					if(diff < 0)
					{
						// Moves x just far enough to bring diff above zero: diff = -50 and dy = 20
						// give step = 3 and diff = 10.
						step = 1 - diff / dy;
						diff += step * dy;
						x1 += step * sgn;
					}
					// The exit entry goes into this row's free slot and the count stored includes
					// it; then the neighbour row's count is read and its entry appended.
					yCrosses[nextCross] = ((x1 << 4) | exitFrac) << 10;
					yCrosses[here] = xIndex + 1;
					here += adx;
					xIndex = yCrosses[here];
					xIndex++;
					nextCross = here + xIndex;
					yCrosses[nextCross++] = ((x1 << 4) | enterFrac) << 10;
					yNow += sgnY;
					diff -= till;
				}
			}
			x1 = x2;
			y1 = y2;
			// The end point becomes the start of the next edge.
			yNow = yFuture;
			prevFrac = y1 & 15;
		}
		
		// The walk ends in the row where it began, so that row's final count is stored here.
		yCrosses[here] = xIndex;
		yNow = minY;
		for(ix=0; ix<yCrosses.length; ix+=xPair) 
		{
			// Returning here leaves the rows above already blended into pixels.
			int crossLength = yCrosses[ix];
			// Give up on rows with too few crossings.
			if(crossLength <= 2) 
				return false;

			// Sum up the covered area of every pixel in this row, walking the crossings.
			int pair = yCrosses[ix + crossLength] >> 10;
			// Starting from the last entry makes the first segment close the outline back to entry
			// 1, so every segment is summed once.
			int fy = pair & 15;
			int px = pair >> 4;
			int pxFrac = px & 15;
			int rowMinX = px;
			int rowMaxX = px;
			// col is the 1/16 X of the pixel's left edge and slot its yArr index; summer is the
			// running total of that slot.
			int col = px & 0xfffffff0;
			int slot = (col >> 4) - minX;
			int summer = yArr[slot];

			for(q=1; q<=crossLength; q++)
			{
				pair = yCrosses[ix + q] >> 10;
				int thisFrac = pair & 15;
				int thisX = pair >> 4;
				int thisCol = thisX & 0xfffffff0;
				int thisXFrac = thisX & 15;
				if(thisX < rowMinX)
					rowMinX = thisX;
				else if(thisX > rowMaxX)
					rowMaxX = thisX;

				// Each segment adds its signed area down to the row top: rightward adds, leftward
				// subtracts. A closed outline leaves each column with twice its covered area in
				// 1/256 pixel units, 512 for a full pixel.
				int xDiff = thisX - px;
				int yDiff = thisFrac - fy;
				if(col == thisCol)
				{
					// Both ends lie in the same pixel.
					summer += xDiff * (fy + thisFrac);
				}
				else if(yDiff < 0)
				{
					// A segment spanning several columns is split into a partial first pixel, full
					// pixels between and a partial last pixel; yCut, driven by errup, is its Y
					// fraction at each column edge.
					if(xDiff < 0)
					{
						// firstPart is the start's distance from its pixel's left edge and
						// lastPart the end's distance from its pixel's right edge; for v in 0..15,
						// 15 ^ v equals 15 - v.
						int firstPart = pxFrac;
						int lastPart = 15 ^ thisXFrac;
						int hmul = -yDiff << 4;
						int errup = (-xDiff >> 1) + yDiff * firstPart;
						int yCut = fy;
						for(; errup < 0; errup -= xDiff)
							yCut--;
						yArr[slot] = summer - firstPart * (fy + yCut);
						int prevCut = yCut;
						slot--;
						int acc = yArr[slot];
						col -= 16;
						for(; col != thisCol; col -= 16)
						{
							errup -= hmul;
							for(; errup < 0; errup -= xDiff)
								yCut--;
							// A full pixel between contributes 16 times the sum of the Y fractions
							// at its two edges.
							yArr[slot] = acc - (prevCut + yCut << 4);
							prevCut = yCut;
							slot--;
							acc = yArr[slot];
						}
						summer = acc - lastPart * (prevCut + thisFrac);
					}
					else
					{
						// The mirror of the leftward case: distances are to the other pixel edges,
						// and areas are added.
						int firstPart = 15 ^ pxFrac;
						int lastPart = thisXFrac;
						int hmul = -yDiff << 4;
						int errup = (xDiff >> 1) + yDiff * firstPart;
						int yCut = fy;
						for(; errup < 0; errup += xDiff)
							yCut--;
						yArr[slot] = summer + firstPart * (fy + yCut);
						int prevCut = yCut;
						slot++;
						int acc = yArr[slot];
						col += 16;
						for(; col != thisCol; col += 16)
						{
							errup -= hmul;
							for(; errup < 0; errup += xDiff)
								yCut--;
							yArr[slot] = acc + (prevCut + yCut << 4);
							prevCut = yCut;
							slot++;
							acc = yArr[slot];
						}
						summer = acc + lastPart * (prevCut + thisFrac);
					}
				}
				else if(yDiff > 0) 
				{
					// Falling segments mirror the rising ones, with yCut counting up.
					if(xDiff < 0) 
					{
						int firstPart = pxFrac;
						int lastPart = 15 ^ thisXFrac;
						int hmul = yDiff << 4;
						int errup = (-xDiff >> 1) - yDiff * firstPart;
						int yCut = fy;
						for(; errup < 0; errup -= xDiff)
							yCut++;
						yArr[slot] = summer - firstPart * (fy + yCut);
						int prevCut = yCut;
						slot--;
						int acc = yArr[slot];
						col -= 16;
						for(; col != thisCol; col -= 16)
						{
							errup -= hmul;
							for(; errup < 0; errup -= xDiff)
								yCut++;
							yArr[slot] = acc - (prevCut + yCut << 4);
							prevCut = yCut;
							slot--;
							acc = yArr[slot];
						}
						summer = acc - lastPart * (prevCut + thisFrac);
					}
					else 
					{
						int firstPart = 15 ^ pxFrac;
						int lastPart = thisXFrac;
						int hmul = yDiff << 4;
						int errup = (xDiff >> 1) - yDiff * firstPart;
						int yCut = fy;
						for(; errup < 0; errup += xDiff)
							yCut++;
						yArr[slot] = summer + firstPart * (fy + yCut);
						int prevCut = yCut;
						slot++;
						int acc = yArr[slot];
						col += 16;
						for(; col != thisCol; col += 16)
						{
							errup -= hmul;
							for(; errup < 0; errup += xDiff)
								yCut++;
							yArr[slot] = acc + (prevCut + yCut << 4);
							prevCut = yCut;
							slot++;
							acc = yArr[slot];
						}
						summer = acc + lastPart * (prevCut + thisFrac);
					}
				}
				else if(fy != 0)
				{
					// No vertical motion within the row.
					if(fy == 15)
					{
						// Along the bottom of the pixel.
						if(xDiff < 0) 
						{
							int firstPart = pxFrac;
							int lastPart = 15 ^ thisXFrac;
							// A run along the bottom counts as full height 16: 32 per 1/16 of
							// width and 512 per whole pixel.
							yArr[slot] = summer - firstPart * 32;
							slot--;
							int acc = yArr[slot];
							col -= 16;
							for(; col != thisCol; col -= 16)
							{
								yArr[slot] = acc - 512;
								slot--;
								acc = yArr[slot];
							}
							summer = acc - lastPart * 32;
						}
						else 
						{
							int firstPart = 15 ^ pxFrac;
							int lastPart = thisXFrac;
							yArr[slot] = summer + firstPart * 32;
							slot++;
							int acc = yArr[slot];
							col += 16;
							for(; col != thisCol; col += 16)
							{
								yArr[slot] = acc + 512;
								slot++;
								acc = yArr[slot];
							}
							summer = acc + lastPart * 32;
						}
					}
					else if(xDiff < 0)
					{
						int firstPart = pxFrac;
						int lastPart = 15 ^ thisXFrac;
						// A level run at fraction fy adds 2*fy per 1/16 of width and fy*32 per
						// whole pixel.
						yArr[slot] = summer - (firstPart * fy << 1);
						slot--;
						int acc = yArr[slot];
						col -= 16;
						for(; col != thisCol; col -= 16)
						{
							yArr[slot] = acc - (fy << 5);
							slot--;
							acc = yArr[slot];
						}
						summer = acc - (lastPart * fy << 1);
					}
					else
					{
						int firstPart = 15 ^ pxFrac;
						int lastPart = thisXFrac;
						yArr[slot] = summer + (firstPart * fy << 1);
						slot++;
						int acc = yArr[slot];
						col += 16;
						for(; col != thisCol; col += 16)
						{
							yArr[slot] = acc + (fy << 5);
							slot++;
							acc = yArr[slot];
						}
						summer = acc + (lastPart * fy << 1);
					}
				}
				else
				{
					// Along the top of the row nothing is covered.
					yArr[slot] = summer;
					// No area along the row top, so only the slot under the end point is loaded.
					slot = (thisCol >> 4) - minX;
					summer = yArr[slot];
				}
				px = thisX;
				fy = thisFrac;
				col = thisCol;
				pxFrac = px & 15;
			}

			// Saves the total of the last slot visited, which is otherwise held only in summer.
			yArr[slot] = summer;

			// Draw the covered pixels of this row and clear them for the next.
			int firstCol = (rowMinX >> 4) - minX;
			int endCol = (rowMaxX >> 4) - minX;
			// (w * alpha) >> 9 divides by 512: w = 512 keeps alpha, while w = 256 with alpha 160
			// gives 80.
			int alpha = c >>> 24;
			int rgb = c & 0x00ffffff;
			for(q=firstCol; q<=endCol; q++) 
			{
				int w = yArr[q];
				// Clearing as it reads keeps yArr all zero for the next row, which the summing
				// relies on.
				yArr[q] = 0;
				// Negative totals come from outlines walked the other way round, so either winding
				// fills.
				if(w > 0) 
				{
					set(minX+q, yNow, ((w * alpha) >> 9) << 24 | rgb);
				}
				else if(w < 0) 
				{
					set(minX+q, yNow, ((-w * alpha) >> 9) << 24 | rgb);
				}
			}
			yNow++;
		}
		return true;
	}

	/**
	 * Blends c over the pixel at (x, y), using c's top byte as opacity; points outside cols x rows
	 * and alpha 0 are skipped.
	 */
	public void set(int x, int y, int c)
	{
		if(x < 0 || y < 0) return;
		if(x >= cols || y >= rows) return;

		int alpha = c >>> 24;
		if(alpha == 0)
			return;

		int notalpha = alpha ^ 255;
		int xy = x + y * cols;
		int c2 = pixels[xy];
		// Each channel lands one byte up as target*(255-alpha) + source*alpha; the mask keeps that
		// byte, and >>> 8 brings all three back with a zero top byte. Red products may pass the
		// int range, but only their low 32 bits are needed and >>> reads them unsigned. Example:
		// red 255 at alpha 160 over black gives 0x9F60, so red becomes 159.
		pixels[xy] = 
			(((((c2 & 0xff0000) * notalpha + (c & 0xff0000) * alpha) & 0xff000000) | 
				(((c2 & 0x00ff00) * notalpha + (c & 0x00ff00) * alpha) & 0x00ff0000) | 
				((c2 & 0x0000ff) * notalpha + (c & 0x0000ff) * alpha) & 0x0000ff00) >>> 8);
	}
}
