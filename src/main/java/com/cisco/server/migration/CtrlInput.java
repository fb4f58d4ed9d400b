/*
 * Carries the inputs, settings and progress of one access point's migration in public fields that
 * other code reads and writes directly, while the static counters are shared by every instance.
 */
package com.cisco.server.migration;

import com.cisco.common.util.PartitionMask;
import com.cisco.nm.lib.cmdsvc.CmdSvc;

public class CtrlInput {
    public String ipaddrDev;
    public String ipaddrCtrl;
    public String cuname;
    public String cupasswd;
    public String macAddr;
    public String hash;
    public String powerlevel = "";
    public String radiotype1 = "";
    public String radiotype2 = "";
    public String runipaddress;
    public String runnetmask;
    public String rungateway;
    public String runhostname;
    public boolean dualradios = false;
    public boolean micflag;
    public boolean threadstatus = true;
    public boolean finished;
    public String finalstatus = "IN-PROGRESS";
    /**
     * Static, so one set of totals covers all instances; incrementCompleted changes completed
     * under the class lock.
     */
    public static int completed = 0;
    public static int failed = 0;
    public static int inprogress = 0;
    public static int pending = 0;
    public String proto;
    public int port;
    public String logfilepath = "";
    public String carrydetailedfile = "";
    public Long migid;
    public String failReason = null;
    public CmdSvc controllerConnection = null;
    public int progressCount = 0;
    public int totalNoOfAPs = 0;
    public PartitionMask pMask = null;

    

    /**
     * Sets only the addresses, controller credentials, AP total and mask; proto is fixed to
     * telnet, and every other field keeps its declared default until callers assign it.
     */
    public CtrlInput(String ipaddrDev, String ipaddrCtrl, String cuname,
            String cupasswd, int totalNoOfAPs, PartitionMask pMask) {

        this.ipaddrDev = ipaddrDev;
        this.ipaddrCtrl = ipaddrCtrl;
        this.cuname = cuname;
        this.cupasswd = cupasswd;
        this.proto = "telnet";
        this.totalNoOfAPs = totalNoOfAPs;
        this.pMask = pMask;

    }

    /** Counts a finished item under the class lock that the check-and-reset of the counters takes. */
    static synchronized void incrementCompleted() {
        completed++;
    }
}
