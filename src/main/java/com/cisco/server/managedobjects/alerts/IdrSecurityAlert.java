/*
 * Concrete, instantiable form of IdrSecurityAlertCG, adding nothing to what it inherits.
 */
package com.cisco.server.managedobjects.alerts;

public class IdrSecurityAlert extends IdrSecurityAlertCG
{

}
