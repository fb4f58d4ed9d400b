/*
 * Looks up which access points reported a given device, by its MAC address, and turns each
 * distinct report into a detail object. collectLradDetails takes the list of switches (cached or
 * loaded from configuration) and submits one OneSwitchCollector per reachable switch to the
 * "foreground" thread pool. Each task queries its switch through MonitorService and returns the
 * raw report rows. The rows are merged and de-duplicated by a key, each is matched to a configured
 * Lrad by MAC address, and each match is turned into a detail object. Each nested subclass
 * supplies the row type, key, lookup and detail step for one kind of detected device.
 */
package com.cisco.server.monitor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.wlan.ClientCalibRssiData;
import com.cisco.server.managedobjects.wlan.MobileStationApRssiData;
import com.cisco.server.managedobjects.wlan.RfTagRssiData;
import com.cisco.server.managedobjects.wlan.RogueApDetectingLrad;
import com.cisco.server.managedobjects.wlan.RogueClientAirespaceAP;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MonitorService;
import com.cisco.server.util.ThreadPoolCallbackImpl;
import com.cisco.server.util.ThreadPoolTask;
import com.cisco.server.util.ThreadPools;
import com.cisco.server.util.WCSThreadPool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Template for the collection steps: the fixed fan-out, merge and lookup logic is here, and each
 * subclass supplies only the abstract accessors, which are called on the caller's thread and on
 * pool threads.
 */
public abstract class DetectingLradDetailCollector {

    //---------------------------------------------------------------
    // Inner class
    //---------------------------------------------------------------

    class OneSwitchCollector implements ThreadPoolTask
    {
        /**
         * The switch that this task queries; the MAC address being searched for is read from the
         * outer collector and is never changed by the task.
         */
        Switch switchObj;

        OneSwitchCollector(Switch switchObj)
        {
            this.switchObj = switchObj;
        }

        /**
         * Called by the thread pool; the list it returns (or null) is handed to the shared
         * callback, and collectLradDetails reads it back from there.
         */
        public Object runTask() throws Exception
        {
            return collectLradDetailsOneSwitch(switchObj);
        }
    }

    //---------------------------------------------------------------
    // Attributes for DetectingLradDetailCollector
    //---------------------------------------------------------------

    private String detectableDeviceMacAddress;
    /**
     * A null value means "load from configuration on next use"; any non-null list, even an empty
     * one, is used as given and is not reloaded.
     */
    private List switchesToQuery;


    //---------------------------------------------------------------
    // Constructor and methods for DetectingLradDetailCollector
    //---------------------------------------------------------------

    private DetectingLradDetailCollector()
    {
    }

    /**
     * With this form, the switch list is left null so that the first getSwitchesToQuery call loads
     * every configured Switch.
     */
    private DetectingLradDetailCollector(String detectableDeviceMacAddress)
    {
        this.detectableDeviceMacAddress = detectableDeviceMacAddress;
        this.switchesToQuery = null;
    }

    /**
     * The caller's list is kept as given, so later changes to that list also change which switches
     * are queried.
     */
    private DetectingLradDetailCollector(String detectableDeviceMacAddress, List switchesToQuery)
    {
        this.detectableDeviceMacAddress = detectableDeviceMacAddress;
        this.switchesToQuery = switchesToQuery;
    }

    /**
     * Clears the cached list so that the next getSwitchesToQuery reloads all Switch objects from
     * ConfigurationService.
     */
    public void invalidateSwitchesToQuery()
    {
        switchesToQuery = null;
    }

    /**
     * Loads the switches lazily and caches them, so repeated collections on one instance reuse the
     * same list until it is invalidated or replaced.
     */
    public List getSwitchesToQuery() throws InternalException
    {
        if (switchesToQuery == null)
        {
            switchesToQuery = ConfigurationService.getInstance().getObjectsByClass("Switch");
        }

        return switchesToQuery;
    }

    public void setSwitchesToQuery(List switchesToQuery)
    {
        this.switchesToQuery = switchesToQuery;
    }

