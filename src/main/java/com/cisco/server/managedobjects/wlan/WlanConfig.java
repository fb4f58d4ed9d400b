/*
 * Keeps one WLAN profile, wireless or wired, under a Switch parent in step with both the
 * configuration store and the device. Creation hooks give the profile the lowest free WLAN id
 * inside a range chosen by product version and wired flag, then add it to the parent's default AP
 * group. Update hooks turn LDAP "address port" strings into server indexes and check SSID sharing,
 * the diagnostic channel, VPN crypto cards and NAC quarantine. provision2 and reprovision push
 * attributes in a fixed order: admin status off first, some security groups held back, the rest
 * sent, then session timeout, diagnostics and admin status restored, the local object refreshed
 * from the device and saved. getFieldNames and several remove helpers decide which attribute names
 * are sent, based on security modes, the wired flag and the device version.
 */
package com.cisco.server.managedobjects.wlan;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.aaa.GuestUser;
import com.cisco.server.managedobjects.aaa.LdapServer;
import com.cisco.server.managedobjects.bridge.APGroupsVlan;
import com.cisco.server.managedobjects.bridge.APGroupsVlanMapping;
import com.cisco.server.managedobjects.bridge.InterfaceConfig;
import com.cisco.server.managedobjects.bridge.InventoryInfo;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.managedobjects.mobility.MobilityAnchors;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.mediation.WlanTimeoutHelper;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.WlanAndRadioShutServices;
import com.cisco.server.util.IdGenerationService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * Adds lifecycle hooks, provisioning order and attribute filtering on top of the generated fields
 * and getters of WlanConfigCG.
 */
public class WlanConfig extends WlanConfigCG {
 
    /** The concanon aes version. */
    private static final AesVersion CONCANNON= new AesVersion("4.1.132.0");
    
    /** The Constant ONLY_BERIENGER. */
    private static final String ONLY_BERIENGER= "4.0";
    
    /** The Constant CONC_SESS_VAL. */
    private static final int CONC_SESS_VAL= 300;
    
    /** The maximum wireless lan id. */
    private static final long MAX_WIRELESSLAN_ID= 16;
    
    /** The minimum wired lan id. */
    private static final long MIN_WIREDLAN_ID= 18;
    
    /** The Constant WLAN_0. */
    private static final Object[] WLAN_0= new Object[] { "WlanConfig#0" };    
        
    /** The dcube. */
    private static final AesVersion DCUBE= new AesVersion("4.2.0.0");
    
    /** The Constant ADMIN_STATUS_ENABLE. */
    private static final Integer ADMIN_STATUS_ENABLE= new Integer(1);
    
    /** The Constant BUFFER_TIME. */
    private static final long BUFFER_TIME= 300000;
    
    /** The franciscan. */
    private static final AesVersion FRANCISCAN= new AesVersion("5.1.0.0");
    
    /** The maximum wireless lan id grgich. */
    private static final long MAX_WIRELESSLAN_ID_GRGICH= 512;
    
    /** The minimum wired lan id grgich. */
    private static final long MIN_WIREDLAN_ID_GRGICH= 514;
    
    /** The grgich hills. */
    private static final AesVersion GRGICH_HILLS= new AesVersion("5.2.0.0");
    
    /** The Constant ENABLE. */
    private static final boolean ENABLE= true;
    
    /** The Constant DISABLE. */
    private static final boolean DISABLE= false;
    
    /** The Constant MAX_DEFAULT_GROUP_ID. */
    private static final long MAX_DEFAULT_GROUP_ID= 16;
    
