package com.cisco.common.util;

import java.util.concurrent.Executor;

/**
 * This is an executor that runs the commands using the calling thread
 * directly, and does not create a new thread.
 */
public final class DirectExecutor implements Executor {
  
  /**
   * Runs on the caller's thread, so any exception from the command reaches the caller of execute.
   */
  public void execute(final Runnable command) {
    command.run();
  }
  
}
