/*
 * Subclass of AggrWkResourceInfoCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrWkResourceInfo extends AggrWkResourceInfoCG {

}
