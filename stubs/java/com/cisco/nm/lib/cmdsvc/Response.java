/* Stand-in for the device command-line library (com.cisco.nm.lib.cmdsvc): the output of one
 * command, up to the next prompt. */
package com.cisco.nm.lib.cmdsvc;

public class Response {
    public String data;
    private Object context;
    private long responseReceivedTime;

    public Response(String data) {
        this.data = data;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    public void setResponseReceivedTime(long time) {
        this.responseReceivedTime = time;
    }
}
