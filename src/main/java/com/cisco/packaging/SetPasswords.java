package com.cisco.packaging;

import com.cisco.common.util.DbPasswordFile;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

/**
 * Installer custom code action that stores the root and FTP passwords.
 */
public class SetPasswords extends CustomCodeAction
{

    /**
     * Both files are written to USER_INSTALL_DIR/webnms/Temp.
     */
    public static final String ROOT_FILE = "root.pass";
    public static final String FTP_FILE = "ftp.pass";
    /**
     * Will be called by the installer during the install
     */
    public void install (InstallerProxy installerProxy) 
        throws InstallException
    {
        System.out.println("Entering SetPasswords");

        String ftpPwd = (installerProxy.getVariable("$FTP_PASSWORD$")).toString();

        String rootPwd = (installerProxy.getVariable("$ROOT_PASSWORD$")).toString();

        String dataDir = installerProxy.substitute("$USER_INSTALL_DIR$");
            
        // For example, an install directory of /opt/x gives /opt/x/webnms/Temp/, with a trailing
        // separator.
        dataDir = dataDir + File.separatorChar + "webnms" + 
            File.separatorChar + 
            "Temp" + 
            File.separatorChar;

        // Store these passwords
        DbPasswordFile.getInstance().savePassword(dataDir, ROOT_FILE, rootPwd);
        // Each password goes into its own file in that directory.
        DbPasswordFile.getInstance().savePassword(dataDir, FTP_FILE, ftpPwd);

        System.out.println("Exit SetPasswords");
    }
  
    /**
     * Will be called by the installer during the uninstall
     */
    public void uninstall(UninstallerProxy uninstallerProxy) 
        throws InstallException
    {
    }
  
    /**
     * Will be called by the installer during the install to update the 
     * status message on the installer GUI.
     */
    public String getInstallStatusMessage()
    {
        return "Setting Passwords.";
    }

    /**
     * Will be called by the installer during the uninstall to update the 
     * status message on the installer GUI.
     */
    public String getUninstallStatusMessage()
    {
        return "";
    }
}
