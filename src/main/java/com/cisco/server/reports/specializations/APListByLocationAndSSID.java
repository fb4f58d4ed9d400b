/*
 * Narrows the inherited AP inventory report to rows that pass an SSID and AP-mode test.
 * postProcess records the SSID filter and then defers to APInventory. APInventory calls back
 * through initReport, makeObject and validObject, so each row is wrapped in the nested
 * ReportObject and kept only if its isValid check passes. AttributeDetails finds the column
 * positions of the extra fields for each report and holds them in a static field that its rows
 * share.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;

/**
 * <code>APListByLocationAndSSID</code>
 * 
 * 
 * AP inventory filtered by SSID and AP mode.
 */
public class APListByLocationAndSSID extends APInventory {
	/**
	 * Set on each postProcess call from the filter in use; null means no SSID filter.
	 */
	private String _ssidFilter;

	//
	// STATIC DATA
	//
	private static final String AP_MODE_SCOPE = "AP Mode";
	
	/**
	 * @see com.cisco.server.reports.specializations.APInventory#postProcess(com.cisco.server.managedobjects.report.ReportSettings, com.cisco.server.reports.descriptor.ReportDescriptor, com.cisco.server.reports.ReportData)
	 */
	@Override
	public ReportData postProcess(ReportSettings settings, ReportDescriptor reportDef, ReportData results) throws Exception {

		AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,"Postprocessing results of APListByLocationAndSSID");

