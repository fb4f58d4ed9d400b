/*
 * Adds device checks around the spanning-tree provisioning inherited from Dot1dStpCG. Both
 * provision2 and reprovision first test reachability using the parent Switch's SNMP settings, and
 * they throw DeviceUnreachableException if the device cannot be reached. An unreachable error
 * raised later, during the work itself, is only logged. getSnmpProperties supplies those settings
 * with read and write timeouts set to 10.
 */
package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.services.MediationService;

import java.util.Collection;

public class Dot1dStp
    extends Dot1dStpCG
{
    protected void provision2(Collection objList)
        throws InternalException, ObjectNotFoundException, DeviceUnreachableException, SnmpOperationException, InvalidArgumentException, IllegalOperationException
    {
        SnmpPropertiesIf props = getSnmpProperties();
        if(!MediationService.getInstance().isDeviceReachable(props))
            throw new DeviceUnreachableException("MEDIATION-2", new Object[] {
                props.getDeviceIpAddress()
            });
        try
        {
            // The device's current values are read first; if its forward delay is below the
            // configured one, that single property is written before super.provision2 pushes the
            // rest. For example, a device value of 15 with 20 configured is written here, while a
            // device value of 20 with 15 configured is left to super.
            Dot1dStp devDot1Stp = (Dot1dStp)getPropertiesFromDevice();
            if(devDot1Stp.getStpBridgeForwardDelay() < getStpBridgeForwardDelay())
                setPropertyInDevice("stpBridgeForwardDelay");
            super.provision2(objList);
        }
        catch(DeviceUnreachableException e)
        {
            // The error is logged here and not rethrown, so provision2 returns normally; other
            // exception types still propagate.
            AesLogImpl logger = AesLogImpl.getInstance();
            logger.throwing(AesLog.LOG_OBJ_MGR, "Dot1dStpHelper", "provision", e);
        }
    }

    public void reprovision(DeviceObject objectToCompare, boolean addIfMissing)
        throws InternalException, ObjectNotFoundException, DeviceUnreachableException, SnmpOperationException, InvalidArgumentException, IllegalOperationException
    {
        SnmpPropertiesIf props = getSnmpProperties();
        if(!MediationService.getInstance().isDeviceReachable(props))
            throw new DeviceUnreachableException("MEDIATION-2", new Object[] {
                props.getDeviceIpAddress()
            });
        try
        {
            super.reprovision(objectToCompare, addIfMissing);
        }
        catch(DeviceUnreachableException e)
        {
            AesLogImpl logger = AesLogImpl.getInstance();
            logger.throwing(AesLog.LOG_OBJ_MGR, "Dot1dStpHelper", "reprovision", e);
        }
    }

    public SnmpPropertiesIf getSnmpProperties()
        throws InternalException
    {
        // The parent must be a Switch, or the cast fails.
        SnmpPropertiesIf ret = ((Switch)getParent()).getSnmpProperties();
        ret.setReadTimeout(10);
        ret.setWriteTimeout(10);
        return ret;
    }


}
