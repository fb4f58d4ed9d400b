package com.cisco.server.managedobjects.aaa;

public class MgmtUserAuth extends MgmtUserAuthCG {

}
