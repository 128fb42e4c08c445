/*
 * Resizes an image by nearest-neighbour sampling of its ARGB pixels into a new image that keeps
 * alpha.
 */
package com.veltafen.eggtoss.screens;

import javax.microedition.lcdui.Image;

public class ScaleImage
{
	public static Image CreateScaledImage(Image imgOldImage,int iNewWidth,int iNewHeight) throws IllegalArgumentException
	{
		int iOldWidth=imgOldImage.getWidth();   
  	    int iOldHeight=imgOldImage.getHeight(); 

  	   
        int iOldRGBArray[] = new int[iOldWidth * iOldHeight];
        
        imgOldImage.getRGB(iOldRGBArray, 0, iOldWidth, 0, 0, iOldWidth, iOldHeight);
        
        int[] iNewRGBArray=new int[iNewWidth * iNewHeight];
         
        for(int yy = 0; yy < iNewHeight; yy++){
         // Integer division picks the source row for each target row; shrinking 100 rows to 50
         // maps row 10 to row 20.
         int dy = yy * iOldHeight / iNewHeight;
         
         for(int xx = 0; xx < iNewWidth; xx++){
          int dx = xx * iOldWidth / iNewWidth;
          iNewRGBArray[(iNewWidth * yy) + xx]=iOldRGBArray[(iOldWidth*dy)+dx];
         }
        }
        
        // true keeps the alpha channel that getRGB read.
        return Image.createRGBImage(iNewRGBArray, iNewWidth, iNewHeight, true);
		
	}
	}
