/*
 * Subclass of AggrWkSwitchPortInfoCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrWkSwitchPortInfo extends AggrWkSwitchPortInfoCG {

}
