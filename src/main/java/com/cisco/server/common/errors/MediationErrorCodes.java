package com.cisco.server.common.errors;

/**
 * Message codes of SNMP mediation failures. The codes are the strings "MEDIATION-n" (n from 1),
 * keys of the errorCodes bundle; the mediation classes implement this interface to mark that
 * they raise them, and write the codes as literals.
 */
public interface MediationErrorCodes {
}
