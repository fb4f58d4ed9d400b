package com.cisco.server.managedobjects.bridge;

import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.SnmpNode;
import com.cisco.server.managedobjects.common.SwitchCliSessionPropertiesIf;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base for controller nodes that own many collections of ManagedObject children. Each
 * collection has the same parts: a lazy field with raw accessors, a getter that picks the detached
 * or stored source and fills in an empty list, a setter that stores the reference, and add and
 * remove helpers that always go through the getter.
 */
public abstract class SwitchCG extends SnmpNode implements SwitchCliSessionPropertiesIf {
	/**
	 * Each lazy field stays null until its getter first runs or a setter stores a list. A setter
	 * may store null, and the next getter call then replaces it with a new empty list.
	 */
	private List<ManagedObject> lazyCountryDCAs;
	private List<ManagedObject> lazyLocalEapGenerals;
	private List<ManagedObject> lazySwitchMobilityConfigs;
	private List<ManagedObject> lazyLocalManagementUsers;
	private List<ManagedObject> lazySwitchings;
	private List<ManagedObject> lazyDot11bRrmGroupingControls;
	private List<ManagedObject> lazyDot11hConfigs;
	private List<ManagedObject> lazyFileTransferConfigs;
	private List<ManagedObject> lazyRrmConfigs;
	private List<ManagedObject> lazyWebConfigs;
	private List<ManagedObject> lazyTelnetConfigs;
	private List<ManagedObject> lazyDot11anConfigs;
	private List<ManagedObject> lazyDot11bRrmIntervalss;
	private List<ManagedObject> lazyExternalPolicyParamss;
	private List<ManagedObject> lazyExternalPolicyServers;
	private List<ManagedObject> lazyNtpServers;
	private List<ManagedObject> lazyTrustedApPolicys;
	private List<ManagedObject> lazyFileTransferConfigOptionss;
	private List<ManagedObject> lazyNetUserPrioritys;
	private List<ManagedObject> lazyDot11bVoiceEdcas;
	private List<ManagedObject> lazyDot11aRoamingParamss;
	private List<ManagedObject> lazyDot11aVoiceQoss;

	/**
	 * Set the collection of MCS configurations
	 */
	public void setMCSConfigs(List<ManagedObject> MCSConfigs) {
		// Delegates to setLazyMCSConfigs with the list as given.
		setLazyMCSConfigs(MCSConfigs);
	}

	/**
	 * Goes through getMCSConfigs rather than a field, so the element is added to whatever list
	 * that getter returns at the time of the call.
	 */
	public void addToMCSConfigs(ManagedObject aMCSConfig) {
		getMCSConfigs().add(aMCSConfig);
	}

	/**
	 * Removes the first element equal to the argument from the list that getMCSConfigs returns. If
	 * no element matches, nothing changes.
	 */
	public void removeFromMCSConfigs(ManagedObject aMCSConfig) {
		getMCSConfigs().remove(aMCSConfig);
	}

	/**
	 * Raw access returns the stored field as is, possibly null, and ignores the detached state.
	 * Callers that need a usable list should use getCountryDCAs.
	 */
	public List<ManagedObject> getLazyCountryDCAs() {
		return lazyCountryDCAs;
	}

	/**
	 * Stores the reference without copying or checking it. The getter treats null here as "not yet
	 * created".
	 */
	public void setLazyCountryDCAs(List<ManagedObject> lazyCountryDCAs) {
		this.lazyCountryDCAs = lazyCountryDCAs;
	}

	/**
	 * Country DCA settings on the controller
	 */
	public List<ManagedObject> getCountryDCAs() {
		// While detached, the list comes from dereferenceCollection under the key "CountryDCAs"
		// and the lazy field is not read. Otherwise the field is used directly. The key string
		// must keep matching the property name exactly, or the detached lookup asks for a
		// different collection.
		List<ManagedObject> countryDCAs = isDetached() ? dereferenceCollection("CountryDCAs") : getLazyCountryDCAs();

		// If neither source yields a list, an empty ArrayList is created and stored in the lazy
		// field, so this getter never returns null. In the detached case the new list is kept only
		// in the field, and the next detached call asks dereferenceCollection again rather than
		// reading the field.
		if (null == countryDCAs) {
			countryDCAs = new ArrayList<ManagedObject>();
			setLazyCountryDCAs(countryDCAs);
		}

		// When attached, this is the stored field itself, not a copy, so changes made by the
		// caller change this node's collection.
		return countryDCAs;
	}

