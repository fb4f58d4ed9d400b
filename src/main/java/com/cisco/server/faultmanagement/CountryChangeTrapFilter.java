package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.global.Dot11Config;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A trap filter for country change traps.
 * 
 */
public class CountryChangeTrapFilter implements TrapFilter, TrapConstants, CommonErrorCodes, SeverityConstants {

    /**
     * Both trap types go through the same code; neither computeLockObjects nor handleTrap looks at
     * its trapType argument.
     */
    private final static String[] HANDLED_TRAP_TYPES = { "AP_COUNTRY_CODE_CHANGED", "DOT11_COUNTRY_CHANGED" };

    /**
     * Registration runs in the constructor, so it is done before this instance builds any
     * CountryChangeTrapParameters from a trap's variable bindings.
     */
    public CountryChangeTrapFilter() {
        CountryChangeTrapParameters.register();
    }

    /**
     * Returns the trap types handled by this filter.
     * 
     * @return the trap types handled by this filter
     */
    public String[] getHandledTrapTypes() {
        return HANDLED_TRAP_TYPES;
    }

    /**
     * A fresh MyInfo carries state from computeLockObjects to handleTrap; handleTrap casts
     * batchInfo to MyInfo, so it must be given the object this method created.
     */
    public Object createBatchInfo() {
        return new MyInfo();
    }

    /**
     * @return whether this filter is exclusive.
     */
    public boolean isExclusive() {
        return false;
    }

    /**
     * @return whether this filter requires locks.
     */
    public boolean requiresLocks() {
        // Locks are requested; computeLockObjects names the controller's LradIfs, which are the
        // objects updateChannelPowerList later updates.
        return true;
    }

    /**
     * Besides naming locks, this fills the batch MyInfo, and a null return marks any failure:
     * unknown switch, no Dot11Config, or an invalid country value. On those early returns
     * setCodeChanged is never reached, so a fresh MyInfo keeps codeChanged false and handleTrap
     * returns no event.
     */
    public Collection<Object> computeLockObjects(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache tqc,
                                                 Object batchInfo) throws Exception

    {
        boolean err = false;
        MyInfo myInfo = (MyInfo)batchInfo;
        String senderIPAddr = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(pduInfo, tqc);
        Vector vbs = pduInfo.getPdu().getVariableBindings();
        CountryChangeTrapParameters ccTrapParams = new CountryChangeTrapParameters(vbs);

        // obtain the trap sending switch version
        Properties props = new Properties();
        props.put("deviceIpAddress", senderIPAddr);
        Switch sw;
        try {
            // A switch that is not found yields null before anything is stored in myInfo.
            sw = (Switch)ConfigurationService.getInstance().getObjectByKeyProperties("Switch", props);
        } catch(ObjectNotFoundException e) {
            return null;
        }
        // The version is stored because it decides, both here and in handleTrap, which country
        // format is read and written.
        AesVersion version = new AesVersion(sw.getProductVersion());
        myInfo.setSwitchVersion(version);

        // obtain the dot11config
        myInfo.setSenderIP(senderIPAddr);
        // The Dot11Config fetched here is the object handleTrap modifies and saves; it is not
        // fetched again there.
        Dot11Config tmpDot11Config = TrapsHelper.getInstance().getDot11ConfigByIpAddress(senderIPAddr, tqc);
        if(tmpDot11Config == null) {
            return null;
        }
        myInfo.setDot11Config(tmpDot11Config);

        if(version.compareTo(new AesVersion("4.1.50.0")) < 0) {
            int cc = ccTrapParams.getBsnGlobalDot11CountryIndex();
            // An index of 0 is treated as invalid data and ends processing with a log message.
            if(cc == 0) {
                err = true;
            } else {
                // The new value must be stored before setCodeChanged, which compares the stored
                // new value with its argument; e.g. new 12 against stored 12 gives no change.
                myInfo.setNewCountryCode(cc);
                myInfo.setCodeChanged(tmpDot11Config.getCountryIndex());
            }
        } else {
            String cc = ccTrapParams.getCldMultipleCountryCode();
            // A trap without the list value is treated as invalid.
            if(cc == null) {
                err = true;
            } else {
                // Stored first because setCodeChanged(String) tokenizes newMultipleCountryCode;
                // calling it earlier would tokenize null.
                myInfo.setNewMultipleCountryCode(cc);
                myInfo.setCodeChanged(tmpDot11Config.getMultipleCountryCode());
            }
        }

        if(err) {
            // Logged at info level; the trap then yields no locks and, through handleTrap, no
            // event.
            AesLogImpl.getInstance().info1(AesLog.LOG_FAULTS, "Invalid Country Code information in CountryChangeTrap");
            return null;
        }

        // return the lock names of the related lradIfs
        return TrapsHelper.getInstance().getLradLockNamesFromSwitchIP(senderIPAddr, tqc);
    }

