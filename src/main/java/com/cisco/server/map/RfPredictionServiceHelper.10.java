/*
 * Converts server data into MATLAB engine inputs and turns engine results back into Java values
 * and files for RF prediction. Obstacles, data points, rail polylines and polygons are flattened
 * into double arrays or struct arrays and handed to RfEng, and the returned fields are unpacked
 * into arrays or a boolean. The two heatmap image methods have MATLAB write an image to a randomly
 * named temporary file, copy it to the requested name, then delete the temporary file. Engine
 * failures are logged, with their context appended to a timestamped file under logs, and rethrown
 * as InternalException. The other methods append heatmap dumps to a log file, delete a radio's
 * heatmaps and filter detecting Lrad entries by age.
 */
package com.cisco.server.map;

import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.datamodel.core.AesObstacle;
import com.cisco.rfeng.MatlabIfException;
import com.cisco.rfeng.RfEng;
import com.cisco.rfeng.mxarray.MxCharArray;
import com.cisco.rfeng.mxarray.MxDoubleArray;
import com.cisco.rfeng.mxarray.MxInt8Array;
import com.cisco.rfeng.mxarray.MxStructArray;
import com.cisco.server.common.MobileStationApRssiDataDetails;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.location.Instantiator;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.lrad.LradIfHeatMap;
import com.cisco.server.managedobjects.servicedomain.DataPoint;
import com.cisco.server.managedobjects.servicedomain.Obstacle;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.ConfigurationService;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * The synchronized image and logging methods lock on this instance, so one helper runs at most one
 * of them at a time; the polygon and polyline methods are not synchronized.
 */
public class RfPredictionServiceHelper implements CommonErrorCodes {
   private ConfigurationService configService = null;
   private byte wallsInLocationHeatmap;
   /**
    * Static, so every instance shares it; the pattern gives names at one-second resolution, so
    * context logged twice in the same second goes to the same file, which logMatlabException opens
    * in append mode.
    */
   private static DateFormat df = new SimpleDateFormat("MM_dd_yyyy__HH_mm_ss");

   /**
    * Writes a ObjectHeatMap to a flat-file
    *
    * @param heatMap The HeatMap that should be written out
    * @param filename The directory in which the flat-file is written
    */
   public void dumpToFile(LradIfHeatMap heatMap, String filename) 
   {
      // The filename argument is used as a directory; the file name comes from the parent object
      // id, the interface type and the heatmap type, so each combination gets its own file, for
      // example id 12, interface type 1 and type 2 give acs-heatmap-12-1-2.log.
      filename += (File.separator + 
                   "acs-heatmap-" +
                   heatMap.getParent().getObjectId() + 
                   "-" +
                   heatMap.getHeatmapIfType() + 
                   "-" +
                   heatMap.getHeatmapType() + 
                   ".log");      
      PrintStream oStream = null;
      try { 
         // Opened in append mode, so each call adds a new three-line record and earlier dumps are
         // kept.
         oStream = new PrintStream(new FileOutputStream(filename, true));
         // The first line is the current date followed by the column names; the second line gives
         // the values in that order, with the RSSI array length as byte-size.
         oStream.print(new java.util.Date());
         oStream.println(",MacAddress,startX,startY,xBinCount,yBinCount,ifType,type,byte-size"); 
         oStream.print(heatMap.getParent().getObjectId());
         oStream.print(',');
         oStream.print(heatMap.getXcorner());
         oStream.print(',');
         oStream.print(heatMap.getYcorner());
         oStream.print(',');
         oStream.print(heatMap.getXbinCount());
         oStream.print(',');
         oStream.print(heatMap.getYbinCount());
         oStream.print(',');
         oStream.print(heatMap.getHeatmapIfType());
         oStream.print(',');
         oStream.print(heatMap.getHeatmapType());
         oStream.print(',');
         // A null array would throw here and, like any other failure in this block, is only logged
         // by the catch below.
         byte [] tmpArray = heatMap.getRssi();
         oStream.println(tmpArray.length);
         for (int j = 0; j < tmpArray.length; j++) {
            // Bytes are widened to int so signed values print as numbers such as -70 rather than
            // characters; every value, the last included, is followed by a comma.
            oStream.print((int)tmpArray[j]);
            oStream.print(',');
         }
         oStream.println();
      } catch (Exception e) {
         AesLogImpl.getInstance().throwing(128, "AesHeatMap", "dumpToFile", e);
      } finally {
         // close runs in finally so the stream is released even when writing fails part way.
         try {
            if (oStream != null) {
               oStream.close();
            }
         } catch (Exception e) {
           AesLogImpl.getInstance().throwing(128, "AesHeatMap", "dumpToFile", e);
         }
      }
   }
   /**
    * Deletes ObjectHeatMap from DM for a particular radio
    * @param baseRadio
    */
   public void deleteHeatMap(BaseRadio baseRadio) 
        throws ObjectNotFoundException, InvalidArgumentException, InternalException{
      // The radio's whole heatmap list goes to the configuration service in a single deleteObjects
      // call.
      List heatmaps = baseRadio.getLradIfHeatMaps(); 
      configService.deleteObjects(heatmaps);
   }

