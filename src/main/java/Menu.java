/*
 * Draws a highlighted menu and a titled block of scrolling text on an lcdui Graphics, and tests
 * whether two boxes overlap. The methods are static and share no state. The drawing methods leave
 * the colour, font and, for the scrolling text, the clip set on the Graphics after they return.
 * The overlap tests check sample points of the second box against the first.
 */
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Menu {

    public static void drawMenu(Graphics g, String[] menu, int xcord, int ycoord, byte choice, Image img) {
        DirectUtils.getDirectGraphics(g);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        // Rows are 16 pixels apart: with ycoord 40, entry 2 is drawn at y 72. A choice of 0 or
        // greater than menu.length highlights nothing.
        for (int i = 0; i < menu.length; i++) {
            // choice is 1-based; the selected entry is highlighted and gets the marker image
            if (i == choice - 1) {
                g.setColor(249, 250, 211);
                g.drawString(menu[i], xcord, ycoord + (i * 16), (Graphics.TOP | Graphics.LEFT));
                // The marker image sits 18 pixels left of the selected text, on the same row.
                g.drawImage(img, (xcord - 18), (ycoord + (i * 16)), (Graphics.TOP | Graphics.LEFT));
            } else {
                g.setColor(15, 42, 117);
                g.drawString(menu[i], xcord, ycoord + (i * 16), (Graphics.TOP | Graphics.LEFT));
            }
        }

    }

    public static void drawscrltext(Graphics g, String[] menu, int xcord, int ycoord2, int ycoord, int h, byte yi, int b, int d) {
        DirectUtils.getDirectGraphics(g);
        g.setColor(255, 255, 255);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.drawString(menu[0], ((xcord / 2) - 30), ycoord, (Graphics.HCENTER | Graphics.TOP));
        // the remaining lines are clipped to the area below the title
        g.setClip(0, (ycoord + yi + 10), xcord, h);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        for (int i = 1; i < menu.length; i++) {

            g.drawString(menu[i], b, d + (i * yi), (Graphics.TOP | Graphics.LEFT));

        }
    }

    /**
     * Box one is at (a,b) and box two at (c,d), with image sizes scaled by percent. A 40-pixel
     * width at w1 50 becomes 20; integer division drops remainders.
     */
    public static boolean chkimg(Graphics g, Image img1, Image img2, int a, int b, int c, int d, int w1, int h1, int w2, int h2) {
        int b1 = 0;
        int height1 = img1.getHeight();
        int width1 = img1.getWidth();

        int height2 = img2.getHeight();
        int width2 = img2.getWidth();

        // image sizes are scaled by the given percentages
        height2 = (height2 * h2) / 100;
        width2 = (width2 * w2) / 100;

        height1 = (height1 * h1) / 100;
        width1 = (width1 * w1) / 100;

        // The comparisons are strict, so a corner lying exactly on an edge of box one does not
        // count.
        if ((c > a) && (c < (a + width1)) && (d > b) && (d < (b + height1))) {
            b1 = 1;
        } else if ((c + (width2) > a) && (c + width2 < (a + width1)) && (d > b) && (d < (b + height1))) {
            b1 = 1;
        } else if ((c + width2 > a) && (c + width2 < (a + width1)) && (d + height2 > b) && (d + 2 < (b + height1))) {
            b1 = 1;
        } else if ((c > a) && (c < (a + width1)) && (d + height2 > b) && (d + 2 < (b + height1))) {
            b1 = 1;
        }

        if (b1 == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The same corner checks as chkimg, plus the centre, with sizes given directly. With box one
     * at (0,0), 10 by 10, and box two at (10,0), 4 by 4, every x check fails and the result is
     * false.
     */
    public static boolean chkrect(Graphics g, int a, int b, int xcord2, int ycoord2, int width1, int height1, int width2, int height2) {
        int b1 = 0;

        // a corner or the centre of the second rectangle lies inside the first
        if ((xcord2 > a) && (xcord2 < (a + width1)) && (ycoord2 > b) && (ycoord2 < (b + height1))) {
            b1 = 1;
        } else if ((xcord2 + (width2) > a) && (xcord2 + width2 < (a + width1)) && (ycoord2 > b) && (ycoord2 < (b + height1))) {
            b1 = 1;
        } else if ((xcord2 + width2 > a) && (xcord2 + width2 < (a + width1)) && (ycoord2 + height2 > b) && (ycoord2 + height2 < (b + height1))) {
            b1 = 1;
        } else if ((xcord2 > a) && (xcord2 < (a + width1)) && (ycoord2 + height2 > b) && (ycoord2 + height2 < (b + height1))) {
            b1 = 1;
        } else if ((xcord2 + (width2 / 2) > a) && (xcord2 + (width2 / 2) < (a + width1)) && (ycoord2 + (height2 / 2) > b) && (ycoord2 + (height2 / 2) < (b + height1))) {
            b1 = 1;
        }

        if (b1 == 1) {
            return true;
        } else {
            return false;
        }
    }
}
