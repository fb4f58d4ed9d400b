/*
 * Command-line JPEG converter. main reads an input path, an output path and an optional
 * pixel-count limit, and convertImageToJPEG shrinks any larger image by a uniform factor before
 * writing it. Progress and memory use at each stage go to System.err. A final "Status = 0" or
 * "Status = -1" line goes to System.out.
 */
package com.cisco.server.util;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class ImgXformUtil
{    

    /**
     * Codes printed on System.out as "Status = <code>" at the end of each conversion.
     */
    static int SUCCESS = 0;
    static int FAIL = -1;
    static double IMAGE_SIZE_THRESHOLD = 12960000;
    /**
     * Pixel-count limit used by convertImageToJPEG. It starts at IMAGE_SIZE_THRESHOLD.
     */
    private double res = IMAGE_SIZE_THRESHOLD;

    public ImgXformUtil() {
	
    }

    /**
     * A null, empty or unparsable string falls back to IMAGE_SIZE_THRESHOLD, so a bad argument
     * never aborts the conversion.
     */
    public void setRes(String resolution) {
	if (resolution == null || resolution.length() == 0) {
		res = IMAGE_SIZE_THRESHOLD;
	} else {
		try {
		    res = Double.parseDouble(resolution);
		} catch (Exception x) {
		    res = IMAGE_SIZE_THRESHOLD;
		}
	}
        log("Resolution is", res);
    }

    public void setRes(double resolution) {
	    res = resolution;
            log("Resolution is", res);
    }

    private StringBuffer toStr(Object... vals) {
        StringBuffer str = new StringBuffer();
        try {
            for (Object val: vals) {
                str.append(val.toString());
                str.append(" ");
            }
        } catch (Exception e) {}
        return str;
    }

    private void log(Object... msgs) {
	System.err.println(toStr(msgs));
    }

    private void logErr(Object... msgs) {
	System.err.println(toStr(msgs));
    }

    /**
     * Prints the cause, the message and one tab-indented line per stack frame. A null throwable
     * prints nothing.
     */
    private void logExc(Throwable x) {
            if (x == null) { return; }
            StackTraceElement[] currStack = x.getStackTrace();
            StringBuffer log = new StringBuffer();
            log.append("Exception: \n");
            log.append(x.getCause() + "\n");
            log.append(x.getMessage() + "\n");
            for (int i=0; i < currStack.length; i++) {
                log.append("\t"); log.append(currStack[i].toString()); log.append("\n");
            }
            System.err.println(log);
    }


    /**
     * Same scaling rule as the server-side converter but using res. For example, res 1,000,000 on
     * a 2000x1000 image gives a factor of sqrt(0.5) ≈ 0.7071 and 1414x707 output.
     */
    public void convertImageToJPEG(String inFile, String out) throws Exception {
       Runtime rt = Runtime.getRuntime();
       log("Entering convertImageToJPEG to convert InFile:", inFile, ", Outfile:", out, "Downsize Resolution:", res );
       log("Image Size Rescale Threshold", res);
       long start = System.currentTimeMillis();
       log("Stage 1-->TotalMem:", rt.totalMemory(), " Free:", rt.freeMemory(), " Max:", rt.maxMemory());
       Graphics2D g2 = null;
       try {
	   BufferedImage inImage = ImageIO.read( new File(inFile));
	   // ImageIO.read returns null when no installed reader accepts the file, so this turns that
	   // into an explicit failure.
	   if (inImage == null) {
	       throw new Exception("Unsupported image format: " + inFile);
	   }
	   log("Stage 2-->TotalMem:", rt.totalMemory(), " Free:", rt.freeMemory(), " Max:", rt.maxMemory());
	   float factor = (float)1.0;
	   int height = inImage.getHeight();
	   int width = inImage.getWidth();
	   long size = inImage.getWidth() * inImage.getHeight();
	   log("Image size is " + size);

	   // Equal to res is not scaled, and only strictly larger images shrink.
	   if(size > res){
		log("Input image > ", res, ". Rescaling to fit to ", res);
		factor = (float)Math.sqrt(res/size);
		width = Math.round(factor * width);
		height = Math.round(factor * height);
		log("Image will be scaled. Scaling factor is ", factor);
	   }
	   // The canvas is sized to the scaled dimensions, and the transform below scales the pixels
	   // to fit it.
	   BufferedImage tmpImg = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	   log("Stage 3-->TotalMem:", rt.totalMemory(), " Free:", rt.freeMemory(), " Max:", rt.maxMemory());
       
	   AffineTransform transform = new AffineTransform();
	   log("Stage 4-->TotalMem:", rt.totalMemory(), " Free:", rt.freeMemory(), " Max:", rt.maxMemory());

	   Map hintsMap = new HashMap();
	   hintsMap.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
	   hintsMap.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	   hintsMap.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
	   hintsMap.put(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_DISABLE);
	   hintsMap.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
	   log("Render Hint Map built");

	   transform.setToScale(factor, factor);
	   g2 = tmpImg.createGraphics();
	   log("Stage 5-->TotalMem:", rt.totalMemory(), " Free:", rt.freeMemory(), " Max:", rt.maxMemory());
	   g2.addRenderingHints(hintsMap);
	   log("Render Hint Set. Begin Render Image");
	   g2.drawRenderedImage(inImage, transform);
	   log("Stage 6-->TotalMem:", rt.totalMemory(), " Free:", rt.freeMemory(), " Max:", rt.maxMemory());
	   ImageIO.write(tmpImg, "jpg", new File(out)); 
	   log("Stage 7-->TotalMem:", rt.totalMemory(), " Free:", rt.freeMemory(), " Max:", rt.maxMemory());
	   log("JPEG Image written to file", out);
       } catch (Exception x) {
	   logErr("Error while converting ", x);
	   logExc(x);
	   // The failure status is printed before the rethrow, so scripts reading System.out see it
	   // even though main then terminates with the exception.
	   System.out.println("Status = " + FAIL);
	   throw x;
       } finally {
	   if (g2 != null) {
	       g2.dispose();
	   }
       }
	log("Done with convertImageToJPEG. Time taken " +(System.currentTimeMillis() - start));
	System.out.println("Status = " + SUCCESS);
    }

    /**
     * Fewer than two arguments prints usage and exits with status 0. Exactly three arguments sets
     * the limit, and any other count keeps the default.
     */
    public static void main (String args[]) throws Exception {
	if (args.length < 2) {
	    System.err.println("Usage: java <CLASSPATH> ImageXformUtil <infile> <outfile> <resolution>");
	    System.exit(0);
	}
	ImgXformUtil iXform = new ImgXformUtil();
        if (args.length == 3) { //Optional supply of resolution
	    iXform.setRes(args[2]);
	}
	iXform.convertImageToJPEG(args[0], args[1]);
    }

}
