package com.cisco.common.util;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.LinkedList;

/**
 * A buffer for receiving incoming raw PDUs. It initially attempts to store the 
 * files in an in-memory bounded buffer. However, should this buffer overflow,
 * the contents are offloaded to disk. This functionality is used to assist
 * in preventing loss of trap.
 */
public class PDUFileBuffer {
    
    /**
     * Constructor.
     * 
     * @param workingDir Directory to write files to
     * @param baseName Name to use as the base for creating PDU temp files. It 
     * 		should have ".", then any digits added to the end.
     * @param inputBufferSize Size (in bytes) of the bounded in memory buffer.
     * @param minFileSize Minimum number of bytes to drain from the in memory
     * 		buffer to a file.
     * @param maxTotalFileSize Maximum bytes to use for the files.
     */
	public PDUFileBuffer(File workingDir, String baseName, 
					     int inputBufferSize, int minFileSize, 
					     long maxTotalFileSize){
		this.directory = workingDir;
		// The dot separates base name and file number, e.g. base "trap" gives "trap.0", "trap.1".
		this.baseName = baseName.endsWith(".") ? baseName : baseName + '.';
		this.minFileSize = minFileSize;
		this.maxTotalFileSize = maxTotalFileSize;
		
		inBuffer = new BoundedByteBuffer(inputBufferSize);
		fileNames = new LinkedList<String>();
		nextFileNumber = 0;
		totalFileSize = 0;
		fileOutQueue = new LinkedList<ReceivedRawPDUInfo>();
		
		// Runs before the drain thread starts. Throws IllegalArgumentException if the directory is
		// unusable, and deletes every file whose name starts with the base name, including PDUs
		// left by an earlier run.
		initFileSystem();
		
		// create the file buffer drain thread
		drainThread = new Thread(
        		new Runnable() {
            		public void run(){
                		// Drains forever; any failure is logged and the loop continues.
                		while(true){
                    		try {
                        		drainInputBufferToFile();
                    		} catch(final Throwable t) {
                        		AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, PDUFILE_BUFFER, "drainThread", t);
                    		}
                		}
            		}
        		});
		drainThread.setDaemon(true);
		drainThread.setPriority(Thread.MAX_PRIORITY - 1);
		drainThread.setName("FileBufferDrain");
		drainThread.start();
	}
	
	
	////////////////////////////////////////////////////////////////////////////
	
	/**
	 * Initialize the files used by removing all files matching our base name.
	 */
	private void initFileSystem(){
		if(!directory.exists() || !directory.isDirectory() || !directory.canRead() || !directory.canWrite()){
			throw new IllegalArgumentException("Cannot access specified file cache directory "+directory);
		}
		
		FilenameFilter filter = new FilenameFilter(){
			public boolean accept(File dir, String name){
				return(name.startsWith(baseName));
			}
		};
		
		File[] files = directory.listFiles(filter);
		for (File f : files) {
			f.delete();
		}
	}
	
    /**
     * Get approximate number of bytes in the input buffer which are being 
     * used to hold raw PDUs.
     */
	public long getUsedInMemorySize(){
		return(inBuffer.size());
	}
	
	/**
	 * Get number of bytes used on disk to hold raw PDUs.
	 */
	public synchronized long getTotalFileSize(){
		return(totalFileSize);
	}
	
	/**
	 * Get number of PDUs read back from files and waiting to be consumed.
	 */
	public synchronized int getFileOutputQueueSize(){
		return(fileOutQueue.size());
	}
	
	////////////////////////////////////////////////////////////////////////////
    
    /**
     * Compute the total number of remaining bytes in the given buffers.
     */
	private long computeTotalBuffersSize(ByteBuffer[] buffers){
		long totalSize = 0;
		for(int i = 0; i < buffers.length; ++i){
			totalSize += buffers[i].remaining();
		}
		
		return(totalSize);
	}
	
	/**
	 * Write a list of ByteBuffer objects to a file on disk.
	 */
    private synchronized void writeBuffersToFile(ByteBuffer[] buffers){        
    	// Runs under this object's lock; wait() releases it so consumers can read files and call
    	// notifyAll() once disk space is freed. An interrupt is logged and the wait resumes.
    	long totalBuffersSize = computeTotalBuffersSize(buffers);
    	
    	// if there is no room on disk, wait until there is enough room
    	while((totalFileSize + totalBuffersSize) > maxTotalFileSize){
    		try{
    			wait();
    		} catch (InterruptedException e) {
    			AesLogImpl.getInstance().throwing(AesLog.LOG_DB, PDUFILE_BUFFER, "writeBuffersToFile", e);
    		}
    	}
    	
    	// The number advances even if the write fails, so numbers are never reused within one
    	// instance.
    	String fileName = baseName+nextFileNumber++;
    	File file = new File(directory, fileName);
    	FileOutputStream fos = null;
    	
    	// write the data in the block to a file
        try {          
            fos = new FileOutputStream(file);            
            fos.getChannel().write(buffers);
            
            // update the global file map
            fileNames.add(fileName);
            totalFileSize += totalBuffersSize;
            // Set whenever data is on disk; getPDUFromFileOrBuffer unsets it once every file and
            // read-back PDU has been consumed.
            inBuffer.setExclusiveConsumer();
        } catch (IOException e) {
        	AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, PDUFILE_BUFFER, "drainInputBufferToFile", e);
        } finally {
            if(fos != null){
            	try {
            		fos.close();
            	} catch (IOException e) {
            		AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, PDUFILE_BUFFER, "drainInputBufferToFile", e);
            	}
            }
        }
    }
    
    /**
     * Copy the data in the input buffer to a file on disk.
     */
    protected void drainInputBufferToFile(){
        // Called without this object's lock, so consumers are not held up while the input buffer
        // supplies a batch.
        ByteBuffer[] buffers = inBuffer.getContents(minFileSize, false);
        
        if(buffers == null){ // shouldn't be
        	throw new RuntimeException("Null contents from input buffer");
        }
        
        // write buffer to a temporary file
        try {
            // Runs even when writing fails, so the drained input space is always returned.
            writeBuffersToFile(buffers);
        } finally {
        	// release buffer resources
            inBuffer.releaseContents();
        }
    }
    
    ////////////////////////////////////////////////////////////////////////////
    
    /**
     * Add the received raw PDU info to this buffer.
     * 
     * @param raw the raw PDU info
     */
    public void putPDU(ReceivedRawPDUInfo raw){
    	inBuffer.putPDU(raw);
    }
   
    /**
     * Read in an entire file at once.
     */
    private long readPDUFile(String fileName) throws InterruptedException, IOException {
        long totalFileSize;
        File file = new File(directory, fileName);
        
        try {
            FileInputStream fis = null;
            
            try {
                fis = new FileInputStream(file);
                FileChannel fc = fis.getChannel();
                long fileSize = fc.size();
                totalFileSize = fileSize;
                // Records are read back-to-back until the mapping is exhausted.
                ByteBuffer md = fc.map(FileChannel.MapMode.READ_ONLY, 0, fileSize);
                byte[] tempBytes = ReceivedRawPDUInfo.createTempBytes();
                
                while (md.hasRemaining()) {
                    ReceivedRawPDUInfo raw = new ReceivedRawPDUInfo();
                    raw.deserialize(md, tempBytes);
                    fileOutQueue.add(raw);
                }
            } finally {
                fis.close();
            }
        } finally {
            //wrapping deletion in finally as well to ensure PDUs get deleted
            //even if deserialization throws an exception
            file.delete();
        }
        
        return totalFileSize;
    }
    
    /**
     * Read in the first file from disk or pull data from the input buffer.
     * 
     * @return a single raw PDU
     */
    private synchronized ReceivedRawPDUInfo getPDUFromFileOrBuffer() {
        
    	// Disk data is served before the in-memory buffer, in file creation order; the next file
    	// is opened only once every PDU from the previous one is consumed.
    	while (fileOutQueue.isEmpty() && !fileNames.isEmpty()) {
            String fileName = fileNames.getFirst();
            long totalFileSize = new File(directory, fileName).length();
            
            try {
                totalFileSize = readPDUFile(fileName);
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, PDUFILE_BUFFER, "getPDUFromFileOrBuffer", e);
            } finally {
                //always drop the file name, even if reading the file failed
                fileNames.removeFirst();
                this.totalFileSize -= totalFileSize;
                
                // Wakes a drain thread waiting in writeBuffersToFile for disk space.
                notifyAll();
            }
        }
        
        ReceivedRawPDUInfo raw;
        if (fileOutQueue.isEmpty()) {
            //data coming straight from input buffer.
            raw = inBuffer.getPDU(true);
        } else {
            raw = fileOutQueue.removeFirst();
        }
        
        if (fileOutQueue.isEmpty() && fileNames.isEmpty()) {
            inBuffer.unsetExclusiveConsumer();
        }
        
        return raw;
    }
    
    /**
     * @return the raw PDU information
     */
    public ReceivedRawPDUInfo getPDU(){
    	ReceivedRawPDUInfo raw = null;
    	
    	// Loops until a PDU is obtained, waiting for available data before each attempt, since a
    	// null result means nothing was ready.
    	do{
    		if(raw == null){
    			inBuffer.waitForDataAvailable();
    		}
    		
    		raw = getPDUFromFileOrBuffer();
    	}while(raw == null);
    	
    	return(raw);
    }
    
    ////////////////////////////////////////////////////////////////////////////
    
    private File directory;
    private String baseName;
    private BoundedByteBuffer inBuffer;
    private int minFileSize;
    private long maxTotalFileSize;
    
    private LinkedList<String> fileNames;
    private int nextFileNumber;
    private long totalFileSize;
    private LinkedList<ReceivedRawPDUInfo> fileOutQueue;

    private Thread drainThread;
    
    private static final String PDUFILE_BUFFER = "PDUFileBuffer";
}
