package com.cisco.server.managedobjects.report;

/**
 * @hibernate.class table="REP_AGGR_WK_CLIENT_COUNT" dynamic-insert="true" dynamic-update="true"
 * @jboss-net.xml-schema urn="reports-server.xsd"
 * @jboss-net.web-service-mapping type-namespace="urn:reports-server.xsd"
 */
public class AggrWkClientCount extends AggrWkClientCountCG {

}
