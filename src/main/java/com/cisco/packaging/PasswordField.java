/*
 * Starts a MaskingThread with the prompt, blocks reading one line from System.in, then stops the
 * masking and returns that line. An IOException leaves the empty string, and end of input gives
 * null.
 */
package com.cisco.packaging;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PasswordField
{
  public final static String getPassword(String prompt)
  {
    MaskingThread maskingthread = new MaskingThread(prompt);
    Thread thread = new Thread(maskingthread);
    thread.start();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    String password = "";
    try
    {
      password = in.readLine();
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }
    // stop masking
    maskingthread.stopMasking();
    // return the password entered by the user
    return password;
  }
}
