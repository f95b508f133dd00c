/*
 * Animates a scribbled texture: a worker thread keeps redrawing an RGB pixel array and pushes it
 * to the screen through an animated MemoryImageSource. Each frame, draw fades every pixel toward
 * white, tints the blue on one side of a random column and adds bit noise, then lays random-walk
 * strokes over it with the anti-aliased drawLine. Every drawing path writes through set, which
 * addresses pixels as y*wid+x. init must run before start, since it sizes the array and creates
 * the thread; stop and destroy end the loop through fin.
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
import java.awt.image.MemoryImageSource;

public class draw3 extends Applet implements Runnable, MouseMotionListener, MouseListener, KeyListener {
	MemoryImageSource mis;
    Image img;
    int dat[];
    Thread thr;    // thread
    /**
     * Set by stop or destroy and read by the loop in run; volatile makes that write visible to the
     * worker thread.
     */
    volatile boolean fin;    // finish flag    
    boolean button, inside, mode;
    int key, wid, hig, wi1, hi1, mx, my, max;
	
    /**
     * Blends co, whose top byte is an alpha of 0..255, into pixel ad; indices outside 0..max-1 are
     * dropped, so strokes may run off the array.
     */
    private void set(int ad, int co){
    	if(ad < 0 || ad >= max) return;
    	if(mode){
    		// a1 ^ 255 is 255 - a1. Each channel is weighted, masked one byte higher and shifted
    		// down 8: blue 200 under black at alpha 128 gives 200*127 = 0x6338, masked to 0x6300,
    		// so 99.
    		int c1 = dat[ad], a1 = co >>> 24, a2 = a1 ^ 255;
    		dat[ad] = (((c1 & 0xff0000) *a2 + (co & 0xff0000) *a1) & 0xff000000 |
        		((c1 & 0xff00) *a2 + (co & 0xff00) *a1) & 0xff0000 |
        		((c1 & 0xff) *a2 + (co & 0xff) *a1) & 0xff00) >>> 8;
    	} else {
    		// The same blend, but each channel keeps the smaller of the blend and the old value,
    		// so strokes only darken: old blue 200 under opaque 255 blends to 254 and stays 200.
    		int c0 = dat[ad], a0 = co >>> 24, a2 = a0 ^ 255;
    		int c1 = (c0 & 0x0000ff) * a2 + (co & 0x0000ff) * a0 & 0x00ff00;
    		int c2 = (c0 & 0x00ff00) * a2 + (co & 0x00ff00) * a0 & 0xff0000;
    		int c3 = (c0 & 0xff0000) * a2 + (co & 0xff0000) * a0 & 0xff000000;
    		c1 = Math.min(c1 >>> 8, c0 & 0x0000ff);
    		c2 = Math.min(c2 >>> 8, c0 & 0x00ff00);
    		c3 = Math.min(c3 >>> 8, c0 & 0xff0000);
    		dat[ad] = c1 | c2 | c3;
    	}
    }

