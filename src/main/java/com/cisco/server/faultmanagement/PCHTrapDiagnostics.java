/*
 * Counts pre-coverage-hole trap outcomes in a process-wide singleton and, from its own thread,
 * logs the totals once an hour and resets them. The first getInstance call builds the instance,
 * which records the window start and starts the thread. Callers bump counters through the
 * increment methods. dumpStats reports the window from sTime to now, then advances sTime and
 * zeroes every counter, so each log entry covers one interval.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PCHTrapDiagnostics extends Thread
{
  private long totalEvents = 0;
  private long dropped = 0;
  private long lbsLocated = 0;
  private long wcsLocated = 0;
  private long notLocated = 0;
  private long lbsNotLocated = 0;
  private long noLocation = 0;
  private long notEnoughAP = 0;
  private long exceptionWhenLocating = 0;

  private long throttle15Min = 0;
  private long throttle1Hr = 0;
  private long pchNotEnabled = 0;

  private static long SLEEP_TIME = 3600000;//one hour

  private static PCHTrapDiagnostics _instance = null;
  /**
   * Start of the current reporting window in epoch milliseconds; it moves forward after each dump.
   */
  private long sTime = 0;

  private PCHTrapDiagnostics()
  {
    totalEvents = 0;
    dropped = 0;
    lbsLocated = 0;
    wcsLocated = 0;
    notLocated = 0;
    lbsNotLocated = 0;
    noLocation = 0;
    notEnoughAP = 0;
    exceptionWhenLocating = 0;
    throttle15Min = 0;
    throttle1Hr = 0;
    pchNotEnabled = 0;
    sTime = System.currentTimeMillis();
    // Starting the thread here means creating the singleton is what begins periodic reporting.
    start();
  }

  public static PCHTrapDiagnostics getInstance()
  {
    if(_instance == null)
      _instance = new PCHTrapDiagnostics();
    return _instance;
  }

  public synchronized void incrementTotalEvents()
  {
    ++totalEvents;
  }

  public synchronized void incrementDropped()
  {
    ++dropped;
  }

  public synchronized void incrementLbsLocated()
  {
    ++lbsLocated;
  }

  public synchronized void incrementWcsLocated()
  {
    ++wcsLocated;
  }

  public synchronized void incrementNotLocated()
  {
    ++notLocated;
  }

  public synchronized void incrementLbsNotLocated()
  {
    ++lbsNotLocated;
  }

  public synchronized void incrementNoLocation()
  {
    ++noLocation;
  }

  public synchronized void incrementNotEnoughAP()
  {
    ++notEnoughAP;
  }

  public synchronized void incrementExceptions()
  {
    ++exceptionWhenLocating;
  }

  public synchronized void incrementThrottle15Min()
  {
    ++throttle15Min;
  }

  public synchronized void incrementThrottle1Hr()
  {
    ++throttle1Hr;
  }

  public synchronized void incrementPCHNotEnabled()
  {
    ++pchNotEnabled;
  }

  private String getTimeStr(long val)
  {
    // Negative values print "Unknown"; otherwise a 12-hour clock with AM/PM marker at minute
    // precision.
    if (val < 0)
      return "Unknown";
    return new SimpleDateFormat("MM/dd/yyyy hh:mm a").format(new Date(val));
  }

  private synchronized void dumpStats()
  {
    long eTime = System.currentTimeMillis();
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("PreCoverageHole Events Recorded between ");
    strBuf.append(getTimeStr(sTime));
    strBuf.append(" - ");
    strBuf.append(getTimeStr(eTime));
    strBuf.append(". Total Pre-CoverageHole Events: ");
    strBuf.append(totalEvents);
    strBuf.append(", Dropped: " + dropped);
    strBuf.append(", Located by LBS: " + lbsLocated);
    strBuf.append(", Located by WCS: " + wcsLocated);
    strBuf.append(", UnLocated: " + notLocated);
    strBuf.append(", Not Locatable by LBS: " + lbsNotLocated);
    strBuf.append(", No Location Licence: " + noLocation);
    strBuf.append(", Insufficient Neighbor AP: " + notEnoughAP);
    strBuf.append(", Exception When Locating: " + exceptionWhenLocating);
    strBuf.append(", Same Client/AP Filter Throttle/15 Min: " + throttle15Min);
    strBuf.append(", Overall Throttled records/hour: " + throttle1Hr);
    strBuf.append(", PreCoverage Not Enabled: " + pchNotEnabled);

    // The whole report goes out as a single log entry.
    AesLogImpl.getInstance().error1(AesLog.LOG_FAULTS, strBuf);
    // The window moves to eTime before the reset, so the next report starts exactly where this one
    // ended.
    sTime = eTime;
    totalEvents = 0;
    dropped = 0;
    lbsLocated = 0;
    wcsLocated = 0;
    notLocated = 0;
    lbsNotLocated = 0;
    noLocation = 0;
    notEnoughAP = 0;
    exceptionWhenLocating = 0;
    throttle15Min = 0;
    throttle1Hr = 0;
    pchNotEnabled = 0;
  }

  public void run()
  {
    try
    {
      while (true)
      {
        try
        {
          Thread.yield();
          // Sleep comes before the dump, so the first report appears an hour after construction,
          // and each interval also includes the time taken by the dump.
          Thread.sleep(SLEEP_TIME);
          dumpStats();
        }
        catch (InterruptedException ie)
        {
          // An interrupt is logged and the loop continues, so interruption does not stop the
          // thread.
          AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS, "InterruptedException PCHTrapDiagnostics", ie);
        }
        catch (Exception e)
        {
          AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS, "Exception PCHTrapDiagnostics", e);
        }
      }
    }
    catch (Exception ex)
    {
     AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS, "Thread Exception PCHTrapDiagnostics", ex);
    }
  }

  protected void finalize()
      throws Throwable
    {
      try
      {
        // Flushes the partial window so counts gathered since the last hourly report are still
        // logged.
        dumpStats();
      }
      catch (Exception ex)
      {
        AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS, "Exception PCHTrapDiagnostics finalize", ex);
      }
      super.finalize();
    }

}
