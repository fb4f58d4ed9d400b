/*
 * Empty subclass of MgmtUserAuthOrderCG; its CLASSNAME names the order rows MgmtUserAuth reads and
 * audits.
 */
package com.cisco.server.managedobjects.aaa;

public class MgmtUserAuthOrder extends MgmtUserAuthOrderCG {

}
