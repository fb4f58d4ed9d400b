/*
 * Subclass of AggrWkLocSrvStatsCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrWkLocSrvStats extends AggrWkLocSrvStatsCG {

}
