/*
 * Mutable integer rectangle with an overlap test and an in-place clip, which Nest uses for its
 * catch checks.
 */
package com.veltafen.eggtoss.screens;

public class XYRect { 
    public int x; 
    public int y;
    public int width; 
    public int height;
    
	int overLappWidth;
	int overlappHeight;
  
    public XYRect(XYRect rect) {
        this(rect.x, rect.y, rect.width, rect.height);
    }
    
    public XYRect(int newX, int newY, int newWidth, int newHeight) {
        x = newX;
        y = newY;
        width = newWidth;
        height = newHeight;
    }
    /**
     * Comparisons are strict, so rectangles that only share an edge do not intersect.
     */
    public boolean intersects(XYRect anotherRect) {
        return
            ( Math.max(x, anotherRect.x)
                < Math.min(x + width, anotherRect.x + anotherRect.width) ) &&
            ( Math.max(y, anotherRect.y)
                < Math.min(y + height, anotherRect.y + anotherRect.height) );
    }
    public void intersect(XYRect anotherRect){
    	if((anotherRect.x+width)>(x+width)&& (anotherRect.y+height)>(y+height))
    	{
    		overLappWidth = (x+width)-anotherRect.x;
    		width=overLappWidth;
    		overlappHeight=(y+height)-anotherRect.y;
    		height=overlappHeight;
    	}
    	else
    	{
    		overLappWidth = anotherRect.width;
    		width=overLappWidth;
    		overlappHeight=height;
    		height=overlappHeight;
    	}
    }
	/**
	 * Clips this rectangle to rect in place: (0,0,10,10) with (5,8,10,10) becomes (5,8,5,2).
	 * Rectangles that do not overlap get a width or height of zero or less, which callers must
	 * check.
	 */
	public void overlap(XYRect rect) {
		int newX = Math.max(x, rect.x);
		int newY = Math.max(y, rect.y);
		int newRight = Math.min(x + width, rect.x + rect.width);
		int newBottom = Math.min(y + height, rect.y + rect.height);
		x = newX;
		y = newY;
		width = newRight - x;
		height = newBottom - y;
	}

}
