package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.Collection;
import java.util.Vector;

/**
 * Trap filter to create a nms event when an unsupported access point joins the
 * controller
 * 
 */
public class UnsupportedApTrapFilter
        implements TrapFilter, TrapConstants, SeverityConstants
{

    public UnsupportedApTrapFilter()
    {
        // Registration runs when the filter is built, ahead of any handleTrap call that parses
        // bindings with UnsupportedApTrapParameters.
        UnsupportedApTrapParameters.register();
    }

    /**
     * @return the list of handled trap types for this batch processor.
     */
    public String[] getHandledTrapTypes()
    {
        // This returns the static array itself. Its entries must stay in step with the type check
        // in handleTrap.
        return HANDLED_TRAP_TYPES;
    }

    /**
     * Called to create any structure that will be required by
     * computeLockObjects and handleTrap
     */
    public Object createBatchInfo()
    {
        // No batch state is kept, so handleTrap always receives a null batchInfo.
        return null;
    }

    /**
     * @return Is this batch process exclusive?
     */
    public boolean isExclusive()
    {
        return false;
    }

    /**
     * @return Does this batch process require locks?
     */
    public boolean requiresLocks()
    {
        return false;
    }

    /**
     * @return the list of lock names to be used for this batch.
     */
    public Collection<Object> computeLockObjects( String trapType,
            ReceivedPDUInfo trap, TransactionQueryCache cache, Object batchInfo )
            throws Exception
    {
        // No locks are computed, which matches requiresLocks returning false.
        return null;
    }

    /**
     * Create NMS events for unsupported APs joining the controller
     */
    public Object handleTrap( String trapType, ReceivedPDUInfo trap,
            TransactionQueryCache cache, Object batchInfo ) throws Exception
    {

        NmsEvent event = new NmsEvent();
        String ipAddress = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(
                trap, cache );
        Switch myController = TrapsHelper.getInstance().getSwitchByIpAddress(
                ipAddress, cache );

        // A trap whose sender is not a known controller produces no event, only a trace.
        if (myController == null)
        {
            AesLogImpl.getInstance().trace1( AesLog.LOG_FAULTS,
                    "UnsupportedApTrap received from unknown switch "
                            + ipAddress );
            return null;
        }

        // The event is filled in only after the controller check succeeds.
        event.setEventTime( trap.getReceiveTime() );
        event.setNode( ipAddress );
        event.setGeneratedBy( "Controller" );

        Vector variableBindings = trap.getPdu().getVariableBindings();
        UnsupportedApTrapParameters trapParam = new UnsupportedApTrapParameters(
                variableBindings );

        // Get information needed to create the event
        String apMac = trapParam.getBsnAPDot3MacAddress();
        String apName = trapParam.getBsnAPName();

        // Only UNSUPPORTED_AP yields an event. Any other type is traced and returns null.
        if (trapType.equals( "UNSUPPORTED_AP" ))
        {
            event.setSource( "Lrad!" + apMac );
            event.setCategory( CategoryMap.getInstance().getCategory(
                    "UNSUPPORTED_AP" ) );
            event.setEntity( "UNSUPPORTED_AP" + "_" + apMac + "_" + ipAddress );
            event.setSeverity( SeverityMap.getInstance().getSeverity(
                    "UNSUPPORTED_AP" ) );
            event.setType( "UNSUPPORTED_AP" );
            event.setSourceDisplayName( "AP" + " "
                    + apName + "/" + apMac );

            // The message arguments are passed as AP name, then controller address.
            event.setText( ResourceSupportUtil.getFormattedString(
                    "AlertMessage", "UNSUPPORTED_AP", new Object[]
                    { apName, ipAddress } ) );

            event.setHelp( ResourceSupportUtil.getFormattedString(
                    "AlertHelp", "UNSUPPORTED_AP", new Object[]{} ) );

            return event;
        }

        AesLogImpl.getInstance().trace1( AesLog.LOG_FAULTS,
                "Unknown trap in UnsupportedApTrapFilter, not creating a null event" );
        return null;
    }

    // List of handled traps
    static private final String HANDLED_TRAP_TYPES[] =
    { "UNSUPPORTED_AP" };
}
