/*
 * Subclass of AggrDaInterfererCountCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrDaInterfererCount extends AggrDaInterfererCountCG {

}