   /**
    * Builds one row per obstacle for the engine: columns 0 and 1 take element 0 of the first two
    * points, columns 2 and 3 take element 1, and column 4 holds the obstacle type; null is
    * returned when the service domain has no obstacles.
    */
   public double [][] getAesObstacles(ServiceDomain sd) 
        throws ObjectNotFoundException, 
            InvalidArgumentException, 
            DeviceUnreachableException, 
            SnmpOperationException, 
            InternalException {

      double [][] r = null;
      Collection objs = sd.getObstacles();
      if (objs != null && objs.size() > 0) {
         Iterator itr = objs.iterator();
         int cnt = objs.size();
         int index = 0;
         // Sized from the collection before any filtering, so obstacles whose points are null
         // leave all-zero rows at the end; three obstacles with the second lacking points give
         // rows for the first and third, then one zero row.
         r = new double [cnt][5];
         while (itr.hasNext()) {
            Obstacle obs = (Obstacle) itr.next();
            // Each service-domain obstacle is converted to a data-model obstacle to read its type
            // and point array.
            AesObstacle dmObs = Instantiator.createAesObstacle(obs);
            int t = dmObs.getType();
            float [][] points = dmObs.getPoints();
            if (points != null) {
               r[index][0] = points[0][0];
               r[index][1] = points[1][0];
               r[index][2] = points[0][1];
               r[index][3] = points[1][1];
               r[index][4] = t;
               index++;
            }
         }
      }
      return r;
   }

   /** 
    * Log a trace level information
    */
   private void log(String msg) {
      // All four log helpers tag entries with the RFPredictionServiceImpl name, so output from
      // this helper appears under the service's name.
      AesLogImpl.getInstance().trace2(8, "[RFPredictionServiceImpl]", msg);
   }

   /**
    * Log an information message
    */
   private void logInfo(String msg) {
      AesLogImpl.getInstance().info(8, "[RFPredictionServiceImpl]", msg);
   }

   /** 
    * Log an (non-exception) error 
    */
   private void logError(String msg) {
      AesLogImpl.getInstance().error2(8, "[RFPredictionServiceImpl]", msg);
   }

   /** 
    * Log an exception 
    */
   private void logException(Throwable e) {
      AesLogImpl.getInstance().throwing(8, "RfPredictionServiceImpl", "<>", e);
   }
   
