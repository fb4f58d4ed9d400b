package com.cisco.packaging;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.InstallerResources;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

/**************************************************************************
This class is used to calculate the size of files and folders for backing up and then it allocates
the extra space for those components.
**************************************************************************/

public class UpgradeSpaceCheck extends CustomCodeAction
{
    /**
     * A 10% margin: 1,000,000 bytes needed becomes 1,100,000.
     */
    private static final double ADJUSTMENT_PERCENTAGE = .1;     // 10 percent

    /**
     * All paths are relative to the previous install location; the set matches what UpgradeBackup
     * copies, plus the database files in the standalone directory.
     */
    private static final String DOMAINMAPS_DIR    = "webnms" +
                                                    File.separator +
                                                    "webacs" +
                                                    File.separator +
                                                    "images" +
                                                    File.separator +
                                                    "domainmaps";
    private static final String LICENSES_DIR      = "webnms" + File.separator + "licenses";
    private static final String KEYSTORE_DIR      = "webnms" + File.separator + "keystore";
    private static final String DBOPTS_DB         = "webnms" +
                                                    File.separator +
                                                    "db" +
                                                    File.separator +
                                                    "eval_kit" +
                                                    File.separator +
                                                    "standalone" +
                                                    File.separator +
                                                    "dbopts.db";
    private static final String SOLID_DB          = "webnms" +
                                                    File.separator +
                                                    "db" +
                                                    File.separator +
                                                    "eval_kit" +
                                                    File.separator +
                                                    "standalone" +
                                                    File.separator +
                                                    "solid.db";
    private static final String SOLID_INI         = "webnms" +
                                                    File.separator +
                                                    "db" +
                                                    File.separator +
                                                    "eval_kit" +
                                                    File.separator +
                                                    "standalone" +
                                                    File.separator +
                                                    "solid.ini";
    private static final String SOLMSG_OUT        = "webnms" +
                                                    File.separator +
                                                    "db" +
                                                    File.separator +
                                                    "eval_kit" +
                                                    File.separator +
                                                    "standalone" +
                                                    File.separator +
                                                    "solmsg.out";

    private static final long BYTES_PER_KB = 1024;
    private static final long KB_PER_MB = 1024;
    private static final long MB_PER_GB = 1024;

    public String getInstallStatusMessage()
    {
        return null;
    }

    public String getUninstallStatusMessage()
    {
        return null;
    }

    /**
     * Entry point for the installer.
     *
     * Calculates the space needed for the backup, adds ADJUSTMENT_PERCENTAGE
     * to it and sets the $TOTAL_SPACE$, $TEMP_SPACE$ and $INSTALL_SPACE$
     * variables.
     *
     * @param installerProxy    installer proxy
     *
     * @throws InstallException
     */
    public void install(com.zerog.ia.api.pub.InstallerProxy installerProxy) throws InstallException
    {
        String installDir = installerProxy.substitute("$PREV_INSTALL_LOCATION$");
        System.out.println("Install Dir: " + installDir);

           InstallerResources resources = (InstallerResources)installerProxy.getService( InstallerResources.class );
           long ia_says_available = resources.getAvailableDiskSpace();
           // Only the required figure feeds the calculation; the available figure is just logged.
           long ia_says_need = resources.getRequiredDiskSpace();

        System.out.println("IA says available: " + ia_says_available);
        System.out.println("IA says required: " + ia_says_need);

        // Cleared first so values from an earlier run are not left behind if the calculation below
        // throws.
        installerProxy.setVariable("$TOTAL_SPACE$", null);
        installerProxy.setVariable("$TEMP_SPACE$", null);
        installerProxy.setVariable("$INSTALL_SPACE$", null);

        //Get current backup size
        long totalSpaceNeeded = calculateBackupSpace(installDir);
        System.out.println("totalSpaceNeeded: " + totalSpaceNeeded);

        //First collect the temp space size, then the install space size
        long tempDouble = new Double(totalSpaceNeeded + (totalSpaceNeeded * ADJUSTMENT_PERCENTAGE)).longValue();
        // Install space is the backup space plus what the installer itself requires.
        long installDouble = tempDouble + ia_says_need;
        String tempSpace = formatSpace(tempDouble);
        String installSpace = formatSpace(installDouble);
        // Temp space is counted twice, alone and inside installDouble. Example: temp 110 MB,
        // required 500 MB, install 610 MB, total 720 MB.
        long totalDouble = tempDouble + installDouble;
          installerProxy.setVariable("$TOTAL_SPACE$", formatSpace(totalDouble));
          installerProxy.setVariable("$TEMP_SPACE$", tempSpace);
          installerProxy.setVariable("$INSTALL_SPACE$", installSpace);


    }

