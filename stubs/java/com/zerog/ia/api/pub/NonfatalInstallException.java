/*
 * Stand-in for the installer API's NonfatalInstallException (com.zerog.ia.api.pub), a plain
 * stand-in: an action failed and the install goes on.
 */
package com.zerog.ia.api.pub;

public class NonfatalInstallException extends InstallException {

    private static final long serialVersionUID = 1L;

    public NonfatalInstallException() {
    }

    public NonfatalInstallException(String message) {
        super(message);
    }
}
