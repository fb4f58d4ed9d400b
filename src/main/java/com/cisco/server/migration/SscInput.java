/*
 * Carries the settings for one device migration as public mutable fields, filled by a single
 * constructor call. Controller-side values go into a nested CtrlInput rather than into this
 * object.
 */
package com.cisco.server.migration;

import com.cisco.common.util.PartitionMask;

public class SscInput{
	public String ipaddr;
	public String macAddr;
	public String uname;
	public String upasswd;
	public String epasswd;
	public String imagename;
	public String devType;
	public String platform;
	public String proto;
	public String apMgrIp;
	public String tftpfullpath;
	public String localtftppath;
	public String local_env_vars;
	/**
	 * Starts empty rather than null; the constructor does not set it, nor localtftppath,
	 * local_env_vars or finished.
	 */
	public String logfilepath="";
	public String timetosetonap;
	public String dnserveraddr;
	public String domainame;
    public boolean updatehostname;
	public boolean dhcpflag;
	public boolean finished;
	public int port;
	public CtrlInput ctrlin;
	public long migid;
	public boolean templdhcp;
	public com.cisco.common.util.PartitionMask pMask = null;

	/**
	 * Platform, protocol and port are fixed to ios, telnet and 23 regardless of arguments;
	 * macaddr, the controller platform, protocol and port, and the partition mask go only to
	 * CtrlInput, so macAddr and pMask here stay null.
	 */
	public SscInput(String ipaddr,String uname,String upasswd,String epasswd,String macaddr,String mgr_ipaddr,
			String devType,String ctrl_platform,String ctrl_proto,String tftpfullpath,String imagename,String timetosetonap,
			String dnserveraddr, String domainame,Long migid, boolean templdhcp, boolean updatehostname,int ctrl_port,
			PartitionMask partitionMask){
				this.ipaddr = ipaddr;
				this.platform = "ios";
				this.proto = "telnet";
				this.port = 23;
				this.uname = uname;
				this.upasswd = upasswd;
				this.epasswd = epasswd;
				this.tftpfullpath = tftpfullpath;
				this.imagename = imagename;
				this.timetosetonap = timetosetonap;
				this.dnserveraddr = dnserveraddr;
				this.domainame = domainame;
                // Overwritten below by the updatehostname argument, which is the value that
                // remains.
                this.updatehostname = true;
				this.dhcpflag = false;
				// migid is unboxed here, so a null argument throws NullPointerException.
				this.migid = migid;
				this.templdhcp = templdhcp;
                this.updatehostname=updatehostname;

				this.apMgrIp = mgr_ipaddr;
				this.devType = devType;
				this.ctrlin = new CtrlInput(ipaddr,macaddr,ctrl_platform,ctrl_proto,ctrl_port,partitionMask);
			}
}