    /**
     * Will loop through all directories and files and determine the size
     * of the location being backed up.
     *
     * @param dir   Root install directory
     *
     * @return      Total space in bytes
     */
    private long calculateBackupSpace(String dir)
    {
        long out = 0;
        File[] list = new File[] { new File(dir +
                                            File.separator +
                                            DOMAINMAPS_DIR),
                                   new File(dir +
                                            File.separator +
                                            LICENSES_DIR),
                                   new File(dir +
                                            File.separator +
                                            KEYSTORE_DIR),
                                   new File(dir +
                                            File.separator +
                                            DBOPTS_DB),
                                   new File(dir +
                                            File.separator +
                                            SOLID_DB),
                                   new File(dir +
                                            File.separator +
                                            SOLID_INI),
                                   new File(dir +
                                            File.separator +
                                            SOLMSG_OUT) };
        long temp = 0;

        for(int i = 0; i < list.length; i++)
        {
            temp = getSize(list[i]);
            // A missing entry gives -1; it is logged and adds nothing, so absent optional files do
            // not stop the check.
            if (temp > -1)
            {
                out += temp;
            }
            else
            {
                System.err.println("Invalid File: " + list[i]);
            }
        }

        return out;
    }

    /**
     * Determines the size of the given file or directory in bytes.
     *
     * @param file      File or directory to determine the size of
     *
     * @return          Total size of location in bytes.
     *                  -1 on error
     */
    private long getSize(File file)
    {
        long dirSize;

        // isFile and isDirectory are both false for a path that does not exist, which leads to the
        // -1 below.
        if(file.isFile())
        {
            System.out.println("File: " + file.toString() + "   Size: " + file.length());
            return file.length();
        }

        if(file.isDirectory())
        {
            File temporaryFile = null;

              String[] stringChildArray = file.list();

              //Cycles through all the files and directories within
              //the current directory
            dirSize = 0;
              for(int i=0; i < stringChildArray.length; i++)
            {
                temporaryFile = new File(file.toString() + File.separator + stringChildArray[i]);
                // Children that are neither file nor directory are skipped rather than turning the
                // whole result into -1.
                if(temporaryFile.isFile())
                {
                    System.out.println("File: " + temporaryFile.toString() + "   Size: " + temporaryFile.length());
                    dirSize += temporaryFile.length();
                }
                else if(temporaryFile.isDirectory())
                {
                    // A subdirectory has already passed isDirectory, so this call does not return
                    // -1 in normal cases.
                    long currentSize = getSize(temporaryFile);
                    dirSize = dirSize + currentSize;
                    System.out.println("Directory: " + temporaryFile.toString() + "   Size: " + currentSize);
                }
              }

              return dirSize;
        }

        //Neither a file nor a directory: error
        return -1;
    }

    /**
     * Formats the given size to be in bytes or K or M or G
     *
     * @param size Size in bytes
     *
     * @return  Formatted string of size in bytes or K or M or G
     */
    private String formatSpace(long size)
    {
        String out = Long.toString(size) + " bytes";
        long adjusted = 0l;

        // Sizes under 1024 stay in bytes, as "N bytes"; larger units carry no space before the
        // suffix.
        if(size >= BYTES_PER_KB)
        {
            // Each step rounds up so the reported size is never below the actual size: 1,572,864
            // bytes becomes 1536KB, then 2MB.
            adjusted = new Double((size + BYTES_PER_KB - 1) / BYTES_PER_KB).longValue();
            out = Long.toString(adjusted) + "KB";
            System.out.println("Adjusted Size(KB): " + out);
            if(adjusted >= KB_PER_MB)
            {
                adjusted = new Double((adjusted + KB_PER_MB - 1) / KB_PER_MB).longValue();
                out = Long.toString(adjusted) + "MB";
                System.out.println("Adjusted Size(MB): " + out);
                if(adjusted >= MB_PER_GB)
                {
                    adjusted = new Double((adjusted + MB_PER_GB - 1) / MB_PER_GB).longValue();
                    out = Long.toString(adjusted) + "GB";
                    System.out.println("Adjusted Size(GB): " + out);
                }
            }
        }
        return out;
    }

    public void uninstall(UninstallerProxy uninstallerProxy) throws InstallException
    {
    }
}//End UpgradeSpaceCheck class