	/**
	 * Stores the caller's list as is, with no copy, so later changes by the caller show through
	 * getCountryDCAs while attached. Passing null makes the next get start again from an empty
	 * list.
	 */
	public void setCountryDCAs(List<ManagedObject> CountryDCAs) {
		setLazyCountryDCAs(CountryDCAs);
	}

	/**
	 * Goes through getCountryDCAs, so adding works before the list exists, and while detached it
	 * writes into the list that dereferenceCollection returned. With the default ArrayList,
	 * duplicates and null are kept, so adding the same object twice leaves two entries.
	 */
	public void addToCountryDCAs(ManagedObject aCountryDCA) {
		getCountryDCAs().add(aCountryDCA);
	}

	/**
	 * Removes only the first element equal to the argument. If nothing matches, the list is
	 * unchanged: for example [a, b, a] becomes [b, a] after removing a. On an unset field this
	 * first creates and stores an empty list.
	 */
	public void removeFromCountryDCAs(ManagedObject aCountryDCA) {
		getCountryDCAs().remove(aCountryDCA);
	}

	public List<ManagedObject> getLazyLocalEapGenerals() {
		return lazyLocalEapGenerals;
	}

	public void setLazyLocalEapGenerals(List<ManagedObject> lazyLocalEapGenerals) {
		this.lazyLocalEapGenerals = lazyLocalEapGenerals;
	}

	/**
	 * The local EAP general objects on the controller
	 */
	public List<ManagedObject> getLocalEapGenerals() {
		List<ManagedObject> localEapGenerals = isDetached() ? dereferenceCollection("LocalEapGenerals")
				: getLazyLocalEapGenerals();

		if (null == localEapGenerals) {
			localEapGenerals = new ArrayList<ManagedObject>();
			setLazyLocalEapGenerals(localEapGenerals);
		}

		return localEapGenerals;
	}

	public void setLocalEapGenerals(List<ManagedObject> LocalEapGenerals) {
		setLazyLocalEapGenerals(LocalEapGenerals);
	}

	public void addToLocalEapGenerals(ManagedObject aLocalEapGeneral) {
		getLocalEapGenerals().add(aLocalEapGeneral);
	}

	public void removeFromLocalEapGenerals(ManagedObject aLocalEapGeneral) {
		getLocalEapGenerals().remove(aLocalEapGeneral);
	}

	public List<ManagedObject> getLazySwitchMobilityConfigs() {
		return lazySwitchMobilityConfigs;
	}

	public void setLazySwitchMobilityConfigs(List<ManagedObject> lazySwitchMobilityConfigs) {
		this.lazySwitchMobilityConfigs = lazySwitchMobilityConfigs;
	}

	/**
	 * The mobility configuration on the controller
	 */
	public List<ManagedObject> getSwitchMobilityConfigs() {
		List<ManagedObject> switchMobilityConfigs = isDetached() ? dereferenceCollection("SwitchMobilityConfigs")
				: getLazySwitchMobilityConfigs();

		if (null == switchMobilityConfigs) {
			switchMobilityConfigs = new ArrayList<ManagedObject>();
			setLazySwitchMobilityConfigs(switchMobilityConfigs);
		}

		return switchMobilityConfigs;
	}

	public void setSwitchMobilityConfigs(List<ManagedObject> SwitchMobilityConfigs) {
		setLazySwitchMobilityConfigs(SwitchMobilityConfigs);
	}

	public void addToSwitchMobilityConfigs(ManagedObject aSwitchMobilityConfig) {
		getSwitchMobilityConfigs().add(aSwitchMobilityConfig);
	}

	public void removeFromSwitchMobilityConfigs(ManagedObject aSwitchMobilityConfig) {
		getSwitchMobilityConfigs().remove(aSwitchMobilityConfig);
	}

	public List<ManagedObject> getLazyLocalManagementUsers() {
		return lazyLocalManagementUsers;
	}

