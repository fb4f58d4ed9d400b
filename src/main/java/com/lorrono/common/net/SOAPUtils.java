/*
 * Turns SOAP messages into text for trace logging through one shared instance. init creates two
 * reusable buffers lazily, and each is reset before use. dispose drops them, and the next call
 * creates them again. The serializing methods are synchronized because they share those buffers.
 * The limited variants size their buffer from a limit that only ever grows.
 */
package com.lorrono.common.net;

import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.FixedByteArrayOutputStream;

import java.io.ByteArrayOutputStream;

import javax.xml.soap.SOAPMessage;

public class SOAPUtils
{
    private static volatile SOAPUtils instance;
    private ByteArrayOutputStream stream;
    private FixedByteArrayOutputStream fstream;
    /**
     * Capacity for fstream. It starts at 1000, is only ever raised by the limited methods, and
     * init reuses its current value.
     */
    private int limit = 1000;

    private static final Object initMonitor = new Object();

    /**
     * The null check is repeated under initMonitor, so racing first calls construct only one
     * instance.
     */
    public static SOAPUtils getInstance()
    {
        if (instance == null)
        {
            synchronized(initMonitor)
            {
                if (instance == null)
                {
                    instance = new SOAPUtils();
                }
            }
        }

        return instance;
    }

    private SOAPUtils()
    {
    }

    private void init()
    {
        stream = new ByteArrayOutputStream();
        fstream = new FixedByteArrayOutputStream(limit);
    }

    /**
     * Clean up outstanding resources.
     */
    public synchronized void dispose()
    {
        // Both fields are null afterwards, so toString and getString call init before their next
        // use.
        if(stream != null && fstream != null)
        {
            try
            {
                stream.close();
            }
            catch (Exception e)
            {
                AesLogImpl.getInstance().throwing(e);
            }
        }

        stream = null;
        fstream = null;
    }

    /**
     * Log the full string representation of the SOAP message if the
     * logger for logid is enabled.
     * @param logid
     * @param message
     */
    public synchronized void toString(int logid, SOAPMessage message)
    {
        try
        {
            // Returns before serializing when the logger is off, so disabled logging costs no
            // message write.
            if (!AesLogImpl.getInstance().getLogger(logid))
            {
                return;
            }

            if(stream == null)
            {
                init();
            }
            
            stream.reset();
            message.writeTo(stream);
            AesLogImpl.getInstance().trace1(logid, stream.toString());
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(e);
        }
    }

    /**
     * To string fixed limit
     * @param logid
     * @param message
     * @param limit final array limit that we cant go over for
     * conversion. If the limit is smaller than previous then it
     * will by default retain the largest of the limit. This is to
     * allow all logger calls to use this singleton both in and out
     * and have getString() called with different limits.
     * 
     */
    public synchronized void toString(int logid, SOAPMessage message, int limit)
    {
        try
        {
            if (!AesLogImpl.getInstance().getLogger(logid))
            {
                return;
            }

            if(fstream == null)
            {
                init();
            }

            // Example: with limit 1000, a call with 500 keeps the 1000-sized stream. A call with
            // 4000 replaces it and sets limit to 4000, which later smaller calls then keep.
            if(this.limit < limit)
            {
                fstream = new FixedByteArrayOutputStream(limit);
                this.limit = limit;
            }
            
            fstream.reset();
            message.writeTo(fstream);
            // The stream object itself is handed to the logger, not a String.
            AesLogImpl.getInstance().trace1(logid, fstream);
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(e);
        }
    }

    /**
     * Get string instead of logging it. Returns null if there is an exception.
     * @param logid
     * @param message
     * @param limit final array limit that we cant go over for conversion
     */
    public synchronized String getString(int logid, SOAPMessage message, int limit)
    {
        // Unlike toString, this does not consult the logger, so the message is always serialized.
        try
        {
            if(fstream == null)
            {
                init();
            }

            if(this.limit < limit)
            {
                fstream = new FixedByteArrayOutputStream(limit);
                this.limit = limit;
            }

            fstream.reset();
            message.writeTo(fstream);
            return fstream.toString();
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().throwing(e);
            return null;
        }
    }
}
