/*
 * Refreshes a controller's standard and custom signature objects by rediscovering the StdSignature
 * and CustomSignature classes over the controller's SNMP properties. Both overloads open one
 * persistence transaction and share a TransactionQueryCache between the two refreshClass calls.
 * Both end the transaction in finally, and the id overload first loads the Switch inside that
 * transaction. Failures are logged and never thrown to the caller.
 */
package com.cisco.server.managedobjects.bridge;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.DiscoveryService;
import com.cisco.server.services.PersistenceService;

public class SignatureConfigHelper
{

    public SignatureConfigHelper()
    {
    }

    public static void refreshSignatureConfigObjects(long controllerId)
    {
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Refreshing WCS Signature Database");
        // Label for log messages until the real address is known; controller id 42 gives
        // "Switch#42".
        String deviceIpAddress = (new StringBuilder("Switch#")).append(controllerId).toString();
        UserTransaction transaction = null;
        try
        {
            transaction = PersistenceService.getInstance().beginTransaction("SignatureConfigHelper.refreshSignatureConfigObjects");
            TransactionQueryCache tc = new TransactionQueryCache(transaction);
            Switch controller = (Switch)transaction.getObjectById(Switch.class, controllerId);
            // A missing controller raises ObjectNotFoundException, which the catch below logs
            // under the label built from the id.
            if(controller == null)
                throw new ObjectNotFoundException("COMMON-11", deviceIpAddress);
            deviceIpAddress = controller.getDeviceIpAddress();
            // StdSignature is refreshed before CustomSignature, both within the same transaction
            // and query cache.
            DiscoveryService.getInstance().refreshClass("StdSignature", controller.getSnmpProperties(), controller, true, tc);
            DiscoveryService.getInstance().refreshClass("CustomSignature", controller.getSnmpProperties(), controller, true, tc);
        }
        catch(Exception ex)
        {
            AesLogImpl.getInstance().throwing(ex);
            AesLogImpl.getInstance().error5(AesLog.LOG_GENERAL, "Failed to Refresh WCS Signature Database for Controller ", deviceIpAddress, " due to \"", ex, "\"");
        }
        finally
        {
            // end() runs whether the refresh succeeded or failed; an error from it is only logged.
            if(transaction != null)
                try
                {
                    transaction.end();
                }
                catch(Exception endTxEx)
                {
                    AesLogImpl.getInstance().throwing(endTxEx);
                }
        }
    }

    /**
     * Uses the given Switch directly with no lookup, so it must be non-null; its address appears
     * in failure messages.
     */
    public static void refreshSignatureConfigObjects(Switch controller)
    {
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Refreshing WCS Signature Database");
        UserTransaction transaction = null;
        try
        {
            transaction = PersistenceService.getInstance().beginTransaction("SignatureConfigHelper.refreshSignatureConfigObjects");
            TransactionQueryCache tc = new TransactionQueryCache(transaction);
            DiscoveryService.getInstance().refreshClass("StdSignature", controller.getSnmpProperties(), controller, true, tc);
            DiscoveryService.getInstance().refreshClass("CustomSignature", controller.getSnmpProperties(), controller, true, tc);
        }
        catch(Exception ex)
        {
            AesLogImpl.getInstance().throwing(ex);
            AesLogImpl.getInstance().error5(AesLog.LOG_GENERAL, "Failed to Refresh WCS Signature Database for Controller ", controller.getDeviceIpAddress(), " due to \"", ex, "\"");
        }
        finally
        {
            if(transaction != null)
                try
                {
                    transaction.end();
                }
                catch(Exception endTxEx)
                {
                    AesLogImpl.getInstance().throwing(endTxEx);
                }
        }
    }
}
