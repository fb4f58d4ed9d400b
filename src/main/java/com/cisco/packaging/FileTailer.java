package com.cisco.packaging;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Copies the lines written to a file (a launch output file) to standard output as they arrive,
 * until the JVM exits. With cleanup the file is deleted when the JVM exits.
 */
public class FileTailer extends Thread
{
    private static final long POLL_MILLIS = 500L;

    private final File file;

    public FileTailer(File file, boolean cleanup)
    {
        super("FileTailer-" + file.getName());
        this.file = file;
        setDaemon(true);
        if (cleanup)
        {
            file.deleteOnExit();
        }
    }

    @Override
    public void run()
    {
        long position = 0;
        try
        {
            while (true)
            {
                if (file.length() < position)
                {
                    position = 0; // the file was replaced
                }
                if (file.length() > position)
                {
                    RandomAccessFile in = new RandomAccessFile(file, "r");
                    try
                    {
                        in.seek(position);
                        String line;
                        long start = in.getFilePointer();
                        while ((line = in.readLine()) != null)
                        {
                            if (!endsLine(in))
                            {
                                in.seek(start); // incomplete line, read it again on the next poll
                                break;
                            }
                            System.out.println(line);
                            start = in.getFilePointer();
                        }
                        position = in.getFilePointer();
                    }
                    finally
                    {
                        in.close();
                    }
                }
                Thread.sleep(POLL_MILLIS);
            }
        }
        catch (IOException e)
        {
            System.err.println(e.toString());
        }
        catch (InterruptedException e)
        {
            // stop tailing
        }
    }

    private static boolean endsLine(RandomAccessFile in) throws IOException
    {
        long end = in.getFilePointer();
        if (end == 0)
        {
            return false;
        }
        in.seek(end - 1);
        int c = in.read();
        return c == '\n' || (c == '\r' && end < in.length());
    }
}
