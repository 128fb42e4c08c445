/*
 * Button made of a normal image and a focus image, both scaled to a percentage of the screen. It
 * is drawn either at a fixed position worked out once in the constructor, or inside a given area
 * with a centred label. The focus image is drawn over the normal one only while IsFocus is set.
 */
package com.veltafen.eggtoss.screens;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class YeloFocus {
	private Image button_img; 
	private Image button_focus;
	public boolean IsFocus = false;
	private String Focusbutton;
	private String Unfocusbutton ;
	private int x_coor;
	private int y_coor;
	private  String theme ="";
	int x1,y1;
	public YeloFocus(String fimg,String unfimg,int x,int y,String imgFolder,int buttonImageWidth,int buttonImageHeight)
	{
		
		Focusbutton = fimg;
		Unfocusbutton = unfimg;
		theme=imgFolder;
		// Sizes are percentages of the screen: 40 on a 240-wide display gives 96 pixels;
		// Config.DISPLAY_WIDTH must already be set.
		button_img =ScaleImage.CreateScaledImage(Config.getFolderImage(theme, Unfocusbutton), (Config.DISPLAY_WIDTH * buttonImageWidth)/100, (Config.DISPLAY_HEIGHT * buttonImageHeight)/100);
		button_focus = ScaleImage.CreateScaledImage(Config.getFolderImage(theme, Focusbutton), (Config.DISPLAY_WIDTH * buttonImageWidth)/100, (Config.DISPLAY_HEIGHT * buttonImageHeight)/100);
		// x is a percentage of the free width, so 50 centres the button at (240-96)*50/100 = 72; y
		// is a percentage of the full height.
		x_coor = (Config.DISPLAY_WIDTH - button_img.getWidth()) * x / 100;
		y_coor = Config.DISPLAY_HEIGHT * y / 100;
	}
	public int getXCordinate()
	{
		return x_coor;
	}
	
	public int getyCordinates()
	{
		return y_coor;
	}
	
	public void drawImage(Graphics g,int anchor)
	{
		g.drawImage(button_img, x_coor, y_coor, anchor);
		 if (IsFocus)
		{
			g.drawImage(button_focus, x_coor, y_coor, anchor);
		}
	} 
	public void draw(Graphics g, int x, int y, int canvasImagewidth, int baseImageHeight, int xPercentage,
			int yPercentage,String buttontext,int color,int anchor) {
		g.setColor(color);
		g.setFont(font); 
		// Same percentage placement within the given area; the result is kept in x1 and y1, which
		// getX and getY return.
		x1 = x + (canvasImagewidth-button_img.getWidth())*xPercentage/100;
 		y1 = y + (baseImageHeight-button_img.getHeight())*yPercentage/100;
		g.drawImage(button_img,x1,y1,anchor);
		 if (IsFocus)
		{
			g.drawImage(button_focus, x1, y1, anchor);
		}
		 // Centres the label on the button from the current font's string width and height.
		 g.drawString(buttontext,x1+(button_img.getWidth() - g.getFont().stringWidth(buttontext)) /2,y1+(button_img.getHeight()-g.getFont().getHeight()) /2 ,0);
	}

	public int getX()
	{
		return x1;
	}
	public int getY()
	{
		return y1;
	}
	public int getImageWidth()
	{
		return button_img.getWidth();
	}
	public int getImageHeight()
	{
		return button_img.getHeight();
	}
	/**
	 * Set when the object is created, before the constructor body runs, so draw and drawString can
	 * use it.
	 */
	Font font=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	public void drawString(Graphics g,String str,int color,int anchor)
	{
		g.setColor(color);
		g.setFont(font);
		// Centres the text on the button's fixed position from the constructor.
		g.drawString(str,x_coor+(getImageWidth() - g.getFont().stringWidth(str)) /2,y_coor+(getImageHeight()-g.getFont().getHeight()) /2,anchor);
	}
	
	public void setFocus(boolean focus) {
		this.IsFocus=focus;
	}
}
