/*
 * Subclass of AggrDaLocSrvStatsCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrDaLocSrvStats extends AggrDaLocSrvStatsCG {

}