	public void setLazyLocalManagementUsers(List<ManagedObject> lazyLocalManagementUsers) {
		this.lazyLocalManagementUsers = lazyLocalManagementUsers;
	}

	/**
	 * Local Management users
	 */
	public List<ManagedObject> getLocalManagementUsers() {
		List<ManagedObject> localManagementUsers = isDetached() ? dereferenceCollection("LocalManagementUsers")
				: getLazyLocalManagementUsers();

		if (null == localManagementUsers) {
			localManagementUsers = new ArrayList<ManagedObject>();
			setLazyLocalManagementUsers(localManagementUsers);
		}

		return localManagementUsers;
	}

	public void setLocalManagementUsers(List<ManagedObject> LocalManagementUsers) {
		setLazyLocalManagementUsers(LocalManagementUsers);
	}

	public void addToLocalManagementUsers(ManagedObject aLocalManagementUser) {
		getLocalManagementUsers().add(aLocalManagementUser);
	}

	public void removeFromLocalManagementUsers(ManagedObject aLocalManagementUser) {
		getLocalManagementUsers().remove(aLocalManagementUser);
	}

	public List<ManagedObject> getLazySwitchings() {
		return lazySwitchings;
	}

	public void setLazySwitchings(List<ManagedObject> lazySwitchings) {
		this.lazySwitchings = lazySwitchings;
	}

	public List<ManagedObject> getSwitchings() {
		// Same detached-or-stored choice as the other getters, keyed by "Switchings"; the result
		// is never null.
		List<ManagedObject> switchings = isDetached() ? dereferenceCollection("Switchings") : getLazySwitchings();

		if (null == switchings) {
			switchings = new ArrayList<ManagedObject>();
			setLazySwitchings(switchings);
		}

		return switchings;
	}

	public void setSwitchings(List<ManagedObject> Switchings) {
		setLazySwitchings(Switchings);
	}

	public void addToSwitchings(ManagedObject aSwitching) {
		getSwitchings().add(aSwitching);
	}

	public void removeFromSwitchings(ManagedObject aSwitching) {
		getSwitchings().remove(aSwitching);
	}

	public List<ManagedObject> getLazyDot11bRrmGroupingControls() {
		return lazyDot11bRrmGroupingControls;
	}

	public void setLazyDot11bRrmGroupingControls(List<ManagedObject> lazyDot11bRrmGroupingControls) {
		this.lazyDot11bRrmGroupingControls = lazyDot11bRrmGroupingControls;
	}

	/**
	 * The 802.11b RRM group settings on the controller
	 */
	public List<ManagedObject> getDot11bRrmGroupingControls() {
		List<ManagedObject> dot11bRrmGroupingControls =
				isDetached() ? dereferenceCollection("Dot11bRrmGroupingControls") : getLazyDot11bRrmGroupingControls();

		if (null == dot11bRrmGroupingControls) {
			dot11bRrmGroupingControls = new ArrayList<ManagedObject>();
			setLazyDot11bRrmGroupingControls(dot11bRrmGroupingControls);
		}

		return dot11bRrmGroupingControls;
	}

	public void setDot11bRrmGroupingControls(List<ManagedObject> Dot11bRrmGroupingControls) {
		setLazyDot11bRrmGroupingControls(Dot11bRrmGroupingControls);
	}

	public void addToDot11bRrmGroupingControls(ManagedObject aDot11bRrmGroupingControl) {
		getDot11bRrmGroupingControls().add(aDot11bRrmGroupingControl);
	}

	public void removeFromDot11bRrmGroupingControls(ManagedObject aDot11bRrmGroupingControl) {
		getDot11bRrmGroupingControls().remove(aDot11bRrmGroupingControl);
	}

	public List<ManagedObject> getLazyDot11hConfigs() {
		return lazyDot11hConfigs;
	}

	public void setLazyDot11hConfigs(List<ManagedObject> lazyDot11hConfigs) {
		this.lazyDot11hConfigs = lazyDot11hConfigs;
	}

	/**
	 * The 802.11h settings on the controller
	 */
	public List<ManagedObject> getDot11hConfigs() {
		List<ManagedObject> dot11hConfigs = isDetached() ? dereferenceCollection("Dot11hConfigs")
				: getLazyDot11hConfigs();

		if (null == dot11hConfigs) {
			dot11hConfigs = new ArrayList<ManagedObject>();
			setLazyDot11hConfigs(dot11hConfigs);
		}

		return dot11hConfigs;
	}

