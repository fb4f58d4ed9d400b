/*
 * Subclass of AggrHrResourceInfoCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrHrResourceInfo extends AggrHrResourceInfoCG {

}