public void draw(){
	// ob, 0..71, is taken from the blue of the background on one side of column ed and from every
	// stroke colour.
	int ob = (int)(Math.random()*72);
	int ed = (int)(Math.random()*wid)+22;
	int col = (Math.random() < 0.5)?1:0;
	// In about 4% of frames column xv is XORed before the fade; xv is 20..wid/4+19 from the left,
	// mirrored from the right 2% of the time.
	int vi = (Math.random() < 0.04)?1:0;
	int xv = (int)(Math.random()*(wid>>2)+20);
	if(Math.random() < 0.02) xv = wid - xv;
	for(int i = 0; i < max; i++){
		int c = dat[i];
		if(vi != 0 && i%wid == xv) c ^= 0x606040;
		// Adding 0x40 per channel, then clamping, fades toward white over frames: 0x20 becomes
		// 0x60, 0xe0 becomes 0x120 and clamps to 0xff.
		int r = (c & 0xff0000)+0x400000;
		int g = (c & 0xff00)+0x4000;
        int b = (c & 0xff)+64;
        if(col != 0){if(i%wid < ed) b -= ob;}
        else {if(i%wid > ed) b -= ob;}
		if(r > 0xff0000) r = 0xff0000;
		if(g > 0xff00) g = 0xff00;
		if(b > 0xff) b = 0xff;
		// Blue can drop to 64 - 71 = -7 after the tint.
		if(b < 0) b = 0;
		int cx = r | g | b;
		// 0x010101 shifted by 0..6 flips the same bit in red, green and blue of about 4% of
		// pixels.
		if(Math.random() < 0.04) cx ^= 0x010101 << (int)(Math.random()*7);
		if(c != cx){
		dat[i] = cx;
		}
	}

	int num = (int)(Math.random()*80+20);
	for(int i = 0; i < num; i++){
	// Each step moves one pixel along an, which turns by up to av/2 radians either way; ln is the
	// pen width, 0.04..0.29 pixels.
	double x0 = Math.random()*wid, x1 = x0;
	double y0 = Math.random()*hig, y1 = y0;
	double an = Math.random()*6.3;
	double av = Math.random()*4;
	double ln = Math.random()/4 + 0.04;
	int cn = (int)(Math.random()*40 + 2);
	if(Math.random() < 0.05) cn += 120;
	int co = (int)(Math.random()*256);
	// About one stroke in five blends normally; the rest only darken.
	mode = Math.random() < 0.2;
	for(int j = 0; j < cn; j++){
		x0 += Math.cos(an);
		y0 += Math.sin(an);
		an += (Math.random() - 0.5)*av;
		// Only the blue byte is lowered by ob, and not below zero, so it cannot set the upper bits
		// that are later ORed with the alpha.
		drawLine(x1, y1, x0, y0, ln, co<<16 | co<<8 | Math.max(co - ob, 0));
		x1 = x0; y1 = y0;
		}
	}
}

public void init() {
    wid = getBounds().width;
    wi1 = wid-1;
    hig = getBounds().height;
    hi1 = hig-1;
    thr = new Thread(this);
    addKeyListener(this);
    addMouseListener(this);
    addMouseMotionListener(this);
    setBackground(Color.white);
    
    max = wid*hig;
    dat = new int[max];
    // The colour model reads only the low 24 bits.
    DirectColorModel dcm = new DirectColorModel(32, 0xff0000, 0xff00, 0xff, 0x0);
    mis = new MemoryImageSource(wid, hig, dcm, dat, 0, wid);
    // Animated mode lets newPixels in run push later changes of dat into img.
    mis.setAnimated(true);
    mis.setFullBufferUpdates(true);
    img = createImage(mis);
}

public void start (){
    fin = false;
    thr.start();
}

// Waits for the loop to end; a thread runs only once, so the next start gets a new one.
public void stop (){
    fin = true;
    try {thr.join();}
    catch (Exception e) {}
    thr = new Thread(this);
}

public void destroy (){
    fin = true;
    // The loop in run() stops once it sees fin set, after its current frame.
    thr = null;
}



/**
 * Draws, announces the new pixels, repaints and sleeps 40 ms, so at most about 25 frames a second.
 */
public void run (){
    while (!fin){
        draw();
        mis.newPixels();
		repaint();
        pause(40);
    }
}


/**
 * Drawing the image directly skips the default background clear.
 */
public void update(Graphics g) {
    g.drawImage(img, 0, 0, this);
}

public void pause(int t){
	try {Thread.sleep(t);}
    catch (Exception e) {}
}

public void keyTyped(KeyEvent e){}
public void keyPressed(KeyEvent k){
	key = k.getKeyCode();
}
public void keyReleased(KeyEvent k){}