    /**
     * Uses only the state computeLockObjects left in the batch MyInfo plus the receive time from
     * pduInfo; returns null when no change was recorded or the switch or Dot11Config is missing.
     */
    public Object handleTrap(String trapType, ReceivedPDUInfo pduInfo, TransactionQueryCache tqc, Object batchInfo) throws Exception {
        MyInfo myInfo = (MyInfo)batchInfo;
        // The whole update, including saving and the LradIf refresh, happens only for a real
        // change, so a repeated trap carrying the same country data writes nothing.
        if(myInfo.isCodeChanged()) {
            // to indicate changing, we must make a country change event
            NmsEvent event = new NmsEvent();
            event.setEventTime(pduInfo.getReceiveTime());
            event.setNode(myInfo.getSenderIP());
            event.setGeneratedBy("Controller");
            event.setEventType("COUNTRY_CODE_CHANGED");
            // Severity and category both come from the maps under the same COUNTRY_CODE_CHANGED
            // key used as event type.
            event.setSeverity(SeverityMap.getInstance().getSeverity("COUNTRY_CODE_CHANGED"));
            event.setType("COUNTRY_CODE_CHANGED");
            event.setCategory(CategoryMap.getInstance().getCategory("COUNTRY_CODE_CHANGED"));

            // obtain the trap sending switch
            Switch sw = TrapsHelper.getInstance().getSwitchByIpAddress(myInfo.getSenderIP(), tqc);
            // The switch is looked up again within this transaction; without it there is no
            // partition mask or SNMP access, so no event is returned.
            if(sw == null) {
                return null;
            }

            // obtain the dot11Config object
            Dot11Config tmpDot11Config = myInfo.getDot11Config();
            if(tmpDot11Config == null) {
                return null;
            }

            //set up the message to be the new country code in human readable form
            String messageStr = null;

            // set the new info into the dot11Config object on AES server
            if(myInfo.getSwitchVersion().compareTo(new AesVersion("4.1.50.0")) < 0) {
                // Example: new index 12 is stored and the message becomes the text under resource
                // key dot11ConfigForm.countryIndex.enum.12.
                int intCC = myInfo.getNewCountryCode();
                tmpDot11Config.setCountryIndex(intCC);
                messageStr = ResourceSupportUtil.getString("managedobj"
                                                           , "dot11ConfigForm.countryIndex.enum." + intCC);
            } else {
                String strMCC = myInfo.getNewMultipleCountryCode();
                // The list is written to both string fields and the provision state is set to 2;
                // the message is the raw list, e.g. "US,CA".
                tmpDot11Config.setConfigedCountryStr(strMCC);
                tmpDot11Config.setMultipleCountryCode(strMCC);
                tmpDot11Config.setProvisionState(2);
                messageStr = strMCC;
            }

            // persists the object to the database
            ConfigurationService.getInstance().saveObject(tmpDot11Config);

            // refresh channel and power level information of the Lrad interfaces
            updateChannelPowerList(sw, tqc);

            // Entity and display name are read from the Dot11Config after it was saved.
            event.setEntity(tmpDot11Config.getExternalKey());
            event.setSourceDisplayName(tmpDot11Config.getObjectName());

            // The alert text is formatted from the sender IP and the country message built above.
            event.setText(ResourceSupportUtil.getFormattedString("AlertMessage", "COUNTRY_CODE_CHANGED", new Object[] { myInfo.getSenderIP(), messageStr }));
            event.setPartitionMask(sw.getPartitionMask());
            return event;
        }

        // No change recorded: no event and no writes.
        return null;
    }

