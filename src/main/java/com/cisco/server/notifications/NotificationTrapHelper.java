/*
 * Builds and sends SNMP v2c notifications that report exception text. buildTrapMessage packs the
 * text into a NotificationMsg with seven variable bindings in a fixed order; each binding's OID is
 * looked up by name from MibService. sendCderExceptionTrap then resolves the host and builds a
 * community target. It creates a notification PDU through SnmpHelper, copies the bindings in that
 * same order and hands the PDU to MediationService.
 */
package com.cisco.server.notifications;

import com.lorrono.common.mib.MibService;
import com.lorrono.common.mib.MibServiceApi;
import com.lorrono.common.net.LocalHostUtils;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.NotificationService;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Target;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;

/**
 * Helper class to build trap notification for CDER Exceptions.
 *
 */
public final class NotificationTrapHelper
{
    /* OIDs and constants for the CDER Exception notification */
    private final static String OID_CDEREXCEPID = "cderExcepId";
    /**
     * These names are passed to MibServiceApi.getOID, so each must match a name the MIB service
     * can resolve.
     */
    private final static String OID_CDEREXCEP_HOSTADDRESSTYPE = "cderExcepHostAddressType";
    private final static String OID_CDEREXCEP_HOSTADDRESS = "cderExcepHostAddress";
    private final static String OID_CDEREXCEP_PRIORITY = "cderExcepPriorityDescription";
    private final static String OID_CDEREXCEP_TIME = "cderExcepTime";
    private final static String OID_CDEREXCEP_DATA = "cderExcepData";
    private final static String OID_CDEREXCEP_REPORTEDBY = "cderExcepReportedBy";
    /**
     * Sent as the cderExcepReportedBy value; the exception id text below writes the same text
     * literally rather than using this constant.
     */
    private final static String CDEREXCEPID = "WCS-Notifs";
    private final static String CDEREXCEPPRIORITY = "Medium";

    private static NotificationTrapHelper instance = null;

    /**
     * Synchronized lazy creation keeps one shared instance even when first called from several
     * threads.
     */
    public static synchronized NotificationTrapHelper getInstance()
    {
        if (instance == null)
        {
            instance = new NotificationTrapHelper();
        }
        return instance;
    }

    private NotificationTrapHelper()
    {
        
    }
    
    /**
     * method to build a trap message. that is set the varBinds
     * @param msg the exception text
     * @return the message with its varBinds
     */
    public NotificationMsg buildTrapMessage(String msg)
    {
        // With a null prefix the exception id ends right after the bracketed time.
        return buildTrapMessage(msg, null);
    }
    
