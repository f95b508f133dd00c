/*
 * Runs a flickering collage: a thread calls draw about every 30 ms, and each call picks one of six
 * effects at random and paints it onto an off-screen buffer. Only the white-fill effect clears
 * that buffer, so the other effects pile up, and update copies it to the screen. Slide positions,
 * the overlay countdown and the text scroll carry over in fields from frame to frame.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

public
class demo extends Applet implements Runnable
{
	Image buffer;
	Image bomb,aufh,stud,atar,m120;
	Graphics gfx;
	Thread thr;
	volatile boolean fin;
	int wid,wi1,hig,hi1,wb = 543,wa = 932;
	int bombX = -100,aufX = 75,bombDx,aufDx = 10;
	/**
	 * Frames left to show the m120 overlay.
	 */
	int show;
	int amt = 110;
	String lines[] = new String[amt];
	int row=-1;
	
	public
	void draw()
	{
		switch ((int) (Math.random()*6))
		{
			case 0:
				gfx.drawImage(bomb, bombX, 0, this);
				bombX += bombDx;
				// Outside -110..10 the image restarts at -110 and its step reverses.
				if (bombX < -110 || bombX > 10)
				{
					bombX = -110;
					bombDx = -bombDx;
				}
				break;
			case 1:
				gfx.drawImage(aufh, aufX, 0, this);
				aufX += aufDx;
				if (aufX < -560 || aufX > 210)
				{
					aufDx = -aufDx;
				}
				break;
			case 2:
				gfx.drawImage(stud, 0, 0, this);
				gfx.drawImage(atar, 0, 50, this);
				break;
			case 3:
				gfx.setColor(Color.white);
				gfx.fillRect(0,0,wid,hig);
				break;
			case 4:
				if (Math.random() < 0.2)
					show = 15;
				break;
			case 5:
				if (Math.random() < 0.8)
				{
					row = 0;
					while (row < amt)
					{
						lines[row] = "";
						// 58 random characters with codes 32 to 127.
						for (int i = 0; i < 58; i++) lines[row] += (char)(32.0+Math.random()*96);
						row++;
					}
				}
				break;
		}
		if (show-- > 0)
			gfx.drawImage(m120, 150, 50, this);
		// row counts down from amt; each frame shows lines row to row+17, line row on the bottom
		// edge and each later one 16 pixels higher, until row reaches -1.
		if (row >= 0)
		{
			gfx.setFont(new Font("Courier", 0, 14));
			gfx.setColor(Color.black);
			for (int i = row; i < Math.min(row+18, amt); i++)
			{
				gfx.drawString(lines[i], -3, hig+16*(row-i));
			}
			row--;
		}
		// With probability 0.6, bombDx rises by one each frame, so its step keeps changing.
		if (Math.random() > 0.4) bombDx++;
	}

	public
	void init()
	{
		wid = getBounds().width;
		wi1 = wid-1;
		hig = getBounds().height;
		hi1 = hig-1;
		bomb = getImage(getCodeBase(), "bomb.jpg");
		aufh = getImage(getCodeBase(), "auf.jpg");
		stud = getImage(getCodeBase(), "stud.jpg");
		atar = getImage(getCodeBase(), "atari.gif");
		m120 = getImage(getCodeBase(), "m120.gif");
		buffer = createImage(wid, hig);
		gfx = buffer.getGraphics();
		thr = new Thread(this);
	}

	public
	void update(Graphics g)
	{
		g.drawImage(buffer, 0, 0, this);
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
		while (!fin)
		{ 
			draw();
			repaint();
			pause(30);
		}
	}
}
