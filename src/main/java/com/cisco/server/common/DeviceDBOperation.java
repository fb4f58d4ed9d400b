/*
 * Decides whether a controller's AAA database is full and how many entries it can still accept.
 * The decision depends on the controller's product version. At or above dbSizeSupportedSinceVer,
 * the controller's own capacity and used-entry count are read from the device. Below it, the
 * capacity comes from the device, while the used count is the total of six locally stored object
 * types that match the device's address. Read failures are logged and turned into fallback values
 * rather than thrown.
 */
package com.cisco.server.common;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.aaa.AAADatabase;
import com.cisco.server.managedobjects.aaa.ApAuth;
import com.cisco.server.managedobjects.aaa.BlackListClient;
import com.cisco.server.managedobjects.aaa.GuestUser;
import com.cisco.server.managedobjects.aaa.LocalManagementUser;
import com.cisco.server.managedobjects.aaa.LocalNetUser;
import com.cisco.server.managedobjects.aaa.MacFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.services.ConfigurationService;

/**
 *  
 * Utilities to determine if the content of the controller database
 * is full.
 */

public class DeviceDBOperation
{
    /**
     * The version threshold that picks the strategy: a controller whose product version compares
     * below this uses the locally counted path, and one equal to or above it uses the counts the
     * device reports.
     */
    public static final AesVersion dbSizeSupportedSinceVer =
        new AesVersion("5.3.8.0");
    /**
     *  
     * returns wether the AAA data base on the controller is full.
     * @return true if the db is full
     */

    public static boolean isAAADatabaseFull(final DeviceObject obj)
        throws InternalException
    {

        // The argument must be a Switch at run time, or the cast throws ClassCastException before
        // any version check.
        final Switch wlc = (Switch) obj;
        final AesVersion ver = new AesVersion(wlc.getProductVersion());
        if (ver.compareTo(dbSizeSupportedSinceVer) < 0)
        {
            int maxAllowedDBSize = getCurrentMaxDBSizeOnDevice(obj);
            // A value of -1 means the device read failed, and the method then reports not full
            // rather than guessing.
            if (maxAllowedDBSize < 0)
            {
                return false;
            }
            int wcsComputedUsedSize = getUsedDBSizeOnWCS(obj);
            // Full means capacity no greater than the local count: a capacity of 512 with 512
            // entries used returns true, and 511 used returns false.
            return (maxAllowedDBSize <= wcsComputedUsedSize);
        }
        else
        {
            return isAAA_DB_Full6_0_xx(obj);
        }
    }

    /**
     *  
     * returns wether the AAA data base on the controller is full,
     * using the used entries reported by the controller.
     * @return true if the db is full
     */

    private static boolean isAAA_DB_Full6_0_xx(final DeviceObject obj)
    {

        AAADatabase db = null;
        final String ipAddress = obj.getDeviceIpAddress();
        try
        {
            // Fetches the device's AAADatabase child object, which supplies both the capacity and
            // the used count for the comparison below.
            db = (AAADatabase) (ConfigurationService.getInstance()
                .getChildObjectFromDevice(obj.getObjectId(), "AAADatabase"));
            AesLogImpl
                .getInstance()
                .trace4(
                    AesLog.LOG_GENERAL,
                    "Remaning AAA Database size on WLC ",
                    ipAddress,
                    " is ",
                    Integer.toString(db.getCurrentDBSize()
                        - db.getDbCurrentlyUsedEntries()));
            // For example, a capacity of 2048 with 2048 entries used gives true, and with 2000
            // used gives false (48 remaining).
            return (db.getCurrentDBSize() <= db.getDbCurrentlyUsedEntries());

        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL,
                "Error in Fetching current AAA DB from Controller",
                ipAddress, e);
            // The exception is logged and not rethrown, so the method falls through to returning
            // false.
            AesLogImpl.getInstance().throwing(e);

        }