    /**
     * method to build a trap message. that is set the varBinds
     * @param msg the exception text
     * @param prefix text appended to the exception id, may be null
     * @return the message with its varBinds
     */
    public NotificationMsg buildTrapMessage(String msg, String prefix)
    {
        NotificationMsg notificationMsg = new NotificationMsg();
        MibServiceApi mibServiceApi = MibService.getInstance();
        notificationMsg.setMsg(msg);
        ArrayList varBinds = new ArrayList();
        // cderExcepId: exception identification with current time
        VariableBinding vb_cderExcepId = new VariableBinding();
        vb_cderExcepId.setOid(mibServiceApi.getOID(OID_CDEREXCEPID));
        Date date = new Date(System.currentTimeMillis());
        // A prefix of "-X" yields "WCS-Notifs[Time:<date>]-X". Date.toString formats the time in
        // the default time zone.
        if (prefix!=null)
        vb_cderExcepId.setVariable(new OctetString("WCS-Notifs[Time:"
                + date.toString() + "]" + prefix));
        else
         vb_cderExcepId.setVariable(new OctetString("WCS-Notifs[Time:"
                    + date.toString() + "]" ));
        varBinds.add(vb_cderExcepId);

        // cderExcepHostAddressType
        VariableBinding vb_cderExcepHostAddressType = new VariableBinding();
        vb_cderExcepHostAddressType.setOid(mibServiceApi
                .getOID(OID_CDEREXCEP_HOSTADDRESSTYPE));
        // The address type is the constant 1 on every message.
        vb_cderExcepHostAddressType.setVariable(new Integer32(1));
        varBinds.add(vb_cderExcepHostAddressType);

        // cderExcepHostAddress: management address of this host
        VariableBinding vb_cderExcepHostAddress = new VariableBinding();
        vb_cderExcepHostAddress.setOid(mibServiceApi
                .getOID(OID_CDEREXCEP_HOSTADDRESS));
        // The host address comes from LocalHostUtils at build time, not at send time.
        vb_cderExcepHostAddress.setVariable(new OctetString(LocalHostUtils
                .getInstance().getManagementAddress()));
        varBinds.add(vb_cderExcepHostAddress);

        // cderExcepPriorityDescription
        VariableBinding vb_cderExcepePriority = new VariableBinding();
        vb_cderExcepePriority.setOid(mibServiceApi
                .getOID(OID_CDEREXCEP_PRIORITY));
        vb_cderExcepePriority.setVariable(new OctetString(CDEREXCEPPRIORITY));
        varBinds.add(vb_cderExcepePriority);

        // cderExcepTime: hundredths of a second since the notification service started
        VariableBinding vb_cderExcepTime = new VariableBinding();
        vb_cderExcepTime.setOid(mibServiceApi.getOID(OID_CDEREXCEP_TIME));
        // Elapsed milliseconds since the notification service start time, divided by 10: 2500 ms
        // after start gives 250 ticks.
        vb_cderExcepTime
                .setVariable(new TimeTicks((System.currentTimeMillis() - NotificationService
                        .getInstance().getStartTime()) / 10));
        varBinds.add(vb_cderExcepTime);

        // cderExcepData: the exception text
        VariableBinding vb_cderExcepData = new VariableBinding();
        vb_cderExcepData.setOid(mibServiceApi.getOID(OID_CDEREXCEP_DATA));
        // The raw exception text is carried here as well as in the NotificationMsg itself.
        vb_cderExcepData.setVariable(new OctetString(msg));
        varBinds.add(vb_cderExcepData);

        // cderExcepReportedBy
        VariableBinding vb_cderExcepReportedBy = new VariableBinding();
        vb_cderExcepReportedBy.setOid(mibServiceApi
                .getOID(OID_CDEREXCEP_REPORTEDBY));
        vb_cderExcepReportedBy.setVariable(new OctetString(CDEREXCEPID));
        varBinds.add(vb_cderExcepReportedBy);

        // The list order set here is the order the bindings take in the PDU.
        notificationMsg.setVarBinds(varBinds);
        return notificationMsg;
    }

    /**
     * Send a exception trap based on the host, port, community and
     * message
     * 
     * @param host -
     *            host where Trap is sent
     * @param port -
     *            port where Trap is sent
     * @param community -
     *            SNMP community to use
     * @param notificationMsg - Message to be sent
     * 
     * @throws Exception
     *             when the host is unknown or sending the trap fails
     * 
     */
    public void sendCderExceptionTrap(String host, int port, String community,
            NotificationMsg notificationMsg) throws Exception
    {

        MediationService mediationService = null;

        OctetString targetAddress = null;
        UdpAddress targetUdpAddress = null;
        Target target = null;

        // ---------------------------------
        // Need to translate host/community name, that is IP address/string, to
        // SNMP4J
        // ---------------------------------
        try
        {
            // getByName accepts either a literal IP or a host name. A lookup failure is rethrown
            // as a plain Exception carrying the host name and the original cause.
            targetUdpAddress = new UdpAddress(InetAddress.getByName(host), port);
        } catch (UnknownHostException e2)
        {
            throw new Exception("UnknownHost: " + host, e2);
        }
        targetAddress = new OctetString(community);
        target = new CommunityTarget(targetUdpAddress, targetAddress);
        // Uses a v2c community target with zero retries, so a lost trap is sent only once.
        target.setVersion(SnmpConstants.version2c);
        target.setRetries(0);

        // ---------------------------------
        // Create SNMP4J formatted PDU
        // ---------------------------------

        PDU v2Pdu = SnmpHelper.getInstance().createSnmpPDUFromTarget(target,
                PDU.NOTIFICATION, null);
        ArrayList varBinds1 = notificationMsg.getVarBinds();
        // Each element is cast to VariableBinding, so the message's list must hold only bindings,
        // as buildTrapMessage produces.
        for (int i = 0; i < varBinds1.size(); i++)
            v2Pdu.add((VariableBinding) varBinds1.get(i));

        // ---------------------------------
        // Send PDU
        // ---------------------------------
        try
        {
            mediationService = MediationService.getInstance();
            // Only IOException is wrapped with the host name; runtime failures from mediation
            // propagate unchanged.
            mediationService.sendSnmpPDU(v2Pdu, target);
        } catch (IOException e1)
        {
            throw new Exception("Trap Send Failed to " + host, e1);
        }
        return;
    }
}