public void mouseMoved(MouseEvent m){
	mx = m.getX();
	my = m.getY();
}
public void mouseClicked(MouseEvent m){
	mx = m.getX();
	my = m.getY();
}
public void mousePressed (MouseEvent m){
	mx = m.getX();
	my = m.getY();
	button = true;
}
public void mouseReleased(MouseEvent m){
	mx = m.getX();
	my = m.getY();
	button = false;
}
public void mouseEntered(MouseEvent m){
	mx = m.getX();
	my = m.getY();
	inside = true;
}
public void mouseExited (MouseEvent m){
	mx = m.getX();
	my = m.getY();
	inside = false;
}
public void mouseDragged(MouseEvent m){
	mx = m.getX();
	my = m.getY();
}
 /**
 * Bresenham
 */
public void drawLine(int x0, int y0, int x1, int y1, int c){
// Walks one array index, so a row step is ±wid; the loop ends on reaching the end index, so the
// end pixel is not drawn.
int dx, dy, ax, ay, da, dd;
if(x0 == x1){if(y0 == y1) return;
da = y0*wid + x0;
ay = y1*wid + x1;
if(y0 < y1) while(da != ay){set(da, c); da+=wid;}
else while(da != ay) {set(da, c); da-=wid;}
return;
}
if(y0 == y1) {da = y0*wid; ax = da+x0; ay = da+x1;
if(x0 < x1) while(ax != ay) set(ax++, c);
else while(ax != ay) set(ax--, c);
return;
}
dx = x1 - x0; dy = y1 - y0;
da = y0*wid + x0;
dd = y1*wid + x1;
// ax is the error term and ay its change when the minor axis steps. With dx=4, dy=2, ax starts 0
// and ay is -4, so rows advance on steps 1 and 3.
if(Math.abs(dx) > Math.abs(dy)){
	if(dx > 0){
		if(dy > 0){
			ax = 2*dy - dx; ay = ax - dx;
			while(da != dd) {
				set(da, c); da = da + 1;
				if(ax < 0){ax += 2*dy;} else {ax += ay; da = da + wid;}
			}
		}else{
			ax = -2*dy - dx; ay = ax - dx;
			while(da != dd) {
				set(da, c); da = da + 1;
				if(ax < 0){ax += -2*dy;} else {ax += ay; da = da - wid;}
			}
		}	
	
	}else{
		if(dy > 0){
			ax = 2*dy + dx; ay = ax + dx;
			while(da != dd) {
				set(da, c); da = da - 1;
				if(ax < 0){ax += 2*dy;} else {ax += ay; da = da + wid;}
			}	
		}else{
			ax = -2*dy + dx; ay = ax + dx;
			while(da != dd) {
				set(da, c); da = da - 1;
				if(ax < 0){ax += -2*dy;} else {ax += ay; da = da - wid;}
			}
		}
	}
}else{
	// Steep lines swap roles: every step moves a row and ax decides the column step.
	if(dx > 0){
		if(dy > 0){
			ax = 2*dx - dy; ay = ax - dy;
			while(da != dd) {
				set(da, c); da = da + wid;
				if(ax < 0){ax += 2*dx;} else {ax += ay; da = da + 1;}
			}
		}else{
			ax = 2*dx + dy; ay = ax + dy;
			while(da != dd) {
				set(da, c); da = da - wid;
				if(ax < 0){ax += 2*dx;} else {ax += ay; da = da + 1;}
			}			
		}
	}else{
		if(dy > 0){
			ax = -2*dx - dy; ay = ax - dy;
			while(da != dd) {
				set(da, c); da = da + wid;
				if(ax < 0){ax += -2*dx;} else {ax += ay; da = da - 1;}
			}
		}else{
			ax = -2*dx + dy; ay = ax + dy;
			while(da != dd) {
				set(da, c); da = da - wid;
				if(ax < 0){ax += -2*dx;} else {ax += ay; da = da - 1;}
			}
		}
	}	
}
}

/**
 * Anti-aliased line; coordinates in fixed point (1024 = 1.0), l3 = pen width.
 */
