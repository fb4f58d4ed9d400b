package com.cisco.server.managedobjects.bridge;

import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.SnmpNode;
import com.cisco.server.managedobjects.common.SwitchCliSessionPropertiesIf;

import java.util.List;

/**
 * Abstract SNMP node holding a switch's child collections and its CLI session settings. Every
 * collection follows one pattern: a lazy field, a getter that reads through dereferenceCollection
 * when detached, and add/remove helpers that change whatever list that getter returns.
 */
public abstract class SwitchCG extends SnmpNode implements SwitchCliSessionPropertiesIf {

	/**
	 * Declared here, with its accessors far below; field order has no effect in Java.
	 */
	private List<ManagedObject> lazyCustomizedWebAuthPagess;

    	/**
    	 * Writes straight through the lazy setter with no detached check. Only add and remove go
    	 * through getRoguePolicys.
    	 */
    	public void setRoguePolicys(List<ManagedObject> roguePolicys) {
		setLazyRoguePolicys(roguePolicys);
    	}
    	/**
    	 * Changes the list returned by getRoguePolicys, so the result depends on what that getter
    	 * hands back.
    	 */
    	public void addToRoguePolicys(ManagedObject managedObject) {
		getRoguePolicys().add(managedObject);
    	}
    	public void removeFromRoguePolicys(ManagedObject managedObject) {
		getRoguePolicys().remove(managedObject);
    	}

	private List<ManagedObject> lazyNetworkRouteConfigs;
    
    public List<ManagedObject> getLazyNetworkRouteConfigs() {
		return lazyNetworkRouteConfigs;
    }

    public void setLazyNetworkRouteConfigs(List<ManagedObject> lazyNetworkRouteConfigs) {
		this.lazyNetworkRouteConfigs = lazyNetworkRouteConfigs;
    }
    