    /**
     * Pre create.
     * 
     * @throws InternalException
     *             the internal exception
     */
    @Override
    public void preCreate() throws InternalException {
	ClassMetadata cmeta= MetadataRepository.getClassMetadata(getMetadataClassname());
	ManagedObject parent= getParent();

	// A parent is required: the device address, the duplicate check and the id query all depend on
	// it, so a missing parent fails with COMMON-1 before anything is set.
	if (parent == null) {
	    throw new InternalException("COMMON-1");
	} else {
	    // The parent is assumed to be a Switch; its product version selects the id ranges below.
	    Switch swtch= (Switch)getParent();
	    AesVersion actualVer= new AesVersion(swtch.getProductVersion());

	    // The new WLAN takes the device address of its parent.
	    setDeviceIpAddress(((DeviceObject)parent).getDeviceIpAddress());

	    // A profile name may occur only once per parent; any existing match aborts creation with
	    // COMMON-3 carrying that name.
	    QueryCriteria qc= new QueryCriteria(WlanConfig.class);
	    qc.setExpression(Exprs.eq("lazyParent", parent).and(Exprs.eq("profileName", getProfileName())));

	    if (ConfigurationService.getInstance().getObjectCount(qc) > 0) {
		throw new InternalException("COMMON-3", new String[] { getProfileName() });
	    }

	    String autoGenAttrs[]= cmeta.autoGenerateIdAttributeNames;
	    int cnt= 0;

	    if (autoGenAttrs != null) {
		cnt= autoGenAttrs.length;
	    }

	    if (cnt > 0) {
		// The expression is built once outside the loop, so a wired filter added in one iteration
		// stays in the expression for later iterations.
		Expression expr= Exprs.eq("lazyParent", parent);

		for (int i= 0; i < cnt; i++) {
		    String fn= autoGenAttrs[i];
		    long minValue= 0;
		    long maxValue= 0;
		    long id= 0;
		    FieldMetadata fmeta= cmeta.getFieldMetadata(fn);

		    // wired LANs take ids above the wireless range
		    if (actualVer.compareTo(GRGICH_HILLS) >= 0) {
			minValue= (isWiredLan) ? MIN_WIREDLAN_ID_GRGICH : fmeta.minValue;
			maxValue= (isWiredLan) ? fmeta.maxValue : MAX_WIRELESSLAN_ID_GRGICH;

			if (isWiredLan) {
			    expr= expr.and(Exprs.gt("wlanId", new Long(MAX_WIRELESSLAN_ID_GRGICH).intValue()));
			}
		    } else {
			// Same choice for older devices: wireless from the field minimum up to 16, wired from
			// 18 up to the field maximum, with only existing ids above 16 counted for wired LANs.
			minValue= (isWiredLan) ? MIN_WIREDLAN_ID : fmeta.minValue;
			maxValue= (isWiredLan) ? fmeta.maxValue : MAX_WIRELESSLAN_ID;

			if (isWiredLan) {
			    expr= expr.and(Exprs.gt("wlanId", new Long(MAX_WIRELESSLAN_ID).intValue()));
			}
		    }

		    // The service returns the lowest id in the range not used by the matching rows; a
		    // failure is logged and rethrown as COMMON-12 with the device address and the cause's
		    // attributes.
		    try {
			id= IdGenerationService.getInstance().generateLowestNewId(getClass(),
				expr, fn, minValue, maxValue);
		    } catch (InternalException e) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "", "", e);
			throw new InternalException("COMMON-12", new Object[] {
				((DeviceObject)parent).getDeviceIpAddress(), e.getAttributes() });
		    }

		    // The generated long is narrowed to int before it is stored in the attribute.
		    setAttributeValue(fn, new Integer((int)id));
		}
	    }
	}
    }

    /**
     * Post create.
     * 
     * @throws InternalException
     *             the internal exception
     */
    @Override
    public void postCreate() throws InternalException {
	Switch swtch= (Switch)getParent();
	AesVersion actualVer= new AesVersion(swtch.getProductVersion());
	
	// Only GRGICH_HILLS or later devices, and only WLAN ids up to MAX_DEFAULT_GROUP_ID, get an
	// entry in the parent's default AP group.
	if (actualVer.compareTo(GRGICH_HILLS) >= 0 && getWlanId() <= MAX_DEFAULT_GROUP_ID) {
	    // The group is looked up by the fixed name default-group under the same parent switch.
	    QueryCriteria qc= new QueryCriteria(APGroupsVlan.class).setExpression(Exprs.eq("apGroupsVlanName", "default-group").and(Exprs.eq("lazyParent", getParent())));
	    APGroupsVlan apGroupsVlan= null;
	    try {
		apGroupsVlan= (APGroupsVlan)ConfigurationService.getInstance().getObjectByKeyQuery(qc);
	    } catch (ObjectNotFoundException onfe) {
		AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Unable to retrieve default-group for updating");
		throw new InternalException("COMMON-1", onfe);
	    }
	    if (apGroupsVlan != null) {
		// The mapping copies profile name, interface name, NAC support, device address and
		// partition mask from this WLAN and hangs under the found group.
		APGroupsVlanMapping apGroupsVlanMapping= new APGroupsVlanMapping();
		
		apGroupsVlanMapping.setMappingProfile(getProfileName());
		apGroupsVlanMapping.setInterfaceMappingName(getInterfaceName());
		apGroupsVlanMapping.setNacSupport(getNacSupport());
		apGroupsVlanMapping.setApGroupsVlanName(apGroupsVlan.getApGroupsVlanName());
		apGroupsVlanMapping.setDeviceIpAddress(getDeviceIpAddress());
		apGroupsVlanMapping.setPartitionMask(getPartitionMask());
		apGroupsVlanMapping.setParent(apGroupsVlan);
		
		// The new mapping is stored by updating the group; any failure in that update is logged
		// and rethrown as COMMON-1.
		apGroupsVlan.addToAPGroupsVlanMappings(apGroupsVlanMapping);
		try {
		    ConfigurationService.getInstance().updateObject(apGroupsVlan);
		} catch (Exception e) {
		    AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, "Unable to move this WLAN to the default-group.");
		    throw new InternalException("COMMON-1", e);
		}
	    }
	}
    }

    
    /** 
     * Validate for update
     * 
     * Checks SSID sharing, the diagnostic channel, VPN crypto cards
     * and NAC quarantine settings before this WLAN is updated.
     * 
     */
    @Override
    public void validateForUpdate() throws ValidationException, InternalException {
	// The parent switch supplies the product version that gates the SSID and diagnostic-channel
	// checks; without a parent validation fails with COMMON-1.
	Switch swtch= (Switch) getParent();
	if (swtch == null) {
	    throw new InternalException("COMMON-1");
	}
	AesVersion actualVer= new AesVersion(swtch.getProductVersion());
	AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Product Version is :", actualVer);

	// SSID sharing is checked on every update, the single-diagnostic-channel rule only when this
	// WLAN has diagnostics turned on.
	checkMultipleSSIDCase(swtch, actualVer);
    	if (getDiagnosticsEnable()) {
		checkMultipleDiagnosticChannelEnable(swtch, actualVer);    		
    	}
        	
	// Validation for VPN crypto cards' presence
	if (getAdminStatus() == ENUM_ADMIN_STATUS_ENABLE && getVpnSecurity() == ENUM_VPN_SECURITY_ENABLE) {
	    ConfigurationService confSrv= ConfigurationService.getInstance();
	    InventoryInfo inventory= null;
	    QueryCriteria qcInventoryInfo= new QueryCriteria(InventoryInfo.class).setExpression(Exprs.eq("deviceIpAddress",
		    			getDeviceIpAddress()));
	    try {
    		inventory= (InventoryInfo) confSrv.getObjectByKeyQuery(qcInventoryInfo);       
	    } catch (ObjectNotFoundException e) {
    	    throw new InternalException("COMMON-1");
	    }
	    if ( (!inventory.getIsCryptoCardPresent()) && (!(inventory.getIsCryptoCardTwoPresent())) ) {
		throw new ValidationException("errors.MO-038.cryptoCardNotPresent", new String[] { getDeviceIpAddress() });
	    }

	    // For every IKE mode other than certificate, a key that is still the masked "****"
	    // placeholder with size 0 means no preshared key was given, which fails with MO-042.
	    if (getVpnIkeAuthMode() != ENUM_VPN_IKE_AUTH_MODE_CERTIFICATE) {
		if (getVpnIkePresharedKey().equals("****") && getVpnIkePresharedKeySize() == 0) {
		    throw new ValidationException("errors.MO-042", new String[] { getDeviceIpAddress() });
		}
	    }
	}
	
	//Validation for nac support
	if (getNacSupport()) {
		QueryCriteria qcifc = new QueryCriteria(InterfaceConfig.class);
		
		qcifc.setExpression(Exprs.eq("deviceIpAddress", getDeviceIpAddress()).and(Exprs.eq("interfaceName",getInterfaceName())).and(Exprs.eq("quarantineVlanId", 0)));
		
		int count= ConfigurationService.getInstance().getObjectCount(qcifc);
		if (count!= 0)
			throw new ValidationException("errors.MO-10052.quarantineDisabledOnInterface");
	}

    }
    
    /**
     * Audits this WLAN against the device object.
     * 
     */
    @Override
    protected void audit(DeviceObject deviceobject, String propPrefix, List<AuditAttrDifferences> differences, boolean loadDevices, String deviceIPAttr,
	    boolean ignoreMissingATtr) throws InternalException {
	// The superclass fills the difference list first; the check below only adds to it.
	super.audit(deviceobject, propPrefix, differences, loadDevices, deviceIPAttr, ignoreMissingATtr);

	// A difference in wepKeyIndex is also reported as a masked wepDefaultKey difference
	if(containsAttribute(differences, propPrefix,"wepKeyIndex")){
	    // check for defaultWepKey
	    boolean containsWepDefaultKeyAudit= containsAttribute(differences, propPrefix, "wepDefaultKey");
	    if(!containsWepDefaultKeyAudit){
		ClassMetadata cmeta = MetadataRepository.getClassMetadata(getMetadataClassname());
		AuditAttrDifferences auditResult= new AuditAttrDifferences();
		auditResult.setAttrName("wepDefaultKey");
		auditResult.setAttrPath(propPrefix);
		auditResult.setAuditObjectClassName(cmeta.className);
		auditResult.setValueInDb("*****");
		auditResult.setValueInDevice("*****");
		differences.add(auditResult);
	    }
	}
    }
    
    /**
     * Contains attribute.
     * 
     * @param differences
     *            the differences
     * @param attrPath
     *            the attr path
     * @param attributeName
     *            the attribute name
     * 
     * @return true, if successful
     */
    private boolean containsAttribute(List<AuditAttrDifferences> differences, String attrPath, String attributeName) {
	// Linear search for an entry whose path matches (both null, or equal) and whose name equals
	// the given one; stops at the first hit and returns false on an empty list.
	boolean containsAuditAttribute= false;
	
	
	for (int ctr=0; ctr<differences.size(); ctr++) {
	    AuditAttrDifferences tempDiff= differences.get(ctr);
	    if (((attrPath==null && tempDiff.getAttrPath()==null)
		    ||(attrPath!=null && attrPath.equals(tempDiff.getAttrPath()))) 
		    && tempDiff.getAttrName().equals(attributeName)) {
		containsAuditAttribute= true;
		break;
	    }
	}
	return containsAuditAttribute;
    }
    
    /**
     * Object level check.
     * 
     * @param fieldMetadata
     *            the field metadata
     * @param deviceObject
     *            the device object
     * 
     * @return true, if successful
     */
    @Override
    protected boolean objectLevelCheck(FieldMetadata fieldMetadata, DeviceObject deviceObject) {
	// Returns false to leave a field out of the comparison with the device object; each security
	// group is skipped only when that mode is off both here and on the device.
	String fieldName= null;
	WlanConfig confObj= (WlanConfig)deviceObject;
	// VPN fields are skipped only when VPN and L2TP are both off on both sides.
	if (confObj.getVpnSecurity() == ENUM_VPN_SECURITY_DISABLE && getVpnSecurity() == ENUM_VPN_SECURITY_DISABLE && confObj.getL2tpSecurity() == ENUM_L2TP_SECURITY_DISABLE && getL2tpSecurity() == ENUM_L2TP_SECURITY_DISABLE) {
	    fieldName= fieldMetadata.fieldName;
	    if (fieldName.equals("vpnSecurity") || fieldName.equals("vpnEncrType") || fieldName.equals("vpnAuthType") || fieldName.equals("vpnIkeAuthMode") || fieldName.equals("vpnIkePresharedKey") || fieldName.equals("vpnIkePresharedKeySize") || fieldName.equals("vpnIkePhase1Mode") || fieldName.equals("vpnIkeLifetime") || fieldName.equals("vpnIkeDhGroup")) {
		return false;
	    }
	}
	if (confObj.getWepSecurity() == ENUM_WEP_SECURITY_DISABLE && getWepSecurity() == ENUM_WEP_SECURITY_DISABLE) {
	    fieldName= fieldMetadata.fieldName;
	    if (fieldName.equals("wepSecurity") || fieldName.equals("wepAuthType") || fieldName.equals("wepEncrType") || fieldName.equals("wepDefaultKey") || fieldName.equals("wepKeyIndex") || fieldName.equals("wepKeyFormat") || fieldName.equals("wepAllowSharedKeyAuth")) {
		return false;
	    }
	}
	// CKIP uses boolean getters, compared with DISABLE.
	if (confObj.getCkipSecurity() == DISABLE && getCkipSecurity() == DISABLE) {
	    fieldName= fieldMetadata.fieldName;
	    if (fieldName.equals("ckipSecurity") || fieldName.equals("ckipEncrType") || fieldName.equals("ckipdefaultKey") || fieldName.equals("ckipKeyIndex") || fieldName.equals("ckipKeyFormat") || fieldName.equals("ckipKPEnable") || fieldName.equals("ckipMMHMode")) {
		return false;
	    }
	}
	if (confObj.getWpaSecurity() == ENUM_WPA_SECURITY_DISABLE && getWpaSecurity() == ENUM_WPA_SECURITY_DISABLE) {
	    fieldName= fieldMetadata.fieldName;
	    if (fieldName.equals("wpaSecurity") || fieldName.equals("wpaEncrType") || fieldName.equals("wpaAuthKeyMgmtMode") || fieldName.equals("wpaAuthPresharedKey") || fieldName.equals("wpaAuthPresharedKeyHex")) {
		return false;
	    }
	}
	if (confObj.getVpnPassthroughSecurity() == ENUM_VPN_PASSTHROUGH_SECURITY_DISABLE && getVpnPassthroughSecurity() == ENUM_VPN_PASSTHROUGH_SECURITY_DISABLE) {
	    fieldName= fieldMetadata.fieldName;
	    if (fieldName.equals("vpnPassthroughIpAddress")) {
		return false;
	    }
	}
	if (confObj.getRsnSecurity() == ENUM_RSN_SECURITY_DISABLE && getRsnSecurity() == ENUM_RSN_SECURITY_DISABLE) {
	    fieldName= fieldMetadata.fieldName;
	    if (fieldName.equals("rsnSecurity") || fieldName.equals("rsnEncrType") || fieldName.equals("rsnAuthKeyMgmtMode") || fieldName.equals("rsnAuthPresharedKey") || fieldName.equals("rsnAuthPresharedKeyHex")) {
		return false;
	    }
	}
	if (confObj.getWpa1Wpa2Support() == DISABLE && getWpa1Wpa2Support() == DISABLE) {
	    fieldName= fieldMetadata.fieldName;
	    if (fieldName.equals("wpa1Wpa2Support") || fieldName.equals("wpa1Security") || fieldName.equals("wpa1EncType") || fieldName.equals("wpa2Security") || fieldName.equals("wpa2EncType") || fieldName.equals("authKeyMgmtMode") || fieldName.equals("presharedKeyHex") || fieldName.equals("pskFmt")) {
		return false;
	    }
	}
	// With diagnostics on locally, these four fields are never compared, whatever the device
	// reports.
	if (getDiagnosticsEnable()) {
	    fieldName= fieldMetadata.fieldName;
	    if (fieldName.equals("peer2peerblocking") || fieldName.equals("interfaceName") || fieldName.equals("dhcpServer") || fieldName.equals("blacklistingCapability")) {
		return false;
	    }
	}
	
	// When a block above has read the field name and it is interfaceName, an interface named
	// virtual (any case) is also left out.
	if (fieldName.equals("interfaceName") 
		&& getInterfaceName() != null 
		&& getInterfaceName().equalsIgnoreCase("virtual")) {
	    return false;
	}
	
	return true;
    }

	/**
	 * Provision2
	 * @param setProps
	 * 
	 * @throws SnmpOperationException
	 * 
	 * @throws ObjectNotFoundException
	 * 
	 * @throws DeviceUnreachableException
	 * 
	 */
    @SuppressWarnings({ "unchecked", "deprecation" })
    @Override
    protected void provision2(Collection setProps) throws InternalException, ObjectNotFoundException, DeviceUnreachableException,
	    SnmpOperationException, InvalidArgumentException, IllegalOperationException {
		// The device version, session timeout, diagnostics flag and admin status are read before
		// anything is sent, because the steps below change them temporarily and restore them at
		// the end.
		ClassMetadata cmeta= MetadataRepository.getClassMetadata(getMetadataClassname());
		WlanConfig tempObj= null;
		Switch swtch= (Switch)getParent();
		
		AesVersion actualVer= new AesVersion(swtch.getProductVersion());
		int actualSessionTmOut= getSessionTimeout();
		boolean actualDiag= getDiagnosticsEnable();
		// Diagnostics are cleared locally so attribute batches below do not carry them enabled;
		// they are sent back on their own near the end.
		setDiagnosticsEnable(false);
		int actualAdminStatus= getAdminStatus();
		// Defaults used when the device read fails: with a missing WLAN these false and empty
		// values reach sendWPA1WPA2Attrs in the fallthrough path.
		boolean w1 = false;
		boolean w2 = false;
		String w1e = "";
		String w2e = "";
		// this is used to check if the diagnostics enabled is same on 
		// objects to be reprovisioned and on device.
		boolean diagneqpend = false;

		try {
		    // Reads only the listed attributes from the device; if the WLAN is not there, the
		    // ObjectNotFoundException sends control to the creation branch below.
		    List<String> listOfProps = new ArrayList<String>();
	     listOfProps.add("profileName");
	     listOfProps.add("wpa1Wpa2Support");
	     listOfProps.add("wpa1Security");
	     listOfProps.add("wpa1EncType");
	     listOfProps.add("wpa2Security");
	     listOfProps.add("wpa2EncType");
	     listOfProps.add("ckipSecurity");
		 listOfProps.add("webSecurity");
		 listOfProps.add("webPassthru");
		 listOfProps.add("webRedirect");
		 listOfProps.add("diagnosticsEnable");
		 
	     tempObj = (WlanConfig)getPropertiesFromDevice(listOfProps);
			
		    boolean redir = false;
		    int websec = 0;
		    int ptru = 0;
		    // A different profile name at the same device position aborts with MO-072, giving the
		    // device's name first and the local name second.
		    if (!(tempObj.getProfileName().equals(getProfileName()))) 
		    	throw new InternalException(
			    		"errors.MO-072.profileNameOnDeviceIsDifferent",
			    		new Object[] {tempObj.getProfileName(),getProfileName()});
		    
		    // The WLAN is switched off on the device before any change and only switched on again
		    // at the end if it was enabled.
		    setAdminStatus(ENUM_ADMIN_STATUS_DISABLE);
		    setPropertyInDevice("adminStatus");


			// The device's WPA1/WPA2 values are kept so sendWPA1WPA2Attrs can later see which of
			// them changed during provisioning.
			w1 = tempObj.getWpa1Security();
			w2 = tempObj.getWpa2Security();
			w1e = tempObj.getWpa1EncType();
			w2e = tempObj.getWpa2EncType();
		   // Turning WPA1/WPA2 support off is sent before the bulk update, and only when the
		   // device has it on and the local object has it off.
		   if(getWpa1Wpa2Support() == DISABLE && tempObj.getWpa1Wpa2Support() == ENABLE) {
		       setPropertyInDevice("wpa1Wpa2Support");
		   }
	
	
		   // Same early step for CKIP: sent alone when the device has it on and the local object
		   // has it off.
		   if (tempObj.getCkipSecurity() && getCkipSecurity() == false) {
	     setPropertyInDevice("ckipSecurity");
	    } 

		    
		    // Marks that the device's diagnostics flag differs from the wanted one; the
		    // fallthrough path then resends it and reloads every field.
		    if (tempObj.getDiagnosticsEnable() != actualDiag) {
		    	diagneqpend = true;
		    }


		   // This branch handles an existing WLAN with any L3 web option wanted and always ends
		   // with the return below; otherwise control falls through to the superclass
		   // provisioning.
		   if ((getWebSecurity() == ENUM_WEB_SECURITY_ENABLE || getWebPassthru() == ENUM_WEB_PASSTHRU_ENABLE || getWebRedirect())) {
		       // L3 security is switched off first and restored afterwards
		       if (getWebSecurity() == ENUM_WEB_SECURITY_ENABLE) {
				    	// websec and ptru hold the enabled value only when it was wanted; the
				    	// restore steps compare them with 1.
				    	websec = getWebSecurity();
				    }
				    // Web security is turned off locally when it is on in either place, so the
				    // first update switches it off on the device before L2 settings change.
				    if (getWebSecurity() == ENUM_WEB_SECURITY_ENABLE || tempObj.getWebSecurity() == ENUM_WEB_SECURITY_ENABLE) {
				    	setWebSecurity(ENUM_WEB_SECURITY_DISABLE);
				    }
				    if (getWebPassthru() == ENUM_WEB_PASSTHRU_ENABLE) {
				   	ptru = getWebPassthru();
				   }
				    if ((getWebPassthru() == ENUM_WEB_PASSTHRU_ENABLE || tempObj.getWebPassthru() == ENUM_WEB_PASSTHRU_ENABLE)) {
				    	setWebPassthru(ENUM_WEB_PASSTHRU_DISABLE);				  
				    }
				    if (getWebRedirect()) {
				    	redir = true;
				     }
				    if (getWebRedirect() || tempObj.getWebRedirect()) {
				    	setWebRedirect(false);
				     }
				    
		     // First batch: all current field names minus ingressInterface for wired LANs,
		     // nacSupport, DTIM for wired LANs and the web-auth attributes; interfaceName is
		     // dropped too when diagnostics are wanted.
		     Collection<String> provisioningAttrs = removeIngressForWired(getFieldNames());
					   	provisioningAttrs.remove("nacSupport");
					   	provisioningAttrs=removeDTIM(removeWlanWebAuth(provisioningAttrs));
					   	if (actualDiag) {
							provisioningAttrs.remove("interfaceName");		
						    }
					   	   
				     // This update runs while web security, passthrough and redirect are off
				     // locally.
				     updateObjectInDevice(cmeta, provisioningAttrs, getManagedChildClasses());
				     
					   	// The wanted L3 flags are put back locally so the second update sends
					   	// them.
					   	if (redir) {
						   setWebRedirect(true);
					   }  
					   	if (ptru == 1) {
				    	setWebPassthru(ENUM_WEB_PASSTHRU_ENABLE);
				  }
					   	if (websec == 1) {
					        setWebSecurity(ENUM_WEB_SECURITY_ENABLE);
					    } 
					   	   
				    // Second batch: the full field list again minus web-auth attributes, with
				    // nacSupport and interfaceName also held back when diagnostics are wanted.
				    provisioningAttrs = removeWlanWebAuth(getFieldNames());
				    Collection<String> rheClasses = getManagedChildClasses();

					 if (actualDiag) {				    	
	     provisioningAttrs.remove("nacSupport");
	     provisioningAttrs.remove("interfaceName");
			 }
	     DeviceObject deviceObj = updateObjectInDevice(cmeta, provisioningAttrs, rheClasses);
	
	     // On DCUBE or later devices the web-auth attributes left out above are sent one by one by
	     // setWlanWebAuth.
	     if (actualVer.compareTo(DCUBE) >= 0) {
	      
	      setWlanWebAuth();
	     }
	     
	     if (actualVer.compareTo(FRANCISCAN) >= 0) {
	    	     if (!actualDiag) {
				setPropertyInDevice("nacSupport");
	    	     }	    	 
	     }
	    // The saved timeout is restored locally and written to the device.
	    setSessionTimeout(actualSessionTmOut);
		setPropertyInDevice("sessionTimeout");
		// With diagnostics wanted, the flag is sent last and the batch attributes are read back,
		// so the local refresh uses device values; otherwise the WPA1/WPA2 attributes that changed
		// on the device are resent.
		if (actualDiag) {
  	    	setDiagnosticsEnable(true);
  		    setPropertyInDevice("diagnosticsEnable");
			deviceObj = (WlanConfig) getPropertiesFromDevice(provisioningAttrs);
		}
		else {
			sendWPA1WPA2Attrs(w1, w2, w1e, w2e);
		}
		// The local admin status is always restored, but it is written to the device only when
		// enabled; a disabled WLAN keeps the disabled state set at the start.
		setAdminStatus(actualAdminStatus);
		if (actualAdminStatus == ENUM_ADMIN_STATUS_ENABLE) {
			setPropertyInDevice("adminStatus");
		}
		// The admin status is read back and placed on the device object, so the refresh below
		// stores what the device actually reports.
		List<String> listOfDevAttributes = new ArrayList<String>();
		listOfDevAttributes.add("adminStatus");
		WlanConfig tempObj2 = (WlanConfig)getPropertiesFromDevice(listOfDevAttributes);
		deviceObj.setAttributeValue("adminStatus",tempObj2.getAdminStatus());
	    // Provision state 2 is set and the object saved before returning, skipping the superclass
	    // provisioning.
	    updateFromDeviceObject(deviceObj, provisioningAttrs);
	    setProvisionState(2);
	    ObjectManager.getInstance().saveObject(this);
			return;
		   }
		} catch (ObjectNotFoundException e) {
	    // the WLAN does not exist on the device yet
	    boolean wasAdminEnable = false;

	   // Only CONCANNON or later devices are created here; older ones leave the catch and are
	   // created by the superclass provisioning below.
	   if (actualVer.compareTo(CONCANNON) >= 0) {
			   AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Creating a concannon template, will send L3 and L2 other than default, later.");
			   try {
			    	  // The new WLAN is created disabled; wasAdminEnable decides whether it is
			    	  // switched on at the end.
			    	  if(getAdminStatus() == ENUM_ADMIN_STATUS_ENABLE)
			    	  {
			    		  wasAdminEnable = true;
			    		  setAdminStatus(ENUM_ADMIN_STATUS_DISABLE);
			    	  }
			    	   // create the WLAN without L2/L3 security, then send the rest
			    	   Collection<String> provisioningAttrs = removeWlanWebAuth(removeIngressForWired(sendL2L3AttrsLater(getFieldNames())));
								    	   provisioningAttrs.remove("diagnosticsEnable");
								    	   provisioningAttrs.remove("nacSupport");
								    	   if (actualDiag) {
												provisioningAttrs.remove("interfaceName");
								    	   }
			    	   
		    	   provisioningAttrs=removeDTIM(provisioningAttrs);
		    	   
				    // Creation is sent with the fixed session timeout CONC_SESS_VAL; the saved
				    // value is restored after the follow-up update.
				    setSessionTimeout(CONC_SESS_VAL);
				    Collection<String> rheClasses = getManagedChildClasses();
				    createObjectInDevice(cmeta, provisioningAttrs, rheClasses);
				    
				   
				    // The follow-up update sends the full field list minus web-auth attributes,
				    // which now includes the security attributes held back at creation.
				    Collection<String> updateAttrs = removeWlanWebAuth(getFieldNames());
									     
				     
				     if(actualDiag) {
				    	 updateAttrs.remove("nacSupport");
				    	 updateAttrs.remove("interfaceName");
				     }
				     
			    DeviceObject deviceObj = updateObjectInDevice(cmeta, updateAttrs, rheClasses);
			    
			    if (actualVer.compareTo(DCUBE) >= 0) {		    	
			     
			     setWlanWebAuth();
			    }
			    
			    if (actualVer.compareTo(FRANCISCAN) >= 0) {
			    	     if (!actualDiag) {
						setPropertyInDevice("nacSupport");
			    	     }			    	 			    		    	    		    
			    }
			    
			    setSessionTimeout(actualSessionTmOut);
				setPropertyInDevice("sessionTimeout");
				// With diagnostics wanted, the flag is sent and the update attributes are read
				// back; provisioningAttrs is switched to that list so the refresh covers every
				// field read.
				if (actualDiag) {
					setDiagnosticsEnable(true);
				    setPropertyInDevice("diagnosticsEnable");
				    deviceObj = (WlanConfig)getPropertiesFromDevice(updateAttrs);
				    provisioningAttrs = updateAttrs;
				}
				if(wasAdminEnable)
				{
					setAdminStatus(ENUM_ADMIN_STATUS_ENABLE);
		  		    setPropertyInDevice("adminStatus");
				}
			    // Session timeout and admin status are read back and copied onto the device object
			    // before the local refresh.
			    List<String> listOfDevAttributes = new ArrayList<String>();
				listOfDevAttributes.add("sessionTimeout");
				listOfDevAttributes.add("adminStatus");
				WlanConfig tempObj2 = (WlanConfig)getPropertiesFromDevice(listOfDevAttributes);
				deviceObj.setAttributeValue("sessionTimeout",tempObj2.getSessionTimeout());
	  		    deviceObj.setAttributeValue("adminStatus",tempObj2.getAdminStatus());
			    updateFromDeviceObject(deviceObj, provisioningAttrs);
	    		setProvisionState(2);
	    		ObjectManager.getInstance().saveObject(this);
	    		return;
			  } catch(SnmpOperationException se)
			  {
			  	throw new SnmpOperationException("errors.MO-134.failedToCreateWlanOnDevice",se);
			  }
		    }
	}
		
	// Fallthrough for an existing WLAN without L3 options and for creation on pre-CONCANNON
	// devices; removing interfaceName changes the collection passed in by the caller.
	if (actualDiag) {
		setProps.remove("interfaceName");
	 }
	// The superclass sends setProps; the steps after it repeat the timeout, diagnostics and
	// admin-status order used above.
	super.provision2(setProps);
	setSessionTimeout(actualSessionTmOut);
	setPropertyInDevice("sessionTimeout");
	
	// When diagnostics are wanted or differed on the device, the flag is sent and every field is
	// read back; both this object and the stored copy loaded by objectId are refreshed.
	if ((actualDiag) || diagneqpend) {
	setDiagnosticsEnable(actualDiag);
	setPropertyInDevice("diagnosticsEnable");
	Collection allFields = getFieldNames();
	WlanConfig wlanConfig = (WlanConfig)getPropertiesFromDevice(allFields);
	 updateFromDeviceObject(wlanConfig,allFields);
	 tempObj = ConfigurationService.getInstance().getObjectById(WlanConfig.class,objectId);
	 tempObj.updateFromDeviceObject(wlanConfig,allFields);
	 
	}
	else {
				// Without diagnostics, the WPA1/WPA2 attributes that changed on the device are
				// resent and the stored copy is loaded for the final save.
				sendWPA1WPA2Attrs(w1, w2, w1e, w2e);
				//On success get this object from db
				tempObj = ConfigurationService.getInstance().getObjectById(WlanConfig.class,objectId);
				 
			}
	    	
	// The stored copy, not this object, receives the restored admin status and is the one saved.
	setAdminStatus(actualAdminStatus);
	 if (actualAdminStatus == ENUM_ADMIN_STATUS_ENABLE) {
	    	setPropertyInDevice("adminStatus");
	    }
     tempObj.setAdminStatus(actualAdminStatus);
	ObjectManager.getInstance().saveObject(tempObj);
    }
    
	/***
	 * Resends the WPA1/WPA2 attributes that differ on the device from the given values.
	 * 
	 * @param w1
	 * @param w2
	 * @param w1e
	 * @param w2e
	 * @throws InternalException
	 * @throws ObjectNotFoundException
	 * @throws DeviceUnreachableException
	 * @throws SnmpOperationException
	 * @throws InvalidArgumentException
	 * @throws IllegalOperationException
	 * 
	 */
	private void sendWPA1WPA2Attrs(boolean w1, boolean w2, String w1e, String w2e) 
    throws InternalException, ObjectNotFoundException, 
    DeviceUnreachableException, SnmpOperationException,
    InvalidArgumentException, IllegalOperationException{
		// Current device values for the five WPA1/WPA2 attributes are read to compare with those
		// passed in, which provision2 read before provisioning.
		WlanConfig tempObj;
		List<String> listOfProps1 = new ArrayList<String>();
		listOfProps1.add("wpa1Wpa2Support");
		listOfProps1.add("wpa1Security");
		listOfProps1.add("wpa2Security");
		listOfProps1.add("wpa1EncType");
		listOfProps1.add("wpa2EncType");
		tempObj = (WlanConfig)getPropertiesFromDevice(listOfProps1);
		// Nothing is sent when WPA1/WPA2 support is off on the device.
		if (tempObj.getWpa1Wpa2Support()) {
			   List<String> listOfProps = new ArrayList<String>();
			   // Each attribute whose device value changed since the earlier read is listed; the
			   // list is empty when all four match.
			   if (tempObj.getWpa1Security() != w1){
				   listOfProps.add("wpa1Security");
			   }
			   if (!tempObj.getWpa1EncType().equals(w1e)) {
				   listOfProps.add("wpa1EncType");
			   }
			   if (tempObj.getWpa2Security() != w2){
				   listOfProps.add("wpa2Security");
			   }
			   if (!tempObj.getWpa2EncType().equals(w2e)){
				   listOfProps.add("wpa2EncType");
			   }
			   // The listed attributes are written from this object's values, and this object is
			   // then refreshed from the result for those attributes only.
			   tempObj = (WlanConfig)MediationService.getInstance().modifyObject(this, getSnmpProperties(), true, listOfProps,
					   null, false, null, false, false);
			   updateFromDeviceObject(tempObj,listOfProps);
			 }
	}
	
    
    
    /**
     * Set the wlan web auth type on the device
     * 
     * @throws InternalException
     * 
     * @throws ObjectNotFoundException
     * 
     * @throws DeviceUnreachableException
     * 
     * @throws SnmpOperationException
     * 
     * @throws InvalidArgumentException
     * 
     * @throws IllegalOperationException
     *
     */
    private void setWlanWebAuth() throws InternalException, ObjectNotFoundException, 
    						DeviceUnreachableException, SnmpOperationException, 
    						InvalidArgumentException, IllegalOperationException {
    // The device version is read again here to gate the extra customized pages.
    Switch swtch= (Switch)getParent();
    AesVersion actualVer= new AesVersion(swtch.getProductVersion());     	      	
   	// Only when web security or passthrough is on: globalWebAuth is always written, and the
   	// per-WLAN settings only when global web auth is off.
   	if ((getWebSecurity() == ENUM_WEB_SECURITY_ENABLE) || (getWebPassthru() == ENUM_WEB_PASSTHRU_ENABLE)) {
   	   			// if global web auth is false, set local 
   	 setPropertyInDevice("globalWebAuth");
   	 if (!getGlobalWebAuth()) {  	   	   	   	   	  
   	  switch (getWlanWebAuthType()) {
	     case ENUM_WLAN_WEB_AUTH_TYPE_DEFAULT:
	    	    // nothing to be provisioned.
		     break;

	     case ENUM_WLAN_WEB_AUTH_TYPE_CUSTOMIZED:	     
		     setPropertyInDevice("wlanWebAuthLoginPage");
		     if (actualVer.compareTo(new AesVersion("5.0.13.0")) >= 0) {
		     setPropertyInDevice("wlanWebAuthLoginFailurePage");
				setPropertyInDevice("wlanWebAuthLogoutPage");
		     }
		     break;

	     case ENUM_WLAN_WEB_AUTH_TYPE_EXTERNAL:	    	
		     setPropertyInDevice("wlanExternalRedirURL");
		    break;      
	     }
		setPropertyInDevice("wlanWebAuthType");      
 		}
   	}	
    } 
    
    /**
	 * Removes the wlan web auth.
	 * 
	 * @param attrs
	 *            the attrs
	 * 
	 * @return the collection< string>
	 */
    private Collection<String> removeWlanWebAuth(Collection<String> attrs) {
	    // Removes all six web-auth attributes from the collection passed in and returns that same
	    // collection, so calls can be chained.
	    attrs.remove("globalWebAuth");
	    attrs.remove("wlanWebAuthType");
	    attrs.remove("wlanWebAuthLoginPage");
	   attrs.remove("wlanExternalRedirURL");
	   attrs.remove("wlanWebAuthLoginFailurePage");
		attrs.remove("wlanWebAuthLogoutPage");
	    return attrs;
	}
	
    /**
     * Removes the wlan web auth based on condition.
     * 
     * @param attrs
     *            the attrs
     * 
     * @return the collection< string>
     */
    private Collection<String> removeWlanWebAuthBasedOnCondition(Collection<String> attrs) {
    	// Web-auth attributes are pruned by the chosen type. Example: web security on, global web
    	// auth off, type customized leaves globalWebAuth, the type and the three page attributes,
    	// and removes only wlanExternalRedirURL.
    	if ((getWebSecurity() == ENUM_WEB_SECURITY_DISABLE && getWebPassthru() == ENUM_WEB_PASSTHRU_DISABLE)
		|| getGlobalWebAuth()) {
    	//remove all the attributes
		attrs.remove("globalWebAuth");
		attrs.remove("wlanWebAuthType");
		attrs.remove("wlanWebAuthLoginPage");
		attrs.remove("wlanExternalRedirURL");		
		attrs.remove("wlanWebAuthLoginFailurePage");
		attrs.remove("wlanWebAuthLogoutPage");
		
    	} else if (getWlanWebAuthType() == ENUM_WLAN_WEB_AUTH_TYPE_DEFAULT) {
		attrs.remove("wlanWebAuthLoginPage");
		attrs.remove("wlanExternalRedirURL");		
		attrs.remove("wlanWebAuthLoginFailurePage");
		attrs.remove("wlanWebAuthLogoutPage");
    	}
    	else if (getWlanWebAuthType() == ENUM_WLAN_WEB_AUTH_TYPE_CUSTOMIZED) {
    		attrs.remove("wlanExternalRedirURL");		    		
    	}
    	else if (getWlanWebAuthType() == ENUM_WLAN_WEB_AUTH_TYPE_EXTERNAL) {
	    attrs.remove("wlanWebAuthLoginPage");	    
	    attrs.remove("wlanWebAuthLoginFailurePage");
		attrs.remove("wlanWebAuthLogoutPage");
    	}
    	return attrs;
    }
    
	/**
	 * Condition to check if l3 enabled.
	 * 
	 * @return boolean
	 */
    private boolean ifL3Enabled() {
       // True when any of web security, web passthrough or web redirect is on.
       boolean l3Enabled= false;
       
       if (getWebSecurity() == ENUM_WEB_SECURITY_ENABLE || getWebPassthru() == ENUM_WEB_PASSTHRU_ENABLE || getWebRedirect()) {
        l3Enabled= true;        
        }
	 return l3Enabled;
    }
    
    
    /**
     * Removes the l3 attrs so that they can be sent later.
     * 
     * @param provAttrs
     *            the prov attrs
     * 
     * @return the collection< string>
     */
	 private Collection<String> sendL3AttrsLater(Collection<String> provAttrs) {
	/* The following are the L3 related attrs.
	 * webSecurity 
	 * webPassthru 
	 * webRedirect
	*/
	 provAttrs.remove("webSecurity");
	 // Removes the three L3 flags from the passed collection and returns it.
	 provAttrs.remove("webPassthru");
	 provAttrs.remove("webRedirect");
	 return provAttrs;
	 }
	 

	/**
	 * Gets the field names.
	 * 
	 * @return the field names
	 */
	@Override
	public Collection getFieldNames() {
		// Starts from the superclass list and removes names that must not be sent for the current
		// settings; the collection is changed in place and returned.
		Collection<String> fields= super.getFieldNames();

	    if (getWepSecurity() == ENUM_WEP_SECURITY_DISABLE) {
	    	fields.remove("wepEncrType");
	    	fields.remove("wepKeyFormat");
	    	fields.remove("wepKeyIndex");
	    	fields.remove("wepDefaultKey");
	    	fields.remove("wepAllowSharedKeyAuth");
	    }
	    else {
	    	// A WEP key that is null, empty or starts with "****" is treated as not entered, so
	    	// the key and its index, format and encryption type are not sent.
	    	if ((getWepDefaultKey() == null) || (getWepDefaultKey().length() == 0) || (getWepDefaultKey().startsWith("****"))) {
		    	fields.remove("wepDefaultKey");
		    	fields.remove("wepKeyIndex");
		    	fields.remove("wepKeyFormat");
		    	fields.remove("wepEncrType");		    		    	
	    	}	    	 	    	     
	    }
	    // eapProfile is sent only when local EAP authentication is on.
	    if (getLocalEapAuth() == false){
	    //No eap profile need to be sent since local eap is not set
	    	fields.remove("eapProfile");
	    }
	    if (getCkipSecurity() == false) {
	    	fields.remove("ckipEncrType");
	    	fields.remove("ckipKeyFormat");
	    	fields.remove("ckipKeyIndex");
	    	fields.remove("ckipdefaultKey");
	    	fields.remove("ckipMMHMode");
	    	fields.remove("ckipKPEnable");
	    }
	    else {
	    	// Same rule for the CKIP key: a null, empty or "****"-prefixed key removes the key and
	    	// its related settings.
	    	if ((getCkipdefaultKey() == null) || (getCkipdefaultKey().length() == 0) || (getCkipdefaultKey().startsWith("****"))) {
		    	fields.remove("ckipdefaultKey");
		    	fields.remove("ckipKeyIndex");
		    	fields.remove("ckipKeyFormat");
		    	fields.remove("ckipEncrType");		    		    	
	    	}
	    }
	    if (getX8021Security() == ENUM_X8021_SECURITY_DISABLE) {
	    	fields.remove("x8021EncrType");
	    }
	    else {
	    		// With 802.1x on, a WLAN id of exactly 17 still drops x8021EncrType.
	    		if (getWlanId() == 17) {
	    		fields.remove("x8021EncrType");
	    	 }
	    }
	    if (getWpaSecurity() == ENUM_WPA_SECURITY_DISABLE){
	    	fields.remove("wpaEncrType");
	    	fields.remove("wpaAuthPresharedKey");
	    	fields.remove("wpaAuthPresharedKeyHex");	    	
	    	fields.remove("wpaAuthKeyMgmtMode");
	    }
	    else {//if key mgmt mode is psk, drop keys that are empty or masked
	    	// In PSK mode, keys that are empty or masked are not sent. Example: passphrase "****"
	    	// and an empty hex key remove both keys and the key-management mode; a real passphrase
	    	// alone keeps the passphrase and the mode.
	    	if (getWpaAuthKeyMgmtMode() == ENUM_WPA_AUTH_KEY_MGMT_MODE_ENABLE){//PSK value
	    		String psk= getWpaAuthPresharedKey();
	    		if ((psk == null) || (psk.length() == 0) || (psk.equals("****"))){
	    			fields.remove("wpaAuthPresharedKey");
	    		}
	    		String pskHex= getWpaAuthPresharedKeyHex();
	    		if ((pskHex == null) || (pskHex.length() == 0)){
	    			fields.remove("wpaAuthPresharedKeyHex");
	    		}
	    		if (((psk == null) || (psk.length() == 0) || (psk.equals("****"))) &&
	    				((pskHex == null) || (pskHex.length() == 0))){
	    			fields.remove("wpaAuthKeyMgmtMode");
	    		}	      
	    	}
	    	else {
	    		//Not PSK
	    		fields.remove("wpaAuthPresharedKeyHex");
	    		fields.remove("wpaAuthPresharedKey");	    		
	    	}	
	    }
	    if (getRsnSecurity() == ENUM_RSN_SECURITY_DISABLE){
	    	fields.remove("rsnwpaCompatibility");
	    	fields.remove("rsnAllowTkipClients");
	    	fields.remove("rsnAuthPresharedKey");
	    	fields.remove("rsnAuthPresharedKeyHex");	    	
	    	fields.remove("rsnAuthKeyMgmtMode");
	    }
	    else {//if key mgmt mode is psk, drop keys that are empty or masked
	    	if (getRsnAuthKeyMgmtMode() == ENUM_RSN_AUTH_KEY_MGMT_MODE_ENABLE){//PSK value
	    		String psk= getRsnAuthPresharedKey();
	    		if ((psk == null) || (psk.length() == 0) || (psk.equals("****"))){
	    			fields.remove("rsnAuthPresharedKey");
	    		}
	    		String pskHex= getRsnAuthPresharedKeyHex();
	    		if ((pskHex == null) || (pskHex.length() == 0)){
	    			fields.remove("rsnAuthPresharedKeyHex");
	    		}
	    		if (((psk == null) || (psk.length() == 0) || (psk.equals("****"))) &&
	    				((pskHex == null) || (pskHex.length() == 0))){
	    			fields.remove("rsnAuthKeyMgmtMode");
	    		}	      
	    	}
	    	else {
	    		//Not PSK
	    		fields.remove("rsnAuthPresharedKeyHex");
	    		fields.remove("rsnAuthPresharedKey");	    		
	    	}	      
	    }	    
	    // VPN attributes are dropped only when both VPN and L2TP are off; otherwise just a missing
	    // or masked IKE key is left out.
	    if (getVpnSecurity() == ENUM_VPN_SECURITY_DISABLE && getL2tpSecurity() == ENUM_L2TP_SECURITY_DISABLE) {
	    	fields.remove("vpnEncrType");
	    	fields.remove("vpnAuthType");
	    	fields.remove("vpnIkeAuthMode");
	    	fields.remove("vpnIkePresharedKey");
	    	fields.remove("vpnIkePhase1Mode");
	    	fields.remove("vpnIkeLifetime");
	    	fields.remove("vpnIkeDhGroup");
	    	fields.remove("vpnIkePresharedKeySize");
	    	
	    }
	    else {
	    	if ((getVpnIkePresharedKey() == null) || (getVpnIkePresharedKey().length() == 0) || (getVpnIkePresharedKey().startsWith("****"))) {
		    	fields.remove("vpnIkePresharedKey");
	    	}
	    }
	    	    
	    if (getVpnPassthroughSecurity() == ENUM_VPN_PASSTHROUGH_SECURITY_DISABLE) {
	    	fields.remove("vpnPassthroughIpAddress");
	    }
	    if (getWpa1Wpa2Support() == DISABLE){
	    	fields.remove("wpa1Security");
	    	fields.remove("wpa1EncType");
	    	fields.remove("wpa2Security");
	    	fields.remove("wpa2EncType");
	    	fields.remove("authKeyMgmtMode");
	    	fields.remove("presharedKeyHex");
	    	fields.remove("pskFmt");
	    }
	    else {
	    	// The hex key and its format are sent only when a real key is present, the format is
	    	// not the default and the PSK bit of authKeyMgmtMode is set.
	    	if ((getPresharedKeyHex() == null) || (getPresharedKeyHex().length() == 0) || (getPresharedKeyHex().startsWith("****"))) {
		    	fields.remove("presharedKeyHex");
		    	fields.remove("pskFmt");		    	
	    	}
	    	else{
	    		if (getPskFmt() == ENUM_PSK_FMT_DEFAULT) {
			    	fields.remove("presharedKeyHex");
			    	fields.remove("pskFmt");	 			    	
		    	} else if(!getAuthKeyMgmtModePSK()){
	    			fields.remove("presharedKeyHex");
			    	fields.remove("pskFmt");	 		
	    		}
	    	}
	    }
	    // MFP version and client protection are sent only when the MFP signature generator is on.
	    if (getMfpSigGenerator() == false) {
	    	fields.remove("mfpVersionReq");
	    	fields.remove("mfpClientProtection");
	    }
	    // Each WPA1 or WPA2 encryption type is sent only when its own security flag is on.
	    if (getWpa1Security() == DISABLE) {
	    	fields.remove("wpa1EncType");
	    }
	    if (getWpa2Security() == DISABLE) {
	    	fields.remove("wpa2EncType");
	    }
	    
   	Switch swtch= (Switch)getParent();
	AesVersion actualVer= new AesVersion(swtch.getProductVersion());
	// The version string is tested by prefix, so every release starting with ONLY_BERIENGER goes
	// through checkReapSettings.
	if (actualVer.getStrVersion().startsWith(ONLY_BERIENGER)){
	  checkReapSettings(fields);
	}
	 
	// Wired-LAN pruning runs before the web-auth pruning, so the returned list reflects both.
	removeNonApplicableForWired(fields);	
		removeWlanWebAuthBasedOnCondition(fields);
	return fields;
    }
    
    
    /**
     * Send l2 l3 attrs later.
     * 
     * @param provAttrs
     *            the prov attrs
     * 
     * @return the collection< string>
     */
    private Collection<String> sendL2L3AttrsLater(Collection<String> provAttrs) {
	// only l2+default.
	if (getWepSecurity() == ENUM_WEP_SECURITY_ENABLE) {
		provAttrs.remove("wepSecurity");
		provAttrs.remove("wepEncrType");
		provAttrs.remove("wepKeyFormat");
		provAttrs.remove("wepKeyIndex");
		provAttrs.remove("wepDefaultKey");
		provAttrs.remove("wepAllowSharedKeyAuth");
		//l3 attrs
		provAttrs.remove("webPassthruEmail");
		provAttrs.remove("webSecurity");
		provAttrs.remove("webPassthru");
		provAttrs.remove("vpnPassthroughSecurity");
		provAttrs.remove("vpnPassthroughIpAddress");
	}
	if (getCkipSecurity()) {
	    provAttrs.remove("ckipSecurity");
 	    provAttrs.remove("ckipEncrType");
 	    provAttrs.remove("ckipKeyFormat");
 	    provAttrs.remove("ckipKeyIndex");
 	    provAttrs.remove("ckipdefaultKey");
 	    provAttrs.remove("ckipMMHMode");
 	    provAttrs.remove("ckipKPEnable");
 	    //rest of the l3 attrs also, sent later
 	    provAttrs.remove("webPassthruEmail");
		provAttrs.remove("webPassthru");
		provAttrs.remove("webSecurity");
		provAttrs.remove("vpnPassthroughSecurity");
	    provAttrs.remove("vpnPassthroughIpAddress");
	    provAttrs.remove("webRedirect");
	}
	if (getX8021Security() == ENUM_X8021_SECURITY_ENABLE) {
		provAttrs.remove("x8021EncrType");
		provAttrs.remove("x8021Security");
		provAttrs.remove("webRedirect");
		provAttrs.remove("vpnPassthroughSecurity");
    		provAttrs.remove("vpnPassthroughIpAddress");
	    }
	if (getWpaSecurity()== ENUM_WPA_SECURITY_ENABLE) {
	    provAttrs.remove("wpaSecurity");
 	    provAttrs.remove("wpaEncrType");
 	    provAttrs.remove("wpaAuthPresharedKey");
 	    provAttrs.remove("wpaAuthPresharedKeyHex");
 	    provAttrs.remove("wpaAuthKeyMgmtMode");
	}  if (getRsnSecurity()== ENUM_RSN_SECURITY_ENABLE) {
	    provAttrs.remove("rsnSecurity");
	    provAttrs.remove("rsnwpaCompatibility");
	    provAttrs.remove("rsnAllowTkipClients");
	    provAttrs.remove("rsnAuthPresharedKey");
	    provAttrs.remove("rsnAuthPresharedKeyHex");
	    provAttrs.remove("rsnAuthKeyMgmtMode");
	}  if (getVpnSecurity() == ENUM_VPN_SECURITY_ENABLE) {
	    provAttrs.remove("vpnSecurity");
	    provAttrs.remove("vpnEncrType");
	    provAttrs.remove("vpnAuthType");
	    provAttrs.remove("vpnIkeAuthMode");
	    provAttrs.remove("vpnIkePresharedKey");
	    provAttrs.remove("vpnIkePhase1Mode");
	    provAttrs.remove("vpnIkeLifetime");
	    provAttrs.remove("vpnIkeDhGroup");
	    provAttrs.remove("vpnIkePresharedKeySize");
	}  if (getVpnPassthroughSecurity() == ENUM_VPN_PASSTHROUGH_SECURITY_ENABLE) {
	    provAttrs.remove("vpnPassthroughSecurity");
	    provAttrs.remove("vpnPassthroughIpAddress");
	}  if (getCraniteSecurity() == ENUM_CRANITE_SECURITY_ENABLE) {
	    provAttrs.remove("craniteSecurity");
	}  if (getFortressSecurity() == ENUM_FORTRESS_SECURITY_ENABLE) {
	    provAttrs.remove("fortressSecurity");
	}
	if (getWpa1Wpa2Support()) {
		//Remove rest of the l3 attributes if this is w1w2 actualSecurity.
	    	    provAttrs.remove("webPassthruEmail");
	    	    provAttrs.remove("webSecurity");
	    	    provAttrs.remove("webPassthru");
	    	    provAttrs.remove("vpnPassthroughSecurity");
	    	    provAttrs.remove("vpnPassthroughIpAddress");
	    	    provAttrs.remove("webRedirect");
	 }
	
	// With no WPA1/WPA2, CKIP, Fortress or Cranite, and 802.1x or WEP off, the L3 attributes are
	// held back as well.
	if ((getWpa1Wpa2Support() == DISABLE) &&  (getCkipSecurity() == false) &&  (getFortressSecurity() == ENUM_FORTRESS_SECURITY_DISABLE) &&  (getCraniteSecurity() == ENUM_CRANITE_SECURITY_DISABLE) && ((getX8021Security() == ENUM_X8021_SECURITY_DISABLE) || (getWepSecurity() == ENUM_WEP_SECURITY_DISABLE))) {
	    	    provAttrs.remove("webPassthruEmail");
	    	    provAttrs.remove("webSecurity");
	    	    provAttrs.remove("webPassthru");
	    	    provAttrs.remove("vpnPassthroughSecurity");
	    	    provAttrs.remove("vpnPassthroughIpAddress");
	    	    provAttrs.remove("webRedirect");
	}
	return provAttrs;
    }

    /**
     * Checks the reap settings.
     * 
     * @param provAttrs
     *            the prov attrs
     */
    private void checkReapSettings(Collection<String> provAttrs) {
	  // WLAN ids above the template's limit do not send reapLocalSwitching.
	  if (getWlanId() > WlanTemplate.MAX_LWAPP_AP_WLAN_ID) {
	      provAttrs.remove("reapLocalSwitching");
	  } 
    }
    
    /**
     * Reprovisions the attributes. Overrides the parent implementation.
     * 
     * @param deviceObject
     *            the device object
     * 
     * @throws InternalException
     *             the internal exception
     * @throws SnmpOperationException
     *             the snmp operation exception
     * @throws DeviceUnreachableException
     *             the device unreachable exception
     * @throws ObjectNotFoundException
     *             the object not found exception
     */
    @Override
    public void reprovision(DeviceObject deviceObject, boolean nack) 
    	throws InternalException, ObjectNotFoundException, DeviceUnreachableException, 
    			SnmpOperationException, InvalidArgumentException, IllegalOperationException {
    String verHyderabad="5.2.183.0";
    if(((this.getWepSecurity() == ENUM_WEP_SECURITY_ENABLE) && (this.getWepEncrType() == ENUM_WEP_ENCR_TYPE_WEP128))
 		   || ((this.getX8021Security() == ENUM_X8021_SECURITY_ENABLE) && (this.getX8021EncrType() == ENUM_X8021_ENCR_TYPE_WEP128))) {
    	AesVersion devVersion= (new AesVersion(((Switch)this.getParent()).getProductVersion()));
    	AesVersion version= (new AesVersion(verHyderabad));
    	if (devVersion.compareTo(version) >= 0) {
    		throw new InternalException("error.wlanConfig.wep128BitKeySupportRemoved");
    	}
    }
	// With no device object to compare, the full provisioning path runs with the filtered field
	// list.
	if (deviceObject == null) {
	    provision2(getFieldNames());
	    return;
	}

	if (deviceObject!=null) {
		WlanConfig wlanConfigOnDevice= (WlanConfig)deviceObject;
		// A different profile name on the device aborts with MO-072 before the WLAN is disabled.
		if (!(this.getProfileName().equals(wlanConfigOnDevice.getProfileName()))) 
	    	throw new InternalException(
		    		"errors.MO-072.profileNameOnDeviceIsDifferent",
		    		new Object[] {wlanConfigOnDevice.getProfileName(),getProfileName()});
	}
	
	
	// disable 
	int adminStatusActual= getAdminStatus();
	// The WLAN is disabled on the device first and its admin status restored after the update.
	setAdminStatus(ENUM_ADMIN_STATUS_DISABLE);
	setPropertyInDevice("adminStatus");
    
    
    ClassMetadata cmeta = MetadataRepository.getClassMetadata(getMetadataClassname());
    // The list starts from every metadata field name instead of getFieldNames, so only the
    // removals below are applied to it.
    Collection<String> provAttrs= cmeta.getAllFieldNames();
    int actualSessionTmOut= getSessionTimeout();
    
    if (getWepSecurity() == ENUM_WEP_SECURITY_DISABLE) {
    	provAttrs.remove("wepEncrType");
    	provAttrs.remove("wepKeyFormat");
    	provAttrs.remove("wepKeyIndex");
    	provAttrs.remove("wepDefaultKey");
    	provAttrs.remove("wepAllowSharedKeyAuth");
    }
    if (getCkipSecurity() == false) {
    	provAttrs.remove("ckipEncrType");
    	provAttrs.remove("ckipKeyFormat");
    	provAttrs.remove("ckipKeyIndex");
    	provAttrs.remove("ckipdefaultKey");
    	provAttrs.remove("ckipMMHMode");
    	provAttrs.remove("ckipKPEnable");
    }
    if (getX8021Security() == ENUM_X8021_SECURITY_DISABLE) {
    	provAttrs.remove("x8021EncrType");
    } 
    if (getWpaSecurity() == ENUM_WPA_SECURITY_DISABLE){
    	provAttrs.remove("wpaEncrType");
    	provAttrs.remove("wpaAuthPresharedKey");
    	provAttrs.remove("wpaAuthPresharedKeyHex");
    	provAttrs.remove("wpaAuthKeyMgmtMode");
    }
    else {//if key mgmt mode is psk, drop keys that are empty or masked
    	if (getWpaAuthKeyMgmtMode() == ENUM_WPA_AUTH_KEY_MGMT_MODE_ENABLE){//PSK value
    		String psk= getWpaAuthPresharedKey();
    		if ((psk == null) || (psk.length() == 0) || (psk.equals("****")))  {
    			provAttrs.remove("wpaAuthPresharedKey");	      
    		}
    		String pskHex= getWpaAuthPresharedKeyHex();
    		if ((pskHex == null) || (pskHex.length() == 0)){
    			provAttrs.remove("wpaAuthPresharedKeyHex");
    		}
    		if (((psk == null) || (psk.length() == 0) || (psk.equals("****"))) &&
    				((pskHex == null) || (pskHex.length() == 0))){
    			provAttrs.remove("wpaAuthKeyMgmtMode");
    		}	
    	} 
    	else {
    		//Not PSK
    		provAttrs.remove("wpaAuthPresharedKeyHex");
    		provAttrs.remove("wpaAuthPresharedKey");	    		
    	}	
    }
    if (getRsnSecurity() == ENUM_RSN_SECURITY_DISABLE){
    	provAttrs.remove("rsnwpaCompatibility");
    	provAttrs.remove("rsnAllowTkipClients");
    	provAttrs.remove("rsnAuthPresharedKey");
    	provAttrs.remove("rsnAuthPresharedKeyHex");	    	
    	provAttrs.remove("rsnAuthKeyMgmtMode");
    }
    else {//if key mgmt mode is psk, drop keys that are empty or masked
    	if (getRsnAuthKeyMgmtMode() == ENUM_RSN_AUTH_KEY_MGMT_MODE_ENABLE){//PSK value
    		String psk= getRsnAuthPresharedKey();
    		if ((psk == null) || (psk.length() == 0) || (psk.equals("****"))) {
    			provAttrs.remove("rsnAuthPresharedKey");	    		
    		}
    		String pskHex= getRsnAuthPresharedKeyHex();
    		if ((pskHex == null) || (pskHex.length() == 0)) {
    			provAttrs.remove("rsnAuthPresharedKeyHex");
    		}
    		if (((psk == null) || (psk.length() == 0) || (psk.equals("****"))) &&
    				((pskHex == null) || (pskHex.length() == 0)))  {
    			provAttrs.remove("rsnAuthKeyMgmtMode");
    		}	      
    	} 
    	else {
    		//Not PSK
    		provAttrs.remove("rsnAuthPresharedKeyHex");
    		provAttrs.remove("rsnAuthPresharedKey");	    		
    	}	
    }	    
    
    
    
    if (getVpnSecurity() == ENUM_VPN_SECURITY_DISABLE && getL2tpSecurity() == ENUM_L2TP_SECURITY_DISABLE) {
    	provAttrs.remove("vpnEncrType");
    	provAttrs.remove("vpnAuthType");
    	provAttrs.remove("vpnIkeAuthMode");
    	provAttrs.remove("vpnIkePresharedKey");
    	provAttrs.remove("vpnIkePhase1Mode");
    	provAttrs.remove("vpnIkeLifetime");
    	provAttrs.remove("vpnIkeDhGroup");
    	provAttrs.remove("vpnIkePresharedKeySize");
    }
    
    if (getVpnPassthroughSecurity() == ENUM_VPN_PASSTHROUGH_SECURITY_DISABLE) {
    	provAttrs.remove("vpnPassthroughIpAddress");
    }
    
    if (getWpa1Wpa2Support() == DISABLE){
    	provAttrs.remove("wpa1Security");
    	provAttrs.remove("wpa1EncType");
    	provAttrs.remove("wpa2Security");
    	provAttrs.remove("wpa2EncType");
    	provAttrs.remove("authKeyMgmtMode");
    	provAttrs.remove("presharedKeyHex");
    	provAttrs.remove("pskFmt");
    }
    else {
    	if ((getPresharedKeyHex() == null) || (getPresharedKeyHex().length() == 0) || (getPresharedKeyHex().startsWith("****"))) {
	    	provAttrs.remove("presharedKeyHex");
	    	provAttrs.remove("pskFmt");		    	
    		}
    		else if(getPskFmt() == 0) {
	    		provAttrs.remove("presharedKeyHex");
	    		provAttrs.remove("pskFmt");	 			    		    		
    		}
    }
    if (getMfpSigGenerator() == false) {
	    	provAttrs.remove("mfpVersionReq");
	    	provAttrs.remove("mfpClientProtection");
    }
    //Call preReprovision
    preReprovision(deviceObject);
    Collection<String> rheChildClasses= this.getManagedChildClasses();
    DeviceObject tempObj= updateObjectInDevice(cmeta, provAttrs, rheChildClasses);
    postReprovision(deviceObject);
    // Timeout, then admin status (written only when enabled), follow the bulk update as in
    // provision2.
    setSessionTimeout(actualSessionTmOut);
    setPropertyInDevice("sessionTimeout");
    
    setAdminStatus(adminStatusActual);
    if (adminStatusActual == ENUM_ADMIN_STATUS_ENABLE) {
    	setPropertyInDevice("adminStatus");
    }    
    // The local object is refreshed from the update result, marked provision state 2 and saved.
    updateFromDeviceObject(tempObj, provAttrs);
    setProvisionState(2);
    ObjectManager.getInstance().saveObject(this);
	return;
    }
	
    /**
     * Removes the ingress for wired.
     * 
     * @param attrs
     *            the attrs
     * 
     * @return the collection< string>
     */
    private Collection<String> removeIngressForWired(Collection<String> attrs) {
    	// Wired LANs never send ingressInterface; the passed collection is changed and returned.
    	if (this.getIsWiredLan()) {
    		attrs.remove("ingressInterface");
    	}
    	return attrs;
    }
    
    
    /**
     * Removes the dtim.
     * 
     * @param attrs
     *            the attrs
     * 
     * @return the collection< string>
     */
    private Collection<String> removeDTIM(Collection<String> attrs) {
    	// Wired LANs send neither DTIM value.
    	if (this.getIsWiredLan()) {
    		attrs.remove("dot11anDtim");
    		attrs.remove("dot11bgnDtim");
    	}
    	return attrs;
    }
    
    /**
     * Removes the non applicable for wired.
     * 
     * @param attrs
     *            the attrs
     * 
     * @return the collection< string>
     */
    private Collection<String> removeNonApplicableForWired(Collection<String> attrs) {
    	// Wired LANs drop the radio and wireless-security attributes; dhcpServer is kept unless it
    	// is 0.0.0.0. Wireless LANs drop ingressInterface, and isWiredLan is removed in both
    	// cases.
    	if (this.getIsWiredLan()) {
    		attrs.remove("broadcastSSID");
    		attrs.remove("macFiltering");
    		attrs.remove("webRedirect");
    		attrs.remove("localEapAuth");
    		attrs.remove("reapLocalSwitching");
    		attrs.remove("aironetIESupport");
    		attrs.remove("ipv6Bridging");
    		attrs.remove("mfpClientProtection");
    		attrs.remove("mfpVersionReq");
    		attrs.remove("isWiredLan");
    		attrs.remove("fortressSecurity");
    		if (this.getDhcpServer().equals("0.0.0.0")) {
    			attrs.remove("dhcpServer");
    		}
    		attrs.remove("wepSecurity");
    		attrs.remove("qotdServerAddr");
    		attrs.remove("wme");
    		attrs.remove("l2tpSecurity");
    		attrs.remove("phoneSupport7920");
    		attrs.remove("ckipSecurity");
    		attrs.remove("x8021Security");
    		attrs.remove("mfpSigGenerator");
    		attrs.remove("wpa1Wpa2Support");
    		attrs.remove("craniteSecurity");
    		attrs.remove("vpnContivity");
    		attrs.remove("wpaSecurity");
    		attrs.remove("rsnSecurity");
    		attrs.remove("radioPolicy");
    	}else{
    		attrs.remove("ingressInterface");
    		attrs.remove("isWiredLan");
    	}
    	return attrs;
    }
    
    @Override
    protected TemplateObject buildTemplateObject() {
    	// The superclass builds the template; only the VPN IKE lifetime is adjusted here.
    	WlanTemplate template= (WlanTemplate) super.buildTemplateObject();

		 // an unset vpn ike lifetime is stored as 57600 in the template

		 if (getVpnIkeLifetime()==0) {
			 template.setVpnIkeLifetime(Integer.valueOf("57600"));		 
		 }
    	 
		 return template;
    }
    
    /**
     * Creates the or update wlan template.
     * 
     * @throws InternalException
     *             the internal exception
     */
    public void createOrUpdateWlanTemplate()
    throws InternalException {
    	// A template can only be linked to a stored object, so an object id of 0 fails with
    	// COMMON-11.
    	if (getObjectId()==0) {
    		throw new InternalException("COMMON-11", WLAN_0);
    	 }    	
    	
    	TemplateObject templateObject= lookupTemplateObject();
    	
    	// An existing template is reused; otherwise a new one is built and added, a duplicate
    	// being turned into COMMON-1. Either way this WLAN is linked to it.
    	if(templateObject == null) {
    		templateObject= buildTemplateObject();
    		 ObjectManager objectManager= ObjectManager.getInstance();
    		
    		try {
    			objectManager.addObject(templateObject);
    		} catch (DuplicateObjectException e) {
    			throw new InternalException("COMMON-1", e);
    		}
    	 }    	    	        
    	    setTemplate(templateObject);
    }
    
    
    /**
     * Checks that no mobility anchors or guest users use this WLAN before it is deleted.
     * 
     * 
     * @throws InternalException
     *             the internal exception
     */
    @Override
    public void preDelete() throws InternalException {
       // Deletion is refused while a mobility anchor on the same parent names this profile.
       QueryCriteria qcMob= new QueryCriteria(MobilityAnchors.class)
       			.setExpression(Exprs.eq("lazyParent", getParent()).and(Exprs.eq("anchorWlanProfileName", getProfileName())));
	    int anchorCount= ConfigurationService.getInstance().getObjectCount(qcMob);
	    if (anchorCount!= 0) {
	    	throw new InternalException("errors.MO-089.mobilityAnchorExistsOnWlan");
	     }
	    
	  //check for active guest users before deleting
		QueryCriteria qcGUs= new QueryCriteria(GuestUser.class)
						.setExpression(Exprs.eq("deviceIpAddress", getDeviceIpAddress()).and(Exprs.eq("wlanId", getWlanId())));
		// Any guest user on this device and WLAN id also blocks deletion.
		int nbrOfGuestUser= ConfigurationService.getInstance().getObjectCount(qcGUs);
		if (nbrOfGuestUser!= 0) {
			throw new InternalException("errors.MO-10092.guestUsersExistsOnWlan");
		}
        // The scheduled task is removed only after both checks pass, so a refused delete keeps it.
        WlanAndRadioShutServices.getInstance().removeAssociatedScheduledTask(this);
	    super.preDelete(); 
	        
    }        
    
    /**
     * Removes the AP group VLAN mappings of this WLAN profile.
     */
    @Override
    public void postDelete() {

	     try{
			// Mappings are found by profile name and device address; failures are logged and not
			// rethrown, so the superclass hook always runs.
			QueryCriteria qcHaplol = new QueryCriteria(APGroupsVlanMapping.class).setExpression(Exprs.eq("mappingProfile", this.getProfileName()).and(Exprs.eq("deviceIpAddress", this.getDeviceIpAddress())));
    		List<APGroupsVlanMapping> list = ConfigurationService.getInstance().getObjectsByQuery(qcHaplol);
    		if(list!=null && !list.isEmpty()){
    			ConfigurationService.getInstance().deleteObjects(list);
    		}
    	}catch(Exception e){
    		AesLogImpl.getInstance().error(AesLog.LOG_CONFIG,"Error removing WLAN Profile ",this.getProfileName(),"from AP Groups VLAN mapping");
    		AesLogImpl.getInstance().throwing(e);
    	}    	
    	super.postDelete();
    }
    
    
    /**
     * Pre discover - Called before discovering this obj.
     * 
     * @param snmpProperties
     *            the snmp properties
     * @param tqc
     *            TransactionQueryCache
     * 
     * @return if true it can proceed with discovery else not.
     * 
     * @throws InternalException
     *             the internal exception
     */
    
    @Override
    public boolean preDiscover(SnmpPropertiesIf snmpProperties, TransactionQueryCache tqc) throws InternalException {
      
      // The stored LDAP indexes are turned into "address port" strings, or "none", before
      // discovery continues.
      setPriLdap(getLdapIpPortStr(priLdapIndex,  this.getDeviceIpAddress()));
      setSecLdap(getLdapIpPortStr(secLdapIndex,  this.getDeviceIpAddress()));
      setTerLdap(getLdapIpPortStr(terLdapIndex, this.getDeviceIpAddress()));
     
      return super.preDiscover(snmpProperties, tqc);
    }
    
    private String getLdapIpPortStr(int idx, String devip) {
    	// Index 0 means no server; a failed or empty lookup is logged and also yields "none".
    	// Example: a server on port 389 gives "<address> 389".
    	if(idx==0) return "none";
    	QueryCriteria qc = new QueryCriteria(LdapServer.class).setExpression(Exprs.eq("serverIndex", idx).and(Exprs.eq("deviceIpAddress",devip)));
    	LdapServer server= null;
		try {
			server = (LdapServer) ConfigurationService.getInstance().getObjectByKeyQuery(qc);
		} catch (InternalException e) {
			AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, "Error in getting ldap server setting on wlan", this.getSsId(),this.getDeviceIpAddress());
			AesLogImpl.getInstance().throwing(e);
		} catch (ObjectNotFoundException e) {
			AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, "Error in getting ldap server setting on wlan", this.getSsId(),this.getDeviceIpAddress());
			AesLogImpl.getInstance().throwing(e);
		}
		if (server==null) return "none";
			
		Integer prt = new Integer(server.getServerPort());
		return server.getServerAddress() + " " + prt.toString();
		
    }
    
    /**
     * Pre update.
     * 
     * This is overridden here to set the Ldap Index.
     * 
     * @return the object
     * 
     * @throws InternalException
     *             the internal exception
     */
    @Override
    public Object preUpdate() throws InternalException {
    
    	// The reverse of preDiscover: each "address port" string is turned back into a server
    	// index before the superclass update.
    	setPriLdapIndex(getLdapIndex(getPriLdap(), this.getDeviceIpAddress()));
    	setSecLdapIndex(getLdapIndex(getSecLdap(), this.getDeviceIpAddress()));
    	setTerLdapIndex(getLdapIndex(getTerLdap(), this.getDeviceIpAddress()));
    	// Runs before the superclass hook so a reset interface name is part of the update.
    	updateDiagnosticInterface();
	return super.preUpdate();
    }
    
    /**
     * Post update.
     * @param origObj 
     *         
     * @throws InternalException
     * 
     */
    @Override
    public void postUpdate(Object origObj) throws InternalException {
    	// While diagnostics are on, every AP group mapping of this profile points at the virtual
    	// interface.
    	if (getDiagnosticsEnable()) {
    		updateAPGroupVlanMappings("virtual");
    	}
    }

    private void updateDiagnosticInterface() throws InternalException {
    	WlanConfig origWlan = null;
    	try {
			// The stored version of this object tells whether diagnostics were on before; a
			// missing original fails with COMMON-1.
			origWlan = (WlanConfig)ConfigurationService.getInstance().getOriginalObject(this);
		} catch (ObjectNotFoundException e) {
			AesLogImpl.getInstance().error(AesLog.LOG_GENERAL,"Unable to retrieve original wlan object.");
			throw new InternalException("COMMON-1", e);
		}
		// Only turning diagnostics off resets the interface, to management, and moves the mappings
		// with it.
		if (origWlan != null && !getDiagnosticsEnable() && origWlan.getDiagnosticsEnable()) {
			setInterfaceName("management");
			updateAPGroupVlanMappings("management");
    	}
    }
    
    private void updateAPGroupVlanMappings(String interfaceName) throws InternalException {
		// Mappings are matched by profile name and the device address.
		QueryCriteria qc = new QueryCriteria(APGroupsVlanMapping.class).setExpression(Exprs.eq("mappingProfile", getProfileName()).and(Exprs.eq("deviceIpAddress", getDeviceIpAddress())));
		List<APGroupsVlanMapping> apGrpVlanMappings = ConfigurationService.getInstance().getObjectsByQuery(qc);
		// Each mapping is saved separately; the first failed save stops the loop with COMMON-1.
		for (APGroupsVlanMapping apGrpVlanMapping : apGrpVlanMappings) {
			apGrpVlanMapping.setInterfaceMappingName(interfaceName);
			try {
				ObjectManager.getInstance().saveObject(apGrpVlanMapping);
			} catch (Exception e) {
				AesLogImpl.getInstance().error(AesLog.LOG_GENERAL,"Unable to update ap group vlan mapping.");
				throw new InternalException("COMMON-1", e);
			}
		}
    }
    
    private int getLdapIndex(String txt, String devip) {
    	// "none" gives index 0; otherwise the text is split at its first space into address and
    	// port, and a server not found on this device also gives 0.
    	if(txt.equalsIgnoreCase("none")) return 0;
    	// the text has the form "<address> <port>"
    	int iIndex = txt.indexOf(" ");
    	String sIpAddr = txt.substring(0,iIndex);
    	Integer iPort = new Integer(txt.substring(iIndex+1,txt.length()));
    	QueryCriteria qc = new QueryCriteria(LdapServer.class).setExpression(Exprs.eq("serverAddress", sIpAddr).and(Exprs.eq("serverPort", iPort).and(Exprs.eq("deviceIpAddress",devip))));
    	LdapServer server= null;
		try {
			server = (LdapServer) ConfigurationService.getInstance().getObjectByKeyQuery(qc);
		} catch (InternalException e) {
			AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, "Error in getting ldap server setting on wlan ", this.getSsId(),devip);
			AesLogImpl.getInstance().throwing(e);
		} catch (ObjectNotFoundException e) {
			AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, "Error in getting ldap server setting on wlan ", this.getSsId(),devip);
			AesLogImpl.getInstance().throwing(e);
		}
		if (server==null) return 0;
		
			
		
		return server.getServerIndex();
    }
    /**
     * this method checks the case when diagnostics enabled case for multiple wlans
     * 
     * @param selfSwitch Device object
     * @throws InternalException
     * @throws ValidationException
     */
	private void checkMultipleDiagnosticChannelEnable(Switch selfSwitch,
			AesVersion actualVer) throws InternalException, ValidationException {
		if (actualVer.compareTo(new AesVersion("4.1.156.0")) >= 0) {
		    QueryCriteria qcSSIDCkEnableForClound = new QueryCriteria(WlanConfig.class);
		    qcSSIDCkEnableForClound.setExpression(Exprs.eq("lazyParent", selfSwitch));
		    List wlanCkEnableList = ConfigurationService.getInstance().getObjectsByQuery(qcSSIDCkEnableForClound);
		    // With more than one WLAN on the switch, any other profile with diagnostics on rejects
		    // this one with MO-201.
		    if (wlanCkEnableList.size() > 1) {
		    	for (int i= 0; i < wlanCkEnableList.size(); i++) {
		    		WlanConfig tempObj = (WlanConfig) wlanCkEnableList.get(i);
				   	if (tempObj.getDiagnosticsEnable() && ! tempObj.getProfileName().equals(this.getProfileName())) {
					    throw new ValidationException("errors.MO-201.wlanDiagChannelEnabled",new Object[]{tempObj.getProfileName()});
				   	}
		    	}
				}
		} else {
			throw new ValidationException("errors.MO-10037.unsupported");		    	
		}
	}
    
    /**
     * this method checks the case when multiple SSID is enabled
     * 
     * @param selfSwitch
     * @param actualVer
     * @throws InternalException
     * @throws ValidationException
     */
	private void checkMultipleSSIDCase(Switch selfSwitch,
			AesVersion actualVer)throws InternalException, ValidationException { 
			if (actualVer.compareTo(new AesVersion("4.0.184.0")) >= 0) {
			   if (this.getAdminStatus() == ENUM_ADMIN_STATUS_ENABLE) {
		     QueryCriteria qcSSIDCk = new QueryCriteria(WlanConfig.class);
		     qcSSIDCk.setExpression((Exprs.eq("lazyParent", selfSwitch)
			                            .and(Exprs.eq("adminStatus", ADMIN_STATUS_ENABLE))
			                            .and(Exprs.eq("ssId", this.getSsId()))));
		     List wlans = ConfigurationService.getInstance().getObjectsByQuery(qcSSIDCk);
		     if (wlans.size() > 0) {
				   for (int wlanIndex = 0; wlanIndex < wlans.size(); wlanIndex++) {
				        WlanConfig tempObj = (WlanConfig)wlans.get(wlanIndex);
		         	// don't compare with self
				        if (!this.getProfileName().equals(tempObj.getProfileName())) {
		           // separate multiple SSID case
				           if (this.getX8021Security() == ENUM_X8021_SECURITY_ENABLE || this.getWepSecurity() == ENUM_WEP_SECURITY_ENABLE) {
				             if (tempObj.getX8021Security() == ENUM_X8021_SECURITY_ENABLE || tempObj.getWepSecurity() == ENUM_WEP_SECURITY_ENABLE) {
		    	             throw new ValidationException("errors.MO-124.wlanStaticWepApplied",new String[]{this.getDeviceIpAddress()});
				             }
				           }
		               else if (this.getCkipSecurity()) {
		                 if (tempObj.getCkipSecurity()) {
		                   throw new ValidationException("errors.MO-120.wlanCkipApplied",new String[]{this.getDeviceIpAddress()});
		                 }
				        		}
		               else if (this.getWpa1Wpa2Support()) {
		                 if (tempObj.getWpa1Wpa2Support()) {
		                     throw new ValidationException("errors.MO-121.wlanWpaApplied",new String[]{this.getDeviceIpAddress()});
		                 }
		               }
		               // applies only when both WLANs have NONE security
		               else if (!this.getWpa1Wpa2Support() && !this.getCkipSecurity() && 
		            		   	this.getFortressSecurity() == ENUM_FORTRESS_SECURITY_DISABLE && this.getCraniteSecurity() == ENUM_CRANITE_SECURITY_DISABLE &&
		            		   	(this.getX8021Security() == ENUM_X8021_SECURITY_DISABLE || this.getWepSecurity() == ENUM_WEP_SECURITY_DISABLE) &&
		            		   	!tempObj.getWpa1Wpa2Support() && !tempObj.getCkipSecurity() && 
		            		   	tempObj.getFortressSecurity() == ENUM_FORTRESS_SECURITY_DISABLE && tempObj.getCraniteSecurity() == ENUM_CRANITE_SECURITY_DISABLE &&  
		            		   	(tempObj.getX8021Security() == ENUM_X8021_SECURITY_DISABLE || tempObj.getWepSecurity() == ENUM_WEP_SECURITY_DISABLE)) {
			            throw new ValidationException("errors.MO-122.wlanNoneApplied",new String[]{this.getDeviceIpAddress()});
		               }  
		               // enable SSID broadcast if it is off
		               if(this.getBroadcastSSID() == ENUM_BROADCAST_SSID_DISABLE) {
		                   this.setBroadcastSSID(ENUM_BROADCAST_SSID_ENABLE);
		               }
				        	}
				      }
		       }   	
			   }
			}		
	}
	
	/**
	 * getWepEncrType
	 * 
	 * returns the string representation of the wep encryption type
	 * 
	 * @return the string representation of the wep encryption type
	 */
	public String getWepEncrTypeString() {
		// Any value other than the three known types maps to "none".
		String returnStr= "none";
		
		switch (getWepEncrType()) {
			case ENUM_WEP_ENCR_TYPE_WEP104:
				returnStr= "wep104";
				break;
			case ENUM_WEP_ENCR_TYPE_WEP40:
				returnStr= "wep40";
				break;
		case ENUM_WEP_ENCR_TYPE_WEP128:
		    returnStr= "wep128";
		    break;

		}
		
		return returnStr;
	}

	/**
	 * getX8021EncrType
	 * 
	 * returns the string representation of the 802.1x encryption type
	 * 
	 * @return the string representation of the 802.1x encryption type
	 */
	public String getX8021EncrTypeString() {
		// Same mapping for the 802.1x encryption type, again "none" for unknown values.
		String returnStr= "none";
		
		switch (getX8021EncrType()) {
			case ENUM_X8021_ENCR_TYPE_WEP104:
				returnStr= "wep104";
				break;
			case ENUM_X8021_ENCR_TYPE_WEP40:
				returnStr= "wep40";
				break;
		case ENUM_X8021_ENCR_TYPE_WEP128:
		    returnStr= "wep128";
		    break;

		}
		
		return returnStr;
	}

	/**
	 * Gets the wpa1 tkip.
	 * 
	 * @return the wpa1 tkip
	 */
	public boolean getWpa1Tkip() {
		// Reads only the first byte of the encryption bit field: 0x80 gives TKIP, 0x40 gives AES.
		return ((wpa1EncType[0] & 0x80 )==0)?false:true;  
	}

	/**
	 * Gets the wpa1 aes.
	 * 
	 * @return the wpa1 aes
	 */
	public boolean getWpa1Aes() {
		return ((wpa1EncType[0] & 0x40 )==0)?false:true;  
	}

	/**
	 * Gets the wpa2 tkip.
	 * 
	 * @return the wpa2 tkip
	 */
	public boolean getWpa2Tkip() {
		return ((wpa2EncType[0] & 0x80 )==0)?false:true;  
	}

	/**
	 * Gets the wpa2 aes.
	 * 
	 * @return the wpa2 aes
	 */
	public boolean getWpa2Aes() {
		return ((wpa2EncType[0] & 0x40 )==0)?false:true;  
	}


	/**
	 * Adds five-minute steps until the date is not before now. Example: twelve minutes ago becomes
	 * three minutes ahead after three steps; a future date is stored unchanged.
	 */
	public void setDateInLongWithBuffer(long dateInLong) {
		long currentTime = Calendar.getInstance().getTimeInMillis();
		while (dateInLong < currentTime) {
			dateInLong = dateInLong + BUFFER_TIME;
		}
		this.dateInLong = dateInLong;   
	}
	
    /**
     * Gets the auth key mgmt mode dot1 x.
     * 
     * @return the auth key mgmt mode dot1 x
     */
    
	public boolean getAuthKeyMgmtModeDOT1X() {
		// Key-management flags are the top bits of the first byte: 0x80 dot1x, 0x40 CCKM, 0x20
		// PSK, the last one used by getFieldNames.
		return ((authKeyMgmtMode[0] & 0x80 )==0)?false:true;  
	}

	/**
	 * Gets the auth key mgmt mode cckm.
	 * 
	 * @return the auth key mgmt mode cckm
	 */
	public boolean getAuthKeyMgmtModeCCKM() {
		return ((authKeyMgmtMode[0] & 0x40 )==0)?false:true;  
	}

	/**
	 * Gets the auth key mgmt mode psk.
	 * 
	 * @return the auth key mgmt mode psk
	 */
	public boolean getAuthKeyMgmtModePSK() {
		return ((authKeyMgmtMode[0] & 0x20 )==0)?false:true;  
	}	

	/**
	 * Gets the external key.
	 * 
	 * @param readFromDevice
	 *            the read from device
	 * 
	 * @return the external key
	 */
	@Override
	public String getExternalKey(boolean readFromDevice) {
		// The key is the metadata class name, '!', and the profile name; readFromDevice does not
		// change it.
		return getMetadataClassname()+'!'+profileName;
	}	
	
	@Override
	public SnmpPropertiesIf updateSnmpPropertiesForSet(SnmpPropertiesIf pdu) {
	    
	    //update the write timout for snmp set
		int updatedTimeout= WlanTimeoutHelper.getInstance().getTimeoutBasedOnAPCount(getDeviceIpAddress(), pdu.getWriteTimeout());
		
	    // Only a positive timeout from the helper replaces the write timeout; the same pdu is
	    // returned either way.
	    if(updatedTimeout > 0) {
	        pdu.setWriteTimeout(updatedTimeout);
	    }  
	    
	    return pdu;
	}
	
	@Override
   protected boolean preRefresh(DeviceObject device, boolean getAtLeaf) throws InternalException {
	    // When a leaf refresh finds no device object, the WLAN's scheduled task is removed before
	    // the superclass refresh.
	    if(getAtLeaf && device == null) {
	        WlanAndRadioShutServices.getInstance().removeAssociatedScheduledTask(this);
	    }
	    return super.preRefresh(device, getAtLeaf);
	}
}
