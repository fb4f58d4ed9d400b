/*
 * Turns the varbinds of a mobile-station SNMP trap into readable text: a constructor fills the
 * inherited fields through populate, and two bind overrides refresh reasonMsg whenever a
 * reason-code varbind is bound. Static lookup methods map integer codes from station reason,
 * blacklisting and diagnostic traps to fixed messages, and two instance methods map association
 * mode and radio interface codes. Every lookup starts from "Unknown" and keeps it for any code its
 * switch does not list.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.common.errors.InternalException;

import java.util.List;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;

public class MobileStationTrapParameters extends MobileStationTrapParametersCG
{

    /**
     * Set only by the two bind overrides below, so it stays null when the trap carried neither
     * reason-code varbind.
     */
    private String reasonMsg;

    public MobileStationTrapParameters()
    {
    }
    
    /**
     * Binds the varbinds through the inherited populate, which is what reaches the bind overrides
     * and so sets reasonMsg; the no-argument constructor skips this and leaves reasonMsg null.
     */
    public MobileStationTrapParameters(List varbinds)
        throws InternalException
    {
        populate(varbinds);
    }

    /**
     * Registers this subclass, not the generated superclass, through the inherited registerClass.
     */
    public static void register()
    {
        registerClass(com.cisco.server.faultmanagement.MobileStationTrapParameters.class);
    }

    public String getReasonMsg()
    {
        return reasonMsg;
    }

    /**
     * Lets the superclass handle the varbind first, then reads the inherited reasonCode field and
     * translates it with the station reason table; with the two calls reversed the message would
     * describe whatever reasonCode held before.
     */
    @Override
    public void bindBsnStationReasonCode(OID var, Variable value, int colIndex)
    {
        super.bindBsnStationReasonCode(var, value, colIndex);
        reasonMsg = convertReasonCodeToMessage(reasonCode);
    }

    /**
     * Same order as the override above, but the inherited reasonCode field goes through the
     * blacklisting table, so a code of 3 gives "Attempted to use IP Address assigned to another
     * device" rather than "Deauthenticated. Leaving.".
     */
    @Override
    public void bindBsnStationBlacklistingReasonCode(OID var, Variable value, int colIndex)
    {
        super.bindBsnStationBlacklistingReasonCode(var, value, colIndex);
        reasonMsg = convertBlacklistReasonCodeToMessage(reasonCode);
    }

    /**
     * Codes 1 to 9, 40 to 46 and 99 have messages; any other value, such as 0 or 10, returns
     * "Unknown". For example 42 returns "Unicast cipher Invalid".
     */
    public static String convertReasonCodeToMessage(int reasonCode)
    {
        String reasonMessage = "Unknown";
        switch(reasonCode)
        {
        case 1:
            reasonMessage = "Unspecified";
            break;

        case 2:
            reasonMessage = "Previous Authentication Not Valid.";
            break;

        case 3:
            reasonMessage = "Deauthenticated. Leaving.";
            break;

        case 4:
            reasonMessage = "Disassociated due to inactivity,";
            break;

        case 5:
            reasonMessage = "Disassociated. AP is Busy.";
            break;

        case 6:
            reasonMessage = "Class 2 frame from non authenticated Client.";
            break;

        case 7:
            reasonMessage = "Class 2 frame from non associated Client.";
            break;

        case 8:
            reasonMessage = "Disassociated. Client has left.";
            break;

        case 9:
            reasonMessage = "Client trying to associated without authenticating";
            break;

        case 40:
            reasonMessage = "Invalid Information Element";
            break;

        case 41:
            reasonMessage = "Group Cipher Invalid";
            break;

        case 42:
            reasonMessage = "Unicast cipher Invalid";
            break;

        case 43:
            reasonMessage = "akmpInvalid";
            break;

        case 44:
            reasonMessage = "Unsupported Rsn Version";
            break;

        case 45:
            reasonMessage = "Invalid RsnIe Capabilities";
            break;

        case 46:
            reasonMessage = "Cipher Suite Rejected";
            break;

        case 99:
            reasonMessage = "Missing Reason Code";
            break;
        }
        return reasonMessage;
    }

    /**
     * Covers codes 1 to 5; case 4 appearing before case 2 changes nothing because a switch matches
     * by value, not by position.
     */
    protected static String convertBlacklistReasonCodeToMessage(int reasonCode)
    {
        String reasonMessage = "Unknown";
        switch(reasonCode)
        {
        case 1:
            reasonMessage = "802.11 Authentication failed repeatedly";
            break;

        case 4:
            reasonMessage = "802.1X Authentication failed 3 times.";
            break;

        case 2:
            reasonMessage = "802.11 Association failed repeatedly";
            break;

        case 3:
            reasonMessage = "Attempted to use IP Address assigned to another device";
            break;

        case 5:
            reasonMessage = "Web Authentication failed 3 times.";
            break;
        }
        return reasonMessage;
    }

    /**
     * Unlike the other tables this one starts at 0, so 0 yields "Returning after test." rather
     * than "Unknown"; negative codes and codes above 11 fall back to "Unknown".
     */
    public static String convertDiagTrapReasonCodeToMessage(int reasonCode)
    {
        String reasonMessage = "Unknown";
        switch(reasonCode)
        {
        case 0:
            reasonMessage = "Returning after test.";
            break;

        case 1:
            reasonMessage = "Unreliable Link.";
            break;

        case 2:
            reasonMessage = "802.11 Authentication Failure";
            break;

        case 3:
            reasonMessage = "802.11 Association Failure";
            break;

        case 4:
            reasonMessage = "RSNA Failure";
            break;

        case 5:
            reasonMessage = "DHCP Failure";
            break;

        case 6:
            reasonMessage = "DNS Failure";
            break;

        case 7:
            reasonMessage = "IP Connectivity Failure";
            break;

        case 8:
            reasonMessage = "802.1x Authentication Failure";
            break;

        case 9:
            reasonMessage = "Failure to negotiate a common EAP method.";
            break;

        case 10:
            reasonMessage = "User initiated, reason unspecified.";
            break;

        case 11:
            reasonMessage = "In process of executing test.";
            break;
        }
        return reasonMessage;
    }

    /**
     * Code 1 and any unlisted code both produce "Unknown", so a caller cannot tell them apart from
     * the result.
     */
    public String convertAssociationModeToString(int associationMode)
    {
      String associationModeStr = "Unknown";
        switch (associationMode) {
        case 1:
            associationModeStr = "Unknown";
            break;

        case 2:
            associationModeStr = "Wep";
            break;

        case 3:
            associationModeStr = "WPA";
            break;

        case 4:
            associationModeStr = "WPA2";
            break;

        }
        return associationModeStr;
    }

    /**
     * Only 1 and 2 are mapped; any other phy type, including 0, returns "Unknown".
     */
    public String convertInterfaceToString(int phyType)
    {
        String phyString = "Unknown";
        switch(phyType)
        {
        case 1:
            phyString = "802.11b/g";
            break;

        case 2:
            phyString = "802.11a";
            break;
        }
        return phyString;
    }
}