        return false;

    }

    /**
     *  
     * Returns the current allowed AAA data base entries on the controller
     * @return current allowed AAA data base entries.
     */
    public static int currentAllowedDBEntriesCount(final DeviceObject obj)
        throws InternalException
    {
        final Switch wlc = (Switch) obj;
        final AesVersion ver = new AesVersion(wlc.getProductVersion());

        if (ver.compareTo(dbSizeSupportedSinceVer) < 0)
        {
            int maxAllowedDBSize = getCurrentMaxDBSizeOnDevice(obj);
            int wcsComputedUsedSize = getUsedDBSizeOnWCS(obj);
            // The remaining count is capacity minus the local count, for example 512 - 480 = 32.
            // If the device read failed, the capacity is -1 and the result is -1 minus the count.
            return (maxAllowedDBSize - wcsComputedUsedSize);
        }
        else
        {
            AAADatabase db = null;
            final String ipAddress = obj.getDeviceIpAddress();
            try
            {
                db = (AAADatabase) ConfigurationService.getInstance()
                    .getChildObjectFromDevice(obj.getObjectId(),
                        "AAADatabase");
                AesLogImpl.getInstance().trace4(
                    AesLog.LOG_GENERAL,
                    "Remaning AAA Database size on WLC ", ipAddress,
                    " is ",
                    Integer.toString(db.getCurrentDBSize()
                        - db.getDbCurrentlyUsedEntries()));
                // The remaining entries come straight from the device, for example 2048 - 2000 =
                // 48.
                return (db.getCurrentDBSize() - db
                    .getDbCurrentlyUsedEntries());

            }
            catch (Exception e)
            {
                AesLogImpl.getInstance().error3(
                    AesLog.LOG_GENERAL,
                    "Error in Fetching current AAA DB from Controller",
                    ipAddress, e);
                AesLogImpl.getInstance().throwing(e);

            }

            // -1 is returned only when the device read threw; the older path can also produce
            // negative values.
            return -1;
        }
    }
    /**
     * Helper function which fetches the paramteres of the controller
     * from the device and reads the database size of the controller
     * @param obj
     * @return current database size, or -1 if it could not be fetched
     * @throws InternalException
     */
    private static int getCurrentMaxDBSizeOnDevice(final DeviceObject obj)
        throws InternalException
    {
        AAADatabase db = null;
        final String ipAddress = obj.getDeviceIpAddress();
        try
        {
            db = (AAADatabase) ConfigurationService.getInstance()
                .getChildObjectFromDevice(obj.getObjectId(), "AAADatabase");
        }
        catch (Exception e)
        {
            AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL,
                "Error in Fetching current AAA DB from Controller",
                ipAddress, e);
            AesLogImpl.getInstance().throwing(e);
            // Returning -1 here tells the callers that the capacity is unknown; the capacity
            // itself is otherwise the device's current database size.
            return -1;
        }
        AesLogImpl
            .getInstance()
            .trace4(
                AesLog.LOG_GENERAL,
                "Allowed AAA Database size on WLC", ipAddress, "is ",
                Integer.toString(db.getCurrentDBSize()));
        return (db.getCurrentDBSize());
    }
    /**
     *  
     * Computes the used up database size  on the wcs
     * @return used db size on the wcs
     */
    private static int getUsedDBSizeOnWCS(DeviceObject obj)
        throws InternalException
    {
        final ConfigurationService myCfgSvc =
            ConfigurationService.getInstance();
        final String deviceIpAddress = obj.getDeviceIpAddress();
        // Each of the six criteria selects one object type whose deviceIpAddress equals the
        // controller's address, so only entries tied to this controller are counted.
        final QueryCriteria crit1 = new QueryCriteria(LocalManagementUser.class)
            .setExpression(Exprs.eq("deviceIpAddress", deviceIpAddress));
        final QueryCriteria crit2 = new QueryCriteria(GuestUser.class)
            .setExpression(Exprs.eq("deviceIpAddress", deviceIpAddress));
        final QueryCriteria crit3 =
            new QueryCriteria(MacFilter.class).setExpression(Exprs.eq(
                "deviceIpAddress", deviceIpAddress));
        final QueryCriteria crit4 =
            new QueryCriteria(LocalNetUser.class).setExpression(Exprs.eq(
                "deviceIpAddress", deviceIpAddress));
        final QueryCriteria crit5 = new QueryCriteria(BlackListClient.class)
            .setExpression(Exprs.eq("deviceIpAddress", deviceIpAddress));
        final QueryCriteria crit6 =
            new QueryCriteria(ApAuth.class).setExpression(Exprs.eq(
                "deviceIpAddress", deviceIpAddress));

        // The used size is the sum of the six per-type counts, for example 10 + 5 + 20 + 3 + 2 + 0
        // = 40.
        int count = myCfgSvc.getObjectCount(crit1)
            + myCfgSvc.getObjectCount(crit2)
            + myCfgSvc.getObjectCount(crit3)
            + myCfgSvc.getObjectCount(crit4)
            + myCfgSvc.getObjectCount(crit5)
            + myCfgSvc.getObjectCount(crit6);
        AesLogImpl.getInstance().trace4(AesLog.LOG_GENERAL,
            "Current AAA Database size on WCS for WLC ", deviceIpAddress,
            "is ", Integer.toString(count));
        return count;
    }
}
