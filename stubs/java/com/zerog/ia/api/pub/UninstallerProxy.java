/*
 * Stand-in for the installer API's UninstallerProxy (com.zerog.ia.api.pub), a plain stand-in: what
 * an uninstaller hands to an action (the actions here do nothing at uninstall).
 */
package com.zerog.ia.api.pub;

public class UninstallerProxy {
}
