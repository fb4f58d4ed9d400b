package com.cisco.server.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.io.IOException;
import java.io.InputStream;

public class WCSHardware{

   private static WCSHardware _Instance = null;

   private WCSHardware() {

   }

    public static WCSHardware instance() {

       if ( _Instance == null ) {

           synchronized(WCSHardware.class){
               if(_Instance == null)
                {
                    _Instance = new WCSHardware();
            }
        }
   }

        return _Instance;
   }
   
   
    /**
     *  This method returns a boolean based on whether or not the OS in use is some
     * form of Windows.
     *  
     * */
    public boolean isWindows(){
        // This is a case-insensitive substring test on os.name. A missing property gives false.
        String curOS = System.getProperty("os.name");
        boolean ret = false;
        if( curOS != null){
            curOS = curOS.toLowerCase();
            ret = curOS.indexOf("win") != -1;
        }
        return ret;
    }

    
    /**
     *  This method returns a boolean based on whether or not the OS in use is some
     * form of Linux.
     *  
     * */
    public boolean isLinux(){
        // Uses the same test as isWindows, looking for "linux".
        String curOS = System.getProperty("os.name");
        boolean ret = false;
        if( curOS != null){
            curOS = curOS.toLowerCase();
            ret = curOS.indexOf("linux") != -1;
        }
        return ret;
    }
    /**
     * 
     * Method to get the results of a command sent to the native Operating System
     * in the form of a StringBuffer.
     * 
     * @param cmd
     * @return StringBuffer with the command output, empty or partial on IOException
     */
    public StringBuffer execToStringBuffer( String cmd ){
        
        // Runtime.exec(String[]) takes the first element as the program, so cmd is not split on
        // spaces. "ls -l" would be looked up as one program name.
        String [] inCmd = { cmd };
        
        return this.execToStringBuffer( inCmd );
        
    }
    
    /**
     * 
     * Method to get the results of a command sent to the native Operating System,
     * given as a String Array, in the form of a StringBuffer.
     * 
     * This method also performs stream closing.  
     * 
     * @param cmd
     * @return StringBuffer with the command output, empty or partial on IOException
     */
    public StringBuffer execToStringBuffer( String[] cmd ){
    	
        Process proc = null;
        InputStream inps = null;
        InputStream errs = null;
        
        
        StringBuffer sout = new StringBuffer();
        
        try {
            // Closing the child's standard input right away gives it end-of-file if it tries to
            // read. Its standard error goes straight to this process's own, so a child that writes
            // much there cannot fill that pipe and block while its standard output is read.
            proc = new ProcessBuilder( cmd ).redirectError( ProcessBuilder.Redirect.INHERIT ).start();
            // close the process's standard input
            proc.getOutputStream().close();
            
            errs = proc.getErrorStream(); // get the exception stream
            inps = proc.getInputStream(); // console input from process
        	
        	int ri = 0;
        	
        	// collect the data into a StringBuffer
           	sout = new StringBuffer();
           	// Standard output is read to the end, one byte per char with no charset decoding.
           	while ( (ri = inps.read()) != -1 ){
        	   sout.append( (char) ri ); 
           }
               	
        	// Chew the error stream (empty, as standard error is not piped)
        	while ( (ri = errs.read()) != -1 ){
        		System.out.print( (char) ri);
        	}
        	

       } catch (IOException ioe) {
     	
           // On failure the error is logged and whatever output was read so far is returned. No
           // exception reaches the caller.
           AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Issue running native OS command.");
           AesLogImpl.getInstance().throwing(ioe);

    	   
       } finally {
           // Both streams are closed even after a failure. A close error is logged, not thrown.
           try {
        	   	if ( inps != null )
        	   	 inps.close();
        	   	if ( errs != null )
           	   	 errs.close();
           } catch (Exception ioex ){
               AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Issue running native OS command.");
               AesLogImpl.getInstance().throwing(ioex);
           }
       }
        return sout;
    }
      
}
