/*
 * Composites and re-encodes images with Java 2D. It blends an overlay onto a base image, draws AP
 * icons, direction arrows, name labels and a closed outline onto a map resized to 600 pixels wide,
 * renders a list of lines onto a white canvas, and converts images to JPEG with downscaling above
 * a pixel-count limit. A single shared instance from getInstance holds the Imaging helper and the
 * planned-AP icon, both set up once in the constructor and used by the map drawing. Each method
 * creates its own Graphics2D and disposes of it in a finally block, and results are written
 * through ImageIO.
 */
package com.cisco.server.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.mullassery.imaging.Imaging;
import com.mullassery.imaging.ImagingFactory;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.imageio.ImageIO;

public class ImageOperationUtil
{    
    /**
     * Lazily created shared instance. It is set only after the constructor returns without
     * throwing, so a failed load is retried on the next getInstance call.
     */
    private static ImageOperationUtil _instance = null;
    private Imaging imaging = null;  
    /**
     * Icon stamped at each AP position by generateOverallMapImageWithAps. It is loaded once by the
     * constructor.
     */
    private BufferedImage plannedApImage = null;    
    /**
     * When true, logging goes to System.err and the icon is read from a fixed absolute path
     * instead of one relative to the working directory.
     */
    private static boolean standalone = false;
    /**
     * Pixel-count limit (width times height) above which convertImageToJPEG shrinks the image.
     */
    private static final double IMAGE_SIZE_THRESHOLD = 12960000;

    /**
     * Creates the Imaging helper first, because both branches below read the icon through it. An
     * IOException while resolving the path is logged and rethrown as InternalException "COMMON-1".
     */
    private ImageOperationUtil() throws InternalException
    {
        imaging = ImagingFactory.createImagingInstance(1);
        if (standalone) {
            this.plannedApImage = imaging.read(new File("/opt/code/amberhill/nms/devel/build/webnms/webacs/images/" + "ap_planned_green.gif"));
            log("plannedapImage is ", plannedApImage);
            return;
        }
	log("Instance is "+ imaging);
	File currentDir = new File(".");

        try {
           log("Current dir is "+ currentDir.getCanonicalPath());
           // Resolves webacs/images under the canonical working directory, so the result depends
           // on where the process was started.
           String imgPath = currentDir.getCanonicalPath() + File.separator + "webacs" + File.separator + "images" + File.separator;
           this.plannedApImage = imaging.read(new File(imgPath + "ap_planned_green.gif"));
        } catch (IOException ex) {
            log("Failed to initialize ImageOperationUtil");
            logException(ex);
            throw new InternalException("COMMON-1", ex);
        }
        log("Done with Image loading");
    }

    /**
     * Returns the one shared instance, building it on the first call. Any constructor failure
     * propagates to the caller.
     */
    public static ImageOperationUtil getInstance()
        throws InternalException
    {
        if (_instance == null) {
            _instance = new ImageOperationUtil();
        }
        return _instance;
    }

    /**
     * Joins each value's toString with a trailing space. A null element throws inside the loop,
     * the exception is swallowed, and the text built so far is returned without the remaining
     * values.
     */
    private StringBuffer toStrLog(Object... vals) {
        StringBuffer str = new StringBuffer();
        try {
            for (Object val: vals) {
                str.append(val.toString());
                str.append(" ");
            }
        } catch (Exception e) {}
        return str;
    }

