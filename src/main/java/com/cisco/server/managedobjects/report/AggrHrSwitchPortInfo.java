/*
 * Subclass of AggrHrSwitchPortInfoCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrHrSwitchPortInfo extends AggrHrSwitchPortInfoCG {

}