    /**
     * Runs the full collection and blocks the caller until the pool results are gathered; the
     * result is a list of subclass-specific detail objects, one for each unique key that matched a
     * configured Lrad.
     */
    public List collectLradDetails()
            throws ObjectNotFoundException, InternalException
    {

        List finalResults = new ArrayList();

        List switches = getSwitchesToQuery();

        // With no switches, no pool work is started and an empty list is returned rather than
        // null.
        if (switches == null || switches.size() == 0)
        {
            return finalResults;
        }

        OneSwitchCollector task;
        Switch switchObj;

        // Sized by the full switch count, including unreachable switches that the loop below
        // skips.
        ThreadPoolCallbackImpl callback = new ThreadPoolCallbackImpl(switches.size());
        WCSThreadPool threadPool = ThreadPools.getInstance().getPool("foreground");

        for (int i = 0; i < switches.size(); i++)
        {
            switchObj = (Switch)switches.get(i);

            // Switches already marked unreachable get no task, so one collection does not wait on
            // switches that are known to be down.
            if (switchObj.getReachable() == false)
            {
                // skip the unreachable device
                continue;
            }

            task = new OneSwitchCollector(switchObj);
            threadPool.submitTask(task, callback);
        }

        // Gathers what each task returned; every element is then passed to getLradKey, so each
        // element must be a report row of the subclass's type.
        List collectedRawData = callback.getResults();

        // De-duplicates rows by subclass key; when two switches report the same key, the later row
        // in result order replaces the earlier one. For example, RF tag rows "aa:bb!1" from two
        // switches leave one entry.
        Map uniqueLrads = new HashMap();
        Object elem;
        String mapKey;
        for (int i = 0; i < collectedRawData.size(); i++)
        {
             elem = collectedRawData.get(i);
             mapKey = getLradKey(elem);
             uniqueLrads.put(mapKey, elem);
        }

        Collection collectionUniqueLrads = uniqueLrads.values();
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
                  "   DetectingLradDetailCollector.collectLradDetails: found " + collectionUniqueLrads.size() +
                  " unique detecting Lrads");

        String lradMacAddr;
        List lrads;
        Object rawData;
        Lrad lrad;
        Properties props;

        // Rows that share an AP MAC but differ in the rest of the key (for example, two radio
        // types) each cause their own Lrad lookup and produce their own result.
        for (Iterator it = collectionUniqueLrads.iterator(); it.hasNext(); )
        {
            rawData = it.next();
            lradMacAddr = getLradMacAddress(rawData);

            props = new Properties();
            props.put("macAddress", lradMacAddr);
            lrads = getLrads(props);

            // A row whose AP is not in configuration is dropped silently, so finalResults can be
            // shorter than the unique-row count logged above.
            if (lrads.size() == 0)
            {
                continue;
            }
            // Only the first Lrad that matches the MAC address is used; any further matches are
            // ignored.
            lrad = ((Lrad)lrads.get(0));
            finalResults.add(getLradDetails(lrad, rawData));
        }

