/*
 * Stand-in for the Nokia UI API (com.nokia.mid.ui.DirectUtils), which no registry serves:
 * wraps a MIDP 2.0 Graphics; FLIP_HORIZONTAL is drawn with drawRegion and TRANS_MIRROR.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectUtils
{
	public static DirectGraphics getDirectGraphics(final Graphics g)
	{
		return new DirectGraphics()
		{
			public void drawImage(Image img, int x, int y, int anchor, int manipulation)
			{
				// Only a lone FLIP_HORIZONTAL is applied here. Other manipulations and combined
				// flags draw unchanged, unlike Nokia's, which applies them.
				if(manipulation==FLIP_HORIZONTAL)
				{
					g.drawRegion(img,0,0,img.getWidth(),img.getHeight(),Sprite.TRANS_MIRROR,x,y,anchor);
				}
				else
				{
					g.drawImage(img,x,y,anchor);
				}
			}
		};
	}
}