	public void setDot11hConfigs(List<ManagedObject> Dot11hConfigs) {
		setLazyDot11hConfigs(Dot11hConfigs);
	}

	public void addToDot11hConfigs(ManagedObject aDot11hConfig) {
		getDot11hConfigs().add(aDot11hConfig);
	}

	public void removeFromDot11hConfigs(ManagedObject aDot11hConfig) {
		getDot11hConfigs().remove(aDot11hConfig);
	}

	public List<ManagedObject> getLazyFileTransferConfigs() {
		return lazyFileTransferConfigs;
	}

	public void setLazyFileTransferConfigs(List<ManagedObject> lazyFileTransferConfigs) {
		this.lazyFileTransferConfigs = lazyFileTransferConfigs;
	}

	/**
	 * The file transfer settings on the controller
	 */
	public List<ManagedObject> getFileTransferConfigs() {
		List<ManagedObject> fileTransferConfigs = isDetached() ? dereferenceCollection("FileTransferConfigs")
				: getLazyFileTransferConfigs();

		if (null == fileTransferConfigs) {
			fileTransferConfigs = new ArrayList<ManagedObject>();
			setLazyFileTransferConfigs(fileTransferConfigs);
		}

		return fileTransferConfigs;
	}

	public void setFileTransferConfigs(List<ManagedObject> FileTransferConfigs) {
		setLazyFileTransferConfigs(FileTransferConfigs);
	}

	public void addToFileTransferConfigs(ManagedObject aFileTransferConfig) {
		getFileTransferConfigs().add(aFileTransferConfig);
	}

	public void removeFromFileTransferConfigs(ManagedObject aFileTransferConfig) {
		getFileTransferConfigs().remove(aFileTransferConfig);
	}

	public List<ManagedObject> getLazyRrmConfigs() {
		return lazyRrmConfigs;
	}

	public void setLazyRrmConfigs(List<ManagedObject> lazyRrmConfigs) {
		this.lazyRrmConfigs = lazyRrmConfigs;
	}

	/**
	 * RRM configuration of a controller
	 */
	public List<ManagedObject> getRrmConfigs() {
		// Keyed by "RrmConfigs" while detached. Otherwise it reads the lazy field, which is filled
		// with an empty list on first use.
		List<ManagedObject> rrmConfigs = isDetached() ? dereferenceCollection("RrmConfigs") : getLazyRrmConfigs();

		if (null == rrmConfigs) {
			rrmConfigs = new ArrayList<ManagedObject>();
			setLazyRrmConfigs(rrmConfigs);
		}

		return rrmConfigs;
	}

	public void setRrmConfigs(List<ManagedObject> RrmConfigs) {
		setLazyRrmConfigs(RrmConfigs);
	}

	public void addToRrmConfigs(ManagedObject aRrmConfig) {
		getRrmConfigs().add(aRrmConfig);
	}

	public void removeFromRrmConfigs(ManagedObject aRrmConfig) {
		getRrmConfigs().remove(aRrmConfig);
	}

	public List<ManagedObject> getLazyWebConfigs() {
		return lazyWebConfigs;
	}

	public void setLazyWebConfigs(List<ManagedObject> lazyWebConfigs) {
		this.lazyWebConfigs = lazyWebConfigs;
	}

	/**
	 * The web configuration settings on the controller
	 */
	public List<ManagedObject> getWebConfigs() {
		List<ManagedObject> webConfigs = isDetached() ? dereferenceCollection("WebConfigs") : getLazyWebConfigs();

		if (null == webConfigs) {
			webConfigs = new ArrayList<ManagedObject>();
			setLazyWebConfigs(webConfigs);
		}

		return webConfigs;
	}

	public void setWebConfigs(List<ManagedObject> WebConfigs) {
		setLazyWebConfigs(WebConfigs);
	}

	public void addToWebConfigs(ManagedObject aWebConfig) {
		getWebConfigs().add(aWebConfig);
	}

	public void removeFromWebConfigs(ManagedObject aWebConfig) {
		getWebConfigs().remove(aWebConfig);
	}