		_ssidFilter = getSSIDFilter(filterUsed());
		if (_ssidFilter != null) {
			AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,"Using SSID filter");
		} else {
			AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,"No SSID filter");
		}
		return super.postProcess(settings, reportDef, results);
	}
	
	/* (non-Javadoc)
	 * @see com.cisco.server.reports.specializations.APInventory#initReport(com.cisco.server.reports.descriptor.ReportAttribute[])
	 */
	@Override
	protected void initReport(ReportAttribute[] allAttributes) throws ReportException
	{
		// This must run before makeObject, because each ReportObject reads its column positions
		// from the static details built here.
		ReportObject.init(allAttributes);
	}

	/* (non-Javadoc)
	 * @see com.cisco.server.reports.specializations.APInventory#makeObject(java.lang.Object[])
	 */
	@Override
	protected ReportObject makeObject(Object[] dbObj) throws ReportException
	{
		return new ReportObject(dbObj);
	}

	/* (non-Javadoc)
	 * @see com.cisco.server.reports.specializations.APInventory#validObject(com.cisco.server.managedobjects.report.ReportSettings, com.cisco.server.reports.specializations.APInventory.ReportObject)
	 */
	@Override
	protected boolean validObject(ReportSettings settings, APInventory.ReportObject obj) {
		return obj.isValid(settings);
	}

	/**
	 * Nested class which represents a row in the report
	 */
	protected static class ReportObject extends APInventory.ReportObject {

		/**
		 * Rebuilt on each init call, so each report uses the column layout of its own
		 * attributes.
		 */
		private static AttributeDetails _invListDetails = null;
		private static boolean _attrError = false;

		//
		// STATIC DATA
		//
		private static final String MONITOR_MODE_STR = "Monitor";


		/**
		 * Initialize static variables.
		 */
		static void init(ReportAttribute[] allAttributes) throws ReportException {
			AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,"APListByLocationAndSSID.init()");
			// The details are rebuilt for every report and replace the earlier ones once built; if
			// the error flag is set, init refuses to build them.
			if (_attrError) {
				throw new ReportException("Error initializing attribute details");
			}
			AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,"Creating APListByLocationAndSSID.AttributeDetails");
			_invListDetails = new AttributeDetails(allAttributes);
		}

		/**
		 * Constructor
		 */
		ReportObject(Object[] dbObj)  throws ReportException
		{
			super(dbObj, _invListDetails);
		}

		/**
		 * @see com.cisco.server.reports.specializations.APInventory.ReportObject#isValid(com.cisco.server.managedobjects.report.ReportSettings)
		 */
		@Override
		protected boolean isValid(ReportSettings settings) {
			AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,"Checking for validity of filtered object:", getName());
			// The monitor-mode test applies unless the scope is named "AP Mode", compared without
			// case. A settings object that is not a SimpleReportSettings fails the cast, and the
			// catch drops the row.
			try {
				// Don't report APs in monitor only mode unless the user
				// explicitly wants them listed.
				if (!((SimpleReportSettings) settings).getScopeName().equalsIgnoreCase(AP_MODE_SCOPE)) {
					if (isMonitorMode()) {
						AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,"Discarding monitor mode object:", getName());
						return false;
					}
				}
				String overrideSSID = getOverrideSSID();
				String ssid = getSSID();
				AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,"SSID:",ssid,"OverrideSSID:",overrideSSID);
				// An override SSID decides on its own: the row is kept only on an exact,
				// case-sensitive match with the SSID.
				if(overrideSSID != null)
				{
					// ssid overriden
					return (overrideSSID.equals(ssid));
				}

				
				if(new AesVersion(getAPSoftwareVersion()).compareTo(5,2,0,0) < 0 ) {
							if(getWlanOverride() == 0)
								return true;
				}
				else if(new AesVersion(getAPSoftwareVersion()).compareTo(5,2,0,0) >= 0)
					if(getMappingProfile() != null) {
						return true;
				   	}
				return false;
			} catch(Exception e) {
				AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,"Error while examining object:", getName(), "Reason:", e.getMessage());
				// Any exception while reading the row drops that row instead of failing the
				// report.
				return false;
			}
		}

		/**
		 * Is the AP in monitor mode?
		 * @return true if monitor mode, false otherwise
		 */
		protected boolean isMonitorMode() {
		    // Compares the stored mode value with "Monitor"; a null cell throws, and isValid turns
		    // that into a dropped row.
		    return _obj[_invListDetails._apModeIdx].equals(MONITOR_MODE_STR);
		}

		/**
		 * Get the AP's type
		 */
		protected Integer getApType() {
		    return (Integer) _obj[_invListDetails._apTypeIdx];
		}

		/**
		 * Get the wlan id.
		 */
		protected Integer getWlanId() {
		    return (Integer) _obj[_invListDetails._wlanIdx];
		}
	} // ReportObject


	/**
	 * Nested class used for storing the index locations of attributes
	 * which require special handling.
	 */
	static class AttributeDetails extends APInventory.AttributeDetails {

		private int _wlanIdx = -1;
		private int _apTypeIdx = -1;
		private int _apModeIdx = -1;


		private static final String WLAN_IDX = "wlanId";
		private static final String AP_TYPE_IDX = "apType";
		private static final String AP_MODE_IDX = "monitorOnlyMode";

		protected AttributeDetails(ReportAttribute[] allAttributes) throws ReportException {
			super(allAttributes);
			AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,"APListByLocationAndSSID.AttributeDetails()");
			for (int ix = 0; ix < allAttributes.length; ++ix) {
				// Matches on attributeName. The superclass constructor has already located its own
				// columns, including the SSID index checked below.
				String attrName = allAttributes[ix].attributeName();
			
				if (attrName.equals(WLAN_IDX)) {
					_wlanIdx = ix;
				} else if (attrName.equals(AP_TYPE_IDX)) {
					_apTypeIdx = ix;
				} else if (attrName.equals(AP_MODE_IDX)){
					_apModeIdx = ix;
				} 

			}

			// All four positions must be found, or construction throws and init fails, leaving the
			// shared details as they were.
			if ((_wlanIdx==-1) 
			     || (_ssidIdx==-1) 
			     || (_apTypeIdx==-1) 
			     || (_apModeIdx==-1)            ) {
				throw new ReportException("Unable to locate one or more attributes");
			}
			
		}
	} // AttributeDetails
}
