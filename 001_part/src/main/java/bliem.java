/*
 * Animates a picture as a mesh of one quad per pixel whose corners drift toward the mouse pointer
 * and ease back once it leaves. init loads bliem.jpg, at the applet size shifted down by zoom,
 * into pix and builds the quad corners in P. A thread then loops in run: draw paints a quarter of
 * the quads with partly transparent antialiased fills into pixels and moves the corners, the
 * MemoryImageSource is told of the new pixels, and update scales the image back up to the applet
 * size. start must follow init, which creates the first thread.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.DirectColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

public
class bliem extends Applet 
      implements Runnable, MouseMotionListener, MouseListener, KeyListener
{
	MemoryImageSource ms;
	Image img;
	/**
	 * Frame buffer behind ms, one RGB int per buffer pixel; setE blends into it and nothing clears
	 * it, so earlier frames show through.
	 */
	int[] pixels;
	/**
	 * Source colors, one per quad, indexed by quad number.
	 */
	int[] pix;
	Thread thr;
	volatile boolean fin;
	boolean button;
	boolean inside;
	int key;
	int width;
	int height;
	int maxX;
	int maxY;
	int mx;
	int my;
	int area;

	/**
	 * Right shift from applet size to buffer size; 1 halves both dimensions.
	 */
	int zoom = 1;
	/**
	 * Eight ints per quad: the top-left, top-right, bottom-right and bottom-left corners as x, y
	 * pairs in 1/256 pixel.
	 */
	int[] P;
	
	public
	void draw()
	{
		// Paints quads phase, phase+4, phase+8 and so on, a quarter per frame, each in its picture
		// color with alpha 0x3f.
		for (int i = phase<<3; i < P.length; i += 32)
		{
			fillPoly(i, 0x3f<<24 | pix[i>>3]);
		}
		if (++phase == 4) phase = 0;

		if (inside == true)
		{
			int X;
			int Y;
			int d1,d2,d3;

			// Mouse position in buffer pixels, clamped, then scaled to 1/256 pixel like P.
			X = (mx >> zoom);
			if (X < 0)
				X = 0;
			else if (X > maxX)
				X = maxX;
			X <<= 8;

			Y = (my >> zoom);
			if (Y < 0)
				Y = 0;
			else if (Y > maxY)
				Y = maxY;
			Y <<= 8;

			for (int i = 0; i < P.length; i += 8)
			{
				for (int m = 0; m < 8; m += 2)
				{
					int mX = P[i+m];
					int mY = P[i+m+1];
					int oX,oY;
					int dist;

					// Each axis is split at the cursor into a span running from a buffer edge to
					// the cursor; d1 and d2 are the corner's distances to both ends of its span,
					// and d3 is the span length.
					if (mX < X)
					{
						d1 = mX;
						d2 = X - mX;
						d3 = X;
					}
					else
					{
						d1 = mX - X;
						d2 = (width<<8) - mX;
						d3 = (width<<8) - X;
					}
					// The step follows a sine over 4*min(d1,d2)/d3. It is zero at the edge, the
					// middle of the span and the cursor, and peaks at 256 >> zoom a quarter of the
					// way in. With zoom 1, X = 12800 and mX = 3200: min = 3200, (3200<<10)/12800 =
					// 256, sin(π/2) = 1, so the corner moves 128 toward the cursor.
					dist = (int)((Math.sin(Math.PI * (((Math.min(d1, d2)<<10) / d3) / 256.0 - 0.5)) / 2.0 + 0.5) * (256 >> zoom));
					if (X>mX)
						oX = mX + dist;
					else
						oX = mX - dist;

					if (mY < Y)
					{
						d1 = mY;
						d2 = Y - mY;
						d3 = Y;
					}
					else
					{
						d1 = mY - Y;
						d2 = (height<<8) - mY;
						d3 = (height<<8) - Y;
					}
					dist = (int)((Math.sin(Math.PI * (((Math.min(d1, d2)<<10) / d3) / 256.0 - 0.5)) / 2.0 + 0.5) * (256 >> zoom));

					if (Y>mY)
						oY = mY + dist;
					else
						oY = mY - dist;
					
					P[i+m] = oX;
					P[i+m+1] = oY;
				}
			}
		}
		else
		{
			// Without the pointer, each corner moves 1/32 of its remaining distance back to its
			// grid place per frame; the shift binds looser than the subtraction, so the whole
			// difference is shifted.
			int i = 0;
			for (int y = 0; y < height; y++)
			{
				for (int x = 0; x < width; x++)
				{
					P[i  ] += ((x  )<<8) - P[i  ] >> 5;
					P[i+1] += ((y  )<<8) - P[i+1] >> 5;
					P[i+2] += ((x+1)<<8) - P[i+2] >> 5;
					P[i+3] += ((y  )<<8) - P[i+3] >> 5;
					P[i+4] += ((x+1)<<8) - P[i+4] >> 5;
					P[i+5] += ((y+1)<<8) - P[i+5] >> 5;
					P[i+6] += ((x  )<<8) - P[i+6] >> 5;
					P[i+7] += ((y+1)<<8) - P[i+7] >> 5;
					i += 8;
				}
			}
		}
	}

	public
	void init()
	{
		setBackground(Color.white);
		// The buffer is the applet size shifted by zoom; update draws it shifted back up.
		width = getBounds().width >> zoom;
		maxX = width-1;
		height = getBounds().height >> zoom;
		maxY = height-1;
		area = width * height;
	    pixels = new int[area];
	    // The alpha mask is 0, so buffer pixels are opaque RGB whatever their top byte.
	    DirectColorModel dcm = new DirectColorModel(32, 0x00ff0000, 0x0000ff00, 0x000000ff, 0x00000000);
		ms = new MemoryImageSource(width, height, dcm, pixels, 0, width);
		ms.setAnimated(true);
		ms.setFullBufferUpdates(true);
		img = createImage(ms);
		
		pix = new int[width * height];
		Image picture = getImage(getCodeBase(), "bliem.jpg");
		// The result is ignored; if loading fails, pix stays all zero and every quad paints black.
		getPixels(picture, pix, width);
		
		addKeyListener(this);
		addMouseListener(this);
		addMouseMotionListener(this);
		thr = new Thread(this);
		
		// One quad per buffer pixel, each starting as that pixel's exact square.
		P = new int[area<<3];
		int i = 0;
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
			{
				P[i  ] = x<<8;
				P[i+1] = y<<8;
				P[i+2] = (x+1)<<8;
				P[i+3] = y<<8;
				P[i+4] = (x+1)<<8;
				P[i+5] = (y+1)<<8;
				P[i+6] = x<<8;
				P[i+7] = (y+1)<<8;
				i += 8;
			}
	}

	private
	boolean getPixels(Image picture, int[] pix, int Width)
	{
		// pix must hold Width times a whole number of rows; the picture is stretched to that size.
		int Height = pix.length/Width;
		Image scaled = createImage(Width, Height);
		Graphics g = scaled.getGraphics();
		// drawImage returns false until the image has fully loaded, so this polls every 10 ms. A
		// picture that is missing or fails to decode never loads, so its error ends the wait.
		while (!g.drawImage(picture, 0, 0, Width, Height, this))
		{
			if ((checkImage(picture, this) & ImageObserver.ERROR) != 0)
				return false;
			pause(10);
		}
		
		PixelGrabber pg = new PixelGrabber(scaled, 0, 0, Width, Height, pix, 0, Width);
		try
		{
			pg.grabPixels();
		}
		catch (Exception e)
		{
			return false;	
		}
		if ((pg.getStatus() & ImageObserver.ABORT) != 0)
		{
			System.err.println("image fetch aborted or errored.");
			return false;
		}
		
		return true;
	}
	
	public
	void update(Graphics g)
	{
		g.drawImage(img, 0,0, width<<zoom, height<<zoom, this);
	}
	
	private 
	long time()
	{
		return System.currentTimeMillis();
	}
	
	public
	void pause(int m)
	{
		try
		{
			Thread.sleep(m);
		} catch (Exception e) {}
	}
	
	public
	void start()
	{
		fin = false;
		thr.start();
	}

	public
	void stop()
	{
		// Waits for the run loop to end; a thread runs only once, so the next start gets a new one.
		fin = true;
		try
		{
			thr.join();
		} catch (Exception e) {}
		thr = new Thread(this);
	}

	public
	void destroy()
	{
		fin = true;
		thr = null;
	}
	
	public
	void run()
	{
		// fin is volatile so that stop, on another thread, ends this loop.
		while (!fin)
		{ 
			draw();

			ms.newPixels();
			repaint();

			pause(30);
		}
	}
	
	public
	void keyTyped(KeyEvent e) {}

	public
	void keyPressed(KeyEvent e)
	{
		key = e.getKeyCode();
	}
	
	public
	void keyReleased(KeyEvent e) {}

	public
	void mouseMoved(MouseEvent m)
	{
		mx = m.getX();
		my = m.getY();
	}

	public 
	void mouseClicked(MouseEvent m)
	{
		mx = m.getX();
		my = m.getY();
	}
	
	public 
	void mousePressed(MouseEvent m)
	{
		mx = m.getX();
		my = m.getY();
		button = true;
	}
	
	public 
	void mouseReleased(MouseEvent m)
	{
		mx = m.getX();
		my = m.getY();
		button = false;
	}
	
	public 
	void mouseEntered(MouseEvent m)
	{
		mx = m.getX();
		my = m.getY();
		inside = true;
	}
	
	public 
	void mouseExited(MouseEvent m)
	{
		mx = m.getX();
		my = m.getY();
		inside = false;
	}

	public 
	void mouseDragged(MouseEvent m)
	{
		mx = m.getX();
		my = m.getY();
	}

	private
	boolean fillPoly(int start_idx, int color)
	{
		// Corners drop from 1/256 to 1/16 pixel, so each pixel cell has 16 by 16 sub-positions.
		int x0 = P[start_idx  ]>>4;
		int maxX = x0, minX = x0;
		int y0 = P[start_idx+1]>>4;
		int maxY = y0, minY = y0;
		for (int m = 2; m < 8; m += 2)
		{
			x0 = P[start_idx+m];
			y0 = P[start_idx+m+1];
			x0 >>= 4;
			y0 >>= 4;

			if (x0 < minX)
				minX = x0;
			else if (x0 > maxX)
				maxX = x0;
			if (y0 < minY)
				minY = y0;
			else if (y0 > maxY)
				maxY = y0;
		}
		// the outline is traced starting from the last corner (x0, y0)
		int xs = minX>>4;
		// Pixel-cell bounds of the quad; buf_ gets one block per cell row and mE one coverage sum
		// per cell column.
		int xe = maxX>>4;
		int ys = minY>>4;
		int bufHeight = (maxY>>4)-ys+1;
		int bufWidth = xe-xs+1;
		// 17 ints per cell row: a count followed by edge points (x<<4 | sub-row)
		int buf_[] = new int[bufHeight * 17];
		int mE[] = new int[bufWidth];
		// row is the 1/16 y of the current cell row's top; idx points at that row's count slot and
		// idx0 at its next free point slot.
		int row = y0 & 0xfffffff0;
		
		int idx = ((row>>4) - ys) * 17;
		int l0 = buf_[idx];
		int idx0 = idx + l0 + 1;

		int y0_ = y0 & 15;	// 0..15
		
		for (int m = 0; m < 8; m += 2)
		{
			int x1 = P[start_idx + m];
			int y1 = P[start_idx + m + 1];
			x1 >>= 4;
			y1 >>= 4;
			int row1 = y1 & 0xfffffff0;

			// Every corner is recorded in the cell row it lies in, with its sub-row 0..15 in the
			// low four bits.
			buf_[idx0++] = (x0 <<4) | y0_;
			l0++;
			if (row != row1)
			{
				int dx,dy;
				int addX,addY;
				int addRow;
				
				dx = x1 - x0;
				if (dx < 0)
				{
					addX = -1;
					dx = -dx;
				}
				else
					addX = 1;
				dy = y1 - y0;
				int top,bot;
				int t;
				if (dy < 0)
				{
					addRow = -16;
					dy = -dy;
					addY = -17;
					top = 0;
					bot = 15;
					t = y0_;
				}
				else
				{
					addRow = 16;
					addY = 17;
					bot = 0;
					top = 15;
					t = y0_ ^ 15;
				}
				int dis = dx<<4;
				// Error term giving x at each row boundary: each crossing takes dx*16 off, and
				// whenever it falls below zero x steps k sixteenths at once.
				int totdis = (dy>>1) - dx*t;
				// add a point on both sides of every row boundary the edge crosses
				while (row != row1)
				{
					if (totdis < 0)
					{
						int k = 1 - totdis / dy;
						totdis += k * dy;
						x0 += k * addX;
					}
					// The current row's outline closes with a point at sub-row 15 or 0 and its
					// count is saved; the next row's list opens with a point at the opposite
					// sub-row.
					buf_[idx0] = x0<<4 | top;
					buf_[idx] = l0 + 1;
					idx += addY;
					l0 = buf_[idx];
					l0++;
					idx0 = idx + l0;
					buf_[idx0] = x0<<4 | bot;
					idx0++;
					row += addRow;
					totdis -= dis;
				}
			}
			x0 = x1;
			y0 = y1;
			row = row1;
			y0_ = (y0 & 15);
		}
		// Saves the count of the row the tracing ended in, held only in l0 until now.
		buf_[idx] = l0;

		int Base = ys*width;
		Base += xs;
		
		for (int i = 0; i < buf_.length; i += 17)
		{
			int l = buf_[i];
			// A cell row with two points or fewer ends the fill with false, leaving the rows after
			// it unpainted.
			if (l <= 2) return false;
			// Starting from the last point closes each row's outline back to its first point.
			int prev = buf_[i+l];
			y0_ = prev&15;
			x0 = prev>>4;
			int x0_ = x0&15;
			int xsmallest = x0;
			int xbiggest = x0;
			int col0 = x0 & 0xfffffff0;
			int c = (col0>>4)-xs;
			int mE_ = 0;
			for (int n = 1; n <= l; n++)
			{
				int cur = buf_[i+n];
				int y1_ = cur&15;
				int x1 = cur>>4;
				int col1 = x1 & 0xfffffff0;
				int x1_ = x1&15;
				
				if (x1 < xsmallest)
					xsmallest = x1;
				else if (x1 > xbiggest) 
					xbiggest = x1;
				
				int dx = x1-x0;
				int dy = y1_ - y0_;		// -15..15
		    	if (col0 == col1)
		    	{
		    		// Within one column an edge adds dx times the sum of its end heights, twice
		    		// the signed area under it in 1/16 units.
		    		mE_ += dx * (y0_+y1_);
		    	}
		    	else
		    	{
		    		int addxx, left, right;

		    		if (dx < 0)
		    		{
		    			addxx = -1;
		    			dx = -dx;
		    			left = x0_;
		    			right = 15^x1_;
		    		}
		    		else
		    		{
		    			addxx = 1;
		    			left = 15^x0_;
		    			right = x1_;
		    		}
		    		int addy;
		    		if (dy < 0)
		    		{
		    			addy = -1;
		    			dy = -dy;
		    		}
		    		else
		    			addy = 1;

	    			if (dy != 0)	// edge runs across several cells and sub-rows
	    			{
	    				int step = dy<<4;
	    				int test = (dx>>1) - dy*left;
	    				int cy = y0_;
	    				
	    				while (test < 0)
	    				{
	    					test += dx;
	    					cy += addy;
	    				}

	    				// Edges crossing columns are split at each boundary: cy tracks the sub-row
	    				// at each crossing, the first part closes into mE[c], each whole column
	    				// adds 16 times its summed heights, and the rest starts the next running
	    				// sum.
	    				mE[c] = mE_ + addxx*left*(y0_+cy);
	    				int cyPrev = cy;
	    				c += addxx;
	    				int acc = mE[c];
	    				
	    				int ix = col0+(addxx<<4);
	    				while (ix != col1)
	    				{
	    					test -= step;
	    					while (test < 0)
	    					{
	    						test += dx;
	    						cy += addy;
	    					}
	    					mE[c] = acc + addxx*((cyPrev+cy)<<4);
	    					cyPrev = cy;
	    					c += addxx;
	    					acc = mE[c];
	    					ix += addxx<<4;
	    				}

		    			mE_ = acc + addxx*right*(cyPrev+y1_);
		    		}
		    		else if (y0_ == 0)	// horizontal on the row's top boundary
		    		{
		    			// An edge along sub-row 0 encloses no area, so only the running sum moves
		    			// to the end column.
		    			mE[c] = mE_;
		    			c = (col1>>4)-xs;
		    			mE_ = mE[c];
		    		}
		    		else if (y0_ == 15) // horizontal on the row's bottom boundary
		    		{
		    			// Along sub-row 15 the height counts as 16, so each whole column crossed
		    			// adds 512, a full cell.
		    			mE[c] = mE_ + addxx*left*32;
		    			c += addxx;
		    			int acc = mE[c];
		    			
		    			int ix = col0+(addxx<<4);
		    			
		    			while (ix != col1)
		    			{
		    				mE[c] = acc + addxx*512;
		    				c += addxx;
		    				acc = mE[c];

		    				ix += addxx<<4;
		    			}
		    			mE_ = acc + addxx*right*32;
		    		}
		    		else			// horizontal inside the row
		    		{
		    			mE[c] = mE_ + (addxx * left * y0_<<1);
		    			c += addxx;
		    			int acc = mE[c];
		    			
		    			int ix = col0+(addxx<<4);
		    			
		    			while (ix != col1)
		    			{
		    				mE[c] = acc + addxx*(y0_<<5);
		    				c += addxx;
		    				acc = mE[c];

		    				ix += addxx<<4;
		    			}
		    			mE_ = acc + (addxx*right*y0_<<1);
		    		}
		    	}
		    	x0 = x1;
		    	y0_ = y1_;
		    	col0 = col1;
				x0_ = x0&15;
			}

			mE[c] = mE_;

    		int xx = (xsmallest>>4)-xs;
			int xxs = (xbiggest>>4)-xs;
			idx0 = Base + xx;

			for (; xx <= xxs; xx++)
			{
				int g = mE[xx];
				// mE is zeroed as it is read, so the next cell row starts clean; the absolute
				// value makes coverage independent of the corners' winding.
				mE[xx] = 0;
				if (g < 0) g = -g;
				setE(idx0++, color, g);
			}
    		Base += width;
		}
		return true;
	}

	private
	void setE(int offset, int color, int g)
	{
		// g is the doubled covered area of the pixel, 512 when fully covered.
		if ((g == 0) || (offset < 0) || (offset >= area)) return;
		
		int a = color >>> 24;
		int r,gg,b;
		
		if (a == 0) return;
		// Alpha is scaled by coverage and capped at 255: alpha 63 with g = 512 stays 63, and with
		// g = 256 becomes 31.
		a *= g;
		a >>= 9;
		if (a > 0xff) a = 0xff;
		
		g = a^0xff;

		r = pixels[offset];
		gg = r&0xff0000;
		b = r&0xff00;
		r &= 0xff;
		// Each channel stays in its byte lane, weighted by 255 - a for the old pixel and a for the
		// new color; masking the byte above, then the final shift by 8, divides by 256. Red 200
		// under red 100 at a = 63 gives (200*192 + 100*63) / 256 = 174.
		gg *= g;
		b *= g;
		r *= g;
		g = color&0xff0000;
		g *= a;
		gg += g;
		gg &= 0xff000000;
		g = color&0xff00;
		g *= a;
		b += g;
		b &= 0xff0000;
		g = color&0xff;
		g *= a;
		r += g;
		r &= 0xff00;
		
		pixels[offset] = (gg|b|r) >>> 8;		
	}

	/**
	 * Which quarter of the quads draw paints next, cycling 0 to 3.
	 */
	int phase;
}
