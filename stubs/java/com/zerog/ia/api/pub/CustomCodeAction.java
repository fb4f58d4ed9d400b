/*
 * Stand-in for the installer API's CustomCodeAction (com.zerog.ia.api.pub), a plain stand-in: the
 * base of an action an installer runs at install and uninstall time.
 */
package com.zerog.ia.api.pub;

public abstract class CustomCodeAction {

    public abstract void install(InstallerProxy installerProxy) throws InstallException;

    public abstract void uninstall(UninstallerProxy uninstallerProxy) throws InstallException;

    public abstract String getInstallStatusMessage();

    public abstract String getUninstallStatusMessage();
}
