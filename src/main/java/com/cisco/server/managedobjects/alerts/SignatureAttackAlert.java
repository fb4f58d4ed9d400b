package com.cisco.server.managedobjects.alerts;

/**
 * Signature Attack Alert
 */
public class SignatureAttackAlert extends SignatureAttackAlertCG {

}