    //the following method refreshes the channel and power level information of
    //the Lrad interfaces connected to this controller from the hardware
    private void updateChannelPowerList(Switch sw, TransactionQueryCache tqc) {

        // Failures anywhere in this block are only logged, so the Dot11Config already saved stays
        // saved and handleTrap still returns its event.
        try {
            SnmpPropertiesIf snmpProp = sw.getSnmpProperties();
            ArrayList attrList = new ArrayList(4);
            attrList.add("channelNumber");
            attrList.add("powerLevel");
            attrList.add("channelListStr");
            attrList.add("powerListStr");
            // Only the four channel and power attributes are requested from the device, for every
            // LradIf reachable through the switch's SNMP properties.
            Collection list = MediationService.getInstance().getAllObjects("LradIf", snmpProp, true, attrList, null);

            // With capacity list.size() and load factor 1.0 the map holds every hardware entry
            // without resizing; a duplicate external key keeps the later entry.
            HashMap lradIfByMac = new HashMap(list.size(), 1.0f);
            Iterator itor = list.iterator();
            while(itor.hasNext()) {
                LradIf tmpLradIfHw = (LradIf)itor.next();
                // Keyed as the stored interfaces are looked up below: by external key (AP MAC and slot).
                lradIfByMac.put(tmpLradIfHw.getExternalKey(), tmpLradIfHw);
            }

            // Every stored LradIf of this controller is walked, not just those the device
            // reported.
            List lradIfs = TrapsHelper.getInstance().getLradIfsFromSwitchIP(sw.getDeviceIpAddress(), tqc);
            int size = lradIfs.size();
            for(int i = 0; i < size; i++) {
                LradIf tmpLradIf = (LradIf)lradIfs.get(i);
                // The stored interface is found among the controller's by its external key.
                Object lradIfMac = tmpLradIf.getExternalKey();
                LradIf tmpLradIfHw = (LradIf)lradIfByMac.get(lradIfMac);
                // An interface the device no longer reports gets provision state 3 rather than
                // being deleted.
                if(tmpLradIfHw == null) {
                    // the lradIf is not in the snmp list now, so make
                    // it unmanaged
                    tmpLradIf.setProvisionState(3);
                } else {
                    // copy down the power and channel information from the
                    // harware list
                    tmpLradIf.setChannelNumber(tmpLradIfHw.getChannelNumber());
                    tmpLradIf.setPowerLevel(tmpLradIfHw.getPowerLevel());
                    tmpLradIf.setChannelListStr(tmpLradIfHw.getChannelListStr());
                    tmpLradIf.setPowerListStr(tmpLradIfHw.getPowerListStr());
                }
                // Both branches are persisted, so each stored interface is updated once per call.
                ConfigurationService.getInstance().updateObject(tmpLradIf);
            }
        } catch(Exception ex) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "CountryChangeTrapFilter", "updateChannelPowerList", ex);
        }
    }

    /* helper class to store batch information */
    /* it represents the parameters passed along with
     * the batch being processed.
     */
    protected static class MyInfo {

        /**
         * Stays false until computeLockObjects calls one of the setCodeChanged overloads.
         */
        private boolean codeChanged = false;
        /**
         * Set only on the integer-index path for switches below 4.1.50.0.
         */
        private int newCountryCode;
        private String senderIP;
        /**
         * Set only on the list path, as a comma-separated string.
         */
        private String newMultipleCountryCode;
        private AesVersion switchVersion;
        private Dot11Config myDot11Config;

        public MyInfo() {}

        public boolean isCodeChanged() {
            return codeChanged;
        }

        /**
         * Plain equality against the stored new index: stored 12 and old 7 give true.
         */
        public void setCodeChanged(int oldCode) {
            if(newCountryCode == oldCode) {
                codeChanged = false;
            } else {
                codeChanged = true;
            }

        }

        /**
         * Compares the two comma-separated lists as sets of trimmed codes, ignoring order and
         * spaces; neither string may be null since both are tokenized. Example: new "US, CA" and
         * old "CA,US" match 2 of 2, so no change; old "US" matches 1 of 2, so changed; old "US,MX"
         * returns changed as soon as MX is not found.
         */
        public void setCodeChanged(String oldMultipleCC) {
            int ttlMatch = 0;
            List origCCs = new ArrayList();
            StringTokenizer tokenizer = new StringTokenizer(newMultipleCountryCode, ",");
            while(tokenizer.hasMoreTokens()) {
                origCCs.add(tokenizer.nextToken().trim());
            }

            tokenizer = new StringTokenizer(oldMultipleCC, ",");
            while(tokenizer.hasMoreTokens()) {
                String tmpCC = tokenizer.nextToken().trim();
                if(origCCs.contains(tmpCC)) {
                    ttlMatch++;
                } else {
                    codeChanged = true;
                    return;
                }
            }
            // Comparing the match count with the new list's size catches codes present only in the
            // new list; duplicates also count, so new "US,US" against old "US" gives 1 of 2 and
            // reports a change, and an empty old list against a non-empty new one reports a change
            // too.
            if(origCCs.size() == ttlMatch) {
                codeChanged = false;
            } else {
                codeChanged = true;
            }

        }

        public int getNewCountryCode() {
            return newCountryCode;
        }

        public void setNewCountryCode(int newCountryCode) {
            this.newCountryCode = newCountryCode;
        }

        public String getNewMultipleCountryCode() {
            return newMultipleCountryCode;
        }

        public void setNewMultipleCountryCode(String newMultipleCountryCode) {
            this.newMultipleCountryCode = newMultipleCountryCode;
        }

        public String getSenderIP() {
            return senderIP;
        }

        public void setSenderIP(String senderIP) {
            this.senderIP = senderIP;
        }

        public AesVersion getSwitchVersion() {
            return switchVersion;
        }

        public void setSwitchVersion(AesVersion switchVersion) {
            this.switchVersion = switchVersion;
        }

        public Dot11Config getDot11Config() {
            return myDot11Config;
        }

        public void setDot11Config(Dot11Config dot11Config) {
            myDot11Config = dot11Config;
        }

    }

}