	public List<ManagedObject> getLazyTelnetConfigs() {
		return lazyTelnetConfigs;
	}

	public void setLazyTelnetConfigs(List<ManagedObject> lazyTelnetConfigs) {
		this.lazyTelnetConfigs = lazyTelnetConfigs;
	}

	/**
	 * The telnet settings on the controller
	 */
	public List<ManagedObject> getTelnetConfigs() {
		List<ManagedObject> telnetConfigs = isDetached() ? dereferenceCollection("TelnetConfigs") : getLazyTelnetConfigs();

		if (null == telnetConfigs) {
			telnetConfigs = new ArrayList<ManagedObject>();
			setLazyTelnetConfigs(telnetConfigs);
		}

		return telnetConfigs;
	}

	public void setTelnetConfigs(List<ManagedObject> TelnetConfigs) {
		setLazyTelnetConfigs(TelnetConfigs);
	}

	public void addToTelnetConfigs(ManagedObject aTelnetConfig) {
		getTelnetConfigs().add(aTelnetConfig);
	}

	public void removeFromTelnetConfigs(ManagedObject aTelnetConfig) {
		getTelnetConfigs().remove(aTelnetConfig);
	}

	public List<ManagedObject> getLazyDot11anConfigs() {
		return lazyDot11anConfigs;
	}

	public void setLazyDot11anConfigs(List<ManagedObject> lazyDot11anConfigs) {
		this.lazyDot11anConfigs = lazyDot11anConfigs;
	}

	/**
	 * The Dot11an configuration of a controller
	 */
	public List<ManagedObject> getDot11anConfigs() {
		List<ManagedObject> dot11anConfigs = isDetached() ? dereferenceCollection("Dot11anConfigs") : getLazyDot11anConfigs();

		if (null == dot11anConfigs) {
			dot11anConfigs = new ArrayList<ManagedObject>();
			setLazyDot11anConfigs(dot11anConfigs);
		}

		return dot11anConfigs;
	}

	public void setDot11anConfigs(List<ManagedObject> Dot11anConfigs) {
		setLazyDot11anConfigs(Dot11anConfigs);
	}

	public void addToDot11anConfigs(ManagedObject aDot11anConfig) {
		getDot11anConfigs().add(aDot11anConfig);
	}

	public void removeFromDot11anConfigs(ManagedObject aDot11anConfig) {
		getDot11anConfigs().remove(aDot11anConfig);
	}

	public List<ManagedObject> getLazyDot11bRrmIntervalss() {
		return lazyDot11bRrmIntervalss;
	}

	public void setLazyDot11bRrmIntervalss(List<ManagedObject> lazyDot11bRrmIntervalss) {
		this.lazyDot11bRrmIntervalss = lazyDot11bRrmIntervalss;
	}

	/**
	 * The 802.11b RRM interval settings on the controller
	 */
	public List<ManagedObject> getDot11bRrmIntervalss() {
		// The key "Dot11bRrmIntervalss" keeps the doubled s of the property name. It has to change
		// together with the field and accessor names, or the detached lookup uses a different key.
		List<ManagedObject> dot11bRrmIntervalss =
				isDetached() ? dereferenceCollection("Dot11bRrmIntervalss") : getLazyDot11bRrmIntervalss();

		if (null == dot11bRrmIntervalss) {
			dot11bRrmIntervalss = new ArrayList<ManagedObject>();
			setLazyDot11bRrmIntervalss(dot11bRrmIntervalss);
		}

		return dot11bRrmIntervalss;
	}

	public void setDot11bRrmIntervalss(List<ManagedObject> Dot11bRrmIntervalss) {
		setLazyDot11bRrmIntervalss(Dot11bRrmIntervalss);
	}

	public void addToDot11bRrmIntervalss(ManagedObject aDot11bRrmInterval) {
		getDot11bRrmIntervalss().add(aDot11bRrmInterval);
	}

	public void removeFromDot11bRrmIntervalss(ManagedObject aDot11bRrmInterval) {
		getDot11bRrmIntervalss().remove(aDot11bRrmInterval);
	}

	public List<ManagedObject> getLazyExternalPolicyParamss() {
		return lazyExternalPolicyParamss;
	}