    public List<ManagedObject> getNetworkRouteConfigs() {
		// When detached, the list is looked up by name. The key has to match the collection name
		// exactly, so renaming the property means changing this string too.
		List<ManagedObject> result = isDetached() ? dereferenceCollection("NetworkRouteConfigs") : getLazyNetworkRouteConfigs();
		// A null result becomes an empty list stored in the lazy field. Callers and add/remove
		// never see null. This also happens when detached and dereferenceCollection gives null.
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyNetworkRouteConfigs(result);
		}
		return result;
    }
    
    /**
     * Keeps the caller's list reference as given, with no copy, so later changes the caller makes
     * show up here. Passing null makes the next get create and store a fresh empty list.
     */
    public void setNetworkRouteConfigs(List<ManagedObject> networkRouteConfigs) {
		setLazyNetworkRouteConfigs(networkRouteConfigs);
    }
    
    /**
     * When detached, the element goes into the list dereferenceCollection returned, not into the
     * lazy field, unless that lookup gave null.
     */
    public void addToNetworkRouteConfigs(ManagedObject managedObject) {
		getNetworkRouteConfigs().add(managedObject);
    }
    
    /**
     * List.remove(Object) drops only the first element equal to the argument. An absent element
     * leaves the list unchanged.
     */
    public void removeFromNetworkRouteConfigs(ManagedObject managedObject) {
		getNetworkRouteConfigs().remove(managedObject);
	}

	private List<ManagedObject> lazyStdSignatures;
    
    public List<ManagedObject> getLazyStdSignatures() {
		return lazyStdSignatures;
    }

    public void setLazyStdSignatures(List<ManagedObject> lazyStdSignatures) {
		this.lazyStdSignatures = lazyStdSignatures;
    }
    
    public List<ManagedObject> getStdSignatures() {
		// Same pattern as getNetworkRouteConfigs. The key string must match the collection name
		// exactly.
		List<ManagedObject> result = isDetached() ? dereferenceCollection("StdSignatures") : getLazyStdSignatures();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyStdSignatures(result);
		}
		return result;
    }
    
    public void setStdSignatures(List<ManagedObject> stdSignatures) {
		setLazyStdSignatures(stdSignatures);
    }
    
    public void addToStdSignatures(ManagedObject managedObject) {
		getStdSignatures().add(managedObject);
    }
    
    public void removeFromStdSignatures(ManagedObject managedObject) {
		getStdSignatures().remove(managedObject);
	}

	private List<ManagedObject> lazyMacFilterParamss;
    
    public List<ManagedObject> getLazyMacFilterParamss() {
		return lazyMacFilterParamss;
    }

    public void setLazyMacFilterParamss(List<ManagedObject> lazyMacFilterParamss) {
		this.lazyMacFilterParamss = lazyMacFilterParamss;
    }
    
    public List<ManagedObject> getMacFilterParamss() {
		// The key keeps the doubled "s" of the property name. Changing it to a plain plural would
		// stop the lookup from matching.
		List<ManagedObject> result = isDetached() ? dereferenceCollection("MacFilterParamss") : getLazyMacFilterParamss();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyMacFilterParamss(result);
		}
		return result;
    }
    
    public void setMacFilterParamss(List<ManagedObject> macFilterParamss) {
		setLazyMacFilterParamss(macFilterParamss);
    }
    
    public void addToMacFilterParamss(ManagedObject managedObject) {
		getMacFilterParamss().add(managedObject);
    }
    
    public void removeFromMacFilterParamss(ManagedObject managedObject) {
		getMacFilterParamss().remove(managedObject);
	}

	private List<ManagedObject> lazyDot11aDcas;
    
    public List<ManagedObject> getLazyDot11aDcas() {
		return lazyDot11aDcas;
    }

    public void setLazyDot11aDcas(List<ManagedObject> lazyDot11aDcas) {
		this.lazyDot11aDcas = lazyDot11aDcas;
    }
    
    public List<ManagedObject> getDot11aDcas() {
		List<ManagedObject> result = isDetached() ? dereferenceCollection("Dot11aDcas") : getLazyDot11aDcas();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyDot11aDcas(result);
		}
		return result;
    }
    
    public void setDot11aDcas(List<ManagedObject> dot11aDcas) {
		setLazyDot11aDcas(dot11aDcas);
    }
    
    public void addToDot11aDcas(ManagedObject managedObject) {
		getDot11aDcas().add(managedObject);
    }
    
    public void removeFromDot11aDcas(ManagedObject managedObject) {
		getDot11aDcas().remove(managedObject);
	}
	
	public List<ManagedObject> getLazyRogueRuleGroups() {
		return lazyRogueRuleGroups;
	}

	public void setLazyRogueRuleGroups(List<ManagedObject> lazyRogueRuleGroups) {
		this.lazyRogueRuleGroups = lazyRogueRuleGroups;
	}
	
	public List<ManagedObject> getRogueRuleGroups() {
		// Same lookup and null-to-empty rule as the collections above. The field is declared after
		// these methods.
		List<ManagedObject> result = isDetached() ? dereferenceCollection("RogueRuleGroups") : getLazyRogueRuleGroups();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyRogueRuleGroups(result);
		}
		return result;
	}
	
	public void setRogueRuleGroups(List<ManagedObject> rogueRuleGroups) {
		setLazyRogueRuleGroups(rogueRuleGroups);
	}
	
	public void addToRogueRuleGroups(ManagedObject managedObject) {
		getRogueRuleGroups().add(managedObject);
	}
	
	public void removeFromRogueRuleGroups(ManagedObject managedObject) {
		getRogueRuleGroups().remove(managedObject);
	}

	/**
	 * Backing field for the RogueRuleGroups accessors above.
	 */
	private List<ManagedObject> lazyRogueRuleGroups;
	
	public List<ManagedObject> getLazyTrapControls() {
		return lazyTrapControls;
	}

	public void setLazyTrapControls(List<ManagedObject> lazyTrapControls) {
		this.lazyTrapControls = lazyTrapControls;
	}
	
	public List<ManagedObject> getTrapControls() {
		List<ManagedObject> result = isDetached() ? dereferenceCollection("TrapControls") : getLazyTrapControls();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyTrapControls(result);
		}
		return result;
	}
	
	public void setTrapControls(List<ManagedObject> trapControls) {
		setLazyTrapControls(trapControls);
	}
	
	public void addToTrapControls(ManagedObject managedObject) {
		getTrapControls().add(managedObject);
	}
	
	public void removeFromTrapControls(ManagedObject managedObject) {
		getTrapControls().remove(managedObject);
	}

	private List<ManagedObject> lazyTrapControls;
	
	public List<ManagedObject> getLazyMgmtUserAuths() {
		return lazyMgmtUserAuths;
	}

	public void setLazyMgmtUserAuths(List<ManagedObject> lazyMgmtUserAuths) {
		this.lazyMgmtUserAuths = lazyMgmtUserAuths;
	}
	
	public List<ManagedObject> getMgmtUserAuths() {
		List<ManagedObject> result = isDetached() ? dereferenceCollection("MgmtUserAuths") : getLazyMgmtUserAuths();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyMgmtUserAuths(result);
		}
		return result;
	}
	
	public void setMgmtUserAuths(List<ManagedObject> mgmtUserAuths) {
		setLazyMgmtUserAuths(mgmtUserAuths);
	}
	
	public void addToMgmtUserAuths(ManagedObject managedObject) {
		getMgmtUserAuths().add(managedObject);
	}
	
	public void removeFromMgmtUserAuths(ManagedObject managedObject) {
		getMgmtUserAuths().remove(managedObject);
	}

	private List<ManagedObject> lazyMgmtUserAuths;
	
	public List<ManagedObject> getLazyGlobalSupplicantCredentialss() {
		return lazyGlobalSupplicantCredentialss;
	}

	public void setLazyGlobalSupplicantCredentialss(List<ManagedObject> lazyGlobalSupplicantCredentialss) {
		this.lazyGlobalSupplicantCredentialss = lazyGlobalSupplicantCredentialss;
	}
	
	public List<ManagedObject> getGlobalSupplicantCredentialss() {
		// Key string matches the property name including the trailing "ss"; keep the two in step.
		List<ManagedObject> result = isDetached() ? dereferenceCollection("GlobalSupplicantCredentialss") : getLazyGlobalSupplicantCredentialss();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyGlobalSupplicantCredentialss(result);
		}
		return result;
	}
	
	public void setGlobalSupplicantCredentialss(List<ManagedObject> globalSupplicantCredentialss) {
		setLazyGlobalSupplicantCredentialss(globalSupplicantCredentialss);
	}
	
	public void addToGlobalSupplicantCredentialss(ManagedObject managedObject) {
		getGlobalSupplicantCredentialss().add(managedObject);
	}
	
	public void removeFromGlobalSupplicantCredentialss(ManagedObject managedObject) {
		getGlobalSupplicantCredentialss().remove(managedObject);
	}

	private List<ManagedObject> lazyGlobalSupplicantCredentialss;
	
	public List<ManagedObject> getLazyRogueRules() {
		return lazyRogueRules;
	}

	public void setLazyRogueRules(List<ManagedObject> lazyRogueRules) {
		this.lazyRogueRules = lazyRogueRules;
	}
	
	public List<ManagedObject> getRogueRules() {
		List<ManagedObject> result = isDetached() ? dereferenceCollection("RogueRules") : getLazyRogueRules();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyRogueRules(result);
		}
		return result;
	}
	
	public void setRogueRules(List<ManagedObject> rogueRules) {
		setLazyRogueRules(rogueRules);
	}
	
	public void addToRogueRules(ManagedObject managedObject) {
		getRogueRules().add(managedObject);
	}
	
	public void removeFromRogueRules(ManagedObject managedObject) {
		getRogueRules().remove(managedObject);
	}

	private List<ManagedObject> lazyRogueRules;
	
	public List<ManagedObject> getLazyMgmtUserAuthOrders() {
		return lazyMgmtUserAuthOrders;
	}

	public void setLazyMgmtUserAuthOrders(List<ManagedObject> lazyMgmtUserAuthOrders) {
		this.lazyMgmtUserAuthOrders = lazyMgmtUserAuthOrders;
	}
	
	public List<ManagedObject> getMgmtUserAuthOrders() {
		List<ManagedObject> result = isDetached() ? dereferenceCollection("MgmtUserAuthOrders") : getLazyMgmtUserAuthOrders();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyMgmtUserAuthOrders(result);
		}
		return result;
	}
	
	public void setMgmtUserAuthOrders(List<ManagedObject> mgmtUserAuthOrders) {
		setLazyMgmtUserAuthOrders(mgmtUserAuthOrders);
	}
	
	public void addToMgmtUserAuthOrders(ManagedObject managedObject) {
		getMgmtUserAuthOrders().add(managedObject);
	}
	
	public void removeFromMgmtUserAuthOrders(ManagedObject managedObject) {
		getMgmtUserAuthOrders().remove(managedObject);
	}

	private List<ManagedObject> lazyMgmtUserAuthOrders;
	
	public List<ManagedObject> getLazyQosProfiles() {
		return lazyQosProfiles;
	}

	public void setLazyQosProfiles(List<ManagedObject> lazyQosProfiles) {
		this.lazyQosProfiles = lazyQosProfiles;
	}
	
	public List<ManagedObject> getQosProfiles() {
		List<ManagedObject> result = isDetached() ? dereferenceCollection("QosProfiles") : getLazyQosProfiles();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyQosProfiles(result);
		}
		return result;
	}
	
	public void setQosProfiles(List<ManagedObject> qosProfiles) {
		setLazyQosProfiles(qosProfiles);
	}
	
	public void addToQosProfiles(ManagedObject managedObject) {
		getQosProfiles().add(managedObject);
	}
	
	public void removeFromQosProfiles(ManagedObject managedObject) {
		getQosProfiles().remove(managedObject);
	}

	private List<ManagedObject> lazyQosProfiles;
	
	public List<ManagedObject> getLazyCustomizedWebAuthPagess() {
		return lazyCustomizedWebAuthPagess;
	}

	public void setLazyCustomizedWebAuthPagess(List<ManagedObject> lazyCustomizedWebAuthPagess) {
		this.lazyCustomizedWebAuthPagess = lazyCustomizedWebAuthPagess;
	}
	
	public List<ManagedObject> getCustomizedWebAuthPagess() {
		// Same doubled-"s" key convention as the other collection lookups.
		List<ManagedObject> result = isDetached() ? dereferenceCollection("CustomizedWebAuthPagess") : getLazyCustomizedWebAuthPagess();
		if (result == null) {
		    result = new java.util.ArrayList<ManagedObject>();
		    setLazyCustomizedWebAuthPagess(result);
		}
		return result;
	}
	
	public void setCustomizedWebAuthPagess(List<ManagedObject> customizedWebAuthPagess) {
		setLazyCustomizedWebAuthPagess(customizedWebAuthPagess);
	}
	
	public void addToCustomizedWebAuthPagess(ManagedObject managedObject) {
		getCustomizedWebAuthPagess().add(managedObject);
	}
	
	public void removeFromCustomizedWebAuthPagess(ManagedObject managedObject) {
		getCustomizedWebAuthPagess().remove(managedObject);
	}
	
	/**
	 * Name and location start as null, but the contact starts as "", so callers must handle both
	 * empty forms.
	 */
	protected String switchName = null;
	
	public String getSwitchName() {
		return switchName;
	}
	
	public void setSwitchName(String sn) {
		switchName = sn;
	}
	
	protected String switchLocation = null;
	
	public String getSwitchLocation() {
		return switchLocation;
	}
	
	public void setSwitchLocation(String sl) {
		switchLocation = sl;
	}
	
	/**
	 * Defaults to an empty string rather than null, unlike switchName and switchLocation.
	 */
	protected String switchSysContact = "";
	
	public String getSwitchSysContact() {
		return switchSysContact;
	}
	
	public void setSwitchSysContact(String ssc) {
		switchSysContact = ssc;
	}
	
	protected String productVersion = null;
	
	@Override
	public String getProductVersion() {
		return productVersion;
	}
	
	@Override
	public void setProductVersion(String pv) {
		productVersion = pv;
	}
	
	/**
	 * Starts true, so a new object asks for the configuration to be saved unless told otherwise.
	 */
	protected boolean saveConfig = true;
	
	public boolean getSaveConfig() {
		return saveConfig;
	}
	
	public void setSaveConfig(boolean sc) {
		saveConfig = sc;
	}
	
	protected long lastBackupTime = 0;
	
	public long getLastBackupTime() {
		return lastBackupTime;
	}
	
	public void setLastBackupTime(long lbt) {
		lastBackupTime = lbt;
	}
	
	protected boolean autoRefresh = false;
	
	public boolean getAutoRefresh() {
		return autoRefresh;
	}
	
	public void setAutoRefresh(boolean ar) {
		autoRefresh = ar;
	}
	
	protected boolean autoRefreshWithDelete = false;
	
	public boolean getAutoRefreshWithDelete() {
		return autoRefreshWithDelete;
	}
	
	public void setAutoRefreshWithDelete(boolean arwd) {
		autoRefreshWithDelete = arwd;
	}
	
	protected boolean autoRefreshSettings = false;
	
	public boolean getAutoRefreshSettings() {
		return autoRefreshSettings;
	}
	
	public void setAutoRefreshSettings(boolean ars) {
		autoRefreshSettings = ars;
	}
	
	protected boolean autoRestore = false;
	
	public boolean getAutoRestore() {
		return autoRestore;
	}
	
	public void setAutoRestore(boolean ars) {
		autoRestore = ars;
	}
	
	protected boolean autoProvision = false;
	
	public boolean getAutoProvision() {
		return autoProvision;
	}
	
	public void setAutoProvision(boolean ap) {
		autoProvision = ap;
	}
	
	/**
	 * The trap counters are plain ints set from outside. Nothing here increments them, resets them
	 * or guards against overflow.
	 */
	protected int acsLradIfUpDownTrapCount = 0;
	
	public int getAcsLradIfUpDownTrapCount() {
		return acsLradIfUpDownTrapCount;
	}
	
	public void setAcsLradIfUpDownTrapCount(int aliudtc) {
		acsLradIfUpDownTrapCount = aliudtc;
	}
	
	protected int acsLradTrapCount = 0;
	
	public int getAcsLradTrapCount() {
		return acsLradTrapCount;
	}
	
	public void setAcsLradTrapCount(int altc) {
		acsLradTrapCount = altc;
	}
	
	protected int acsLradIfLoadProfileTrapCount = 0;
	
	public int getAcsLradIfLoadProfileTrapCount() {
		return acsLradIfLoadProfileTrapCount;
	}
	
	public void setAcsLradIfLoadProfileTrapCount(int alilptc) {
		acsLradIfLoadProfileTrapCount = alilptc;
	}
	
	protected int acsLradIfNoiseProfileTrapCount = 0;
	
	public int getAcsLradIfNoiseProfileTrapCount() {
		return acsLradIfNoiseProfileTrapCount;
	}
	
	public void setAcsLradIfNoiseProfileTrapCount(int alinptc) {
		acsLradIfNoiseProfileTrapCount = alinptc;
	}
	
	protected int acsLradIfInterferenceProfileTrapCount = 0;
	
	public int getAcsLradIfInterferenceProfileTrapCount() {
		return acsLradIfInterferenceProfileTrapCount;
	}
	
	public void setAcsLradIfInterferenceProfileTrapCount(int aliiptc) {
		acsLradIfInterferenceProfileTrapCount = aliiptc;
	}
	
	protected int acsLradIfCoverageProfileTrapCount = 0;
	
	public int getAcsLradIfCoverageProfileTrapCount() {
		return acsLradIfCoverageProfileTrapCount;
	}
	
	public void setAcsLradIfCoverageProfileTrapCount(int alicptc) {
		acsLradIfCoverageProfileTrapCount = alicptc;
	}
	
	protected int lradIfUpDownTrapCount = 0;
	
	public int getLradIfUpDownTrapCount() {
		return lradIfUpDownTrapCount;
	}
	
	public void setLradIfUpDownTrapCount(int liudtc) {
		lradIfUpDownTrapCount = liudtc;
	}
	
	protected int lradTrapCount = 0;
	
	public int getLradTrapCount() {
		return lradTrapCount;
	}
	
	public void setLradTrapCount(int ltc) {
		lradTrapCount = ltc;
	}
	
	protected int lradIfLoadProfileTrapCount = 0;
	
	public int getLradIfLoadProfileTrapCount() {
		return lradIfLoadProfileTrapCount;
	}
	
	public void setLradIfLoadProfileTrapCount(int liltc) {
		lradIfLoadProfileTrapCount = liltc;
	}
	
	protected int lradIfNoiseProfileTrapCount = 0;
	
	public int getLradIfNoiseProfileTrapCount() {
		return lradIfNoiseProfileTrapCount;
	}
	
	public void setLradIfNoiseProfileTrapCount(int linptc) {
		lradIfNoiseProfileTrapCount = linptc;
	}
	
	protected int lradIfInterferenceProfileTrapCount = 0;
	
	public int getLradIfInterferenceProfileTrapCount() {
		return lradIfInterferenceProfileTrapCount;
	}
	
	public void setLradIfInterferenceProfileTrapCount(int liiptc) {
		lradIfInterferenceProfileTrapCount = liiptc;
	}
	
	protected int lradIfCoverageProfileTrapCount = 0;
	
	public int getLradIfCoverageProfileTrapCount() {
		return lradIfCoverageProfileTrapCount;
	}
	
	public void setLradIfCoverageProfileTrapCount(int licptc) {
		lradIfCoverageProfileTrapCount = licptc;
	}
	
	/**
	 * Starts true, so a new object counts as reachable until something sets it false.
	 */
	protected boolean reachable = true;
	
	public boolean getReachable() {
		return reachable;
	}
	
	public void setReachable(boolean r) {
		reachable = r;
	}
	
	/**
	 * Starts at 1; the setter stores any int without checking it.
	 */
	protected int switchType = 1;
	
	public int getSwitchType() {
		return switchType;
	}
	
	public void setSwitchType(int st) {
		switchType = st;
	}
	
	protected long convertedDeviceIpAddress = 0;
	
	@Override
	public long getConvertedDeviceIpAddress() {
		return convertedDeviceIpAddress;
	}
	
	public void setConvertedDeviceIpAddress(long cdia) {
		convertedDeviceIpAddress = cdia;
	}
	
	protected String wcsAddress = null;
	
	public String getWcsAddress() {
		return wcsAddress;
	}
	
	public void setWcsAddress(String wa) {
		wcsAddress = wa;
	}
	
	protected int auditStatus = 0;
	
	public int getAuditStatus() {
		return auditStatus;
	}
	
	public void setAuditStatus(int as) {
		auditStatus = as;
	}
	
	protected long auditTime = 0;
	
	public long getAuditTime() {
		return auditTime;
	}
	
	public void setAuditTime(long at) {
		auditTime = at;
	}
	
	protected int dot11aClientCount = 0;
	
	public int getDot11aClientCount() {
		return dot11aClientCount;
	}
	
	public void setDot11aClientCount(int dcc) {
		dot11aClientCount = dcc;
	}
	
	protected int dot11bClientCount = 0;
	
	public int getDot11bClientCount() {
		return dot11bClientCount;
	}
	
	public void setDot11bClientCount(int dcc) {
		dot11bClientCount = dcc;
	}
    
    /**
     * New objects start with this user name until it is overwritten.
     */
    protected String telnetUserName = "admin";
    
    public String getTelnetUserName() {
		return telnetUserName;
    }

    public void setTelnetUserName(String u) {
		telnetUserName = u;
    }
    
    /**
     * The encrypted form is the stored copy. The plain value lives only in the transient field
     * below.
     */
    protected String telnetPasswordEncrypted = null;
    
    public String getTelnetPasswordEncrypted() {
		return telnetPasswordEncrypted;
    }

    public void setTelnetPasswordEncrypted(String p) {
		telnetPasswordEncrypted = p;
    }
    
    /**
     * Transient, so Java serialization skips it. After deserialization it is null until
     * decryptThisObject fills it in again.
     */
    protected transient String telnetPassword = null;
	
	public String getTelnetPassword() {
		// Decrypts on first read, so a caller never gets the stale null of an object that has not
		// been decrypted yet.
		if(!isDecrypted()){
			this.decryptThisObject();
		}
		return telnetPassword;
	}
	
	public void setTelnetPassword(String p) {
		// Decryption runs before the assignment, so the new value is the last write to
		// telnetPassword before encryptFields runs.
		if(!isDecrypted()){
			this.decryptThisObject();
		}
		telnetPassword = p;
		// The field is named by string. Renaming telnetPassword means changing this literal as
		// well.
		encryptFields(new String[] {"telnetPassword"});
	}
	
	/**
	 * Default of 60; the setter takes any int, including zero or negative values.
	 */
	protected int telnetTimeout = 60;
	
	public int getTelnetTimeout() {
		return telnetTimeout;
	}
	
	public void setTelnetTimeout(int tt) {
		telnetTimeout = tt;
	}
	
	/**
	 * Default of 3; the setter takes any int with no range check.
	 */
	protected int telnetRetries = 3;
	
	public int getTelnetRetries() {
		return telnetRetries;
	}
	
	public void setTelnetRetries(int tr) {
		telnetRetries = tr;
	}
	
}
