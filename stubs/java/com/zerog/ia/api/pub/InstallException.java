/*
 * Stand-in for the installer API's InstallException (com.zerog.ia.api.pub), a plain stand-in: an
 * action failed and the install stops.
 */
package com.zerog.ia.api.pub;

public class InstallException extends Exception {

    private static final long serialVersionUID = 1L;

    public InstallException() {
    }

    public InstallException(String message) {
        super(message);
    }
}