   /** 
    * Log a MATLAB exception and write its context to a file in the logs directory
    */
   public synchronized void logMatlabException(MatlabIfException e) {
      // The full message is always logged; the context string is written to its own file only when
      // it is non-null.
      AesLogImpl.getInstance().error2(8, "[RFPredictionServiceImpl] Matlab Exception:", e.getMessageFull());
      String strLogdata = e.getContextStr();
      if (strLogdata != null) {
         PrintWriter out = null;
         try {
            File logdir = new File(".");
            String pattern = df.format(new Date());
            // Resolved against the process working directory, so the logs directory must already
            // exist there; if it does not, FileWriter fails and the error is only logged.
            String logfile = logdir.getCanonicalPath() + File.separator 
                  + "logs" + File.separator + "MatlabContext_" + pattern + ".log";
                       
            // Opened for append with autoflush, but print does not trigger autoflush, so the flush
            // and close in finally are what push the text to disk.
            out = new PrintWriter(
                  new BufferedWriter(new FileWriter(logfile, true)), true);
            out.print(strLogdata);
         } catch (Exception ex) {
            AesLogImpl.getInstance().error2(8, "[RFPredictionServiceImpl]Error in writing the matlab context", ex.getMessage());
         } finally {
            if (out != null) {
               out.flush();
               out.close();
            }
         }
      }
   }
   
   
   /**
    * Generate HeatMap image using an array that holds data values.
    *
    * @param dataArray An array of byte values that will be used to
    * generate the heatmap image.
    * @param xBinCount The number of xBins
    * @param yBinCount The number of yBins
    * @param fileName The file name for the heatmap image.
    * @param type The type of the heatmap to be generated.
    * @param scalingVector The xLimit , yLimit and scaledMapHeight ratio.
    * @throws InternalException in the case of an exception from MATLAB engine or while copying the image
    */
   protected synchronized int generateOldHeatMapImage(
                                                   byte [] dataArray, 
                                                   int xBinCount, 
                                                   int yBinCount, 
                                                   String fileName, 
                                                   int type, 
                                                   double [] scalingVector)
           throws InternalException, MatlabIfException
   {
      // The temporary name keeps the image extension so the engine writes the same format: .jpeg
      // when fileName ends with .jpeg, .png for any other name; the random number makes temporary
      // names differ between calls.
      String tmpFileName = null;
      if (fileName.endsWith(".jpeg")) {
         tmpFileName = fileName.substring(0, (fileName.indexOf(".") - 1))
              + Math.random() + ".jpeg";
      } else {
         tmpFileName = fileName.substring(0, (fileName.indexOf(".") - 1))
              + Math.random() + ".png";
      }
      File f = null;
      FileInputStream fis = null;
      FileOutputStream fos = null;
      // Nothing below changes it, so a call that completes normally returns -1.
      int returnValue = -1;
         // The array and input struct are built before the try, so an exception while building
         // them reaches the caller unwrapped, before any temporary file exists.
         final MxInt8Array int8Array = new MxInt8Array(xBinCount, yBinCount, dataArray);
         final MxStructArray rssiHMInput = RfEng.getInstance().makeHeatmapGenerateHeatimageInput(int8Array, 
              tmpFileName, 
              type, 
              scalingVector);
         try {
            // The engine call writes the image to tmpFileName; its return value is not read.
            RfEng.getInstance().callMatlabFunction("heatmap_generate_heatimage", rssiHMInput);
            // MATLAB writes the image to the temporary file, which is then copied to the target file
            f = new File(tmpFileName);
            final File f1 = new File(fileName);
            fis = new FileInputStream( f );
            fos = new FileOutputStream( f1 );
            // Copies in 1024-byte chunks, writing only the count read each time so the final
            // partial chunk is not padded.
            final byte[] buffer = new byte[1024];
            int a = 0; 
            while ( ( a = fis.read(buffer)) != -1 ) {
               fos.write( buffer, 0, a );
            }
         } catch (MatlabIfException e) {
            // Engine failures are logged, with their context written to file, before being
            // wrapped, so the caller receives InternalException rather than the engine exception.
            logMatlabException(e);
            throw new InternalException( "COMMON-1", e );
         } catch(FileNotFoundException e) {
            AesLogImpl.getInstance().error2(8, "GenerateHeatMapImage: File is currently busy ", fileName);
            throw new InternalException( "errors.ServiceDomain-22.fileBusyInGenerateImage", e );
         } catch (IOException e) {
            AesLogImpl.getInstance().throwing(8, "RfPredictionServiceHelper", "generateHeatMapImage", e);
            throw new InternalException( "COMMON-1", e );
         } finally {
                    // Streams are closed before the delete, because an open input stream can stop
                    // the temporary file from being removed on some platforms.
                    try {
                       if ( fis != null)
                          fis.close();
                       if ( fos != null)
                          fos.close();    
                    } catch (IOException e) {
                       AesLogImpl.getInstance().error2(8, "Problem closing stream", e);
                    }
                    try {
                        if (f != null) {
                         f.delete();
                        }
                    } catch (SecurityException ex) {
                       AesLogImpl.getInstance().error3(8, "Problem deleting file", f.getAbsoluteFile(), ex);
                    }
         }                         
      return returnValue;
   }
   