	public void setLazyExternalPolicyParamss(List<ManagedObject> lazyExternalPolicyParamss) {
		this.lazyExternalPolicyParamss = lazyExternalPolicyParamss;
	}

	/**
	 * The External Policy Configuration Parameters of a switch 
	 */
	public List<ManagedObject> getExternalPolicyParamss() {
		// "ExternalPolicyParamss" is passed exactly as spelled, doubled s included, following the
		// same key rule as the other collection getters.
		List<ManagedObject> externalPolicyParamss =
				isDetached() ? dereferenceCollection("ExternalPolicyParamss") : getLazyExternalPolicyParamss();

		if (null == externalPolicyParamss) {
			externalPolicyParamss = new ArrayList<ManagedObject>();
			setLazyExternalPolicyParamss(externalPolicyParamss);
		}

		return externalPolicyParamss;
	}

	public void setExternalPolicyParamss(List<ManagedObject> ExternalPolicyParamss) {
		setLazyExternalPolicyParamss(ExternalPolicyParamss);
	}

	public void addToExternalPolicyParamss(ManagedObject aExternalPolicyParams) {
		getExternalPolicyParamss().add(aExternalPolicyParams);
	}

	public void removeFromExternalPolicyParamss(ManagedObject aExternalPolicyParams) {
		getExternalPolicyParamss().remove(aExternalPolicyParams);
	}

	public List<ManagedObject> getLazyExternalPolicyServers() {
		return lazyExternalPolicyServers;
	}

	public void setLazyExternalPolicyServers(List<ManagedObject> lazyExternalPolicyServers) {
		this.lazyExternalPolicyServers = lazyExternalPolicyServers;
	}

	/**
	 * The External Policy Servers for a switch 
	 */
	public List<ManagedObject> getExternalPolicyServers() {
		List<ManagedObject> externalPolicyServers =
				isDetached() ? dereferenceCollection("ExternalPolicyServers") : getLazyExternalPolicyServers();

		if (null == externalPolicyServers) {
			externalPolicyServers = new ArrayList<ManagedObject>();
			setLazyExternalPolicyServers(externalPolicyServers);
		}

		return externalPolicyServers;
	}

	public void setExternalPolicyServers(List<ManagedObject> ExternalPolicyServers) {
		setLazyExternalPolicyServers(ExternalPolicyServers);
	}

	public void addToExternalPolicyServers(ManagedObject aExternalPolicyServer) {
		getExternalPolicyServers().add(aExternalPolicyServer);
	}

	public void removeFromExternalPolicyServers(ManagedObject aExternalPolicyServer) {
		getExternalPolicyServers().remove(aExternalPolicyServer);
	}

	public List<ManagedObject> getLazyNtpServers() {
		return lazyNtpServers;
	}

	public void setLazyNtpServers(List<ManagedObject> lazyNtpServers) {
		this.lazyNtpServers = lazyNtpServers;
	}

	/**
	 * The NTP servers configured on the switch
	 */
	public List<ManagedObject> getNtpServers() {
		// Keyed by "NtpServers" while detached. An empty list stands for "none configured" once
		// the field has been filled in.
		List<ManagedObject> ntpServers = isDetached() ? dereferenceCollection("NtpServers") : getLazyNtpServers();

		if (null == ntpServers) {
			ntpServers = new ArrayList<ManagedObject>();
			setLazyNtpServers(ntpServers);
		}

		return ntpServers;
	}

	public void setNtpServers(List<ManagedObject> NtpServers) {
		setLazyNtpServers(NtpServers);
	}

	public void addToNtpServers(ManagedObject aNtpServer) {
		getNtpServers().add(aNtpServer);
	}

	public void removeFromNtpServers(ManagedObject aNtpServer) {
		getNtpServers().remove(aNtpServer);
	}

	public List<ManagedObject> getLazyTrustedApPolicys() {
		return lazyTrustedApPolicys;
	}

	public void setLazyTrustedApPolicys(List<ManagedObject> lazyTrustedApPolicys) {
		this.lazyTrustedApPolicys = lazyTrustedApPolicys;
	}

