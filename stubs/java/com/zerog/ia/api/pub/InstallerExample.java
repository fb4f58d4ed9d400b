/*
 * Part of the installer API stand-in, a plain stand-in: runs the product's installer actions the
 * way the installer does, with its variables given on the command line:
 *   java com.zerog.ia.api.pub.InstallerExample INSTALL_DIR '$HTTP_PORT$=8080' '$HTTPS_PORT$=8443'
 *        '$HM_PORT$=8082' '$ROOT_PASSWORD$=...' '$FTP_PASSWORD$=...' ['$PREV_INSTALL_LOCATION$=DIR']
 * The port check and the password files always run; with a previous installation (an upgrade) the
 * space check and the backup of the old database run before them. The variables the actions set
 * are printed at the end.
 */
package com.zerog.ia.api.pub;

import java.io.File;

public class InstallerExample {

    /** Disk space the installation itself needs, in bytes. */
    private static final long REQUIRED_DISK_SPACE = 500L * 1024 * 1024;

    public static void main(String[] args) throws Exception {
        File installDir = new File(args[0]).getAbsoluteFile();
        InstallerProxy ip = new InstallerProxy(new InstallerResources(installDir, REQUIRED_DISK_SPACE));
        ip.setVariable("$USER_INSTALL_DIR$", installDir.getPath());
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            ip.setVariable(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        boolean upgrade = ip.substitute("$PREV_INSTALL_LOCATION$").length() > 0;
        String[] actions = upgrade
            ? new String[] { "UpgradeSpaceCheck", "UpgradeBackup", "CheckForPortAvailability", "SetPasswords" }
            : new String[] { "CheckForPortAvailability", "SetPasswords" };
        for (String name : actions) {
            CustomCodeAction action = (CustomCodeAction) Class.forName("com.cisco.packaging." + name)
                .getDeclaredConstructor().newInstance();
            System.out.println(action.getInstallStatusMessage());
            try {
                action.install(ip);
            } catch (NonfatalInstallException e) {
                System.out.println(name + " failed, the install goes on: " + e.getMessage());
            }
        }
        for (String variable : new String[] { "$CHECK_PORT$", "$HTTP_PORT$", "$HTTPS_PORT$", "$HM_PORT$",
            "$TOTAL_SPACE$", "$TEMP_SPACE$", "$INSTALL_SPACE$", "BACKUP_STATUS" }) {
            System.out.println(variable + " = " + ip.getVariable(variable));
        }
    }
}
