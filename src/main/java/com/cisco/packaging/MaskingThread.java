/*
 * Hides what the user types at a console prompt by rewriting the prompt line on standard error
 * from a separate thread. The caller starts the thread, reads the input, then calls stopMasking,
 * and run then blanks the line and returns.
 */
package com.cisco.packaging;

/**
 * This class attempts to erase characters echoed to the console.
 */

public class MaskingThread extends Thread {

    private final static long MIN_DELAY = 1 ;
    private volatile boolean stop = true ;
    private String maskingString ;
    private final String TEN_BLANKS = repeatChars(' ', 10);
    
    /**
     *@param prompt The prompt displayed to the user
     */
    public MaskingThread(String prompt) {

	String backspace = repeatChars('\b', prompt.length() + TEN_BLANKS.length());

	// Moves back over the prompt and ten columns, reprints the prompt, blanks up to ten typed
	// characters, then moves back and reprints the prompt so the cursor sits after it. A
	// 10-character prompt gives 20 backspaces each time.
	maskingString = (backspace + prompt + TEN_BLANKS + backspace + prompt);
    }

    public String repeatChars(char c, int count) {
        char[] ba = new char[count];
        for ( int i = 0; i < count; ++i ) {
	   ba[i] = c ;
        }
        return new String(ba) ;
    }
    
    @Override
    public void run() {

	int priority = Thread.currentThread().getPriority() ;
	// The priority is raised so rewrites keep pace with echoed keys, and the finally block
	// restores it.
	Thread.currentThread().setPriority(Thread.MAX_PRIORITY) ;

	try {

    	    while ( stop ) {

	    	System.err.print(maskingString) ;

		try {
		    Thread.sleep(MIN_DELAY) ;
		} catch ( InterruptedException e ) {
		    Thread.currentThread().interrupt() ;
		    return ;
		}
    	    }

	    // Clear the masked line
	    System.err.print('\r') ;
	    for ( int i=0; i<maskingString.length(); i++ ) {
		System.err.print(' ') ;
	    }
	    System.err.print('\r') ;

	} finally {
	    // restore original priority of Thread
	    Thread.currentThread().setPriority(priority) ;
	}
    }

    /**
     * Stops masking.
     */
    public void stopMasking() {
	this.stop = false ;
    }
}