        return finalResults;
    }

    /**
     * Runs on a pool thread for one switch. It returns the switch's report rows for the target
     * device, or null when the switch turns out to be unreachable or has no rows. Any other
     * exception from the query is thrown out of runTask.
     */
    private List collectLradDetailsOneSwitch(Switch switchObj)
            throws ObjectNotFoundException, InvalidArgumentException,
                   SnmpOperationException, IllegalOperationException, InternalException
    {

        // The filter is a single attribute: for example, subclass name "macAddress" mapped to the
        // device MAC given to the constructor, together with the report class name from
        // getDetectingLradClassName.
        Map keyAttrs = new HashMap();
        keyAttrs.put(getDetectingLradKeyAttrName(), detectableDeviceMacAddress);

        List rawDescriptors = null;
        try
        {
            rawDescriptors =
                MonitorService.getInstance().getObjectsFromDeviceByKeyAttributes(
                switchObj, getDetectingLradClassName(), keyAttrs);
        }
        catch (DeviceUnreachableException dux)
        {
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
                "DetectingLradDetailCollector.collectLradDetailsOneSwitch: switch is unreachable: " +
                switchObj.getDeviceIpAddress());
            // A switch that goes down during the query gives null rather than failing the whole
            // collection.
            return null;
        }

        // Both a null list and an empty list are reported back as null.
        if (rawDescriptors == null || rawDescriptors.size() == 0)
        {
            return null;
        }

        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
                "-- DetectingLradDetailCollector.collectLradDetailsOneSwitch: exit for switch " +
                switchObj.getDeviceIpAddress() + " (got " + rawDescriptors.size() + " Lrads)");
        return rawDescriptors;
    }

    //---------------------------------------------------------------
    // Abstract methods for DetectingLradDetailCollector
    //   (specific implemented by the sub-class to serve different
    //    data collections)
    //---------------------------------------------------------------

    protected abstract String getLradMacAddress(Object rawData);
    /**
     * The returned key decides which rows merge in collectLradDetails: rows with equal keys are
     * kept once, and rows with different keys each become a result.
     */
    protected abstract String getLradKey(Object rawData);
    /**
     * Receives a Properties object holding only "macAddress"; collectLradDetails uses just the
     * first element of the list and skips rows for which the list is empty.
     */
    protected abstract List getLrads(Properties attributes) throws InternalException;
    /**
     * Builds the per-AP result object for one de-duplicated row; whatever this returns is added to
     * finalResults unchanged.
     */
    protected abstract Object getLradDetails(Lrad lrad, Object rawData)
            throws ObjectNotFoundException, InternalException;

    protected abstract String getDetectableDeviceClassName();
    /**
     * Name of the attribute that the switch-side query filters on; it is paired with the device
     * MAC in collectLradDetailsOneSwitch.
     */
    protected abstract String getDetectingLradKeyAttrName();
    /**
     * Class name of the rows requested from each switch; getLradKey, getLradMacAddress and
     * getLradDetails cast rows to the matching type.
     */
    protected abstract String getDetectingLradClassName();

    //---------------------------------------------------------------
    // Concrete subclasses for each type of data collections
    //---------------------------------------------------------------

    //--------------------------------------
    // for RF tag
    //--------------------------------------
    public static class RfTagCollector extends DetectingLradDetailCollector
    {
        private RfTagCollector()
        {
            super();
        }

        public RfTagCollector(String detectableDeviceMacAddress)
        {
            super(detectableDeviceMacAddress);
        }

        public RfTagCollector(String detectableDeviceMacAddress, List switchesToQuery)
        {
            super(detectableDeviceMacAddress, switchesToQuery);
        }

        protected String getLradMacAddress(Object rawData)
        {
            RfTagRssiData rfTagRssiData = ((RfTagRssiData)rawData);
            return rfTagRssiData.getDetectingApMacAddr();
        }

        /**
         * For example, AP MAC "00:0b:85:01:02:03" with interface type 1 gives key
         * "00:0b:85:01:02:03!1", so the same AP reporting on another interface type is kept as a
         * separate row.
         */
        protected String getLradKey(Object rawData)
        {
            RfTagRssiData rfTagRssiData = ((RfTagRssiData)rawData);
            /**
             * We combine detecting AP mac address and
             * AP interface type to identify a Lrad.
             */
            String key =
                rfTagRssiData.getDetectingApMacAddr() + "!" +
                rfTagRssiData.getApIfType();
            return key;
        }

        protected String getDetectableDeviceClassName()
        {
            return "RfTag";
        }

        protected String getDetectingLradKeyAttrName()
        {
            return "macAddress";
        }

        protected String getDetectingLradClassName()
        {
            return "RfTagRssiData";
        }

        /**
         * Searches configured "Lrad" objects by the given properties; every subclass here uses the
         * same lookup.
         */
        protected List getLrads(Properties attributes)
                throws InternalException
        {
            return ConfigurationService.getInstance().getObjectsByProperties("Lrad", attributes);
        }

        protected Object getLradDetails(Lrad lrad, Object rawData)
                throws ObjectNotFoundException, InternalException
        {
            return lrad.getDetailsForRfTagApRssiData((RfTagRssiData)rawData);
        }
    }

    //--------------------------------------
    // for Rogue client
    //--------------------------------------
    public static class RogueClientCollector extends DetectingLradDetailCollector
    {
        private RogueClientCollector()
        {
            super();
        }

        public RogueClientCollector(String detectableDeviceMacAddress)
        {
            super(detectableDeviceMacAddress);
        }

        public RogueClientCollector(String detectableDeviceMacAddress, List switchesToQuery)
        {
            super(detectableDeviceMacAddress, switchesToQuery);
        }

        protected String getLradMacAddress(Object rawData)
        {
            RogueClientAirespaceAP rogueClientAirespaceAP = ((RogueClientAirespaceAP)rawData);
            return rogueClientAirespaceAP.getDetectingLradMacAddress();
        }

        /**
         * The "!" separator keeps the MAC and the radio type apart, so one AP reporting on two
         * radio types gives two keys.
         */
        protected String getLradKey(Object rawData)
        {
            RogueClientAirespaceAP rogueClientAirespaceAP = ((RogueClientAirespaceAP)rawData);
            /**
             * We combine detecting LRAD mac address and LRAD interface
             * type (radio type) to identify a Lrad.
             */
            String key =
                rogueClientAirespaceAP.getDetectingLradMacAddress() + "!" +
                rogueClientAirespaceAP.getRadioType();

            return key;
        }

        protected String getDetectableDeviceClassName()
        {
            return "RogueClient";
        }

        protected String getDetectingLradKeyAttrName()
        {
            return "macAddress";
        }

        protected String getDetectingLradClassName()
        {
            return "RogueClientAirespaceAP";
        }

        protected List getLrads(Properties attributes)
                throws InternalException
        {
            return ConfigurationService.getInstance().getObjectsByProperties("Lrad", attributes);
        }

        protected Object getLradDetails(Lrad lrad, Object rawData)
                throws ObjectNotFoundException, InternalException
        {
            return lrad.getDetailsForRogueClientApRssiData((RogueClientAirespaceAP)rawData);
        }

    }

    //--------------------------------------
    // for legitimate client
    //--------------------------------------
    public static class LegitimateClientCollector extends DetectingLradDetailCollector
    {
        private LegitimateClientCollector()
        {
            super();
        }

        public LegitimateClientCollector(String detectableDeviceMacAddress)
        {
            super(detectableDeviceMacAddress);
        }

        public LegitimateClientCollector(String detectableDeviceMacAddress, List switchesToQuery)
        {
            super(detectableDeviceMacAddress, switchesToQuery);
        }

        protected String getLradMacAddress(Object rawData)
        {
            MobileStationApRssiData mobileStationApRssiData = ((MobileStationApRssiData)rawData);
            return mobileStationApRssiData.getLradMacAddress();
        }

        /**
         * Three parts go into the key: for example MAC "m", slot 0, antenna 1 gives "m!0!1". This
         * keeps each slot/antenna of one AP as its own row.
         */
        protected String getLradKey(Object rawData)
        {
            MobileStationApRssiData mobileStationApRssiData = (MobileStationApRssiData)rawData;
            /**
             * We combine detecting LRAD mac address, and slot ID
             * and antenna index to identify a Lrad
             */
            String key =
                mobileStationApRssiData.getLradMacAddress() + "!" +
                mobileStationApRssiData.getLradSlotId() + "!" +
                mobileStationApRssiData.getLradAntennaIndex();

            return key;

        }

        protected String getDetectableDeviceClassName()
        {
            return "BsnMobileStation";
        }

        protected String getDetectingLradKeyAttrName()
        {
            return "macAddress";
        }

        protected String getDetectingLradClassName()
        {
            return "MobileStationApRssiData";
        }

        protected List getLrads(Properties attributes)
                throws InternalException
        {
            return ConfigurationService.getInstance().getObjectsByProperties("Lrad", attributes);
        }

        protected Object getLradDetails(Lrad lrad, Object rawData)
                throws ObjectNotFoundException, InternalException
        {
            return lrad.getDetailsForMobileStationApRssiData((MobileStationApRssiData)rawData);
        }

    }

    //--------------------------------------
    // for rogue AP
    //--------------------------------------
    public static class RogueApCollector extends DetectingLradDetailCollector
    {
        private RogueApCollector()
        {
            super();
        }

        public RogueApCollector(String detectableDeviceMacAddress)
        {
            super(detectableDeviceMacAddress);
        }

        public RogueApCollector(String detectableDeviceMacAddress, List switchesToQuery)
        {
            super(detectableDeviceMacAddress, switchesToQuery);
        }

        protected String getLradMacAddress(Object rawData)
        {
            RogueApDetectingLrad rogueApDetectingLrad = ((RogueApDetectingLrad)rawData);
            return rogueApDetectingLrad.getLradMacAddress();
        }

        /**
         * For example, MAC "m" with interface type 2 gives "m!2"; rows from different switches for
         * the same AP interface merge into one.
         */
        protected String getLradKey(Object rawData)
        {
            RogueApDetectingLrad rogueApDetectingLrad = ((RogueApDetectingLrad)rawData);
            /**
             * We combine detecting LRAD mac address and
             * its intf type to identify a Lrad.
             */
            String key =
                rogueApDetectingLrad.getLradMacAddress() + "!" +
                rogueApDetectingLrad.getLradIfType();

            return key;

        }

        protected String getDetectableDeviceClassName()
        {
            return "RogueAp";
        }

        protected String getDetectingLradKeyAttrName()
        {
            return "macAddress";
        }

        protected String getDetectingLradClassName()
        {
            return "RogueApDetectingLrad";
        }

        protected List getLrads(Properties attributes)
                throws InternalException
        {
            return ConfigurationService.getInstance().getObjectsByProperties("Lrad", attributes);
        }

        protected Object getLradDetails(Lrad lrad, Object rawData)
                throws ObjectNotFoundException, InternalException
        {
            return lrad.getDetailsForRogueApDetectingLrad((RogueApDetectingLrad)rawData);
        }

    }

    //--------------------------------------
    // for client with invalid coverage area
    //--------------------------------------
    public static class ClientCalibRssiCollector extends DetectingLradDetailCollector
    {
        private ClientCalibRssiCollector()
        {
            super();
        }

        public ClientCalibRssiCollector(String detectableDeviceMacAddress)
        {
            super(detectableDeviceMacAddress);
        }

        public ClientCalibRssiCollector(String detectableDeviceMacAddress, List switchesToQuery)
        {
            super(detectableDeviceMacAddress, switchesToQuery);
        }

        /**
         * Used only for the Lrad lookup; the AP found is not passed on, because getLradDetails
         * here returns the row itself.
         */
        protected String getLradMacAddress(Object rawData)
        {
            ClientCalibRssiData clientCalibRssiData = ((ClientCalibRssiData)rawData);
            return clientCalibRssiData.getLradMacAddress();
        }

        /**
         * For example "m!0!1!t1" and "m!0!1!t2" stay as two separate results after merging.
         */
        protected String getLradKey(Object rawData)
        {
            ClientCalibRssiData clientCalibRssiData = ((ClientCalibRssiData)rawData);
            /**
             * We combine detecting LRAD mac address, slot ID,
             * antenna index and timestamp as the key.
             *
             * Each AP/antenna has a single line of data, so
             * if we have two sets of ClientCalibRssiData from
             * the same AP/antenna, we know they are calibration
             * data collected at different time.
             */
            String key =
                clientCalibRssiData.getLradMacAddress() + "!" +
                clientCalibRssiData.getLradSlotId() + "!" +
                clientCalibRssiData.getAntennaIndex() + "!" +
                clientCalibRssiData.getTimeStamp();

            return key;

        }

        protected String getDetectableDeviceClassName()
        {
            return "BsnMobileStation";
        }

        protected String getDetectingLradKeyAttrName()
        {
            return "macAddress";
        }

        protected String getDetectingLradClassName()
        {
            return "ClientCalibRssiData";
        }

        protected List getLrads(Properties attributes)
                throws InternalException
        {
            return ConfigurationService.getInstance().getObjectsByProperties("Lrad", attributes);
        }

        protected Object getLradDetails(Lrad lrad, Object rawData)
                throws ObjectNotFoundException, InternalException
        {
            // The calibration row itself is the result; the Lrad is used only to require that the
            // AP exists in configuration.
            return (ClientCalibRssiData)rawData;
        }

    }
}