   /**
    * Generate HeatMap image using an array that holds data values.
    *
    * @param dataArray An array of byte values that will be used to
    * generate the heatmap image.
    * @param xBinCount The number of xBins
    * @param yBinCount The number of yBins
    * @param fileName The file name for the heatmap image.
    * @param type The type of the heatmap to be generated.
    * @param scalingVector The xLimit , yLimit and scaledMapHeight ratio.
    * @param pixelValues The double values passed to MATLAB along with the data values.
    * @throws InternalException in the case of an exception from MATLAB engine or while copying the image
    */
   protected synchronized int generateHeatMapImage(
                                                   byte [] dataArray, 
                                                   int xBinCount, 
                                                   int yBinCount, 
                                                   String fileName, 
                                                   int type, 
                                                   double [] scalingVector,
                                                   double [] pixelValues)
           throws InternalException, MatlabIfException
   {
      // Same flow as generateOldHeatMapImage, with pixelValues passed as a second engine input.
      String tmpFileName = null;
      if (fileName.endsWith(".jpeg")) {
         tmpFileName = fileName.substring(0, (fileName.indexOf(".") - 1))
              + Math.random() + ".jpeg";
      } else {
         tmpFileName = fileName.substring(0, (fileName.indexOf(".") - 1))
              + Math.random() + ".png";
      }
      File f = null;
      FileInputStream fis = null;
      FileOutputStream fos = null;
      int returnValue = -1;
         final MxInt8Array int8Array = new MxInt8Array(xBinCount, yBinCount, dataArray);
         // pixelValues is wrapped with the same xBinCount by yBinCount shape as the int8 data
         // array.
         final MxDoubleArray scaledMapSizeArray = new MxDoubleArray(xBinCount, yBinCount, pixelValues);
         final MxStructArray rssiHMInput = RfEng.getInstance().makeHeatmapGenerateHeatimageInput(int8Array, 
                                                                                scaledMapSizeArray,
                                                                                tmpFileName, 
                                                                                type, 
                                                                                scalingVector);
         try {
            RfEng.getInstance().callMatlabFunction("heatmap_generate_heatimage", rssiHMInput);
            // MATLAB writes the image to the temporary file, which is then copied to the target file
            f = new File(tmpFileName);
            final File f1 = new File(fileName);
            fis = new FileInputStream( f );
            fos = new FileOutputStream( f1 );
            final byte[] buffer = new byte[1024];
            int a = 0; 
            while ( ( a = fis.read(buffer)) != -1 ) {
               fos.write( buffer, 0, a );
            }
         } catch (MatlabIfException e) {
            logMatlabException(e);
            throw new InternalException( "COMMON-1", e );
         } catch(FileNotFoundException e) {
            AesLogImpl.getInstance().error2(8, "GenerateHeatMapImage: File is currently busy ", fileName);
            throw new InternalException( "errors.ServiceDomain-22.fileBusyInGenerateImage", e );
         } catch (IOException e) {
            AesLogImpl.getInstance().throwing(8, "RfPredictionServiceHelper", "generateHeatMapImage", e);
            throw new InternalException( "COMMON-1", e );
         } finally {
                    try {
                       if ( fis != null)
                          fis.close();
                       if ( fos != null)
                          fos.close();    
                    } catch (IOException e) {
                       AesLogImpl.getInstance().error2(8, "Problem closing stream", e);
                    }
                    try {
                        if (f != null) {
                         f.delete();
                        }
                    } catch (SecurityException ex) {
                       AesLogImpl.getInstance().error3(8, "Problem deleting file", f.getAbsoluteFile(), ex);
                    }
         }                         
      return returnValue;
   }
   /**
    * Returns the entries of DetectingLradsTable whose last report of the client
    * is not more than ten seconds older than the client's deletion.
    *
    * @param clientDeleteDateInAcs 
    * @param allLrads entries of DetectingLradsTable
    */
   public Vector removeOlderDetectingLrads(long clientDeleteDateInAcs, List allLrads)
   {        
      // A new Vector is returned in every case; an empty input returns it at once, before the
      // clock is read.
      Vector clientLrads = new Vector();        
      if(allLrads.size() == 0)
      {
         return clientLrads;
      }      
      // Seconds elapsed since the client was deleted.
      long curr =  System.currentTimeMillis( )  ;
      // Whole seconds, truncated: a deletion 30 900 ms ago gives 30.
      int clientDeletedInLastSecs = (int)(( curr - clientDeleteDateInAcs ) / 1000);
      log("Client was deleted " + clientDeletedInLastSecs + " secs ago");
      for(int i=0;i<allLrads.size();i++)
      {
         MobileStationApRssiDataDetails lrad = 
            (MobileStationApRssiDataDetails)allLrads.get(i);
         // lastHeard is read as seconds since this Lrad last heard the client, the same unit as
         // clientDeletedInLastSecs, as the log line below reports.
         int lradHeardClientBeforeInLastSecs = lrad.lastHeard;
      
         log("Lrad " + lrad.lradIfObjId + " heard this client " + lradHeardClientBeforeInLastSecs + " secs ago");
         
         /*
          * If Lrad heard this client, after the client was deleted
          * then this client is alive and we should add this lrad to
          * vector of lrads which are associated to this client.
          */
         if(lradHeardClientBeforeInLastSecs > (clientDeletedInLastSecs + 10))
         {
            // An entry is dropped only when it was last heard more than ten seconds before the
            // deletion: with the client deleted 30 seconds ago, lastHeard 45 exceeds 40 and is
            // dropped, while 40 or 35 is kept.
            log("This DetectingLrad Entry is " + lradHeardClientBeforeInLastSecs + " secs ago where as Client was deleted " + clientDeletedInLastSecs + " secs ago. So Removing This entry.");
         }
         else
         {
            clientLrads.add(lrad);
         }
      }
      return clientLrads;
   }
   
   
   /**
    * Create MxDataSet from DataPoint's List. 
    *
    * @param dataSet The list of DataPoint's
    * @throws MatlabIfException if MatlabIf failes in creating the MxArrays.
    * @return A MxStructArray
    */
   public MxStructArray createMxDataSetFromDataPointList(List dataSet) throws MatlabIfException {
      // One struct element per data point, shaped size by 1 with the field names from
      // RfEng.DATASET_FIELD_NAMES; an empty list gives a 0 by 1 struct.
      int size = dataSet.size();
      MxStructArray matlabDataSet = new MxStructArray(size, 1, RfEng.DATASET_FIELD_NAMES);
      DataPoint dp = null;
      
      for(int i =0; i < size; i++)
      {
         dp = (DataPoint)dataSet.get(i);
         // AP and client positions are packed as 1 by 3 rows of x, y, z.
         double [] dApLoc = new double[3];
         double [] dClientLoc = new double[3];
         dApLoc[0] = dp.getApXlocation();
         dApLoc[1] = dp.getApYlocation();
         dApLoc[2] = dp.getApZlocation();
         dClientLoc[0] = dp.getClientXlocation();
         dClientLoc[1] = dp.getClientYlocation();
         dClientLoc[2] = dp.getClientZlocation();
         
         matlabDataSet.mxSetField(i, "dataset_id",          new MxDoubleArray(dp.getObjectId()));
         // Ids and floor ids are passed as char arrays through String.valueOf, so numeric values
         // arrive as their decimal text.
         matlabDataSet.mxSetField(i, "ap_mac_address",      new MxCharArray(String.valueOf(dp.getApIfId())));
         matlabDataSet.mxSetField(i, "ap_floor_id",         new MxCharArray(String.valueOf(dp.getApFloorId())));
         matlabDataSet.mxSetField(i, "ap_xyz_ft",           new MxDoubleArray(1, 3, dApLoc));
         matlabDataSet.mxSetField(i, "ap_azimuth_rad",      new MxDoubleArray(dp.getApAngle()));
         matlabDataSet.mxSetField(i, "ap_elevation_rad",    new MxDoubleArray(dp.getApElevAngle()));
         matlabDataSet.mxSetField(i, "ap_antenna_name",     new MxCharArray(dp.getApAntennaName()));
         matlabDataSet.mxSetField(i, "ap_tx_power_dbm",     new MxDoubleArray(dp.getApTxPower()));
         matlabDataSet.mxSetField(i, "ap_band",             new MxDoubleArray(dp.getApIfType()));
         matlabDataSet.mxSetField(i, "ap_rssi_dbm",         new MxDoubleArray(dp.getClientRssi()));
         matlabDataSet.mxSetField(i, "client_floor_id",     new MxCharArray(String.valueOf(dp.getClientFloorId())));
         matlabDataSet.mxSetField(i, "client_xyz_ft",       new MxDoubleArray(1, 3, dClientLoc));
         matlabDataSet.mxSetField(i, "client_tx_power_dbm", new MxDoubleArray(dp.getClientTxPower()));
         // pair_id is the element's position in the list, not the data point's object id, which
         // goes to dataset_id.
         matlabDataSet.mxSetField(i, "pair_id",             new MxDoubleArray(i));
         matlabDataSet.mxSetField(i, "count",               new MxDoubleArray(dp.getCount()));
      }
      
      return matlabDataSet;
   }
   