	/**
	 * The Policies to trust APs on the controller
	 */
	public List<ManagedObject> getTrustedApPolicys() {
		// Keyed by "TrustedApPolicys" while detached, spelled as in the property name.
		List<ManagedObject> trustedApPolicys = isDetached() ? dereferenceCollection("TrustedApPolicys") : getLazyTrustedApPolicys();

		if (null == trustedApPolicys) {
			trustedApPolicys = new ArrayList<ManagedObject>();
			setLazyTrustedApPolicys(trustedApPolicys);
		}

		return trustedApPolicys;
	}

	public void setTrustedApPolicys(List<ManagedObject> TrustedApPolicys) {
		setLazyTrustedApPolicys(TrustedApPolicys);
	}

	public void addToTrustedApPolicys(ManagedObject aTrustedApPolicy) {
		getTrustedApPolicys().add(aTrustedApPolicy);
	}

	public void removeFromTrustedApPolicys(ManagedObject aTrustedApPolicy) {
		getTrustedApPolicys().remove(aTrustedApPolicy);
	}

	public List<ManagedObject> getLazyFileTransferConfigOptionss() {
		return lazyFileTransferConfigOptionss;
	}

	public void setLazyFileTransferConfigOptionss(List<ManagedObject> lazyFileTransferConfigOptionss) {
		this.lazyFileTransferConfigOptionss = lazyFileTransferConfigOptionss;
	}

	/**
	 * The file transfer options on the controller
	 */
	public List<ManagedObject> getFileTransferConfigOptionss() {
		// The detached key "FileTransferConfigOptionss" must stay identical to the property name,
		// including the trailing doubled s.
		List<ManagedObject> fileTransferConfigOptionss =
				isDetached() ? dereferenceCollection("FileTransferConfigOptionss") : getLazyFileTransferConfigOptionss();

		if (null == fileTransferConfigOptionss) {
			fileTransferConfigOptionss = new ArrayList<ManagedObject>();
			setLazyFileTransferConfigOptionss(fileTransferConfigOptionss);
		}

		return fileTransferConfigOptionss;
	}

	public void setFileTransferConfigOptionss(List<ManagedObject> FileTransferConfigOptionss) {
		setLazyFileTransferConfigOptionss(FileTransferConfigOptionss);
	}

	public void addToFileTransferConfigOptionss(ManagedObject aFileTransferConfigOptions) {
		getFileTransferConfigOptionss().add(aFileTransferConfigOptions);
	}

	public void removeFromFileTransferConfigOptionss(ManagedObject aFileTransferConfigOptions) {
		getFileTransferConfigOptionss().remove(aFileTransferConfigOptions);
	}

	public List<ManagedObject> getLazyNetUserPrioritys() {
		return lazyNetUserPrioritys;
	}

	public void setLazyNetUserPrioritys(List<ManagedObject> lazyNetUserPrioritys) {
		this.lazyNetUserPrioritys = lazyNetUserPrioritys;
	}

	/**
	 * The network user priority settings on the controller
	 */
	public List<ManagedObject> getNetUserPrioritys() {
		// Keyed by "NetUserPrioritys" while detached, spelled as in the property name.
		List<ManagedObject> netUserPrioritys = isDetached() ? dereferenceCollection("NetUserPrioritys") : getLazyNetUserPrioritys();

		if (null == netUserPrioritys) {
			netUserPrioritys = new ArrayList<ManagedObject>();
			setLazyNetUserPrioritys(netUserPrioritys);
		}

		return netUserPrioritys;
	}

	public void setNetUserPrioritys(List<ManagedObject> NetUserPrioritys) {
		setLazyNetUserPrioritys(NetUserPrioritys);
	}

	/**
	 * Adds through getNetUserPrioritys, so a null field is first replaced by an empty list.
	 */
	public void addToNetUserPrioritys(ManagedObject aNetUserProity) {
		getNetUserPrioritys().add(aNetUserProity);
	}

	/**
	 * Removes only the first equal entry. A missing entry leaves the list unchanged.
	 */
	public void removeFromNetUserPrioritys(ManagedObject aNetUserProity) {
		getNetUserPrioritys().remove(aNetUserProity);
	}

	public List<ManagedObject> getLazyDot11bVoiceEdcas() {
		return lazyDot11bVoiceEdcas;
	}

