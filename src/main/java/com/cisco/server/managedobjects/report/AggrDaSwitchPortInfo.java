/*
 * Subclass of AggrDaSwitchPortInfoCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrDaSwitchPortInfo extends AggrDaSwitchPortInfoCG {

}
