/*
 * Animates four groups of square faces in an applet, redrawing a white pixel buffer about every 30
 * ms on a worker thread and pushing it to the screen through a MemoryImageSource. Each frame, draw
 * advances four angles, builds one matrix per group from Treide calls, and passes every face's
 * four x,y,z corners with its matrix to Treide.perspective. It then hands the corners to
 * fillPoly3D, which rasterises the outline with sixteenth-pixel coverage and blends the colour
 * through set. Mouse listeners set flags that choose which groups are drawn. init must run before
 * start, and stop joins the thread and replaces it so that start can run again.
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

public class draw2 extends Applet implements Runnable,MouseMotionListener,MouseListener,KeyListener {
  MemoryImageSource imageSource;
  Image image;
  /**
   * One RGB int per pixel, row by row with width entries per row; draw whitens it, fillPoly3D
   * blends into it, and imageSource shows it.
   */
  int[] pixels;
  Thread thread;
  /**
   * Written by the applet lifecycle methods and read by the animation loop on the other thread.
   */
  volatile boolean finished;
  boolean mouseDown;
  boolean mouseInside;
  int keyCode;
  int width;
  int height;
  int widthMinus1;
  int heightMinus1;
  int mouseX;
  int mouseY;
  int pixelCount;
  /**
   * The buffer is the applet size divided by zoom, and update scales it back up.
   */
  int zoom=1;
  /**
   * Advanced by 16, 14, 13 and 20 each frame and shifted left before use as rotation arguments.
   */
  int angleA;
  int angleB=2;
  int angleC=2;
  int angleD=2;

  public void draw() {
    // Clears to white, writing only pixels that differ.
    for(int i=0;i<pixelCount;i++)
      if(pixels[i]!=0xffffff)
        pixels[i]=0xffffff;
    // Each pair holds the four x,y,z corners of a 40*64 square, first at z=-20*64 and then at
    // z=+20*64. All pairs start identical and differ only by the matrix passed with them below.
    int[] bbn={-20*64,-20*64,-20*64,20*64,-20*64,-20*64,20*64,20*64,-20*64,-20*64,20*64,-20*64};
    int[] bfp={-20*64,-20*64,20*64,20*64,-20*64,20*64,20*64,20*64,20*64,-20*64,20*64,20*64};
    int[] bfn={-20*64,-20*64,-20*64,20*64,-20*64,-20*64,20*64,20*64,-20*64,-20*64,20*64,-20*64};
    int[] bfb={-20*64,-20*64,20*64,20*64,-20*64,20*64,20*64,20*64,20*64,-20*64,20*64,20*64};
    int[] bhn={-20*64,-20*64,-20*64,20*64,-20*64,-20*64,20*64,20*64,-20*64,-20*64,20*64,-20*64};
    int[] bhb={-20*64,-20*64,20*64,20*64,-20*64,20*64,20*64,20*64,20*64,-20*64,20*64,20*64};
    int[] bvn={-20*64,-20*64,-20*64,20*64,-20*64,-20*64,20*64,20*64,-20*64,-20*64,20*64,-20*64};
    int[] bvb={-20*64,-20*64,20*64,20*64,-20*64,20*64,20*64,20*64,20*64,-20*64,20*64,20*64};
    int[] dbn={-20*64,-20*64,-20*64,20*64,-20*64,-20*64,20*64,20*64,-20*64,-20*64,20*64,-20*64};
    int[] dbb={-20*64,-20*64,20*64,20*64,-20*64,20*64,20*64,20*64,20*64,-20*64,20*64,20*64};
    int[] ddn={-20*64,-20*64,-20*64,20*64,-20*64,-20*64,20*64,20*64,-20*64,-20*64,20*64,-20*64};
    int[] ddf={-20*64,-20*64,20*64,20*64,-20*64,20*64,20*64,20*64,20*64,-20*64,20*64,20*64};
    int[] dln={-20*64,-20*64,-20*64,20*64,-20*64,-20*64,20*64,20*64,-20*64,-20*64,20*64,-20*64};
    int[] dlf={-20*64,-20*64,20*64,20*64,-20*64,20*64,20*64,20*64,20*64,-20*64,20*64,20*64};
    int[] dbdn={-20*64,-20*64,-20*64,20*64,-20*64,-20*64,20*64,20*64,-20*64,-20*64,20*64,-20*64};
    int[] dbdb={-20*64,-20*64,20*64,20*64,-20*64,20*64,20*64,20*64,20*64,-20*64,20*64,20*64};
    int[] ebn={-20*64,-20*64,-20*64,20*64,-20*64,-20*64,20*64,20*64,-20*64,-20*64,20*64,-20*64};
    int[] ebb={-20*64,-20*64,20*64,20*64,-20*64,20*64,20*64,20*64,20*64,-20*64,20*64,20*64};
    int[] efn={-20*64,-20*64,-20*64,20*64,-20*64,-20*64,20*64,20*64,-20*64,-20*64,20*64,-20*64};
    int[] efb={-20*64,-20*64,20*64,20*64,-20*64,20*64,20*64,20*64,20*64,-20*64,20*64,20*64};
    int[] ehn={-20*64,-20*64,-20*64,20*64,-20*64,-20*64,20*64,20*64,-20*64,-20*64,20*64,-20*64};
    int[] ehb={-20*64,-20*64,20*64,20*64,-20*64,20*64,20*64,20*64,20*64,-20*64,20*64,20*64};
    int[] evn={-20*64,-20*64,-20*64,20*64,-20*64,-20*64,20*64,20*64,-20*64,-20*64,20*64,-20*64};
    int[] evb={-20*64,-20*64,20*64,20*64,-20*64,20*64,20*64,20*64,20*64,-20*64,20*64,20*64};
    int[] x1=Treide.rotateY(360*64);
    int[] y1=Treide.rotateX(360*64);
    int[] ra=Treide.rotateY(angleA<<5);
    int[] rb=Treide.rotateX(angleA<<4);
    int[] t0=Treide.translate(200*64,320*64,240*64);
    // m0 is translate times scale times (rb times ra); m0ax and m0ay multiply it further by x1 and
    // y1, and each of the three matrices serves one pair of faces.
    int[] m0=Treide.mul(t0,Treide.mul(Treide.scale(60*64,60*64,56*64),Treide.mul(rb,ra)));
    int[] m0ax=Treide.mul(m0,x1);
    int[] m0ay=Treide.mul(m0,y1);
    // Angles keep growing every frame; the shifts scale each step differently per rotation.
    angleA+=16;
    int[] x2=Treide.rotateY(360*64);
    int[] y2=Treide.rotateX(360*64);
    int[] rd=Treide.rotateY(angleB<<4);
    int[] re=Treide.rotateZ(angleB<<5);
    int[] t1=Treide.translate(1000*64,240*64,320*64);
    int[] m1=Treide.mul(t1,Treide.mul(Treide.scale(56*64,56*64,64*64),Treide.mul(re,rd)));
    int[] m1ax=Treide.mul(m1,x2);
    int[] m1ay=Treide.mul(m1,y2);
    angleB+=14;
    int[] x3=Treide.rotateY(360*64);
    int[] y3=Treide.rotateX(360*64);
    int[] rg=Treide.rotateZ(angleC<<4);
    int[] rh=Treide.rotateX(angleC<<5);
    int[] t2=Treide.translate(720*64,240*64,80*64);
    int[] m2=Treide.mul(t2,Treide.mul(Treide.scale(52*64,52*64,44*64),Treide.mul(rh,rg)));
    int[] m2ax=Treide.mul(m2,x3);
    int[] m2ay=Treide.mul(m2,y3);
    angleC+=13;
    int[] x4=Treide.rotateY(360*64);
    int[] y4=Treide.rotateX(360*64);
    int[] rj=Treide.rotateY(angleD<<6);
    int[] rk=Treide.rotateX(angleD<<2);
    int[] t3=Treide.translate(720*64,480*64,240*64);
    int[] m3=Treide.mul(t3,Treide.mul(Treide.scale(56*64,56*64,52*64),Treide.mul(rj,rk)));
    int[] m3ax=Treide.mul(m3,x4);
    int[] m3ay=Treide.mul(m3,y4);
    angleD+=20;
    // Each face is passed with its group's matrix and that group's two constants, and is filled
    // from the same array afterwards.
    Treide.perspective(bbn,m0,3440*64,1440*64,1,width<<6,height<<6);
    Treide.perspective(bfp,m0,3440*64,1440*64,1,width<<6,height<<6);
    Treide.perspective(bfn,m0ax,3440*64,1440*64,1,width<<6,height<<6);
    Treide.perspective(bfb,m0ax,3440*64,1440*64,1,width<<6,height<<6);
    Treide.perspective(bhn,m0ay,3440*64,1440*64,1,width<<6,height<<6);
    Treide.perspective(bhb,m0ay,3440*64,1440*64,1,width<<6,height<<6);
    Treide.perspective(bvn,m1,3480*64,1360*64,1,width<<6,height<<6);
    Treide.perspective(bvb,m1,3480*64,1360*64,1,width<<6,height<<6);
    Treide.perspective(dbn,m1ax,3480*64,1360*64,1,width<<6,height<<6);
    Treide.perspective(dbb,m1ax,3480*64,1360*64,1,width<<6,height<<6);
    Treide.perspective(ddn,m1ay,3480*64,1360*64,1,width<<6,height<<6);
    Treide.perspective(ddf,m1ay,3480*64,1360*64,1,width<<6,height<<6);
    Treide.perspective(dln,m2,3440*64,1360*64,1,width<<6,height<<6);
    Treide.perspective(dlf,m2,3440*64,1360*64,1,width<<6,height<<6);
    Treide.perspective(dbdn,m2ax,3440*64,1360*64,1,width<<6,height<<6);
    Treide.perspective(dbdb,m2ax,3440*64,1360*64,1,width<<6,height<<6);
    Treide.perspective(ebn,m2ay,3440*64,1360*64,1,width<<6,height<<6);
    Treide.perspective(ebb,m2ay,3440*64,1360*64,1,width<<6,height<<6);
    Treide.perspective(efn,m3,3480*64,1280*64,1,width<<6,height<<6);
    Treide.perspective(efb,m3,3480*64,1280*64,1,width<<6,height<<6);
    Treide.perspective(ehn,m3ax,3480*64,1280*64,1,width<<6,height<<6);
    Treide.perspective(ehb,m3ax,3480*64,1280*64,1,width<<6,height<<6);
    Treide.perspective(evn,m3ay,3480*64,1280*64,1,width<<6,height<<6);
    Treide.perspective(evb,m3ay,3480*64,1280*64,1,width<<6,height<<6);
    // The first group shows only while the pointer is outside the applet, the next two only while
    // it is inside.
    if(!mouseInside) {
      fillPoly3D(bbn,0x8f000000);
      fillPoly3D(bfp,0x2f202020);
      fillPoly3D(bfn,0x7f304040);
      fillPoly3D(bfb,0xff203040);
      fillPoly3D(bhn,0x8f302020);
      fillPoly3D(bhb,0x20201030);
    }
    if(mouseInside) {
      fillPoly3D(bvn,0x2f473120);
      fillPoly3D(bvb,0xf4204030);
      fillPoly3D(dbn,0x2f703020);
      fillPoly3D(dbb,0x2040f0ff);
      fillPoly3D(ddn,0x2fff2020);
      fillPoly3D(ddf,0x30202030);
    }
    if(mouseInside) {
      fillPoly3D(dln,0x10202020);
      fillPoly3D(dlf,0x20302030);
      fillPoly3D(dbdn,0x30203020);
      fillPoly3D(dbdb,0x20302020);
      fillPoly3D(ebn,0x2f2fff20);
      fillPoly3D(ebb,0x20ff2020);
    }
    // While a button is held this group is drawn in about 80% of frames, so it flickers.
    if(mouseDown&&Math.random()<0.8) {
      fillPoly3D(efn,0xff22ff22);
      fillPoly3D(efb,0x22ff22ff);
      fillPoly3D(ehn,0xff222020);
      fillPoly3D(ehb,0x20f020ff);
      fillPoly3D(evn,0xffff2fff);
      fillPoly3D(evb,0xffff3f2f);
    }
  }

  public void init() {
    // Both sizes use integer division, so the buffer can be a pixel smaller than bounds/zoom
    // suggests.
    width=getBounds().width/zoom;
    widthMinus1=width-1;
    height=getBounds().height/zoom;
    heightMinus1=height-1;
    thread=new Thread(this);
    addKeyListener(this);
    addMouseListener(this);
    addMouseMotionListener(this);
    pixelCount=width*height;
    pixels=new int[pixelCount];
    // The alpha mask is 0, so the display ignores the top byte; fill colours keep their opacity
    // there for set instead.
    DirectColorModel model=new DirectColorModel(32,0xff0000,0xff00,0xff,0);
    imageSource=new MemoryImageSource(width,height,model,pixels,0,width);
    // With full-buffer updates, each newPixels call in run sends the whole array.
    imageSource.setAnimated(true);
    imageSource.setFullBufferUpdates(true);
    image=createImage(imageSource);
  }

  public void start() {
    finished=false;
    // A Thread can be started only once, so start needs the thread made in init or the one stop
    // leaves behind.
    thread.start();
  }

  public void stop() {
    // Waits for the loop to end; a thread runs only once, so the next start gets a new one.
    finished=true;
    try {
      thread.join();
    }
    catch(Exception e) {
    }
    thread=new Thread(this);
  }

  public void destroy() {
    finished=true;
    // Unlike stop, this does not wait for the loop to end.
    thread=null;
  }

  public void run() {
    while(!finished) {
      draw();
      // Pixels go out only after draw has finished the whole frame.
      imageSource.newPixels();
      repaint();
      pause(30);
    }
  }

  public void update(Graphics g) {
    // Overriding update skips the default clear before painting.
    g.drawImage(image,0,0,width*zoom,height*zoom,this);
  }

  public void pause(int time) {
    try {
      Thread.sleep(time);
    }
    catch(Exception e) {
    }
  }

  public void keyTyped(KeyEvent e) {
  }

  public void keyPressed(KeyEvent e) {
    keyCode=e.getKeyCode();
  }

  public void keyReleased(KeyEvent e) {
  }

  public void mouseMoved(MouseEvent e) {
    mouseX=e.getX();
    mouseY=e.getY();
  }

  public void mouseClicked(MouseEvent e) {
    mouseX=e.getX();
    mouseY=e.getY();
  }

  public void mousePressed(MouseEvent e) {
    mouseX=e.getX();
    mouseY=e.getY();
    // Read by draw each frame to decide whether the last group appears.
    mouseDown=true;
  }

  public void mouseReleased(MouseEvent e) {
    mouseX=e.getX();
    mouseY=e.getY();
    mouseDown=false;
  }

  public void mouseEntered(MouseEvent e) {
    mouseX=e.getX();
    mouseY=e.getY();
    // Entering and leaving switch draw between the first group and the middle two.
    mouseInside=true;
  }

  public void mouseExited(MouseEvent e) {
    mouseX=e.getX();
    mouseY=e.getY();
    mouseInside=false;
  }

  public void mouseDragged(MouseEvent e) {
    mouseX=e.getX();
    mouseY=e.getY();
  }

  // blends rgb onto the pixel, its alpha scaled by the covered area and the weight
  private void set(int index,int rgb,int area,int weight) {
    // Zero area or weight, or an index outside the buffer, leaves the pixel unchanged.
    if(weight!=0&&area!=0) {
      if(index>=0&&index<pixelCount) {
        int alpha=(rgb>>>24);
        if(alpha==0)
          return;
        // Full coverage is 512 and full weight 256, so 255*512*256>>17 keeps alpha at 255; half
        // coverage gives 127.
        alpha=alpha*area*weight>>17;
        // For alpha from 0 to 255, xor with 255 equals 255-alpha.
        int inverse=alpha^255;
        int dst=pixels[index];
        // Each channel is multiplied in its own position, so its blended byte lands one byte
        // higher; the masks keep those bytes and >>>8 moves all three back.
        pixels[index]=(((inverse*(dst&0xff0000)+alpha*(rgb&0xff0000))&0xff000000)|((inverse*(dst&0xff00)+alpha*(rgb&0xff00))&0xff0000)|((inverse*(dst&0xff)+alpha*(rgb&0xff))&0xff00))>>>8;
      }
    }
  }

  // anti-aliased fill of a polygon given as x,y,z triples; z sets the opacity weight
  private boolean fillPoly3D(int[] points,int rgb) {
    // Depth is packed into the low 13 bits of each entry and cell, read back with a left and an
    // arithmetic right shift by zShift.
    int zBits=13;
    int zShift=32-zBits;
    int zMask=-1>>>zShift;
    int zDown=8;
    // Twice the vertex count: 12 values give 4 vertices, 8 slots and a stride of 9, one count plus
    // eight entries per row.
    int slots=(points.length<<1)/3;
    int stride=slots+1;
    // Fewer than three vertices fills nothing.
    if(slots<6||slots%2==1)
      return false;
    // After the shift the low four bits are the sixteenth of a pixel and the rest the pixel column
    // or row.
    int x=points[0]>>4;
    int maxX=x;
    int minX=x;
    int y=points[1]>>4;
    int maxY=y;
    int minY=y;
    int z=points[2]>>zDown;
    // Finds the bounding box and leaves x, y and z at the last vertex, where the outline walk
    // begins.
    for(int p=3;p<points.length;p+=3) {
      x=points[p]>>4;
      y=points[p+1]>>4;
      z=points[p+2]>>zDown;
      if(x<minX)
        minX=x;
      else if(x>maxX)
        maxX=x;
      if(y<minY)
        minY=y;
      else if(y>maxY)
        maxY=y;
    }
    // For example minX=37 sixteenths gives column 2.
    int minCol=minX>>4;
    int maxCol=maxX>>4;
    int minRow=minY>>4;
    int rows=(maxY>>4)-minRow+1;
    int cols=maxCol-minCol+1;
    // per pixel row: entry count, then packed (x, sub-row y, z) crossings of the outline
    int[] edges=new int[rows*stride];
    // Per column: depth in the low 13 bits, signed doubled area above; all zero at the start of
    // each row.
    int[] cells=new int[cols];
    // rowY is y with its sub-row cleared; rowBase is that row's count slot in edges.
    int rowY=y&~0xf;
    int rowBase=((rowY>>4)-minRow)*stride;
    int count=edges[rowBase];
    int pos=rowBase+count+1;
    int subY=y&0xf;
    // walk the closed outline, starting from the last vertex
    for(int p=0;p<points.length;p+=3) {
      int nx=points[p]>>4;
      int ny=points[p+1]>>4;
      int nz=points[p+2]>>zDown;
      int nextRowY=ny&~0xf;
      // x<<17 must fit an int, so x stays within about ±16384 sixteenths; depth keeps 13 bits, so
      // it reads back as -4096 to 4095.
      edges[pos++]=(x<<4|subY)<<zBits|z&zMask;
      count++;
      // An edge leaving the pixel row gets an exit entry in every row it crosses and an entry
      // entry in the next.
      if(rowY!=nextRowY) {
        int dx=nx-x;
        int dy=ny-y;
        int dz=nz-z;
        int stepX;
        if(dx<0) {
          stepX=-1;
          dx=-dx;
        }
        else
          stepX=1;
        int stepY,rowStep,exitSub,entrySub,frac;
        // Going up, the edge leaves at sub-row 0 and enters the next row at 15; frac counts the
        // sub-rows still to cross in the current row.
        if(dy<0) {
          stepY=-16;
          dy=-dy;
          rowStep=-stride;
          exitSub=0;
          entrySub=15;
          frac=subY;
        }
        else {
          stepY=16;
          rowStep=stride;
          entrySub=0;
          exitSub=15;
          frac=0xf^subY;
        }
        int stepZ;
        if(dz<0) {
          stepZ=-1;
          dz=-dz;
        }
        else
          stepZ=1;
        int xStep=dx<<4;
        // xErr starts at half of dy less dx per remaining sub-row and drops by dx*16 per full row;
        // x steps while it is negative.
        int xErr=(dy>>1)-dx*frac;
        int zStep=dz<<4;
        int zErr=(dy>>1)-dz*frac;
        while(rowY!=nextRowY) {
          if(xErr<0) {
            // For xErr=-5 and dy=3, n is 2: x moves two sixteenths and xErr becomes 1.
            int n=1-xErr/dy;
            xErr+=n*dy;
            x+=n*stepX;
          }
          if(zErr<0) {
            int n=1-zErr/dy;
            zErr+=n*dy;
            z+=n*stepZ;
          }
          edges[pos]=(x<<4|exitSub)<<zBits|z&zMask;
          // The count includes the exit entry just written; the next row's count is raised for its
          // entry entry.
          edges[rowBase]=count+1;
          rowBase+=rowStep;
          count=edges[rowBase];
          count++;
          pos=rowBase+count;
          edges[pos]=(x<<4|entrySub)<<zBits|z&zMask;
          pos++;
          rowY+=stepY;
          xErr-=xStep;
          zErr-=zStep;
        }
      }
      x=nx;
      y=ny;
      rowY=nextRowY;
      subY=y&0xf;
      z=nz;
    }
    // Stores the count of the row where the walk ended.
    edges[rowBase]=count;
    int rowPixel=minCol+minRow*width;
    for(int row=0;row<edges.length;row+=stride) {
      int entries=edges[row];
      // A row with two or fewer crossings ends the whole fill with false, leaving earlier rows
      // already blended.
      if(entries<=2)
        return false;
      // Starting from the last entry joins it to the first, so each row's crossings form a closed
      // loop.
      int last=edges[row+entries];
      int depth=last<<zShift>>zShift;
      int point=last>>zBits;
      int fracY=point&0xf;
      int edgeX=point>>4;
      int fracX=edgeX&0xf;
      int left=edgeX;
      int right=edgeX;
      int cellX=edgeX&~0xf;
      int col=(cellX>>4)-minCol;
      int area=cells[col]>>zBits;
      // accumulate the signed area each outline segment covers in the row's cells
      for(int idx=1;idx<=entries;idx++) {
        int entry=edges[row+idx];
        int nDepth=entry<<zShift>>zShift;
        int nPoint=entry>>zBits;
        int nFracY=nPoint&0xf;
        int nEdgeX=nPoint>>4;
        int nCellX=nEdgeX&~0xf;
        int nFracX=nEdgeX&0xf;
        if(nEdgeX<left)
          left=nEdgeX;
        else if(nEdgeX>right)
          right=nEdgeX;
        int run=nEdgeX-edgeX;
        int rise=nFracY-fracY;
        int dDepth=nDepth-depth;
        // Trapezoid within one cell: run 4 with heights 3 and 5 adds 32, twice its area of 16.
        if(cellX==nCellX)
          area+=run*(fracY+nFracY);
        else {
          int dir,firstFrac,lastFrac;
          // firstFrac and lastFrac are the sub-columns the segment covers in its first and last
          // cells.
          if(run<0) {
            dir=-1;
            run=-run;
            firstFrac=fracX;
            lastFrac=0xf^nFracX;
          }
          else {
            dir=1;
            firstFrac=0xf^fracX;
            lastFrac=nFracX;
          }
          int riseSign;
          if(rise<0) {
            riseSign=-1;
            rise=-rise;
          }
          else
            riseSign=1;
          int depthSign;
          if(dDepth<0) {
            depthSign=-1;
            dDepth=-dDepth;
          }
          else
            depthSign=1;
          // For a slope, curY tracks the sub-row at each cell border, stepped from rise and run
          // the same way as the outline walk.
          if(rise!=0) {
            int riseStep=rise<<4;
            int riseErr=(run>>1)-rise*firstFrac;
            int depthStep=dDepth<<4;
            int depthErr=(run>>1)-dDepth*firstFrac;
            if(depthErr<0) {
              int n=1-depthErr/run;
              depthErr+=n*run;
              depth+=n*depthSign;
            }
            int curY=fracY;
            while(riseErr<0) {
              riseErr+=run;
              curY+=riseSign;
            }
            // Closes the first cell with the part-width trapezoid and stores the depth reached
            // there.
            cells[col]=depth&zMask|area+dir*firstFrac*(fracY+curY)<<zBits;
            int prevY=curY;
            col+=dir;
            int acc=cells[col]>>zBits;
            for(int cx=cellX+(dir<<4);cx!=nCellX;cx+=dir<<4) {
              depthErr-=depthStep;
              if(depthErr<0) {
                int n=1-depthErr/run;
                depthErr+=n*run;
                depth+=n*depthSign;
              }
              riseErr-=riseStep;
              while(riseErr<0) {
                riseErr+=run;
                curY+=riseSign;
              }
              // A full cell is 16 wide, so its doubled area is (prevY+curY)*16.
              cells[col]=depth&zMask|acc+dir*(prevY+curY<<4)<<zBits;
              prevY=curY;
              col+=dir;
              acc=cells[col]>>zBits;
            }
            area=acc+dir*lastFrac*(prevY+nFracY);
          }
          else if(fracY!=0) {
            // A flat segment on the bottom sub-row covers the full height: 32 per sub-column, 512
            // per full cell.
            if(fracY==15) {
              int depthStep=dDepth<<4;
              int depthErr=(run>>1)-dDepth*firstFrac;
              if(depthErr<0) {
                int n=1-depthErr/run;
                depthErr+=n*run;
                depth+=n*depthSign;
              }
              cells[col]=depth&zMask|area+dir*firstFrac*32<<zBits;
              col+=dir;
              int acc=cells[col]>>zBits;
              for(int cx=cellX+(dir<<4);cx!=nCellX;cx+=dir<<4) {
                depthErr-=depthStep;
                if(depthErr<0) {
                  int n=1-depthErr/run;
                  depthErr+=n*run;
                  depth+=n*depthSign;
                }
                cells[col]=depth&zMask|acc+dir*512<<zBits;
                col+=dir;
                acc=cells[col]>>zBits;
              }
              area=acc+dir*lastFrac*32;
            }
            else {
              int depthStep=dDepth<<4;
              int depthErr=(run>>1)-dDepth*firstFrac;
              if(depthErr<0) {
                int n=1-depthErr/run;
                depthErr+=n*run;
                depth+=n*depthSign;
              }
              cells[col]=depth&zMask|area+(dir*firstFrac*fracY<<1)<<zBits;
              col+=dir;
              int acc=cells[col]>>zBits;
              for(int cx=cellX+(dir<<4);cx!=nCellX;cx+=dir<<4) {
                depthErr-=depthStep;
                if(depthErr<0) {
                  int n=1-depthErr/run;
                  depthErr+=n*run;
                  depth+=n*depthSign;
                }
                cells[col]=depth&zMask|acc+dir*(fracY<<5)<<zBits;
                col+=dir;
                acc=cells[col]>>zBits;
              }
              area=acc+(dir*lastFrac*fracY<<1);
            }
          }
          else {
            // A flat segment on sub-row 0 encloses nothing, so only its end column matters.
            cells[col]=depth&zMask|area<<zBits;
            col=(nCellX>>4)-minCol;
            area=cells[col]>>zBits;
          }
        }
        edgeX=nEdgeX;
        fracY=nFracY;
        cellX=nCellX;
        fracX=edgeX&0xf;
        depth=nDepth;
      }
      cells[col]=depth&zMask|area<<zBits;
      int firstCol=(left>>4)-minCol;
      int lastCol=(right>>4)-minCol;
      int pixel=rowPixel+firstCol;
      // Every written cell lies between left and right, so clearing them here leaves cells zero
      // for the next row.
      for(int c=firstCol;c<=lastCol;c++) {
        int cell=cells[c];
        int weight=cell<<zShift>>zShift;
        int cover=cell>>zBits;
        cells[c]=0;
        // set expects a weight of at most 256; larger depths saturate and negative ones hide the
        // pixel.
        if(weight>256)
          weight=256;
        else if(weight<0)
          weight=0;
        // The sign follows the outline's winding, so only the magnitude is used.
        if(cover>0)
          set(pixel,rgb,cover,weight);
        else if(cover<0)
          set(pixel,rgb,-cover,weight);
        pixel++;
      }
      rowPixel+=width;
    }
    return true;
  }

}
