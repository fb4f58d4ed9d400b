/*
 * Builds the customer-information part of a report document. generateReport opens the CustomerInfo
 * group, then adds one parameter set holding a customer ID and the sender address from the mail
 * configuration. The customer ID is the PAK, read from a preferences cache or else taken from the
 * license files and written back to that cache. With no PAK the task fails if license validation
 * is on and licensing is not OEM; otherwise it falls back to a host name.
 */
package com.cisco.prdch.client.wcs.tasks;

import com.lorrono.common.net.LocalHostUtils;
import com.cisco.common.ha.config.BaseHaConfig;
import com.cisco.prdch.client.wcs.PrdChSettingsHandler;
import com.cisco.prdch.common.PrdChDataConstants;
import com.cisco.prdch.common.PrdChDataDoc;
import com.cisco.server.email.GlobalMailConfig;
import com.cisco.server.email.MailSettings;
import com.cisco.server.licensing.WCSLicenseFile;
import com.cisco.server.licensing.WCSLicensing;
import com.cisco.server.util.WCSPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomerInfoTask implements IPrdChDataTask {

	private final Logger log = LoggerFactory.getLogger(CustomerInfoTask.class);
	
    private static final String LOG_PREFIX = "== PrdCh: CustomerInfoTask";
    private static final String TASK_NAME = "CustomerInfoTask";

    private static final String WCS_NOT_LICENSED = "WCS is not licensed.";

    /**
     * Preference key for the cached PAK. Once it holds a value, getPak returns it without reading
     * the license files, so a different license is only picked up after this entry is cleared.
     */
    private static final String PRDCH_PAK_KEY = "PrdCh.PAK";

    private String getCustomerId() throws Exception {
        return getPak();
    }

    private String getPak() throws Exception {
        // First try the PAK cached in the preferences. If it is not there,
        // take the first license file ID found and cache it in the
        // preferences.
        String pak = WCSPreferences.getInstance().get(PRDCH_PAK_KEY, null);
        if (pak != null) {
            return pak;
        }
        List licenses = WCSLicenseFile.getLicenseFiles(
                        WCSLicenseFile.DEFAULT_LICENSE_DIR);
        // Having no license files yields a null PAK, which generateCustomerInfo then handles.
        if (licenses == null || licenses.size() == 0) {
            return null;
        }
        // License files with a null ID are skipped. The first one in list order that has an ID is
        // cached and returned, so with several licenses the list order decides the PAK.
        for (Iterator it = licenses.iterator(); it.hasNext(); ) {
            WCSLicenseFile license = (WCSLicenseFile)it.next();
            String id = license.getId();
            if (id != null) {
                WCSPreferences.getInstance().put(PRDCH_PAK_KEY, id);
                return id;
            }
        }
        return null;
    }
    
    private void generateCustomerInfo(PrdChDataDoc doc) throws Exception {
        // Customer ID
        String customerId = getCustomerId();
        if (customerId == null) {
            // No PAK was found. If the 'validate.license' flag is set and we
            // are not an OEM, fail. Otherwise use the host name of the
            // primary server as the customer ID.
            if (PrdChSettingsHandler.getBooleanValue("validate.license")
                            && !WCSLicensing.getInstance().isOEM()) {
                throw new Exception(WCS_NOT_LICENSED);
            }
            String epoch = Long.toString(System.currentTimeMillis());
            String ustr = PrdChDataConstants.UNKNOWN + epoch;
            // On the primary server the local host name becomes the customer ID; on any other node
            // the failover primary's host name is used instead.
            if (BaseHaConfig.getInstance().isPrimary()) {
            	customerId = LocalHostUtils.getInstance().getHostName();
            } else {
            	String vitalHost = WCSLicensing.getFailoverPrimaryHostname();
            	customerId = vitalHost;
            }
        }
        
        // Pull the FROM email address
        GlobalMailConfig config = MailSettings.retrieveMailConfiguration();
        
        // Put everything in PCDs
        Map pcds = new HashMap();
        pcds.put(PrdChDataConstants.CUSTOMER_ID, customerId);
        pcds.put(PrdChDataConstants.RECEIVED_FROM, config.getFromAddress());
        doc.createParamSet(pcds);
    }

    /**
     * @see com.cisco.prdch.client.wcs.tasks.IPrdChDataTask#generateReport(com.cisco.prdch.common.PrdChDataDoc)
     */
    @Override
    public void generateReport(PrdChDataDoc doc) throws Exception {
        // The group is opened before generateCustomerInfo runs, so it stays in doc even when that
        // call throws for a missing license.
        doc.createParamGroup(PrdChDataConstants.CUSTOMER_INFO);
        generateCustomerInfo(doc);
        
        log.trace(LOG_PREFIX + ": generateReport: XML: " + doc.printXML());
    }
    
    @Override
    public String getTaskName() {
        return TASK_NAME;
    }

}
