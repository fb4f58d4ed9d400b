/*
 * Subclass of AggrDaClientCountCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrDaClientCount extends AggrDaClientCountCG {

}
