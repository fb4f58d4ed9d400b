/*
 * Lists the migration steps in execution order, each with the message shown for it. ordinal()
 * follows declaration order, so inserting or moving a constant changes the index of every later
 * step.
 */
package com.cisco.server.migration;

/*
 * Progress enum contains an entry for each step executed
 * during the migration process.
 */
enum Progress{
    NOT_STARTED("Initiating Migration Process."),
    ESTABLISH_CONNECTION("Establishing Telnet connection to Device."),
    VERIFY_PRIV("Verifying privilege level of Device."),
    SETUP_VTY1("Setting up vty terminals."),
    DUMP_ENVARS("Dumping Environment variables."),
    VERIFY_PLATFORM("Verifying platform."),
    VERIFY_VERSION("Verifying IOS version."),
	VERIFY_MICSSC("Verifying MIC/SSC."),
    ESTABLISH_CONTROLLER_CONNECTION("Establishing Telnet connection to Controller."),
	VERIFY_RADIOS("Verifying Radio's."),
	VERIFY_RADIOROLE("Verifying Radio role."),
	UNCONFIGURE_SNTP("Un-configuring SNTP."),
	RADIO_POWERLEVEL("Obtaining radio power level."),
	CONFIGURE_DNSDOMAINAME("Configuring DNS and Domain name."),
	GET_ETHERNETMAC("Obtaining Ethernet MAC address."),
	SHUT_RADIOS("Shutting down radios. "),
	SETUP_DEVICE("Setting up device."),
	CLEAR_SSC("Clearing SSC."),
	ZERO_RSA("Clearing RSA."),
	CLEAR_TRUST("Clearing trust points."),
	GEN_RSA("Generating RSA."),
	DISP_SSC("Enabling SSC."),
	CREATE_TRUST("Creating trust-points."),
	CONFIG_ROOT("Configuring Root certificates."),
	GET_KEYS("Obtaining public keys."),
    DISPLAY_RUN("Getting run-config."),
	DUMP_AGAINENV("Dumping Environment variables."),
	LOAD_IMAGE("Loading recovery image."),
	UPDATE_ENV("Updating Environment variables."),
	WRITE_ERASE("Erasing start-up configuration."),
	RELOAD_DONE("Reloading Device."),
	ADDING_AUTH_LIST("Adding Auth-List in Controller."),
    NO_ERROR("LWAPP Migration Successful."),
	;
    /**
     * Each constant has its own 40-slot array and fills only the slot at its ordinal; the 33
     * constants fit, but a constant at ordinal 40 or more would throw during enum initialization.
     */
    String msg[] = new String[40];
    Progress(String msgs){
        msg[this.ordinal()]= msgs;
    }
    /**
     * Returns the step message, e.g. VERIFY_PRIV prints as "Verifying privilege level of Device."
     */
    public String toString(){
        return getDescr();
    }
	public String getDescr(){
		return msg[this.ordinal()];
	}

}
