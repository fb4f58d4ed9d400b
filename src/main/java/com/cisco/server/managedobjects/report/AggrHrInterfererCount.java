/*
 * Subclass of AggrHrInterfererCountCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrHrInterfererCount extends AggrHrInterfererCountCG {

}
