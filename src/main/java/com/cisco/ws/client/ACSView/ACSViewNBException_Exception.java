/*
 * Checked exception class bound by @WebFault to the view service's declared fault. It pairs the
 * exception message with the unmarshalled ACSViewNBException bean, which getFaultInfo exposes.
 */
package com.cisco.ws.client.ACSView;

import javax.xml.ws.WebFault;

/**
 * Fault of the view service calls; the fault bean carries the service's message.
 */
@WebFault(name = "ACSViewNBException", targetNamespace = "http://nbapi.acsview.cisco.com/jaws")
public class ACSViewNBException_Exception extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Final and set only by the constructors; they store it without a check, so it may be null.
     */
    private final ACSViewNBException faultInfo;

    public ACSViewNBException_Exception(String message, ACSViewNBException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Keeps the underlying cause for stack traces, in addition to the fault bean.
     */
    public ACSViewNBException_Exception(String message, ACSViewNBException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public ACSViewNBException getFaultInfo() {
        return faultInfo;
    }
}
