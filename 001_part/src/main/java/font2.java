/*
 * Animates a fixed set of text lines in an applet by redrawing an int pixel buffer every frame and
 * pushing it to the screen through an animated MemoryImageSource. init sizes the buffer from the
 * applet bounds divided by k, builds the image over dat and registers the listeners. start
 * launches a thread whose run loop calls draw, newPixels and repaint; stop raises fin, joins that
 * thread and prepares a new one. draw clears dat to white and hands each string to drawString,
 * which walks it through drawChar, where each glyph case darkens pixels through set and returns
 * its advance width. The mouse and key handlers only record pointer position, button, inside and
 * key state into fields.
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

//***********************************************************
//
//  Drawing in Java
//
//***********************************************************

public class font2 extends Applet implements Runnable,
 MouseMotionListener,MouseListener,KeyListener {

   MemoryImageSource mis;  //Speicher-Image
   Image img;              //Image    
   /**
    * Row-major 0xRRGGBB pixels: the pixel at column c and row r sits at index c+r*wid, so +1 steps
    * one column right and +wid one row down. init hands this array to the MemoryImageSource, and
    * run calls newPixels after each draw to send its current contents.
    */
   int dat[];              //Pixeldaten    

	/**
	 * Thread that executes run; a Thread can be started only once, so stop replaces it after
	 * joining and destroy sets it to null.
	 */
	Thread thr;
	/**
	 * Set by stop and destroy. run checks it once per frame, so the loop ends within about one
	 * frame and one 30 ms pause.
	 */
	volatile boolean fin;        //Programm beenden
	/**
	 * button is true between mousePressed and mouseReleased, inside between mouseEntered and
	 * mouseExited.
	 */
	boolean button,inside;       //Mausstatus
   /**
    * wid and hig are the buffer size in pixels, wi1 and hi1 the largest column and row index, and
    * max=wid*hig the length of dat. k divides the applet size in init and multiplies it back in
    * update, so with k=2 a 400x300 applet gets a 200x150 buffer drawn at double size. mx and my
    * hold the last pointer position, 180 and 100 until the first mouse event, and key the last
    * pressed key code.
    */
   int key,wid,hig,wi1,hi1,mx=180,my=100,max,k=1,x,y,dx=10,dy=13;
   char l='!';

   //zieht den Farbwert c vom Pixel v ab (nicht unter 0)
   public void set(int v,int c) {
      // The check is on the linear index only, so column and row are not tested separately; an
      // index below 0 or at or past max, which covers any pixel below the last row, is skipped.
      if(v>=0 && v<max) {
         // The subtraction works on the whole packed int, not per channel. From white no channel
         // borrows: 0xffffff-0x404040 gives 0xbfbfbf, and a second hit on the same pixel gives
         // 0x7f7f7f, so overlapping strokes come out darker.
         int o=dat[v],n=o-c;
         // A result below zero, for example 0x000100-0x404040, clamps to 0, which is black.
         if(n<0) n=0;
         // Writing only on change leaves the array untouched when c is 0 or the pixel is already
         // 0.
         if(n!=o) dat[v]=n;
      }
   }


   //inits the variables
   public void init() {    
		// getBounds gives the applet size at the moment init runs; wid, hig, max and dat are set
		// only here, so a later resize does not change the buffer. Integer division by k drops any
		// remainder, e.g. a width of 401 with k=2 gives 200.
		wid=getBounds().width/k; wi1=wid-1;  //Breite und Hoehe holen
		hig=getBounds().height/k; hi1=hig-1;
		// The first thread is created here; stop() makes a new one for the next start().
		thr=new Thread(this);                //Thread erzeugen
      // The listeners are registered here, so repeated start and stop cycles do not add them a
      // second time.
      addKeyListener(this);
      addMouseListener(this);
      addMouseMotionListener(this);
		setBackground(Color.white);          //Hintergrund
      // max is the bound that set and the fill loops in init and draw all use.
      max=wid*hig;
      dat=new int[max];                    //Puffer erzeugen
	   // 32-bit direct model with red, green and blue masks and an alpha mask of 0, so the top
	   // byte of each int is ignored and every pixel is opaque; 0xffffff is white and 0 is black.
	   DirectColorModel dcm=new DirectColorModel
                                (32,0xff0000,0xff00,0xff,0);
      // Scanline offset 0 and stride wid match the c+r*wid layout that set and drawChar assume.
      mis=new MemoryImageSource(wid,hig,dcm,dat,0,wid);   //Memory Image erzeugen
      // Animated mode with full-buffer updates makes each newPixels() call in run resend the whole
      // array rather than a changed rectangle.
      mis.setAnimated(true); mis.setFullBufferUpdates(true);
      // img is built once over the source and reused; update draws it every frame.
      img=createImage(mis);   
		//Hintergrund erzeugen
      for(int a=0;a<max;a++) {
         // A new int array holds zeros, i.e. black, so this loop turns the whole buffer white
         // before the first frame; draw repeats the same fill at the start of every frame.
         if(dat[a]!=0xffffff) dat[a]=0xffffff;
		}
   } //init       


   //method called when the applet is shown
   public void start() {            
   	// fin must be false before thr.start(), otherwise run would see the flag left set by stop and
   	// return at once.
   	fin=false;
   	//solange das Flag gleich false ist, wird der 
   	//Thread gestartet
      thr.start(); 
   } //start 


   //method called when the applet is stopped: waits for the thread to end
   public void stop() {
   	// A thread runs only once, so the next start() gets a new one.
   	fin=true;
   	// join blocks the caller until run returns, which after fin is set takes at most the rest of
   	// one frame plus one 30 ms pause; an interrupted join is ignored and the thread is replaced
   	// anyway.
   	try {thr.join();}
   	catch (Exception e) {}
   	thr=new Thread(this);
   } //stop


   //method called when the applet is terminated
   public void destroy() 
   {     
   	// Unlike stop, destroy does not join; it only raises fin and drops the reference, so a loop
   	// still running ends on its own after its current frame.
   	fin=true; thr=null;
   	//beendet das Programm, d.h. den Thread
   } //destroy


   //this method is called when the thread is started
   public void run()    
	{ 	                          
		while(!fin) {   //wird solange durchlaufen, bis fin gleich true ist         
			// Each frame rebuilds the buffer from scratch, then newPixels sends it to the image
			// and repaint asks AWT to call update.
			draw();
			mis.newPixels();      
			// A frame takes the 30 ms sleep plus the drawing time, so the loop runs at most about
			// 33 frames per second.
			repaint(); pause(30); //30ms warten und neu zeichnen
		}
	} //run


   //double buffering
	public void update(Graphics g)  
	{
		// Overriding update skips the default clear-to-background step, so the image is drawn
		// straight over the old frame; the target size wid*k by hig*k scales the buffer back up,
		// e.g. 200 buffer columns with k=2 fill 400 screen columns.
		g.drawImage(img,0,0,wid*k,hig*k,this);
	} //update


	//method to pause the program
	public void pause(int time)
	{
      // An interruption ends the sleep early and is ignored, so the loop simply goes on to the
      // next frame.
      try	{Thread.sleep(time);}
		catch (Exception e) {}
	} //pause

	/////////////////////////////////////////////////
	// implementation of the KeyListener interface //
	/////////////////////////////////////////////////

   // in this case to handle the key events
	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		// Stores the virtual key code, not the typed character; each new key press overwrites it.
		key=e.getKeyCode();
	}

	public void keyReleased(KeyEvent e) {
	}

	////////////////////////////////////////////////////
	// implementation of the MouseListener interface //
	////////////////////////////////////////////////////

   // in this case to handle the mouse events
	public void mouseClicked(MouseEvent e){
	// A click is reported after the press and release, so here it only repeats the position
	// update.
	mx=e.getX();my=e.getY();
	}

	/**
	 * Every mouse handler stores the event position first, so mx and my track the last mouse event
	 * of any kind.
	 */
	public void mousePressed(MouseEvent e){
	mx=e.getX();my=e.getY();
	button=true;}

	public void mouseReleased(MouseEvent e){
	mx=e.getX();my=e.getY();
	button=false;}

	public void mouseEntered(MouseEvent e){
	mx=e.getX();my=e.getY();
	inside=true;}

	public void mouseExited(MouseEvent e){
	mx=e.getX();my=e.getY();
	inside=false;}

	////////////////////////////////////////////////////////
	// implementation of the MouseMotionListener interface //
	////////////////////////////////////////////////////////

	public void mouseMoved(MouseEvent e){
	// Moved reports motion with no button held and dragged reports motion with a button held, so
	// between the two every pointer motion updates mx and my.
	mx=e.getX();my=e.getY();}

	public void mouseDragged(MouseEvent e)
	{mx=e.getX();my=e.getY();}



   /**
    * Draws each string of bl as one line: every line starts at column xx, the first at row yy and
    * each next one dy rows lower. The parameter dy shadows the field dy, and x, the color handed
    * on to drawChar, shadows the field x.
    */
   public void drawBlock(String bl[],int xx,int yy,int dy,int x) 
   {
      // ix is the linear index of the current line's left edge; with wid=400, xx=2 and yy=10 it
      // starts at 2+10*400=4002.
      int ix=xx+yy*wid,ii;
      for(int i=0;i<bl.length;i++) {
         // ii is the pen offset within the line and restarts at 0 so each line begins at column
         // xx.
         ii=0;
         // Here y counts characters along the string, not rows.
         for(int y=0;y<bl[i].length();y++) {
            // drawChar returns the glyph width, which moves the pen right; a character without a
            // case returns 0 and takes no space.
            ii+=drawChar(bl[i].charAt(y),ix+ii,x);
         }
         // The step down of dy rows happens even for an empty string, so an empty entry in bl
         // leaves a blank line.
         ix+=dy*wid;
      }
   }


   /**
    * Draws s on one line from column xx, row yy, with x as the amount subtracted per pixel, and
    * returns the total advance in pixels; "MAX" returns 11+9+9=29.
    */
   public int drawString(String s,int xx,int yy,int x) {
      // i stays at the line start while x1 sums the widths, so i+x1 is always the top-left corner
      // of the next glyph.
      int x1=0,i=xx+yy*wid;
      for(int j=0;j<s.length();j++) {
         x1+=drawChar(s.charAt(j),i+x1,x);
      }
      return x1;
   }

   //zeichnet ein Zeichen und liefert seine Breite
   public int drawChar(char c,int i,int q) {
      // Each case fills a cell whose top-left pixel is index i, using offsets where +1 is one
      // column right and +wid one row down; wid<<1 is two rows, wid<<2 four and (wid<<3)+(wid<<1)
      // ten. Capitals and most digits span rows 2 to 10, lowercase bodies rows 4 to 10, row 10 is
      // the baseline and descenders reach row 13. q is the amount set subtracts, and x, shadowing
      // the field, becomes the advance width.
      int x=0;
      switch(c) {
         // The space sets no pixel and only advances 7 columns, the width of every digit except
         // '1'.
         case ' ': {
            x=7;
            } break;
         case '!': {
            // i+=wid then ++i puts the stroke at column 1 of row 1; six more steps take it to row
            // 7, and i+(wid<<1)+wid places the dot three rows further down on row 10, leaving rows
            // 8 and 9 empty.
            i+=wid; set(++i,q); set(i+=wid,q);
            set(i+=wid,q); set(i+=wid,q); set(i+=wid,q);
            set(i+=wid,q); set(i+=wid,q); set(i+(wid<<1)+wid,q);
            x=3;
            } break;
         // Two ticks at columns 1 and 3, rows 0 to 3, built by drawing i and i+2 on each row.
         case '\"': {
            set(++i,q); set(i+2,q);
            set(i+=wid,q); set(i+2,q);
            set(i+=wid,q); set(i+2,q);
            set(i+=wid,q); set(i+2,q);
            x=5;
            } break;
         case '#': {
            i++;
            // wid+1<<1 parses as (wid+1)<<1, two rows down plus two columns; with i already moved
            // to column 1, x2 starts at column 3 of row 2 and x1 at column 1 of row 4.
            int x1=i+(wid<<2),x2=i+(wid+1<<1);
            set(x2,q); set(x2+2,q); set(x2+=wid,q); set(x2+2,q);
            // Seven pixels, columns 1 to 7, form the upper bar on row 4; the lower bar repeats
            // this on row 7, and the uprights at columns 3 and 5 fill rows 2-3, 5-6 and 8-9 above,
            // between and below the bars.
            x2=x1; set(x2++,q); set(x2++,q); set(x2++,q);
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x2=x1+2+wid; set(x2,q); set(x2+2,q); set(x2+=wid,q); set(x2+2,q);
            x1+=(wid<<1)+wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q);
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x2=x1+wid+2; set(x2,q); set(x2+2,q); set(x2+=wid,q); set(x2+2,q);
            x=9;
            } break;
         case '$': {
            // Three five-pixel bars on rows 2, 6 and 10 joined by side strokes; the stem at column
            // 3 pokes out above the box on rows 0-1 and below it on rows 11-12.
            int x1=i+1,x2;
            set(x1+2,q); set(x1+2+wid,q);
            x1+=wid<<1; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+2,q); set(x1+4,q);
            set(x1+=wid,q); set(x1+2,q);
            set(x1+=wid,q); set(x1+2,q);
            x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x1+=wid; set(x1+2,q); set(x1+4,q);
            x1+=wid; set(x1+2,q); set(x1+4,q);
            set(x1+=wid,q); set(x1+2,q); set(x1+4,q);
            x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x1+=wid+2; set(x1,q); set(x1+wid,q);
            x=7;
            } break;
         case '%': {
            // x1 starts at column 1 of row 1 and offsets reach x1+8, column 9, so the width of 11
            // leaves one blank column on each side.
            int x1=i+1+wid;
            set(x1+6,q);
            x1+=wid; set(x1+1,q); set(x1+2,q); set(x1+6,q);
            x1+=wid; set(x1,q); set(x1+3,q); set(x1+5,q);
            x1+=wid; set(x1,q); set(x1+3,q); set(x1+5,q);
            x1+=wid; set(x1,q); set(x1+3,q); set(x1+4,q);
            x1+=wid; set(x1+1,q); set(x1+2,q); set(x1+4,q); set(x1+6,q); set(x1+7,q);
            x1+=wid; set(x1+4,q); set(x1+5,q); set(x1+8,q);
            x1+=wid; set(x1+3,q); set(x1+5,q); set(x1+8,q);
            x1+=wid; set(x1+3,q); set(x1+5,q); set(x1+8,q);
            x1+=wid; set(x1+2,q); set(x1+6,q); set(x1+7,q);
            set(x1+wid+2,q);
            x=11;
            } break;
         case '&': {
            int x1=i+1+(wid<<1);
            set(x1+2,q); set(x1+3,q);
            x1+=wid; set(x1+1,q); set(x1+4,q);
            x1+=wid; set(x1+1,q); set(x1+4,q);
            x1+=wid; set(x1+1,q); set(x1+3,q);
            x1+=wid; set(x1+1,q); set(x1+2,q); set(x1+6,q);
            x1+=wid; set(x1,q); set(x1+3,q); set(x1+5,q);
            x1+=wid; set(x1,q); set(x1+4,q);
            x1+=wid; set(x1,q); set(x1+4,q); set(x1+5,q);
            x1+=wid; set(x1+1,q); set(x1+2,q); set(x1+3,q); set(x1+6,q);
            x=9;
            } break;
         // A single tick at column 1, rows 0 to 3.
         case '\'': {
            set(++i,q); set(i+=wid,q); set(i+=wid,q);
            set(i+wid,q); x=3;
            } break;
         case '(': {
            // The arc starts at column 3 of row 1, runs down column 2 through row 3, the wid-1
            // step shifts it to column 1 for rows 4 to 8, the wid+1 step brings it back to column
            // 2 for rows 9-10, and it ends at column 3 of row 11.
            int x1=i+2+wid;
            set(x1+1,q); set(x1+=wid,q); set(x1+=wid,q);
            set(x1+=wid-1,q); set(x1+=wid,q); set(x1+=wid,q);
            set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid+1,q);
            set(x1+=wid,q); set(x1+wid+1,q); x=5;
            } break;
         case ')': {
            int x1=i+1+wid;
            set(x1,q); set((x1+=(wid+1)),q);
            set(x1+=wid,q); set((x1+=(wid+1)),q); set(x1+=wid,q);
            set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
            set((x1+=(wid-1)),q); set(x1+=wid,q); set((x1+wid-1),q);
            x=5;
            } break;
         case '*': {
            // A five-row star on rows 4 to 8 centred on column 3: diagonal pixels at columns 2 and
            // 4, the centre column on rows 5 and 7, and a five-pixel bar on row 6.
            int x1=i+1+(wid<<2),x2;
            set(x1+1,q); set(x1+3,q); set((x1+=wid)+2,q);
            x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q);
            set(x2++,q); set(x2,q);
            set((x1+=wid)+2,q); x1+=wid; set(x1+1,q); set(x1+3,q);
            x=7;
            } break;
         case '+': {
            // A cross centred on column 3 of row 6, with two-pixel arms, as wide as the bar of
            // '-'.
            int x1=i+1+(wid<<2),x2;
            set(x1+2,q); set(x1+2+wid,q);
            x1+=wid<<1; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q);
            set(x2++,q); set(x2,q);
            set(x1+=wid+2,q); set(x1+wid,q);
            x=7;
            } break;
         case ',': {
            // 1+(wid<<3)+(wid<<1) is column 1 of row 10, the baseline; the comma runs from there
            // down to row 13.
            int x1=i+(1+(wid<<3)+(wid<<1));
            set(x1,q); set((x1+=wid),q); set((x1+=wid),q);
            set(x1+=wid,q); x=3;
            } break;
         case '-': {
            // (wid<<2)+(wid<<1) is six rows down, so the bar lies on row 6, columns 1 to 5.
            int x1=i+(1+(wid<<2)+(wid<<1));
            set(x1++,q); set(x1++,q); set(x1++,q); set(x1++,q); set(x1,q);
            x=7;
            } break;
         // One pixel at column 1 on the baseline, row 10.
         case '.': {
            set(i+1+(wid<<3)+(wid<<1),q); x=3;
            } break;
         case '/': {
            // Column 3 for rows 0-3, each x1-- moves one column left, giving column 2 for rows 4-8
            // and column 1 for rows 9-12; '\\' runs the same steps the other way.
            int x1=i+3;
            set(x1,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); x1--;
            set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); x1--;
            set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+wid,q);
            x=5;
            } break;
         case '0': {
            // Oval from row 2 to row 10 between columns 1 and 5, with a stroke through it: column
            // 3 on rows 4 to 8, plus extra pixels at column 4 of rows 1 and 3 and column 2 of rows
            // 9 and 11.
            int x1=i+1+wid; set(x1+3,q);
            x1+=wid; set(x1+1,q); set(x1+2,q); set(x1+3,q);
            x1+=wid; set(x1,q); set(x1+3,q); set(x1+4,q);
            x1+=wid; set(x1,q); set(x1+2,q); set(x1+4,q);
            x1+=wid; set(x1,q); set(x1+2,q); set(x1+4,q);
            x1+=wid; set(x1,q); set(x1+2,q); set(x1+4,q);
            x1+=wid; set(x1,q); set(x1+2,q); set(x1+4,q);
            x1+=wid; set(x1,q); set(x1+2,q); set(x1+4,q);
            x1+=wid; set(x1,q); set(x1+1,q); set(x1+4,q);
            x1+=wid; set(x1+1,q); set(x1+2,q); set(x1+3,q);
            set(x1+wid+1,q);
            x=7;
            } break;
         case '1': {
            // A flag on row 2, columns 1 to 3, then x1 stays at column 3 and every following step
            // moves one row down to row 10.
            int x1=i+(1+(wid<<1));set(x1++,q); set(x1++,q); set(x1,q); set((x1=x1+wid),q);
            set((x1+=wid),q); set((x1+=wid),q); set((x1+=wid),q); set((x1=x1+wid),q);
            set((x1+=wid),q); set((x1+=wid),q); set(x1+wid,q);
            x=5;
            } break;
         case '2': {
            // Top bar on row 2 and right side on rows 3 to 5; then each wid-1 step goes one row
            // down and one column left, from column 4 on row 6 to column 1 on row 9, before the
            // bottom bar on row 10.
            int x1=i+1+(wid<<1),x2=x1;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+=4,q); set(x1+=wid,q); set(x1+=wid,q);
            set(x1+=wid-1,q); set(x1+=wid-1,q); set(x1+=wid-1,q); set(x1+=wid-1,q); set(x1+4,q);
            x1+=wid; set(x1++,q); set(x1++,q); set(x1++,q); set(x1++,q); set(x1,q);
            x=7;
            } break;
         case '3': {
            int x1=i+1+(wid<<1),x2=x1;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x1+=wid; set(x1,q); set(x1+4,q);
            set((x1+=wid)+4,q); set((x1+=wid)+4,q);
            x1+=wid; set(x1+2,q); set(x1+3,q);
            set((x1+=wid)+4,q); set((x1+=wid)+4,q);
            x1+=wid; set(x1,q); set(x1+4,q);
            x2=x1+wid; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x=7;
            } break;
         case '4': {
            // Two uprights at columns 1 and 4 on rows 2 to 6, a five-pixel bar on row 7, and
            // x1+=wid+3 continues column 4 alone on rows 8 to 10.
            int x1=i+1+(wid<<1),x2;
            set(x1,q); set(x1+3,q); set(x1+=wid,q); set(x1+3,q);
            set(x1+=wid,q); set(x1+3,q); set(x1+=wid,q); set(x1+3,q);
            set(x1+=wid,q); set(x1+3,q);
            x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid+3,q); set(x1+=wid,q); set(x1+wid,q);
            x=7;
            } break;
         case '5': {
            int x1=i+1+(wid<<1),x2=x1;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+=wid,q);
            x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x2+=wid,q); set(x2+=wid,q); set(x2+wid,q);
            x1+=wid<<2; set(x1,q); set(x1+4,q);
            x2=x1+wid; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x=7;
            } break;
         case '6': {
            int x1=i+1+(wid<<1),x2=x1;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+=wid,q);
            x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
            set(x1+=wid,q); set(x1+4,q);
            x2=x1+wid; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x=7;
            } break;
         case '7': {
            // Top bar on row 2; the x1-- steps move the stem left one column at a time, column 5
            // on rows 3-4, column 4 on rows 5-6 and column 3 on rows 7-10.
            int x1=i+1+(wid<<1),x2=x1;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+=4,q); set(x1+=wid,q); x1--;
            set(x1+=wid,q); set(x1+=wid,q); x1--;
            set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+wid,q);
            x=7;
            } break;
         case '8': {
            int x1=i+1+(wid<<1),x2=x1;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
            set(x1+=wid,q); set(x1+4,q);
            x1+=wid; set(x1+1,q); set(x1+2,q); set(x1+3,q);
            set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
            set(x1+=wid,q); set(x1+4,q);
            x2=x1+wid; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x=7;
            } break;
         case '9': {
            int x1=i+1+(wid<<1),x2=x1;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
            set(x1+=wid,q); set(x1+4,q);
            x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x2+=wid,q); set(x2+wid,q);
            x1+=(wid<<1)+wid; set(x1,q); set(x1+4,q);
            x2=x1+wid; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x=7;
            } break;
         // Two dots at column 1, on row 6 and four rows lower on row 10.
         case ':': {
            set(i+(1+(wid<<2)+(wid<<1)),q);
            set(i+(1+(wid<<2)+(wid<<1))+(wid<<2),q);
            x=3;
            } break;
         // The same dot on row 6, then the tail at column 1 runs from row 10 down to row 13, four
         // pixels where ':' has one.
         case ';': { set(i+(1+(wid<<2)+(wid<<1)),q); set(i+(1+(wid<<2)+(wid<<1))+(wid<<2),q);
            set(i+(1+(wid<<2)+(wid<<1))+(wid<<2)+wid,q); set(i+(1+(wid<<2)+(wid<<1))+(wid<<2)+(wid<<1),q);
            set(i+(1+(wid<<2)+(wid<<1))+(wid<<2)+(wid<<1)+wid,q); x=3;
            } break;
         // Starts at column 5 of row 2; x1-- moves one column left on each of the first four rows,
         // reaching column 1 on row 6, and x1++ brings the stroke back to column 5 on row 10.
         case '<': { int x1=i+(5+(wid<<1));
            set(x1--,q); x1+=wid; set(x1--,q); x1+=wid; set(x1--,q);
            x1+=wid; set(x1--,q); x1+=wid; set(x1++,q); x1+=wid;
            set(x1++,q); x1+=wid; set(x1++,q); x1+=wid; set(x1++,q);
            x1+=wid; set(x1++,q);
            x=7;
            } break;
         // Two five-pixel bars, on row 5 and two rows further on row 7.
         case '=': { int x1=i+1+(wid<<2)+wid,x2=x1;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x2=x1+(wid<<1);
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x=7;
            } break;
         // Mirror of '<': from column 1 of row 2 out to column 5 on row 6 and back to column 1 on
         // row 10.
         case '>': { int x1=i+(1+(wid<<1));
            set(x1++,q); x1+=wid; set(x1++,q); x1+=wid; set(x1++,q);
            x1+=wid; set(x1++,q); x1+=wid; set(x1--,q); x1+=wid;
            set(x1--,q); x1+=wid; set(x1--,q); x1+=wid; set(x1--,q);
            x1+=wid; set(x1--,q);
            x=7;
            } break;
         // Hook from row 1 to row 4 on the right side, then two wid-1 steps bring the stem to
         // column 3, which ends on row 7; the dot at x1+(wid<<1)+wid lands on row 10.
         case '?': { int x1=i+1+wid;
            set(x1+1,q); set(x1+2,q); set(x1+3,q);
            set(x1+=wid,q); set(x1+=4,q); set(x1+=wid,q); set(x1+=wid,q);
            set(x1+=wid-1,q); set(x1+=wid-1,q); set(x1+=wid,q);
            set(x1+(wid<<1)+wid,q);
            x=7;
            } break;
         // Offsets from x1 at column 1 reach x1+10, column 11; with 'W' it is the widest glyph at
         // 13 columns.
         case '@': { int x1=i+1+(wid<<1),x2;
            x2=x1+4; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x1+=wid; set(x1+2,q); set(x1+3,q); set(x1+8,q); set(x1+9,q);
            x1+=wid; set(x1+1,q); set(x1+9,q);
            x1+=wid; set(x1+1,q); set(x1+4,q); set(x1+5,q); set(x1+6,q); set(x1+7,q); set(x1+10,q);
            x1+=wid; set(x1,q); set(x1+3,q); set(x1+7,q); set(x1+10,q);
            x1+=wid; set(x1,q); set(x1+3,q); set(x1+7,q); set(x1+10,q);
            x1+=wid; set(x1,q); set(x1+3,q); set(x1+7,q); set(x1+10,q);
            x1+=wid; set(x1,q); set(x1+3,q); set(x1+7,q); set(x1+9,q);
            x1+=wid; set(x1,q); x2=x1+4; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x1+=wid; set(x1+1,q); set(x1+10,q);
            x1+=wid; set(x1+2,q); set(x1+8,q); set(x1+9,q);
            x2=x1+wid+3; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x=13;
            } break;
         // The apex at column 4 covers rows 2-3; each wid-1 step widens the sides by one column
         // per side every two rows, columns 3 and 5 on rows 4-5, 2 and 6 on rows 6-7, then the bar
         // on row 8 and the legs at columns 1 and 7 on rows 9-10.
         case 'A': { int x1=i+4+(wid<<1),x2;
            set(x1,q); set(x1+=wid,q);
            set(x1+=wid-1,q); set(x1+2,q); set(x1+=wid,q); set(x1+2,q);
            set(x1+=wid-1,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
            x1+=wid-1; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q);
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            x=9;
            } break;
         case 'B': { int x1=i+1+(wid<<1),x2=x1;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+5,q); set(x1+=wid,q); set(x1+5,q); set(x1+=wid,q); set(x1+5,q);
            x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+5,q); set(x1+=wid,q); set(x1+5,q); set(x1+=wid,q); set(x1+5,q);
            x2=x1+wid; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x=8;
            } break;
         case 'C': { int x1=i+1+(wid<<1),x2=x1+2;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x1+=wid; set(x1+1,q); set(x1+6,q);
            set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
            x1+=wid; set(x1+1,q); set(x1+6,q);
            x2=x1+wid+2; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x=9;
            } break;
         // The right side sits at column 6 on rows 3 and 9 and at column 7 on rows 4 to 8, which
         // rounds the corners next to the five-pixel bars on rows 2 and 10.
         case 'D': { int x1=i+1+(wid<<1),x2=x1;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+5,q); set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            set(x1+=wid,q); set(x1+5,q);
            x2=x1+wid; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x=9;
            } break;
         case 'E': { int x1=i+1+(wid<<1),x2=x1;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
            x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
            x2=x1+wid; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x=8;
            } break;
         case 'F': { int x1=i+1+(wid<<1),x2=x1;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
            x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+wid,q);
            x=8;
            } break;
         case 'G': { int x1=i+1+(wid<<1),x2=x1+2;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x1+=wid; set(x1+1,q); set(x1+6,q);
            set(x1+=wid,q); set(x1+=wid,q);
            x1+=wid; set(x1,q); set(x1+4,q); set(x1+5,q); set(x1+6,q);
            set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            x1+=wid; set(x1+1,q); set(x1+6,q);
            x2=x1+wid+2; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x=9;
            } break;
         case 'H': { int x1=i+1+(wid<<1),x2;
            set(x1,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q);
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            x=9;
            } break;
         case 'I': { int x1=i+(1+(wid<<1)); set(x1,q); set(x1=x1+wid,q); set(x1=x1+wid,q); set(x1=x1+wid,q);
            set(x1=x1+wid,q); set(x1=x1+wid,q); set(x1=x1+wid,q); set(x1=x1+wid,q); set(x1+wid,q);
            x=3;
            } break;
         // Column 6 runs from row 2 to row 7; x1+=wid-5 jumps to column 1 of row 8 so rows 8-9 get
         // both sides, and wid+1 moves to column 2 for the bottom bar on row 10.
         case 'J': { int x1=i+(6+(wid<<1)); set(x1,q); set(x1=x1+wid,q); set(x1=x1+wid,q); set(x1=x1+wid,q);
            set(x1=x1+wid,q); set(x1=x1+wid,q);
            set(x1=x1+(wid-5),q); set(x1+5,q); set(x1=x1+wid,q); set(x1+5,q);
            x1=x1+(wid+1); set(x1++,q); set(x1++,q); set(x1++,q); set(x1,q);
            x=8;
            } break;
         // The stem at column 1 covers rows 2 to 10 while the second pixel walks from column 6 on
         // row 2 in to column 2 on row 6 and back out to column 6 on row 10.
         case 'K': { int x1=i+(1+(wid<<1));
            set(x1,q); set(x1+5,q); set(x1+=wid,q); set(x1+4,q);
            set(x1+=wid,q); set(x1+3,q); set(x1+=wid,q); set(x1+2,q);
            set(x1+=wid,q); set(x1+1,q); set(x1+=wid,q); set(x1+2,q);
            set(x1+=wid,q); set(x1+3,q); set(x1+=wid,q); set(x1+4,q);
            set(x1+=wid,q); set(x1+5,q);
            x=8;
            } break;
         case 'L': { int x1=i+(1+(wid<<1)); set(x1,q); set(x1=x1+wid,q);
            set(x1=x1+wid,q); set(x1=x1+wid,q); set(x1=x1+wid,q);
            set(x1=x1+wid,q); set(x1=x1+wid,q); set(x1=x1+wid,q);
            x1=x1+wid; set(x1++,q); set(x1++,q);
            set(x1++,q); set(x1++,q); set(x1++,q); set(x1,q);
            x=8;
            } break;
         // Verticals at columns 1 and 9 on rows 2 to 10 enclose a V whose pixels move one column
         // inward every two rows: columns 2 and 8 on rows 3-4, 3 and 7 on rows 5-6, 4 and 6 on
         // rows 7-8, and column 5 on rows 9-10.
         case 'M': { int x1=i+1+(wid<<1);
            set(x1,q); set(x1+8,q);
            x1+=wid; set(x1,q); set(x1+1,q); set(x1+7,q); set(x1+8,q);
            x1+=wid; set(x1,q); set(x1+1,q); set(x1+7,q); set(x1+8,q);
            x1+=wid; set(x1,q); set(x1+2,q); set(x1+6,q); set(x1+8,q);
            x1+=wid; set(x1,q); set(x1+2,q); set(x1+6,q); set(x1+8,q);
            x1+=wid; set(x1,q); set(x1+3,q); set(x1+5,q); set(x1+8,q);
            x1+=wid; set(x1,q); set(x1+3,q); set(x1+5,q); set(x1+8,q);
            x1+=wid; set(x1,q); set(x1+4,q); set(x1+8,q);
            x1+=wid; set(x1,q); set(x1+4,q); set(x1+8,q);
            x=11;
            } break;
         case 'N': { int x1=i+1+(wid<<1);
            set(x1,q); set(x1+6,q);
            x1+=wid; set(x1,q); set(x1+1,q); set(x1+6,q);
            x1+=wid; set(x1,q); set(x1+2,q); set(x1+6,q);
            x1+=wid; set(x1,q); set(x1+2,q); set(x1+6,q);
            x1+=wid; set(x1,q); set(x1+3,q); set(x1+6,q);
            x1+=wid; set(x1,q); set(x1+4,q); set(x1+6,q);
            x1+=wid; set(x1,q); set(x1+4,q); set(x1+6,q);
            x1+=wid; set(x1,q); set(x1+5,q); set(x1+6,q);
            x1+=wid; set(x1,q); set(x1+6,q);
            x=9;
            } break;
         case 'O': {
            int x1=i+1+(wid<<1),x2=x1+2;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x1+=wid; set(x1+1,q); set(x1+6,q);
            set(x1+=wid,q); set(x1+7,q); set(x1+=wid,q); set(x1+7,q);
            set(x1+=wid,q); set(x1+7,q); set(x1+=wid,q); set(x1+7,q);
            set(x1+=wid,q); set(x1+7,q);
            x1+=wid; set(x1+1,q); set(x1+6,q);
            x2=x1+wid+2; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x=10;
         } break;
         case 'P': { int x1=i+1+(wid<<1),x2=x1;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+=wid,q); set(x1+wid,q);
            x=9;
            } break;
         case 'Q': { int x1=i+1+(wid<<1),x2=x1+2;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x1+=wid; set(x1+1,q); set(x1+6,q);
            set(x1+=wid,q); set(x1+7,q); set(x1+=wid,q); set(x1+7,q);
            set(x1+=wid,q); set(x1+7,q); set(x1+=wid,q); set(x1+7,q);
            x1+=wid; set(x1,q); set(x1+4,q); set(x1+5,q); set(x1+7,q);
            x1+=wid; set(x1+1,q); set(x1+6,q);
            x2=x1+wid+2; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q); set(x2+2,q);
            x=10;
            } break;
         case 'R': { int x1=i+1+(wid<<1),x2=x1;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+5,q);
            set(x1+=wid,q); set(x1+6,q);
            x=9;
            } break;
         case 'S': { int x1=i+1+(wid<<1),x2=x1+1;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid,q); set(x1+5,q); set(x1+=wid,q); set(x1+=wid,q);
            x1+=wid; x2=x1+1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            set(x1+=wid+5,q); set(x1+=wid,q);
            set(x1+=wid-5,q); set(x1+5,q);
            x2=x1+wid+1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x=8;
            } break;
         // A seven-pixel bar on row 2, then x1+=wid+3 moves to column 4 for the stem on rows 3 to
         // 10.
         case 'T': { int x1=i+1+(wid<<1),x2=x1;
            set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q);
            set(x2++,q); set(x2++,q); set(x2,q);
            x1+=wid+3; set(x1,q); set(x1+=wid,q);
            set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
            set(x1+=wid,q); set(x1+=wid,q); set(x1+wid,q);
            x=9;
            } break;
         case 'U': { int x1=i+1+(wid<<1),x2;
            set(x1,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            x2=x1+wid+1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
            x=9;
            } break;
         // Each wid+1 step moves one row down and one column right, closing the sides in pairs of
         // rows from columns 1 and 7 down to a two-row point at column 4.
         case 'V': { int x1=i+1+(wid<<1); set(x1,q); set(x1+6,q);
            set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
            set(x1+=wid+1,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
            set(x1+=wid+1,q); set(x1+2,q); set(x1+=wid,q); set(x1+2,q);
            set(x1+=wid+1,q); set(x1+wid,q);
            x=9;
            } break;
         case 'W': { int x1=i+1+(wid<<1); set(x1,q); set(x1+10,q);
            set(x1+=wid,q); set(x1+10,q); set(x1+=wid,q); set(x1+10,q);
            set(x1+=wid+1,q); set(x1+4,q); set(x1+8,q);
            set(x1+=wid,q); set(x1+4,q); set(x1+8,q);
            set(x1+=wid+1,q); set(x1+2,q); set(x1+4,q); set(x1+6,q);
            set(x1+=wid,q); set(x1+2,q); set(x1+4,q); set(x1+6,q);
            set(x1+=wid+1,q); set(x1+4,q);
            set(x1+=wid,q); set(x1+4,q);
            x=13;
            } break;
         case 'X': {int x1=i+1+(wid<<1); set(x1,q); set(x1+6,q);
            set(x1+=wid+1,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
            set(x1+=wid+1,q); set(x1+2,q); set((x1+=wid)+1,q);
            set(x1+=wid,q); set(x1+2,q);
            set(x1+=wid-1,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
            set(x1+=wid-1,q); set(x1+6,q);
            x=9;
            } break;
         case 'Y': {int x1=i+1+(wid<<1); set(x1,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
             set(x1+=wid+1,q); set(x1+4,q);
             set(x1+=wid+1,q); set(x1+2,q); set(x1+=wid,q); set(x1+2,q);
             set(x1+=wid+1,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+wid,q);
             x=9;
             } break;
         // A six-pixel bar on row 2; the diagonal starts at column 6 of row 3, moves one column
         // left per wid-1 step with one straight step on row 6, reaches column 1 on row 9, and the
         // bottom bar follows on row 10.
         case 'Z': {int x1=i+1+(wid<<1),x2=x1;
             set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid+5,q); set(x1+=wid-1,q); set(x1+=wid-1,q); set(x1+=wid,q);
             set(x1+=wid-1,q); set(x1+=wid-1,q); set(x1+=wid-1,q);
             x1+=wid; set(x1++,q); set(x1++,q); set(x1++,q); set(x1++,q); set(x1++,q); set(x1,q);
             x=8;
             } break;
         // Top bar on row 1, columns 1 to 3, the upright at column 1 on rows 2 to 10, and the
         // bottom bar on row 11.
         case '[':  {int x1=i+1+wid,x2=x1;
             set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
             x1+=wid; set(x1++,q); set(x1++,q); set(x1,q);
             x=5;
             } break;
         // Column 1 for rows 0-3, column 2 for rows 4-8 and column 3 for rows 9-12, each x1++
         // shifting one column right.
         case '\\': {int x1=i+1;
             set(x1,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); x1++;
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); x1++;
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+wid,q);
             x=5;
             } break;
         case ']': {int x1=i+(1+wid);
             set(x1++,q); set(x1++,q); set(x1,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
             x1+=wid-2; set(x1++,q); set(x1++,q); set(x1,q);
             x=5;
             } break;
         // The point at column 3 covers rows 0-1, then each wid-1 step spreads the arms one column
         // per side every two rows, ending at columns 1 and 5 on rows 4-5.
         case '^': {int x1=i+3;
             set(x1,q); set(x1+=wid,q);
             set(x1+=wid-1,q); set(x1+2,q); set(x1+=wid,q); set(x1+2,q);
             set(x1+=wid-1,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             x=7;
             } break;
         // Without the +1 that most glyphs add, this bar fills columns 0 to 6 on row 10, the full
         // advance of 7.
         case '_': {int x1=i+(wid<<3)+(wid<<1);
             set(x1++,q); set(x1++,q); set(x1++,q); set(x1++,q);
             set(x1++,q); set(x1++,q); set(x1,q);
             x=7;
             } break;
         case '`':  {int x1=i+1;
             set(x1,q); set(x1+=wid,q); set(x1+=wid+1,q); set(x1+wid,q);
             x=3;
             } break;
         case 'a': {int x1=i+1+(wid<<2),x2=x1+1;
             set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q);
             x2=x1+wid+1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             x=7;
             } break;
         case 'b': {int x1=i+1+wid,x2;
             set(x1,q); set(x1+=wid,q); set(x1+=wid,q);
             x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q);
             x2=x1+wid; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             x=7;
             } break;
         case 'c': {int x1=i+1+(wid<<2),x2=x1+1;
             set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
             set(x1+=wid,q); set(x1+4,q);
             x2=x1+wid+1; set(x2++,q); set(x2++,q); set(x2,q);
             x=7;
             } break;
         case 'd': {int x1=i+5+wid,x2;
             set(x1,q); set(x1+=wid,q); set(x1+=wid,q);
             x1+=wid-4; x2=x1+1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q);
             x2=x1+wid+1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             x=7;
             } break;
         case 'e': {int x1=i+1+(wid<<2),x2=x1+1;
             set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q);
             set(x1+=wid,q); set(x1+4,q);
             x2=x1+wid+1; set(x2++,q); set(x2++,q); set(x2,q);
             x=7;
             } break;
         // A hook on row 0 at columns 3 to 5, the stem at column 2 from row 1 down to row 12, and
         // a crossbar on row 4 that x2=x1-1 starts at column 1 and runs to column 4.
         case 'f': {int x1=i+2,x2=i+3;
             set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
             x1+=wid; x2=x1-1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+wid,q);
             x=6;
             } break;
         case 'g': {int x1=i+1+(wid<<2),x2=x1+1;
             set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             x1+=wid; x2=x1+1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid+4,q); set(x1+=wid,q);
             set(x1+=wid-4,q); set(x1+4,q);
             x2=x1+wid+1; set(x2++,q); set(x2++,q); set(x2,q);
             x=7;
             } break;
         case 'h': {int x1=i+1+wid,x2;
             set(x1,q); set(x1+=wid,q); set(x1+=wid,q);
             x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             x=7;
             } break;
         // Dot at column 1 of row 1; (wid<<1)+wid skips three rows so the stem covers rows 4 to
         // 10.
         case 'i': {int x1=i+(wid+1);
             set(x1,q); set(x1+=(wid<<1)+wid,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+wid,q);
             x=3;
             } break;
         // Dot at column 2 of row 1, the stem on rows 4 to 11, then two wid-1 steps curve the tail
         // to column 1 on row 12 and column 0 on row 13.
         case 'j': {int x1=i+(wid+2);
             set(x1,q); set(x1+=(wid<<1)+wid,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
             set(x1+=wid-1,q); set(x1+wid-1,q);
             x=4;
             } break;
         case 'k': {int x1=i+1+wid;
             set(x1,q); set(x1+=wid,q); set(x1+=wid,q);
             set(x1+=wid,q); set(x1+5,q);
             set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+3,q);
             set(x1+=wid,q); set(x1+2,q);
             set(x1+=wid,q); set(x1+1,q); set(x1+3,q);
             set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+5,q);
             x=8;
             } break;
         // Column 1 from row 1 to row 9; the final wid+1 step puts the foot at column 2 on row 10.
         case 'l': {int x1=i+1+wid;
             set(x1,q); set((x1=x1+wid),q); set((x1=x1+wid),q); set((x1=x1+wid),q);
             set((x1=x1+wid),q); set((x1=x1+wid),q); set((x1=x1+wid),q); set((x1=x1+wid),q); set((x1=x1+wid),q);
             set(x1+=(wid+1),q);
             x=4;
             } break;
         case 'm': {int x1=i+1+(wid<<2);
             set(x1,q); set(x1+1,q); set(x1+2,q); set(x1+4,q); set(x1+5,q);
             set(x1+=wid,q); set(x1+3,q); set(x1+6,q);
             set(x1+=wid,q); set(x1+3,q); set(x1+6,q);
             set(x1+=wid,q); set(x1+3,q); set(x1+6,q);
             set(x1+=wid,q); set(x1+3,q); set(x1+6,q);
             set(x1+=wid,q); set(x1+3,q); set(x1+6,q);
             set(x1+=wid,q); set(x1+3,q); set(x1+6,q);
             x=9;
             } break;
         case 'n': {int x1=i+1+(wid<<2),x2=x1;
             set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             x=7;
             } break;
         case 'o': {int x1=i+1+(wid<<2),x2=x1+1;
             set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q);
             x2=x1+wid+1; set(x2++,q); set(x2++,q); set(x2,q);
             x=7;
             } break;
         case 'p': {int x1=i+1+(wid<<2),x2=x1;
             set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q);
             x1+=wid; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+wid,q);
             x=7;
             } break;
         case 'q': {int x1=i+1+(wid<<2),x2=x1+1;
             set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q);
             x2=x1+wid+1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x2+=wid,q); set(x2+=wid,q); set(x2+wid,q);
             x=7;
             } break;
         case 'r': {int x1=i+1+(wid<<2),x2=x1;
             set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+wid,q);
             x=6;
             } break;
         // Top on row 4, left side on rows 5-6, middle on row 7, right side on rows 8-9; x2+=wid-4
         // pulls the pen back from column 5 to column 1 for the bottom row 10.
         case 's': {int x1=i+1+(wid<<2),x2=x1+1;
             set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+=wid,q);
             x2=x1+wid+1; set(x2++,q); set(x2++,q); set(x2++,q);
             set(x2+=wid,q); set(x2+=wid,q);
             x2+=wid-4; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             x=7;
             } break;
         // Stem at column 2 from row 1; (x1+=wid)-1 puts a three-pixel crossbar on row 4, columns
         // 1 to 3, and the foot turns right to column 3 on row 10.
         case 't': { int x1=i+(2+wid); set(x1,q); set(x1+=wid,q); set(x1+=wid,q);
             set((x1+=wid)-1,q); set(x1,q); set(x1+1,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
             set(x1+wid+1,q);
             x=5;
             } break;
         case 'u': { int x1=i+1+(wid<<2),x2;
             set(x1,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             x2=x1+wid+1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             x=7;
             } break;
         case 'v': { int x1=i+1+(wid<<2);
             set(x1,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid+1,q); set(x1+2,q); set(x1+=wid,q); set(x1+2,q);
             set(x1+=wid,q); set(x1+2,q);
             set(x1+=wid+1,q); set(x1+wid,q);
             x=7;
             } break;
         case 'w': { int x1=i+1+(wid<<2);
             set(x1,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
             set(x1+=wid+1,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+2,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+2,q); set(x1+4,q);
             set(x1+=wid+1,q); set(x1+2,q);
             set(x1+=wid,q); set(x1+2,q);
             x=9;
             } break;
         case 'x': { int x1=i+1+(wid<<2);
             set(x1,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             set(x1+=wid+1,q); set(x1+2,q);
             set(x1+=wid+1,q);
             set(x1+=wid-1,q); set(x1+2,q);
             set(x1+=wid-1,q); set(x1+4,q);
             set(x1+=wid,q); set(x1+4,q);
             x=7;
             } break;
         case 'y': { int x1=i+1+(wid<<2),x2;
             set(x1,q); set(x1+4,q); set(x1=x1+wid,q); set(x1+4,q);
             set(x1=x1+wid,q); set(x1+4,q); set(x1=x1+wid,q); set(x1+4,q);
             set(x1=x1+wid,q); set(x1+4,q);
             x1+=wid; x2=x1+1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid+4,q); set(x1+=wid,q);
             set(x1+=wid-4,q); set(x1+4,q);
             x2=x1+wid+1; set(x2++,q); set(x2++,q); set(x2,q);
             x=7;
             } break;
         // Top bar ends with x1 on column 5; each wid-1 step then moves one row down and one
         // column left, from column 4 on row 6 to column 1 on row 9, before the bottom bar on row
         // 10.
         case 'z': { int x1=i+(1+(wid<<2));
             set(x1++,q); set(x1++,q); set(x1++,q); set(x1++,q); set(x1,q);
             set((x1=x1+wid),q); set((x1=x1+(wid-1)),q); set((x1=x1+(wid-1)),q);
             set((x1=x1+(wid-1)),q); set((x1=x1+(wid-1)),q); set((x1=x1+wid),q);
             set(x1++,q); set(x1++,q); set(x1++,q); set(x1++,q); set(x1,q);
             x=7;
             } break;
         // Starts at column 3 of row 1, runs down column 2 with a single pixel at column 1 on row
         // 6 as the point, and ends at column 3 on row 11.
         case '{': { int x1=i+3+wid;
             set(x1,q); set(x1+=wid-1,q); set(x1+=wid,q);
             set(x1+=wid,q); set(x1+=wid,q); set((x1+=wid)-1,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
             set(x1+wid+1,q);
             x=5;
             } break;
         // A single column at column 1 covering all rows from 0 to 12.
         case '|': { int x1=i+1;
             set(x1,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+=wid,q); set(x1+wid,q);
             x=3;
             } break;
         case '}': { int x1=i+1+wid;
             set(x1,q); set(x1+=wid+1,q); set(x1+=wid,q); set(x1+=wid,q);
             set(x1+=wid,q); set((x1+=wid)+1,q); set(x1+=wid,q); set(x1+=wid,q);
             set(x1+=wid,q); set(x1+=wid,q); set(x1+wid-1,q);
             x=5;
             } break;
         // Two offset rows, 6 and 7, at columns 2, 3 and 6 above columns 1, 4 and 5.
         case '~': { int x1=i+((wid<<2)+(wid<<1));
             set(x1+2,q); set(x1+3,q); set(x1+6,q);
             x1+=wid; set(x1+1,q); set(x1+4,q); set(x1+5,q);
             x=8;
             } break;
         // Keyed on code point 0x80: an open round shape from column 2, rows 2 to 10, crossed by
         // two six-pixel bars on rows 5 and 7 that start one column further left, at column 1.
         case '\u0080':
             { int x1=i+2+(wid<<1),x2=x1+2;
             set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             x1+=wid; set(x1+1,q); set(x1+6,q);
             set(x1+=wid,q);
             x1+=wid; x2=x1-1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q);
             x1+=wid; x2=x1-1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q);
             x1+=wid; set(x1+1,q); set(x1+6,q);
             x2=x1+wid+2; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             x=10;
             } break;
         // U+00B4, the acute accent: the mirror of '`', with column 2 on rows 0-1 and column 1 on
         // rows 2-3.
         case '\u00B4':
             { int x1=i+2;
             set(x1,q); set(x1+=wid,q); set(x1+=wid-1,q); set(x1+wid,q);
             x=3;
             } break;
         // Two dots on row 0 at columns 2 and 6, then the same strokes as 'A'.
         case '\u00C4': // Ä
             {
             set(i+2,q); set(i+6,q); int x1=i+4+(wid<<1),x2;
             set(x1,q); set(x1+=wid,q);
             set(x1+=wid-1,q); set(x1+2,q); set(x1+=wid,q); set(x1+2,q);
             set(x1+=wid-1,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
             x1+=wid-1; x2=x1; set(x2++,q); set(x2++,q); set(x2++,q);
             set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
             x=9;
             } break;
         // Dots on row 0 at columns 2 and 7, then the same strokes as 'O'.
         case '\u00D6': // Ö
             {
             set(i+2,q); set(i+7,q);
             int x1=i+1+(wid<<1),x2=x1+2;
             set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             x1+=wid; set(x1+1,q); set(x1+6,q);
             set(x1+=wid,q); set(x1+7,q); set(x1+=wid,q); set(x1+7,q);
             set(x1+=wid,q); set(x1+7,q); set(x1+=wid,q); set(x1+7,q);
             set(x1+=wid,q); set(x1+7,q);
             x1+=wid; set(x1+1,q); set(x1+6,q);
             x2=x1+wid+2; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
             x=10;
             } break;
            case '\u00DC': // Ü
             {
                set(i+2,q); set(i+6,q);
                int x1=i+1+(wid<<1),x2;
                set(x1,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
                set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
                set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
                set(x1+=wid,q); set(x1+6,q); set(x1+=wid,q); set(x1+6,q);
                x2=x1+wid+1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
                x=9;
             } break;
			// Dots on row 1 at columns 2 and 5; x1+=1+(wid<<1)+wid moves from row 1 to column 1 of
			// row 4, where the strokes of 'a' follow unchanged.
			case '\u00E4': // ä
             { int x1=i+wid,x2; set(x1+2,q); set(x1+5,q);
                x1+=1+(wid<<1)+wid; x2=x1+1;
                set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
                set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
                set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
                set(x1+=wid,q); set(x1+4,q);
                x2=x1+wid+1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
                x=7;
            } break;
			case '\u00F6': // ö
             { int x1=i+wid,x2; set(x1+2,q); set(x1+4,q);
                x1+=1+(wid<<1)+wid; x2=x1+1;
                set(x2++,q); set(x2++,q); set(x2,q);
                set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
                set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
                set(x1+=wid,q); set(x1+4,q);
                x2=x1+wid+1; set(x2++,q); set(x2++,q); set(x2,q);
                x=7;
            } break;
			case '\u00FC': // ü
             { int x1=i+wid,x2; set(x1+2,q); set(x1+4,q);
                x1+=1+(wid<<1)+wid;
                set(x1,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
                set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
                set(x1+=wid,q); set(x1+4,q); set(x1+=wid,q); set(x1+4,q);
                x2=x1+wid+1; set(x2++,q); set(x2++,q); set(x2++,q); set(x2,q);
                x=7;
            } break;
 
 
            default: {
            // A character without a case draws nothing and prints its decimal code to standard
            // output, e.g. 223 for 'ß'; x stays 0, so the pen does not move, and since draw runs
            // every frame the code is printed once per frame.
            System.out.println((int)c+"");
         }
      }
      // Callers add this width to the pen position, so the next glyph starts right after this
      // cell.
      return x;
   }

   /**
    * Runs on the animation thread once per frame: a full white clear, then five strings at fixed
    * positions and shades.
    */
   public void draw() {
      // Clearing every frame is what keeps the subtraction in set from darkening the text further
      // on each frame.
      for(int y=0;y<max;y++) {    //Hintergrund zeichnen
	      dat[y]=0xffffff;
   	}

      //Text ausgeben
      drawString("MAX MUSTER 2007",2,2,0x404040);
      drawString("max muster 2oo7",20,20,0x303040);
      // Every space adds 7 columns, so "M A X" alone is 11+7+9+7+9=43 columns wide.
      drawString("M A X   M U S T E R   2 0 0 7",2,80,0x808080);
      // 0x403080 subtracted from white gives 0xbfcf7f; at row 190, with glyph rows reaching
      // 190+10, a buffer fewer than 201 rows high loses the lower rows, which set skips.
      drawString("011100011010111100010101110110101100",2,190,0x403080);
      // Subtracting 0xffffff from white gives 0, so this line is black; '*' and '+' occupy rows 4
      // to 8 of their cells, rows 184 to 188 here.
      drawString("-+*-+---**--++-*-+-****--++****",2,180,0xffffff);
   }

   String blk[]={
 "\u00d6SV-Damen-Cheftrainer Hans Beispiel wurde auf der",
 "Tofana von einem Pistenarbeiter angefahren und ",
 "musste nach dem Training ins Krankenhaus gebracht",
 "werden, wo sich der Verdacht auf Rippenbruch und ",
 "einige massive Prellungen best\u00e4tigte. Die inneren",
 "Organe d\u00fcrften aber nicht in Mitleidenschaft gezogen",
 "worden sein.",
 "",
 "Tel.: 0600/1234567"
   };

} //font2
