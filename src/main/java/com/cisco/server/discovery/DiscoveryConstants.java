/*
 * Holds dotted SNMP object identifier strings named after device models, plus integer interface
 * type codes and one interface name. As an interface, every field is implicitly public, static and
 * final, and is shared by any class that implements or references it. Matching is by string value,
 * so the relationships between values below matter to any lookup built on them.
 */
package com.cisco.server.discovery;

public interface DiscoveryConstants {	
	/**
	 * Several other constants begin with this value, so a prefix match on it also matches them.
	 */
	public static final String BSN_SWITCH = "1.3.6.1.4.1.14179";
	
    public static final String AIRONET_350 = "1.3.6.1.4.1.9.1.380";
    public static final String AIRONET_1200 = "1.3.6.1.4.1.9.1.474";
    
    /**
     * Holds the same value as IOSAP_1200, so code that maps a value back to a single name cannot
     * tell these two apart.
     */
    public static final String AIRONET_1200_CISCO_IOS = "1.3.6.1.4.1.9.1.525"; 
    
    public static final String ORINOCO_AP500 =	"1.3.6.1.4.1.11898.2.4.5";
    public static final String ORINOCO_AS2000 = "1.3.6.1.4.1.11898.2.4.6";
    public static final String ORINOCO_AP600 =	"1.3.6.1.4.1.11898.2.4.10";
    public static final String ORINOCO_AP2500 = "1.3.6.1.4.1.11898.2.4.11";
    public static final String NORTEL_SWITCH = "1.3.6.1.4.1.45.3.60.1";
    /**
     * Extends the BSN_SWITCH value, as do HIGH_CPU_SWITCH and the two constants after it.
     */
    public static final String BRANCH_OFFICE_SWITCH = "1.3.6.1.4.1.14179.1.1.4.2";
    public static final String ALCATEL_SWITCH = "1.3.6.1.4.1.6486.800.1.1.2.2.1.1.1";
    public static final String HIGH_CPU_SWITCH = "1.3.6.1.4.1.14179.1.1.4.3";
    public static final String CAT6K_HIGH_CPU_BLADE = "1.3.6.1.4.1.14179.1.1.4.4";
    public static final String NMWLC6_CONTROLLER ="1.3.6.1.4.1.14179.1.1.4.5";
    public static final String WS_C3750G_24PS_CONTROLLER ="1.3.6.1.4.1.9.1.747";
    public static final String NMEWLC_CONTROLLER ="1.3.6.1.4.1.9.1.818";
    public static final String WLC2106_CONTROLLER ="1.3.6.1.4.1.9.1.828";
    public static final String TALWAR_CONTROLLER ="1.3.6.1.4.1.9.1.1069";
    public static final String IOSAP_1100 ="1.3.6.1.4.1.9.1.507";
    public static final String IOSAP_1130 ="1.3.6.1.4.1.9.1.618";
    public static final String IOSAP_1200 ="1.3.6.1.4.1.9.1.525";
    public static final String IOSAP_1240 ="1.3.6.1.4.1.9.1.685";
    public static final String IOSAP_1250 ="1.3.6.1.4.1.9.1.758";
    public static final String IOSBR_1410 ="1.3.6.1.4.1.9.1.533";
    public static final String IOSBR_1430 ="1.3.6.1.4.1.9.1.1031";
    public static final String IOSBR_1310 ="1.3.6.1.4.1.9.1.565";
    public static final String ISR_1801 ="1.3.6.1.4.1.9.1.638";
    public static final String ISR_1802 ="1.3.6.1.4.1.9.1.639";
    public static final String ISR_1803 ="1.3.6.1.4.1.9.1.640";
    public static final String ISR_1811 ="1.3.6.1.4.1.9.1.641";
    public static final String ISR_1812 ="1.3.6.1.4.1.9.1.642";
    public static final String ISR_851 = "1.3.6.1.4.1.9.1.566";
    public static final String ISR_857 = "1.3.6.1.4.1.9.1.567";
    public static final String ISR_871 = "1.3.6.1.4.1.9.1.571";
    public static final String ISR_876 = "1.3.6.1.4.1.9.1.568";
    public static final String ISR_877 = "1.3.6.1.4.1.9.1.569";
    public static final String ISR_878 = "1.3.6.1.4.1.9.1.570";
    public static final String IOSAP_801AGN="1.3.6.1.4.1.9.1.988";
    public static final String IOSAP_801GN="1.3.6.1.4.1.9.1.989";
    public static final String IOSAP_1141 ="1.3.6.1.4.1.9.1.1034";
    public static final String IOSAP_1142 ="1.3.6.1.4.1.9.1.1035";
    /**
     * ifType values (IF-MIB ifType), the type of interface.
     */
    
    public static final int IOSAP_IFTYPE_ETHERNET = 6;

    public static final int IOSAP_IFTYPE_EFASTTHERNET = 62;    

    /**
     * The three wired interface codes are separate constants, so code that treats every wired
     * interface alike has to test all of them.
     */
    public static final int IOSAP_IFTYPE_GIGABITETHERNET = 117;

    public static final int IOSAP_IFTYPE_802DOT11 = 71;

    public static final int IOSAP_IFTYPE_BRIDGE = 209;
    
    /**
     * Interface name 
     */
    public static final String Virtual_Dot11Radio = "Virtual-Dot11Radio";
}
