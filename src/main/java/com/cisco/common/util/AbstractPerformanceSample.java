package com.cisco.common.util;

/**
 * It is an object which stores performance data. 
 */

public abstract class AbstractPerformanceSample implements PerformanceSample {
  
  /**
   * When false, timeMark is an absolute start time; when true, it is an elapsed time. The
   * no-argument constructor starts as elapsed time 0.
   */
  private boolean timeMarkIsElapsed;
  private long timeMark;
  private int numberOfSamples;
  
  public AbstractPerformanceSample() {
    timeMark = 0l;
    timeMarkIsElapsed = true;
    numberOfSamples = 0;
  }
  
  public AbstractPerformanceSample(long timeMark) {
    this.timeMark = timeMark;
    timeMarkIsElapsed = false;
    numberOfSamples = 0;
  }
  
  /**
   * @return Gets Elapsed time.
   */
  public synchronized long getElapsedTime() {
    if (!timeMarkIsElapsed) {
      throw new IllegalStateException("Elapsed time is not available");
    }
    return timeMark;
  }
  
  /**
   * Sets and elapsed time from current time minus the last
   * time set.
   *
   * @param time Time set.
   */
  public synchronized void convertTimeToElapsed(long time) {
    if (timeMarkIsElapsed) {
      throw new IllegalStateException("Time is already elapsed time");
    }
    // A start mark of 1000 and a time of 1250 give an elapsed time of 250.
    timeMark = time - timeMark;
    timeMarkIsElapsed = true;
  }
  
  /**
   * Gets average value for an int variable, sum / sample.
   *
   * @param avg int value.
   * @return average value.
   */
  public synchronized int adjustSampled(int avg) {
    // The argument is a sum. Integer division truncates, so a sum of 10 over 4 samples gives 2,
    // and no samples gives 0.
    return numberOfSamples != 0 ? avg / numberOfSamples : 0;
  }
  
  /**
   * Gets average value for a long variable, sum / sample.
   *
   * @param avg long value.
   * @return average value.
   */
  public synchronized long adjustSampled(long avg) {
    return numberOfSamples != 0 ? avg / numberOfSamples : 0l;
  }
  
  /**
   * Increment number of samples.
   */
  public synchronized void incrNumberOfSamples() {
    numberOfSamples++;
  }

  /**
   * Compute sum of two objects and save the sum in the object 
   * on which this method is invoked.
   *
   * @param other The object to sum
   */
  public void sum(PerformanceSample other) {
    if (!timeMarkIsElapsed) {
      throw new IllegalStateException("Elapsed time is not available");
    }
    // The other sample must be an AbstractPerformanceSample already converted to elapsed time, or
    // this throws.
    this.timeMark = this.timeMark + 
      ((AbstractPerformanceSample)other).getElapsedTime();
    this.numberOfSamples++;
  }
  
  /**
   * Compute the max. Method is invoked on reference object.
   *
   * @param other The other object.
   */
  public void max(PerformanceSample other) {
    // Only resets the sample count to 1; no values are compared here.
    this.numberOfSamples = 1;
  }

}
