/*
 * Subclass of AggrHrLocSrvStatsCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrHrLocSrvStats extends AggrHrLocSrvStatsCG {

}