	public void setLazyDot11bVoiceEdcas(List<ManagedObject> lazyDot11bVoiceEdcas) {
		this.lazyDot11bVoiceEdcas = lazyDot11bVoiceEdcas;
	}

	/**
	 * The 802.11b EDCA Voice settings on the controller
	 */
	public List<ManagedObject> getDot11bVoiceEdcas() {
		List<ManagedObject> dot11bVoiceEdcas = isDetached() ? dereferenceCollection("Dot11bVoiceEdcas") : getLazyDot11bVoiceEdcas();

		if (null == dot11bVoiceEdcas) {
			dot11bVoiceEdcas = new ArrayList<ManagedObject>();
			setLazyDot11bVoiceEdcas(dot11bVoiceEdcas);
		}

		return dot11bVoiceEdcas;
	}

	public void setDot11bVoiceEdcas(List<ManagedObject> Dot11bVoiceEdcas) {
		setLazyDot11bVoiceEdcas(Dot11bVoiceEdcas);
	}

	public void addToDot11bVoiceEdcas(ManagedObject aDot11bVoiceEdca) {
		getDot11bVoiceEdcas().add(aDot11bVoiceEdca);
	}

	public void removeFromDot11bVoiceEdcas(ManagedObject aDot11bVoiceEdca) {
		getDot11bVoiceEdcas().remove(aDot11bVoiceEdca);
	}

	public List<ManagedObject> getLazyDot11aRoamingParamss() {
		return lazyDot11aRoamingParamss;
	}

	public void setLazyDot11aRoamingParamss(List<ManagedObject> lazyDot11aRoamingParamss) {
		this.lazyDot11aRoamingParamss = lazyDot11aRoamingParamss;
	}

	/**
	 * The 802.11a roaming settings on the controller
	 */
	public List<ManagedObject> getDot11aRoamingParamss() {
		// The detached key "Dot11aRoamingParamss" follows the property name with its doubled s.
		// Renaming one without the other breaks the detached lookup.
		List<ManagedObject> dot11aRoamingParamss =
				isDetached() ? dereferenceCollection("Dot11aRoamingParamss") : getLazyDot11aRoamingParamss();

		if (null == dot11aRoamingParamss) {
			dot11aRoamingParamss = new ArrayList<ManagedObject>();
			setLazyDot11aRoamingParamss(dot11aRoamingParamss);
		}

		return dot11aRoamingParamss;
	}

	public void setDot11aRoamingParamss(List<ManagedObject> Dot11aRoamingParamss) {
		setLazyDot11aRoamingParamss(Dot11aRoamingParamss);
	}

	public void addToDot11aRoamingParamss(ManagedObject aDot11aRoamingParams) {
		getDot11aRoamingParamss().add(aDot11aRoamingParams);
	}

	public void removeFromDot11aRoamingParamss(ManagedObject aDot11aRoamingParams) {
		getDot11aRoamingParamss().remove(aDot11aRoamingParams);
	}

	public List<ManagedObject> getLazyDot11aVoiceQoss() {
		return lazyDot11aVoiceQoss;
	}

	public void setLazyDot11aVoiceQoss(List<ManagedObject> lazyDot11aVoiceQoss) {
		this.lazyDot11aVoiceQoss = lazyDot11aVoiceQoss;
	}

	/**
	 * The 802.11a voice QoS settings on the controller
	 */
	public List<ManagedObject> getDot11aVoiceQoss() {
		// The detached key is "Dot11aVoiceQoss", and the same null-to-empty-list rule applies as
		// for the other getters.
		List<ManagedObject> dot11aVoiceQoss = isDetached() ? dereferenceCollection("Dot11aVoiceQoss") : getLazyDot11aVoiceQoss();

		if (null == dot11aVoiceQoss) {
			dot11aVoiceQoss = new ArrayList<ManagedObject>();
			setLazyDot11aVoiceQoss(dot11aVoiceQoss);
		}

		return dot11aVoiceQoss;
	}

	/**
	 * Stores the reference as given. Later changes to the caller's list show through
	 * getDot11aVoiceQoss while attached.
	 */
	public void setDot11aVoiceQoss(List<ManagedObject> Dot11aVoiceQoss) {
		setLazyDot11aVoiceQoss(Dot11aVoiceQoss);
	}

}