   public byte getWallsInLocationHeatmap() {
          return wallsInLocationHeatmap;
   }
   
   /**
    * Method for getting Polyline buffer points using MATLAB.
    * @param pointCount
    * @param railPoints
    * @param bufferRadius
    * @return the buffer points as x, y pairs, or null if MATLAB returned none
    * @throws MatlabIfException
    */   
   public float[][] getRailExclusionPoints(int pointCount, float[][] railPoints, double bufferRadius) throws MatlabIfException {        
        // Stays null when the engine returns no buffer values.
        float[][] bufferPolyline = null;
        
        // Flattens column by column, all x values first and then all y: points (1,2),(3,4),(5,6)
        // with pointCount 3 give 1,3,5,2,4,6; railPoints needs at least pointCount rows of at
        // least two columns.
        final double [] doubleRailPoints = new double[pointCount * 2];
        int index = 0;
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < pointCount; j++) {
                doubleRailPoints[index++] = (double) railPoints[j][i];
            }
        }
        MxStructArray railStruct = RfEng.getInstance().makeBufferPolyLineInput(pointCount, doubleRailPoints, bufferRadius);
        // Only the first returned struct is read, taking its xy_buffer field as doubles.
        double [] a = RfEng.getInstance().callMatlabFunction("buffer_polyline", railStruct)[0]
                .mxGetField(0, "xy_buffer").mxGetPr();
        if (a != null && a.length > 0) {
            // The engine output uses the same x-then-y layout, so half its length is the number of
            // buffer points.
            bufferPolyline = new float[a.length/2][2];
            index = 0;
            int bufferIndex = 0;
            // first half holds the x values, second half the y values
            for(int i = 0; i < a.length; i++ ) {
                // Switching to column 1 at the midpoint maps 1,3,5,2,4,6 back to rows
                // (1,2),(3,4),(5,6).
                if (i ==  (a.length/2)) {
                    bufferIndex++;
                    index = 0;
                }
                bufferPolyline[index][bufferIndex] = (float)a[i];
                index++;
            }
        }
        return bufferPolyline;
   }
   
   /**
    * This method accepts point count &  x y points of polygon as arguments and
    * validates whether the polygon is a valid polygon.
    * @param pointCount
    * @param polygon
    * @return true if MATLAB reports the polygon as valid
    * @throws MatlabIfException
    */    
   public boolean isValidPolygon(int pointCount, float[][]polygon)  throws MatlabIfException {        
        // Uses the same x-then-y flattening as getRailExclusionPoints, so the polygon needs at
        // least pointCount rows of two columns.
        final double [] doubleRailPoints = new double[pointCount * 2];
        int index = 0;
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < pointCount; j++) {
                doubleRailPoints[index++] = (double) polygon[j][i];
            }
        }
        MxStructArray polygonStruct = RfEng.getInstance().makeValidPolygonInput(pointCount, doubleRailPoints);
        // Reads the is_valid_polygon field of the first returned struct as a scalar double.
        double result = RfEng.getInstance().callMatlabFunction("polygon_validate", polygonStruct)[0]
                .mxGetField(0, "is_valid_polygon").mxGetDoubleScalar();

        // Only an exact 1.0 counts as valid; 0 or any other value returns false.
        if (result == 1){
            return true;
        }
        return false;
    }   
}
