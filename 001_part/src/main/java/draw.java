/*
 * Plays a brick-breaking game built from a column of horizontal scrollbars, one per 20-pixel row.
 * A scrollbar's thumb stands for a brick, the ball or the paddle. A background thread calls draw()
 * about every 40 ms to step the ball, remove bricks it hits, bounce it off the paddle and count
 * lost lives. setLevel() lays out the bricks, the button starts, pauses or restarts play, and
 * scrollbar events record the paddle position in cc.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class draw extends Applet implements Runnable,MouseMotionListener,MouseListener,KeyListener,ActionListener,AdjustmentListener
{
	Thread thr; 
	volatile boolean fin;
	boolean button,inside;
	
	/**
	 * While false, draw() leaves all state untouched, so the game stays frozen between lives,
	 * levels and pauses.
	 */
	boolean run=false;
	int key;
	
	int wid,hig,wi1,hi1,mx,my;
	Scrollbar[] s;
	TextField t1,t2,t3;
	Button b;
	int points,level,lifes;
	/**
	 * xc and yc are the ball's column and row, and yo is its row on the previous step. dy and dx
	 * are the per-step moves, with dy=-1 meaning upward. w is the paddle width and cc the paddle
	 * value restored on resume.
	 */
	int rows,xc,yc,yo,dy=-1,dx,w,cc;
	
	/**
	 * One game step: handle a brick hit in the ball's row, erase the old ball mark, bounce off the
	 * paddle, move, then check for a miss.
	 */
	public void draw()
	{
  	  	if(run)
  		{
  			// Only a thumb at least 20 wide counts as a brick. The ball itself is a zero-width
  			// thumb, and the paddle's last row is excluded.
  			if(yc<rows-1&&s[yc].getVisibleAmount()>=20)
  			{  	 
  		  		int left=s[yc].getValue(),right=left+s[yc].getVisibleAmount();
  			  	if(xc>=left&&xc<right)
  			  	{
  			  		// Narrower bricks score more: with w=64, a brick of 32 gives 32 points and one
  			  		// of 21 gives 43.
  			  		points+=w-(right-left);
  			  		t1.setText("Points: "+points);
  	  		 	  	dy=-dy;
  			  		// The brick's row now shows the ball instead, so the row stops counting as a
  			  		// brick.
  			  		s[yc].setVisibleAmount(0);
  			  		s[yc].setValue(xc);
  			  		
  			  		// level is cleared when no brick row is left
  				  	boolean cleared=true;	  		 
  				  	for(int i=0;i<rows-1;i++)if(s[i].getVisibleAmount()>=20)cleared=false;
	  		 			  		 				  	
  				  	if(cleared)
  				  	{
   	  		 			// Stops play and moves the ball back above the paddle's centre, so the
   	  		 			// next level waits for the button.
   	  		 			run=false;
  			 		 		s[yo].setValue(0);
  			 		 		s[yc].setVisibleAmount(0);s[yc].setValue(0);
  			  		 		s[rows-1].setVisibleAmount(0);s[rows-1].setValue(0);
  			  		 		xc=wid>>1;yc=rows-2;yo=yc-1;dy=-1;dx=0;
  			  		 		// level is raised before display: after the first level it becomes 1,
  			  		 		// shows "Level: 2" and adds a 1000 bonus.
  			  		 		t2.setText("Level: "+(++level+1));
  			  				points+=(level*1000);t1.setText("Points: "+points);
  			  		 		cc=(wid>>1)-(w>>1);
	  		 		 		setLevel();
  				  	}
  			  	}  		  	
  			}  	 
  		  	else s[yc].setValue(xc);
  	 
  		  	// Clears the ball mark left in the previous row unless that row still holds a brick.
  		  	if(s[yo].getVisibleAmount()<20)s[yo].setValue(0);
  	 
  		  	// bounce off the paddle; hits near its edges change the horizontal speed
  		  	if(dy==1&&yc==rows-2)
  		  	{
  		  		int left=s[rows-1].getValue(),right=left+w;
  		  		if(xc>=left&&xc<right)
  		  		{
  		  			// Hits within w/4 of an edge push dx outward. With w=64 and xc-left=4, dx
  		  			// drops by (16-4)>>1=6, and dx is then clamped to ±32.
  		  			dy=-dy;if(xc-left<w>>2)dx-=(w>>2)-(xc-left)>>1;
  		  						if(right-xc<w>>2)dx+=(w>>2)-(right-xc)>>1;
  		  						if(dx<-(w>>1))dx=-(w>>1);
  		  						else if(dx>w>>1)dx=w>>1;
  		  		}
  		  	}
  	 
  		  	yo=yc;
  		  	// Row 0 is the top, so reaching it turns the ball back down.
  		  	yc+=dy;if(yc<=0)dy=-dy;
  		  	// Leaving [0,wid) reverses dx and undoes the step: xc=510 with dx=5 on wid=512 becomes
  		  	// dx=-5 and xc=510.
  		  	xc+=dx;if(xc<0||xc>=wid){dx=-dx;xc+=dx;}
  		  
  		  	// Reaching the paddle row means the paddle was missed, so a life is lost.
  		  	if(yc==rows-1)
			{
  	 			lifes--;cc=(wid>>1)-(w>>1);
  		  		// The label shows the remaining lives. At zero it becomes "P L A Y", which
  		  		// actionPerformed treats as a new game, because an AWT button's default action
  		  		// command is its label.
  		  		if(lifes==0)b.setLabel("P L A Y");
  		  		else if(lifes==1)b.setLabel("<=>");
  		  		else if(lifes==2)b.setLabel("<=>  <=>");
  		  	
  		  		b.repaint();
  		  	
  		  		run=false;
  		  		s[yo].setValue(0);
  		  		s[yc].setVisibleAmount(0);s[yc].setValue(0);
  		  		xc=wid>>1;yc=rows-2;yo=yc-1;dy=-1;dx=0;
  		  	}
  		}
  	}
  
	public void init()
	{
		wid=getBounds().width;
		wi1=wid-1;
		hig=getBounds().height;
		hi1=hig-1;
		thr=new Thread(this);
  	 	addKeyListener(this);
  	 	addMouseListener(this);
  	 	addMouseMotionListener(this);
		setLayout(null);
		setBackground(Color.white);
		
  	 	// One 20-pixel strip at the bottom is kept for the text fields and button, and the rest
  	 	// becomes rows. The last row is the paddle.
  	 	rows=hig/20-1;
  	 	s=new Scrollbar[rows];
  	 	for(int i=0;i<s.length;i++)
  	 	{
  	  	 	// Each scrollbar's value range is 0..wid, so a value is an x position in pixels.
  	  	 	s[i]=new Scrollbar(Scrollbar.HORIZONTAL,0,0,0,wid);
  	  	 	s[i].setBounds(0,i*20,wid,20);
      	s[i].setBackground(Color.white);s[i].addAdjustmentListener(this);
  	  		add(s[i]);
  	 	}

  	 	t1=new TextField("Points: "+points);t1.setFont(new Font("Arial",Font.PLAIN,12));
  	 	t1.setBounds(0,rows*20,wid>>2,20);add(t1);
  	 	t2=new TextField("Level: "+(level+1));t2.setFont(new Font("Arial",Font.PLAIN,12));
  	 	t2.setBounds(wid>>2,rows*20,wid>>2,20);add(t2);
  	 	t3=new TextField("alex sample 2oo7");t3.setFont(new Font("Arial",Font.PLAIN,12));
  	 	t3.setBounds(3*(wid>>2),rows*20,wid>>2,20);add(t3);
  	 	b=new Button("P L A Y");b.setFont(new Font("Arial",Font.PLAIN,12));
  	 	b.setBounds(wid>>1,rows*20,wid>>2,20);b.addActionListener(this);add(b);
	 
  	 	// The paddle width is one eighth of the applet width.
  	 	xc=wid>>1;yc=rows-2;yo=yc-1;w=wid>>3;
	}
	
	public void setLevel()
	{
      	// Seven layouts repeat in turn. Each sets bricks by row index and usually a starting dx.
      	// Rows are not cleared first, since a finished level leaves no brick row.
      	switch(level%7)
      	{
      		case 0:{s[1].setVisibleAmount(w>>1);s[1].setValue((wid>>1)-(w>>2));
      				s[2].setVisibleAmount(w>>1);s[2].setValue((wid>>1)-(w>>2));
      				s[3].setVisibleAmount(w>>1);s[3].setValue((wid>>1)-(w>>2));
      				s[4].setVisibleAmount(w>>1);s[4].setValue((wid>>1)-(w>>2));
      				s[5].setVisibleAmount(w>>1);s[5].setValue((wid>>1)-(w>>2));
      				s[6].setVisibleAmount(w>>1);s[6].setValue((wid>>1)-(w>>2));
      		}break;
      		case 1:{dx=w>>4;s[1].setVisibleAmount(w>>1);s[1].setValue((wid>>1)-w);
      				s[3].setVisibleAmount(w>>1);s[3].setValue((wid>>1)+w);
      				s[5].setVisibleAmount(w>>1);s[5].setValue((wid>>1)-w);
      				s[7].setVisibleAmount(w>>1);s[7].setValue((wid>>1)+w);
      				s[9].setVisibleAmount(w>>1);s[9].setValue((wid>>1)-w);
      				s[11].setVisibleAmount(w>>1);s[11].setValue((wid>>1)+w);
      				s[13].setVisibleAmount(w>>1);s[13].setValue((wid>>1)-w);
      				s[15].setVisibleAmount(w>>1);s[15].setValue((wid>>1)+w);
      		}break;
      		case 2:{dx=w>>3;
      			  	 // The width is at least 21 so these bricks pass the 20 threshold even when
      			  	 // w>>2 is smaller.
      			  	 s[1].setVisibleAmount(Math.max(w>>2,21));s[1].setValue((wid>>1)-(w<<1));
      				 s[3].setVisibleAmount(Math.max(w>>2,21));s[3].setValue((wid>>1)+(w<<1));
      				 s[5].setVisibleAmount(Math.max(w>>2,21));s[5].setValue((wid>>1)-(w<<1));
      				 s[7].setVisibleAmount(Math.max(w>>2,21));s[7].setValue((wid>>1)+(w<<1));
      				 s[9].setVisibleAmount(Math.max(w>>2,21));s[9].setValue((wid>>1)-(w<<1));
      				s[11].setVisibleAmount(Math.max(w>>2,21));s[11].setValue((wid>>1)+(w<<1));
      		}break;
      		// Random start speed in [-(w>>3), (w>>3)-1]: with w=64, that gives -8..7.
      		case 3:{dx=(int)(Math.random()*(w>>2))-(w>>3);
      				s[1].setVisibleAmount(w>>1);s[1].setValue(w>>1);
      				s[2].setVisibleAmount(w>>1);s[2].setValue(wid-w);
      				s[3].setVisibleAmount(w>>1);s[3].setValue(w>>1);
      				s[4].setVisibleAmount(w>>1);s[4].setValue(wid-w);
      				s[5].setVisibleAmount(Math.max(w>>2,21));s[5].setValue((w>>1)+(w>>2));
      				s[6].setVisibleAmount(Math.max(w>>2,21));s[6].setValue(wid-w);
      				s[7].setVisibleAmount(Math.max(w>>2,21));s[7].setValue((w>>1)+(w>>2));
      				s[8].setVisibleAmount(Math.max(w>>2,21));s[8].setValue(wid-w);
      		}break;
      		case 4:{dx=(int)(Math.random()*(w>>2))-(w>>3);
					s[1].setVisibleAmount(Math.max(w>>2,21));s[1].setValue(w>>1);
      				 s[2].setVisibleAmount(Math.max(w>>2,21));s[2].setValue(w);
      				 s[3].setVisibleAmount(Math.max(w>>2,21));s[3].setValue(w+(w>>1));
      				 s[4].setVisibleAmount(Math.max(w>>2,21));s[4].setValue(w<<1);
      				s[5].setVisibleAmount(Math.max(w>>2,21));s[5].setValue((w<<1)+(w>>1));
      				s[6].setVisibleAmount(Math.max(w>>2,21));s[6].setValue((w<<1)+w);
      				s[7].setVisibleAmount(Math.max(w>>2,21));s[7].setValue((w<<2)-(w>>1));
      				s[8].setVisibleAmount(Math.max(w>>2,21));s[8].setValue(w<<2);
      				s[9].setVisibleAmount(Math.max(w>>2,21));s[9].setValue((w<<2)+(w>>1));
      				s[10].setVisibleAmount(Math.max(w>>2,21));s[10].setValue((w<<2)+w);
      				s[11].setVisibleAmount(Math.max(w>>2,21));s[11].setValue((w<<2)+w+(w>>1));
      		}break;
      		case 5:{dx=(int)(Math.random()*(w>>2))-(w>>3);
      				s[1].setVisibleAmount(Math.max(w>>2,21));s[1].setValue((wid>>1)-3*w-(w>>2));
      				s[2].setVisibleAmount(Math.max(w>>2,21));s[2].setValue((wid>>1)+3*w+(w>>2));
      				s[3].setVisibleAmount(Math.max(w>>2,21));s[3].setValue((wid>>1)-(w<<1));
      				s[4].setVisibleAmount(Math.max(w>>2,21));s[4].setValue((wid>>1)+(w<<1));
      				s[5].setVisibleAmount(Math.max(w>>2,21));s[5].setValue((wid>>1)-3*(w>>2));
      				s[6].setVisibleAmount(Math.max(w>>2,21));s[6].setValue((wid>>1)+3*(w>>2));
      		}break;
      		case 6:{dx=(int)(Math.random()*(w>>3))-(w>>4);
      				s[1].setVisibleAmount(Math.max(w>>2,21));s[1].setValue(w>>1);
      				s[14].setVisibleAmount(Math.max(w>>2,21));s[14].setValue(w);
      				s[3].setVisibleAmount(Math.max(w>>2,21));s[3].setValue(w+(w>>1));
      				s[12].setVisibleAmount(Math.max(w>>2,21));s[12].setValue(w<<1);
      				s[5].setVisibleAmount(Math.max(w>>2,21));s[5].setValue((w<<1)+(w>>1));
      				s[10].setVisibleAmount(Math.max(w>>2,21));s[10].setValue((w<<1)+w);
      				s[7].setVisibleAmount(Math.max(w>>2,21));s[7].setValue((w<<2)-(w>>1));
      				s[8].setVisibleAmount(Math.max(w>>2,21));s[8].setValue(w<<2);
      				s[9].setVisibleAmount(Math.max(w>>2,21));s[9].setValue((w<<2)+(w>>1));
      				s[6].setVisibleAmount(Math.max(w>>2,21));s[6].setValue((w<<2)+w);
      				s[11].setVisibleAmount(Math.max(w>>2,21));s[11].setValue((w<<2)+w+(w>>1));
      				s[4].setVisibleAmount(Math.max(w>>2,21));s[4].setValue((w<<2)+(w<<1));
      				s[13].setVisibleAmount(Math.max(w>>2,21));s[13].setValue((w<<2)+(w<<1)+(w>>1));
      				s[2].setVisibleAmount(Math.max(w>>2,21));s[2].setValue((w<<2)+(w<<1)+w);
      				s[15].setVisibleAmount(Math.max(w>>2,21));s[15].setValue((w<<3)-(w>>1));
      			
      				s[16].setVisibleAmount(w>>1);s[16].setValue(0);
      				s[17].setVisibleAmount(w>>1);s[17].setValue((w<<2)-(w>>2));
      		}break;
    	}cc=(wid>>1)-(w>>1);
	}
	
	public void start()
	{
		fin=false;
		thr.start();
	}
	/**
	 * Waits for the run loop to end; a thread runs only once, so the next start gets a new one.
	 */
	public void stop(){fin=true;try{thr.join();}catch(Exception e){}thr=new Thread(this);}
	public void destroy(){fin=true;thr=null;}
	/**
	 * Runs until stop() or destroy() sets fin, stepping then repainting every 40 ms.
	 */
	public void run()
	{
		 while(!fin)
		 {
		 	draw();
		 	repaint();
		 	pause(40);
		 }
	}
	
	/**
	 * An empty update means the applet surface itself is never cleared or drawn; the scrollbars
	 * show the game.
	 */
	public void update(Graphics g){}
	
	public void pause(int millis)
	{
		try{Thread.sleep(millis);}catch(Exception e){}
	}
	
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		if(run)
		{
			// Any scrollbar event while running stores the paddle row's value, so dragging the
			// paddle updates cc.
			cc=s[rows-1].getValue();
		}
	}
	public void actionPerformed(ActionEvent e)
	{
		// "P L A Y" starts a new game with level 0, no points and 3 lives. Any other label toggles
		// pause and puts the paddle back at cc.
		if(e.getActionCommand().equals("P L A Y"))
		{
		  	for(int i=0;i<s.length;i++)
		  	{
		  		s[i].setVisibleAmount(0);
		  		s[i].setValue(0);
		  	}
		  	xc=wid>>1;yc=rows-2;yo=yc-1;dy=-1;dx=0;
		  	
			t2.setText("Level: "+((level=0)+1));
			t1.setText("Points: "+(points=0));
  		  	
			setLevel();
			
			lifes=3;b.setLabel("<=>  <=>  <=>");b.repaint();
		  	 	
			cc=(wid>>1)-(w>>1);
			s[rows-1].setVisibleAmount(w);s[rows-1].setValue(cc);
			run=true;
		}
		else
			{s[rows-1].setVisibleAmount(w);s[rows-1].setValue(cc);run=!run;}
	}
  	
  	public void keyTyped(KeyEvent e){}
	public void keyPressed(KeyEvent k){key=k.getKeyCode();}
	public void keyReleased(KeyEvent k){}
		
	/**
	 * Each mouse handler records the latest pointer position. Press and release also set button,
	 * and enter and exit set inside.
	 */
	public void mouseMoved(MouseEvent m){mx=m.getX();my=m.getY();}
	public void mouseClicked(MouseEvent m){mx=m.getX();my=m.getY();}
	public void mousePressed(MouseEvent m){mx=m.getX();my=m.getY();button=true;}
	public void mouseReleased(MouseEvent m){mx=m.getX();my=m.getY();button=false;}
	public void mouseEntered(MouseEvent m){mx=m.getX();my=m.getY();inside=true;}
	public void mouseExited(MouseEvent m){mx=m.getX();my=m.getY();inside=false;}
	public void mouseDragged(MouseEvent m){mx=m.getX();my=m.getY();}
}