public void drawLine(double dx0, double dy0, double dx1, double dy1, double l3, int color){
	// With x0 <= x1 the scan below runs left to right, one pixel column at a time.
	if(dx0 > dx1){double c = dx0; dx0 = dx1; dx1 = c; c = dy0; dy0 = dy1; dy1 = c;}
	int x0 = (int)(dx0*1024);
	int y0 = (int)(dy0*1024);
	int x1 = (int)(dx1*1024);
	int y1 = (int)(dy1*1024);
	int x10 = x1 - x0;
	int y10 = y1 - y0;
	// outline: x range, top/bottom edge y at xm, x where each edge bends, edge y at xe, edge slopes
	int xm = 0, xe = 0, yt = 0, yb = 0, xe1 = 0, xe2 = 0, ye = 0, ye1 = 0, v = 0, w = 0;
	// A line with |dy| over 256 times |dx| becomes an upright rectangle around x0; 512*l3 is half
	// the pen width in 1024ths.
	if(Math.abs(x10)<<8 < Math.abs(y10)){  //縦長方形
		if(y0 > y1){int c = y0; y0 = y1; y1 = c;}
		int wx = (int)(512*l3);
		xm = x0 - wx; xe = x0 + wx; yt = y0; yb = y1;
		xe1 = x0; xe2 = x1; ye = y0; ye1 = y1; v = 0; w = 0;
	}else if(Math.abs(y10)<<8 < Math.abs(x10)){  //横長方形
		int wx = (int)(512*l3);
		xm = x0; xe = x1; yt = y0 - wx; yb = y0 + wx;
		xe1 = x1; xe2 = x0; ye = y0 - wx; ye1 = y1 + wx; v = 0; w = 0;
	}else if(y10 < 0){
		// (dx, dy) is the perpendicular scaled to half the width. Both edges start at the leftmost
		// corner; the top edge uses slope w before column xe1 and v after, the bottom edge v
		// before xe2 and w after, meeting at xe. Here w is the line's slope; the next branch swaps
		// w and v.
		double vx0 = dx1 - dx0, vy0 = dy1 - dy0;
		double r = l3 * 512/Math.sqrt(vx0*vx0 + vy0*vy0);
		int dx = (int)(vy0*r), dy = (int)(vx0*r);
		xm = x0 + dx; xe = x1 - dx; yt = y0 - dy; yb = yt;
		xe1 = x1 + dx; xe2 = x0 - dx; ye = y1 + dy; ye1 = y1 + dy;
		w = (int)(vy0/vx0*1024); v = (int)(-vx0/vy0*1024);
	}else{
		double vx0 = dx1 - dx0, vy0 = dy1 - dy0;
		double r = l3 * 512/Math.sqrt(vx0*vx0 + vy0*vy0);
		int dx = (int)(vy0*r), dy = (int)(vx0*r);
		xm = x0 - dx; xe = x1 + dx; yt = y0 + dy; yb = yt;
		xe1 = x0 + dx; xe2 = x1 - dx; ye = y1 - dy; ye1 = y1 - dy;
		v = (int)(vy0/vx0*1024); w = (int)(-vx0/vy0*1024);
	}
	// x1p is the next pixel boundary right of xm and wx the first slice width: xm 2500 gives x1p
	// 3072 and wx 572.
	int x1p = (xm & 0xfffffc00) + 1024;
	int wx = x1p - xm;
	int y1p = 0, y1p2 = 0;
	// A shape inside one column ends at the right-corner heights, with width xe - xm.
	if(x1p > xe){
		y1p  = ye; y1p2 = ye1; wx += (xe - x1p);
	} else {
		if(xm < xe1){if(x1p > xe1){y1p = yt + (((xe1 - xm)*w + (x1p - xe1)*v)>>10);} 
		else y1p = yt + ((wx*w)>>10);
		} else y1p = yt + ((wx*v)>>10);
		if(xm < xe2){if(x1p > xe2){y1p2 = yb + (((xe2-xm)*v + (x1p-xe2)*w)>>10);} 
		else y1p2 = yb + ((wx*v)>>10);
		} else y1p2 = yb + ((wx*w)>>10);
	}
	// Each pass fills one column, whose top edge runs from yt to y1p and bottom edge from yb to
	// y1p2.
	while(xm < xe){
		int yn = 0, yn2 = 0;
		if(y1p < yt) yn = y1p & 0xfffffc00; else yn = yt & 0xfffffc00;
		if(y1p2 < yb) yn2 = yb; else yn2 = y1p2;
		for(int ym = yn, ym2 = yn + 1024; ym<yn2; ym=ym2, ym2+=1024){
			// a is coverage in 1024ths: an edge missing the row counts 0 or 1024, one crossing it
			// counts by where it crosses the row middle ym+512, one ending inside cuts off a
			// triangle h*h/(2*rise).
			int a, p;
			// coverage of the pixel below the top edge
			if(yt < ym){if(y1p < ym){a = 1024;} else if(y1p > ym2){a = ((ym+512-yt)<<10)/(y1p-yt);} else {a = y1p - ym; a = 1024 - a*a/((y1p-yt)<<1);}
			} else if(yt > ym2){if(y1p > ym2){a = 0;} else if(y1p < ym){a = 1024 - ((yt-(ym+512))<<10)/(yt - y1p);}
			else {a = ym2 - y1p; a = a*a/((yt - y1p)<<1);}
			}else{if(y1p < ym) {a = yt - ym; a = 1024 - a*a/((yt-y1p)<<1);} else if(y1p > ym2) {a = ym2 - yt; a = a*a/((y1p-yt)<<1);} else {a = ym2 - ((yt+y1p)>>1);}}
			// minus the part below the bottom edge
			if(yb > ym2){if(y1p2 <= ym2){if(y1p2<ym) a -= 1024 - ((yb-(ym+512))<<10)/(yb - y1p2); else {p = ym2 - y1p2; a -= p*p/((yb-y1p2)<<1);}}}
			else if(yb < ym){if(y1p2 < ym) a -= 1024; else if(y1p2 > ym2) a -= ((ym+512-yb)<<10)/(y1p2-yb); else{p = y1p2-ym; a -= 1024 - p*p/((y1p2-yb)<<1);} }
			else {if(y1p2 < ym){p = yb - ym; a -= 1024 - p*p/((yb-y1p2)<<1);} else if(y1p2 > ym2){p = ym2 - yb; a -= p*p/((y1p2-yb)<<1);} else {a -= ym2 - ((yb+y1p2)>>1);}}
			// A full pixel in a full column gives 1024>>2 = 256, clamped to 255; with wx 512 it
			// gives 1024*512>>12 = 128.
			if(wx == 1024) a = a>>2; else a = (a*wx)>>12;
			if(a > 255) a = 255;
			// A column left or right of the applet would wrap into the neighbouring row.
			if(xm >= 0 && (xm>>10) < wid) set((xm>>10) + (ym>>10)*wid, (a<<24) | color);
		}
		if(x1p > xe) break;
		// This column's right ends become the next column's left ends.
		yt = y1p; yb = y1p2; xm = x1p;
		x1p += 1024; wx = 1024;
		if(x1p > xe){y1p = ye; y1p2 = ye1; wx += (xe - x1p);}
		else {
			// A column holding a bend mixes both slopes by the lengths on each side.
			if(xm < xe1){if(x1p > xe1){y1p += (((xe1 - xm)*w + (x1p - xe1)*v)>>10);} else {y1p += w;}
			} else y1p += v;
			if(xm < xe2){if(x1p > xe2){y1p2 += (((xe2-xm)*v + (x1p-xe2)*w)>>10);} else y1p2 += v;
			} else y1p2 += w;
		}
	}
}
}
