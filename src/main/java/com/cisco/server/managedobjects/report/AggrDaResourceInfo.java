package com.cisco.server.managedobjects.report;

/**
 * This class contains the AggrDaResourceInfo object.
 */
public class AggrDaResourceInfo extends AggrDaResourceInfoCG {

}
