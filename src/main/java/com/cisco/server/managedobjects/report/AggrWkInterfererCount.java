/*
 * Subclass of AggrWkInterfererCountCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrWkInterfererCount extends AggrWkInterfererCountCG {

}