    /**
     * Trace-level logging, sent to System.err in standalone mode and to the shared logger
     * otherwise. logError below follows the same split at error level.
     */
    private void log(Object... msgs) {
        if (standalone) { System.err.println(toStrLog(msgs)); }
        else { AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "[ImageOperationUtil] ", toStrLog(msgs)); }
    }

    private void logError(Object... msgs) {
        if (standalone) { System.err.println(toStrLog(msgs)); }
        else { AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "[ImageOperationUtil] ", toStrLog(msgs)); }
    }

    private void logException(Exception x) {
        if (standalone) { x.printStackTrace(); }
        else { AesLogImpl.getInstance().throwing(x); }
    }


    /**
     * Builds the blended image with the three-argument overload and writes it to targetPath as
     * JPEG, logging the elapsed milliseconds.
     */
    public void overlayImage(String baseImagePath, String overlayImagePath, String targetPath,
                             float overlayAlpha)
        throws FileNotFoundException, IOException
    {
        BufferedImage bufImg = null;
        OutputStream os = null;
        try {
	    long start = System.currentTimeMillis();
            bufImg = overlayImage(baseImagePath, overlayImagePath, overlayAlpha);
            os = new FileOutputStream(targetPath);
	    ImageIO.write(bufImg, "JPEG", os);
	    log("Total time in overlayImage Method "+ (System.currentTimeMillis() - start));
        } finally {
            if (os != null) {
                try {
                   os.close();
                } catch (Exception ex) {
		   logException(ex);		
		}
            }
        }
    }

    /**
     * Draws the overlay over the base image and returns the base image itself, now modified.
     * Nothing is written to disk here.
     */
    public BufferedImage overlayImage(String baseImagePath, String overlayImagePath, float overlayAlpha) {

       Graphics2D g2 = null;
       Graphics2D g2T = null;
       try {
            log("File Name is " + baseImagePath);
            BufferedImage bufImg = imaging.read(new File(baseImagePath));
            BufferedImage bufImgT = imaging.read(overlayImagePath);
            // Stretches the overlay to exactly the base image's width and height so it covers it
            // from the origin.
            bufImgT = imaging.resize(bufImgT, bufImg.getWidth(), bufImg.getHeight());
             
            g2 = bufImg.createGraphics();
            g2T = bufImgT.createGraphics();
            // SRC_OVER with overlayAlpha blends the overlay at that opacity: 0 leaves the base
            // unchanged, and 1 paints the overlay opaquely.
            AlphaComposite aAc = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, overlayAlpha);
            g2.setComposite(aAc);
	    g2.drawImage(bufImgT, null,0,0);
	    return bufImg;
       } finally {
          if (g2 != null) { g2.dispose(); }
          if (g2T != null) { g2T.dispose(); }
       }
    }    
    
    /**
     * Renders the map onto the base image and saves it as PNG. The steps run in order: resize to
     * 600 wide, blend in the floor image, stamp each AP with its icon, arrow and label, draw the
     * outline, then write. apCoordsX and apCoordsY are overwritten in place with the final icon
     * positions, and isSelectedArr and apNameList must have at least as many entries as apCoordsX.
     */
    public void generateOverallMapImageWithAps(
        String baseImagePath, String floorImgPath, String targetOutputPath, Vector<Point> mapCoordinates,
        Color color, int[] apCoordsX, int[] apCoordsY, String apNameList[],
        float[] apRotationAngleList, float floorAlpha, float aspectRatio, int[] isSelectedArr)
        throws FileNotFoundException, IOException
    {
	Graphics2D g2 = null;
	Graphics2D g2T = null;
        OutputStream os = null;
        try {
	    long start = System.currentTimeMillis();
            BufferedImage bufImg = imaging.read(new File(baseImagePath));
            // Scale applied to every incoming coordinate. For example, a 1200-wide base gives 0.5.
            double resizeWidthFactor = 600.0/bufImg.getWidth();
            // The height comes from aspectRatio, not from the base image. For example, aspectRatio
            // 1.5 gives 600x400.
            bufImg = imaging.resize(bufImg, 600, Math.round(600/aspectRatio));
	    g2 = bufImg.createGraphics();
	    AlphaComposite aAc = null;	
	    BufferedImage bufImgT = null;
	    // The floor layer is optional. With a null path the map is drawn straight onto the resized
	    // base.
	    if(floorImgPath != null){
            aAc = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, floorAlpha);
            bufImgT = imaging.read(floorImgPath);
	    bufImgT = imaging.resize(bufImgT, bufImg.getWidth(), bufImg.getHeight());
	    g2T = bufImgT.createGraphics();
            g2.setComposite(aAc);
	    g2.drawImage(bufImgT, null,0,0);
	    }
	    // Restores full opacity so the icons, labels and outline are not faded by floorAlpha.
	    g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0F));
	    
	    // Trace: with factor 0.5, (400,300) becomes (200,150), then (186,136) after the 14-pixel
	    // shift. The label box is drawn at (216,142), 66x16, with text at (218,154). Both axes use
	    // the width factor.
	    for (int i=0; i < apCoordsX.length; i++) {
	    	    apCoordsX[i] = (int) Math.round(apCoordsX[i] * resizeWidthFactor);
                    apCoordsY[i] = (int) Math.round(apCoordsY[i] * resizeWidthFactor);				
	            apCoordsX[i] = apCoordsX[i] - 14;				
	            apCoordsY[i] = apCoordsY[i] - 14;				
		    g2.drawImage(plannedApImage, null, apCoordsX[i], apCoordsY[i]);
		    // Arrows are drawn only when an angle list is given, and it is then indexed by the
		    // same i, so it must be at least as long as apCoordsX.
		    if(apRotationAngleList != null && apRotationAngleList.length != 0){
			drawAngleIcon(apRotationAngleList[i], g2, apCoordsX[i], apCoordsY[i]);
		    }
		    // A value of 1 selects a dark box with white text. Any other value gives a light box
		    // with black text.
		    if(isSelectedArr[i] == 1){
		    	g2.setColor(Color.DARK_GRAY);
		    }else{
	            	g2.setColor(new Color(238,238,255)); //super light blue
		    }
	            g2.fillRect(apCoordsX[i] +30, apCoordsY[i]+6, 66, 16);	   
		    int x1 = apCoordsX[i] + 30;
	            int y1 = apCoordsY[i] + 6;
		    int width = 66;
		    int height = 16;
		    g2.setColor(Color.BLACK);
		    g2.drawLine(x1, y1, x1 + width, y1);
		    g2.drawLine(x1, y1, x1, y1 + height);
		    g2.drawLine(x1 + width, y1 + height, x1 + width, y1);
		    g2.drawLine(x1 + width, y1 + height, x1, y1 + height);
		    if(isSelectedArr[i] == 1){
			    g2.setColor(Color.WHITE);
		    }
	            g2.drawString(apNameList[i],apCoordsX[i] + 32,apCoordsY[i] + 18);
	    }	    
	    g2.setColor(color);
	    // With two or more points, each consecutive pair is joined, then a final segment from the
	    // last point back to the first closes the outline. A single point or an empty vector draws
	    // nothing. Points are scaled but not shifted by 14.
	    if (mapCoordinates.size() > 1) { //Draw a Line
	       java.awt.Point prevLinePoint = null;
               java.awt.Point lastPoint = null;
	       for (int i= 1; i < mapCoordinates.size(); i++) {
		   java.awt.Point p1 = mapCoordinates.elementAt(i-1);
		   java.awt.Point p2;
		   p2 = mapCoordinates.elementAt(i);
		   g2.drawLine((int) Math.round(p1.x * resizeWidthFactor), (int) Math.round(p1.y * resizeWidthFactor),(int) Math.round(p2.x * resizeWidthFactor), (int) Math.round(p2.y * resizeWidthFactor));
	       }
	       java.awt.Point p1 = mapCoordinates.elementAt(0);
	       java.awt.Point p2;
	       p2 = mapCoordinates.elementAt(mapCoordinates.size()-1);
	       g2.drawLine((int) Math.round(p1.x * resizeWidthFactor), (int) Math.round(p1.y * resizeWidthFactor),(int) Math.round(p2.x * resizeWidthFactor), (int) Math.round(p2.y * resizeWidthFactor));

	    }
            // Closed in the finally block below. An IOException from close propagates to the
            // caller.
            os = new BufferedOutputStream(new FileOutputStream(targetOutputPath));
            ImageIO.write(bufImg, "PNG", os);
	    log("Total time in generateOverallMapImageWithAps is ", (System.currentTimeMillis() - start));
        } finally {
            if (os != null) {
                os.close();
            }
            if (g2 != null) {
                g2.dispose();
            }
            if (g2T != null) {
                g2T.dispose();
            }
        }
    }


    /**
     * Draws each list element, cast to ImageLine, onto a white width x height canvas with a
     * 1.5-pixel round stroke, and saves the canvas as PNG.
     */
    public void generateImageWithLines(String targetOutputPath, int width, int height, List lines)
         throws FileNotFoundException, IOException, InternalException
    {
	Graphics2D g2 = null;
        try {
	    BufferedImage bufImg = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	    g2 = bufImg.createGraphics();

	    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	    g2.setColor(Color.WHITE);
	    g2.fillRect(0, 0, width, height);
	    BasicStroke pen = new BasicStroke(1.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	    g2.setStroke(pen);
	    for (int i=0; i < lines.size(); i++) {
		ImageLine line = (ImageLine) lines.get(i);
		int x1 = line.getX1(), y1 = line.getY1(), x2 = line.getX2(), y2 = line.getY2();
		// Endpoints must lie in 0..width and 0..height inclusive. The first line outside that
		// range aborts with InternalException, and no file is written.
		if (x1 < 0 || x1 > width || x2 < 0 || x2 > width || y1 < 0 || y1 > height || y2 < 0 || y2 > height) {
		    logError("Line dimensions exceed boundaries for line number ", String.valueOf(i+1));
		    throw new InternalException("COMMON-1");
		}
		line.renderOnGraphics(g2);
	    }
	    ImageIO.write(bufImg, "png", new File(targetOutputPath));
	} finally {
	    if (g2 != null) {
		g2.dispose();
	    }
	}
    }
    
    /**
     * Fills a dark grey arrowhead at (vx,vy) rotated by angle in radians about (vx+15, vy+15).
     * Antialiasing is left off and the paint is left dark grey on return.
     */
    public void drawAngleIcon(float angle, Graphics2D graphicsObj, int vx, int vy)
    { 
	int size = 30;
	GeneralPath shape = new GeneralPath();
	float centerX = vx;
	float centerY = vy;
	//  vertexes are hardcoded, relative to {vx, vy}
	shape.moveTo((float)size + centerX, (float)(size * 0.5) + centerY);
	// With size 30, the tip is at (+30,+15) and the base at (+21,+11.25) and (+21,+18.75), so
	// angle 0 points right.
	shape.lineTo(0.7f * size + centerX, (0.375f * size) + centerY);
	shape.lineTo(0.7f * size + centerX, (0.625f * size) + centerY);
	shape.closePath();
	AffineTransform tx = new AffineTransform();
	tx.setToRotation(angle,(size/2.0) + vx,(size/2.0) + vy);
	shape.transform(tx);
	graphicsObj.setPaint(new Color(51,51,51));    //dark grey
	graphicsObj.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	graphicsObj.fill(shape);
	graphicsObj.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

    }

    /**
     * Reads inFile, shrinks it if its pixel count exceeds IMAGE_SIZE_THRESHOLD, renders it onto an
     * RGB canvas and writes it as JPEG to out.
     */
    public void convertImageToJPEG(String inFile, String out) throws Exception {
       log("Entering convertImageToJPEG to convert InFile:", inFile, ", Outfile:", out);
       log("Image Size Rescale Threshold", IMAGE_SIZE_THRESHOLD);
       long start = System.currentTimeMillis();
       Graphics2D g2 = null;
       try {
	   BufferedImage inImage = ImageIO.read( new File(inFile));
	   float factor = (float)1.0;
	   int height = inImage.getHeight();
	   int width = inImage.getWidth();
	   long size = inImage.getWidth() * inImage.getHeight();
	   log("Image size is " + size);

	   // Example: 6000x4000 is 24,000,000 pixels. The factor is sqrt(12960000/24000000) ≈ 0.7348,
	   // which gives 4409x2939, about the limit.
	   if(size > IMAGE_SIZE_THRESHOLD){
		log("Input image > ", IMAGE_SIZE_THRESHOLD, ". Rescaling to fit to ", IMAGE_SIZE_THRESHOLD);
		factor = (float)Math.sqrt(IMAGE_SIZE_THRESHOLD/size);
		width = Math.round(factor * width);
		height = Math.round(factor * height);
		log("Image is scaled. Scaling factor is ", factor);
	   }

	   // TYPE_INT_RGB has no alpha channel, so transparent input is flattened before JPEG
	   // encoding.
	   BufferedImage tmpImg = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
       
	   AffineTransform transform = new AffineTransform();

	   Map hintsMap = new HashMap();
	   hintsMap.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
	   hintsMap.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	   hintsMap.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
	   hintsMap.put(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_DISABLE);
	   hintsMap.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
	   log("Render Hint Map built");

	   // The same factor on both axes keeps the aspect ratio. A factor of 1.0 copies the image
	   // unscaled.
	   transform.setToScale(factor, factor);
	   g2 = tmpImg.createGraphics();
	   g2.addRenderingHints(hintsMap);
	   log("Render Hint Set. Begin Render Image");
	   g2.drawRenderedImage(inImage, transform);
	   ImageIO.write(tmpImg, "jpg", new File(out)); 
	   log("JPEG Image written to file", out);
       } catch (Exception x) {
	   log("Error while converting ", x);
	   logException(x);
	   // Rethrows after logging, so the caller still sees the failure and the timing log line is
	   // skipped.
	   throw x;
       } finally {
	   if (g2 != null) {
	       g2.dispose();
	   }
       }
	log("Done with convertImageToJPEG. Time taken " +(System.currentTimeMillis() - start));
    }
}
