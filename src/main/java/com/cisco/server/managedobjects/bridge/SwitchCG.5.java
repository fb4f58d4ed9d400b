package com.cisco.server.managedobjects.bridge;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.SnmpNode;
import com.cisco.server.managedobjects.common.SwitchCliSessionPropertiesIf;

import java.util.ArrayList;
import java.util.List;

/**
 * This is an abstract SnmpNode that holds many child collections of ManagedObject. Each collection
 * has a lazy field with a raw getter and setter. It also has a getter that never returns null and
 * picks its source by isDetached(), plus add and remove helpers built on that getter.
 */
public abstract class SwitchCG extends SnmpNode implements SwitchCliSessionPropertiesIf {
	/**
	 * Each lazy field stays null until a setter or a null-handling getter assigns it.
	 */
	private List<ManagedObject> lazyApAuths;

	private List<ManagedObject> lazyBsnMobileStations;

	private List<ManagedObject> lazyWcCalibrations;

	private List<ManagedObject> lazyCpuAcls;

	private List<ManagedObject> lazyPorts;

	private List<ManagedObject> lazyCertificates;

	private List<ManagedObject> lazyMultipleSyslogConfigs;

	private List<ManagedObject> lazyApNeighAuths;

	private List<ManagedObject> lazyTrapReceivers;

	private List<ManagedObject> lazyDot11aRrmThresholdss;

	private List<ManagedObject> lazyDot11Configs;

	private List<ManagedObject> lazyCdpPortNeighborss;

	private List<ManagedObject> lazyAPUsernamePasswords;

	private List<ManagedObject> lazyNetUserPriorityOrders;

	private List<ManagedObject> lazyMobilityGroupConfigs;

	private List<ManagedObject> lazyLdapServers;

	private List<ManagedObject> lazyTACACSServerConfigs;

	private List<ManagedObject> lazySignatureDatas;

	private List<ManagedObject> lazyMobilityAnchorss;

	private List<ManagedObject> lazyNtpDatas;

	private List<ManagedObject> lazyLocalNetUsers;

	private List<ManagedObject> lazyLocalUsers;

	private List<ManagedObject> lazyRadiusParamss;

	private List<ManagedObject> lazyAclConfigs;

	/**
	 * Add the received managed object to dot11aVoiceQoss list.
	 */
	public void addToDot11aVoiceQoss(ManagedObject ticObj) {
		// The add goes through getDot11aVoiceQoss, so it changes whatever list that getter
		// returns.
		getDot11aVoiceQoss().add(ticObj);
	}

	/**
	 * Remove the received managed object from dot11aVoiceQoss list.
	 */
	public void removeFromDot11aVoiceQoss(ManagedObject ticObj) {
		// This removes only the first equal element. It does nothing if ticObj is absent.
		getDot11aVoiceQoss().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type ApAuth associated with this object.
	 */
	public List<ManagedObject> getLazyApAuths() {
		// This can return null; use getApAuths when a list is always needed.
		return lazyApAuths;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type ApAuth associated with this object.
	 */
	public void setLazyApAuths(List<ManagedObject> lazyApAuths) {
		// The reference is stored as given, with no copy. Later add and remove calls change the
		// caller's list. Passing null makes the next getApAuths call create a fresh empty list.
		this.lazyApAuths = lazyApAuths;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type ApAuth associated with this object.
	 */
	public List<ManagedObject> getApAuths() {
		// This is the pattern every collection getter below follows: take the detached or attached
		// source, then replace null with an empty ArrayList.
		List<ManagedObject> apAuths;

		// When isDetached() is true the list comes from dereferenceCollection under the key
		// "ApAuths", and the lazyApAuths field is not read. The same split holds for every
		// collection getter below.
		if (this.isDetached()) {
			// The key must match the collection name exactly; it is the plural name with the first
			// letter in upper case.
			apAuths = this.dereferenceCollection("ApAuths");
		} else {
			apAuths = getLazyApAuths();
		}

		// Whichever source gave null, the caller still gets a list, so add and remove never see
		// null. Only this new empty list is written back to the field; a non-null list from either
		// source is returned without being stored.
		if (apAuths == null) {
			apAuths = new ArrayList<ManagedObject>();
			// Storing the new list means a later attached call returns this same instance, so an
			// add made through it is kept.
			setLazyApAuths(apAuths);
		}

		// This is the live list, not a copy, so callers that change it change the node's
		// collection.
		return apAuths;
	}

	/**
	 * This is the same as setLazyApAuths; the list given becomes the backing list itself.
	 */
	public void setApAuths(List<ManagedObject> apAuths) {
		setLazyApAuths(apAuths);
	}

	/**
	 * Add the received managed object to ApAuths list.
	 */
	public void addToApAuths(ManagedObject ticObj) {
		// This goes through the getter, so a null field is first replaced by an empty list. The
		// add then lands in the detached or attached list, whichever the getter picked. An
		// ArrayList keeps duplicates, so adding the same object twice stores it twice.
		getApAuths().add(ticObj);
	}

	/**
	 * Remove the received managed object from ApAuths list.
	 */
	public void removeFromApAuths(ManagedObject ticObj) {
		// List.remove(Object) takes out only the first element equal to ticObj. It does nothing
		// when no element matches.
		getApAuths().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type BsnMobileStation associated with this object.
	 */
	public List<ManagedObject> getLazyBsnMobileStations() {
		return lazyBsnMobileStations;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type BsnMobileStation associated with this object.
	 */
	public void setLazyBsnMobileStations(List<ManagedObject> lazyBsnMobileStations) {
		this.lazyBsnMobileStations = lazyBsnMobileStations;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type BsnMobileStation associated with this object.
	 */
	public List<ManagedObject> getBsnMobileStations() {
		List<ManagedObject> bsnMobileStations;

		if (this.isDetached()) {
			// Detached nodes read the "BsnMobileStations" collection; the field is used only when
			// attached.
			bsnMobileStations = this.dereferenceCollection("BsnMobileStations");
		} else {
			bsnMobileStations = getLazyBsnMobileStations();
		}

		// A null result becomes an empty list that is also stored in the field.
		if (bsnMobileStations == null) {
			bsnMobileStations = new ArrayList<ManagedObject>();
			setLazyBsnMobileStations(bsnMobileStations);
		}

		return bsnMobileStations;
	}

	/**
	 * The list is stored by reference. Null is allowed and is replaced by an empty list on the
	 * next get.
	 */
	public void setBsnMobileStations(List<ManagedObject> bsnMobileStations) {
		setLazyBsnMobileStations(bsnMobileStations);
	}

	/**
	 * Add the received managed object to BsnMobileStations list.
	 */
	public void addToBsnMobileStations(ManagedObject ticObj) {
		getBsnMobileStations().add(ticObj);
	}

	/**
	 * Remove the received managed object from BsnMobileStations list.
	 */
	public void removeFromBsnMobileStations(ManagedObject ticObj) {
		getBsnMobileStations().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type WcCalibration associated with this object.
	 */
	public List<ManagedObject> getLazyWcCalibrations() {
		return lazyWcCalibrations;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type WcCalibration associated with this object.
	 */
	public void setLazyWcCalibrations(List<ManagedObject> lazyWcCalibrations) {
		this.lazyWcCalibrations = lazyWcCalibrations;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type WcCalibration associated with this object.
	 */
	public List<ManagedObject> getWcCalibrations() {
		List<ManagedObject> wcCalibrations;

		if (this.isDetached()) {
			// Detached nodes read the "WcCalibrations" collection instead of the field.
			wcCalibrations = this.dereferenceCollection("WcCalibrations");
		} else {
			wcCalibrations = getLazyWcCalibrations();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (wcCalibrations == null) {
			wcCalibrations = new ArrayList<ManagedObject>();
			setLazyWcCalibrations(wcCalibrations);
		}

		return wcCalibrations;
	}

	public void setWcCalibrations(List<ManagedObject> wcCalibrations) {
		setLazyWcCalibrations(wcCalibrations);
	}

	/**
	 * Add the received managed object to WcCalibrations list.
	 */
	public void addToWcCalibrations(ManagedObject ticObj) {
		getWcCalibrations().add(ticObj);
	}

	/**
	 * Remove the received managed object from WcCalibrations list.
	 */
	public void removeFromWcCalibrations(ManagedObject ticObj) {
		getWcCalibrations().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type CpuAcl associated with this object.
	 */
	public List<ManagedObject> getLazyCpuAcls() {
		return lazyCpuAcls;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type CpuAcl associated with this object.
	 */
	public void setLazyCpuAcls(List<ManagedObject> lazyCpuAcls) {
		this.lazyCpuAcls = lazyCpuAcls;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type CpuAcl associated with this object.
	 */
	public List<ManagedObject> getCpuAcls() {
		List<ManagedObject> cpuAcls;

		if (this.isDetached()) {
			// Detached nodes read the "CpuAcls" collection instead of the field.
			cpuAcls = this.dereferenceCollection("CpuAcls");
		} else {
			cpuAcls = getLazyCpuAcls();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (cpuAcls == null) {
			cpuAcls = new ArrayList<ManagedObject>();
			setLazyCpuAcls(cpuAcls);
		}

		return cpuAcls;
	}

	public void setCpuAcls(List<ManagedObject> cpuAcls) {
		setLazyCpuAcls(cpuAcls);
	}

	/**
	 * Add the received managed object to CpuAcls list.
	 */
	public void addToCpuAcls(ManagedObject ticObj) {
		getCpuAcls().add(ticObj);
	}

	/**
	 * Remove the received managed object from CpuAcls list.
	 */
	public void removeFromCpuAcls(ManagedObject ticObj) {
		getCpuAcls().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type Port associated with this object.
	 */
	public List<ManagedObject> getLazyPorts() {
		return lazyPorts;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type Port associated with this object.
	 */
	public void setLazyPorts(List<ManagedObject> lazyPorts) {
		this.lazyPorts = lazyPorts;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type Port associated with this object.
	 */
	public List<ManagedObject> getPorts() {
		List<ManagedObject> ports;

		if (this.isDetached()) {
			// Detached nodes read the "Ports" collection instead of the field.
			ports = this.dereferenceCollection("Ports");
		} else {
			ports = getLazyPorts();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (ports == null) {
			ports = new ArrayList<ManagedObject>();
			setLazyPorts(ports);
		}

		return ports;
	}

	public void setPorts(List<ManagedObject> ports) {
		setLazyPorts(ports);
	}

	/**
	 * Add the received managed object to Ports list.
	 */
	public void addToPorts(ManagedObject ticObj) {
		getPorts().add(ticObj);
	}

	/**
	 * Remove the received managed object from Ports list.
	 */
	public void removeFromPorts(ManagedObject ticObj) {
		getPorts().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type Certificate associated with this object.
	 */
	public List<ManagedObject> getLazyCertificates() {
		return lazyCertificates;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type Certificate associated with this object.
	 */
	public void setLazyCertificates(List<ManagedObject> lazyCertificates) {
		this.lazyCertificates = lazyCertificates;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type Certificate associated with this object.
	 */
	public List<ManagedObject> getCertificates() {
		List<ManagedObject> certificates;

		if (this.isDetached()) {
			// Detached nodes read the "Certificates" collection instead of the field.
			certificates = this.dereferenceCollection("Certificates");
		} else {
			certificates = getLazyCertificates();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (certificates == null) {
			certificates = new ArrayList<ManagedObject>();
			setLazyCertificates(certificates);
		}

		return certificates;
	}

	public void setCertificates(List<ManagedObject> certificates) {
		setLazyCertificates(certificates);
	}

	/**
	 * Add the received managed object to Certificates list.
	 */
	public void addToCertificates(ManagedObject ticObj) {
		getCertificates().add(ticObj);
	}

	/**
	 * Remove the received managed object from Certificates list.
	 */
	public void removeFromCertificates(ManagedObject ticObj) {
		getCertificates().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type MultipleSyslogConfig associated with this object.
	 */
	public List<ManagedObject> getLazyMultipleSyslogConfigs() {
		return lazyMultipleSyslogConfigs;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type MultipleSyslogConfig associated with this object.
	 */
	public void setLazyMultipleSyslogConfigs(List<ManagedObject> lazyMultipleSyslogConfigs) {
		this.lazyMultipleSyslogConfigs = lazyMultipleSyslogConfigs;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type MultipleSyslogConfig associated with this object.
	 */
	public List<ManagedObject> getMultipleSyslogConfigs() {
		List<ManagedObject> multipleSyslogConfigs;

		if (this.isDetached()) {
			// Detached nodes read the "MultipleSyslogConfigs" collection instead of the field.
			multipleSyslogConfigs = this.dereferenceCollection("MultipleSyslogConfigs");
		} else {
			multipleSyslogConfigs = getLazyMultipleSyslogConfigs();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (multipleSyslogConfigs == null) {
			multipleSyslogConfigs = new ArrayList<ManagedObject>();
			setLazyMultipleSyslogConfigs(multipleSyslogConfigs);
		}

		return multipleSyslogConfigs;
	}

	public void setMultipleSyslogConfigs(List<ManagedObject> multipleSyslogConfigs) {
		setLazyMultipleSyslogConfigs(multipleSyslogConfigs);
	}

	/**
	 * Add the received managed object to MultipleSyslogConfigs list.
	 */
	public void addToMultipleSyslogConfigs(ManagedObject ticObj) {
		getMultipleSyslogConfigs().add(ticObj);
	}

	/**
	 * Remove the received managed object from MultipleSyslogConfigs list.
	 */
	public void removeFromMultipleSyslogConfigs(ManagedObject ticObj) {
		getMultipleSyslogConfigs().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type ApNeighAuth associated with this object.
	 */
	public List<ManagedObject> getLazyApNeighAuths() {
		return lazyApNeighAuths;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type ApNeighAuth associated with this object.
	 */
	public void setLazyApNeighAuths(List<ManagedObject> lazyApNeighAuths) {
		this.lazyApNeighAuths = lazyApNeighAuths;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type ApNeighAuth associated with this object.
	 */
	public List<ManagedObject> getApNeighAuths() {
		List<ManagedObject> apNeighAuths;

		if (this.isDetached()) {
			// Detached nodes read the "ApNeighAuths" collection instead of the field.
			apNeighAuths = this.dereferenceCollection("ApNeighAuths");
		} else {
			apNeighAuths = getLazyApNeighAuths();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (apNeighAuths == null) {
			apNeighAuths = new ArrayList<ManagedObject>();
			setLazyApNeighAuths(apNeighAuths);
		}

		return apNeighAuths;
	}

	public void setApNeighAuths(List<ManagedObject> apNeighAuths) {
		setLazyApNeighAuths(apNeighAuths);
	}

	/**
	 * Add the received managed object to ApNeighAuths list.
	 */
	public void addToApNeighAuths(ManagedObject ticObj) {
		getApNeighAuths().add(ticObj);
	}

	/**
	 * Remove the received managed object from ApNeighAuths list.
	 */
	public void removeFromApNeighAuths(ManagedObject ticObj) {
		getApNeighAuths().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type TrapReceiver associated with this object.
	 */
	public List<ManagedObject> getLazyTrapReceivers() {
		return lazyTrapReceivers;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type TrapReceiver associated with this object.
	 */
	public void setLazyTrapReceivers(List<ManagedObject> lazyTrapReceivers) {
		this.lazyTrapReceivers = lazyTrapReceivers;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type TrapReceiver associated with this object.
	 */
	public List<ManagedObject> getTrapReceivers() {
		List<ManagedObject> trapReceivers;

		if (this.isDetached()) {
			// Detached nodes read the "TrapReceivers" collection instead of the field.
			trapReceivers = this.dereferenceCollection("TrapReceivers");
		} else {
			trapReceivers = getLazyTrapReceivers();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (trapReceivers == null) {
			trapReceivers = new ArrayList<ManagedObject>();
			setLazyTrapReceivers(trapReceivers);
		}

		return trapReceivers;
	}

	public void setTrapReceivers(List<ManagedObject> trapReceivers) {
		setLazyTrapReceivers(trapReceivers);
	}

	/**
	 * Add the received managed object to TrapReceivers list.
	 */
	public void addToTrapReceivers(ManagedObject ticObj) {
		getTrapReceivers().add(ticObj);
	}

	/**
	 * Remove the received managed object from TrapReceivers list.
	 */
	public void removeFromTrapReceivers(ManagedObject ticObj) {
		getTrapReceivers().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type Dot11aRrmThresholds associated with this object.
	 */
	public List<ManagedObject> getLazyDot11aRrmThresholdss() {
		return lazyDot11aRrmThresholdss;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type Dot11aRrmThresholds associated with this object.
	 */
	public void setLazyDot11aRrmThresholdss(List<ManagedObject> lazyDot11aRrmThresholdss) {
		this.lazyDot11aRrmThresholdss = lazyDot11aRrmThresholdss;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type Dot11aRrmThresholds associated with this object.
	 */
	public List<ManagedObject> getDot11aRrmThresholdss() {
		List<ManagedObject> dot11aRrmThresholdss;

		if (this.isDetached()) {
			// The key keeps the doubled trailing "s" of the collection name; it must stay exactly
			// "Dot11aRrmThresholdss".
			dot11aRrmThresholdss = this.dereferenceCollection("Dot11aRrmThresholdss");
		} else {
			dot11aRrmThresholdss = getLazyDot11aRrmThresholdss();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (dot11aRrmThresholdss == null) {
			dot11aRrmThresholdss = new ArrayList<ManagedObject>();
			setLazyDot11aRrmThresholdss(dot11aRrmThresholdss);
		}

		return dot11aRrmThresholdss;
	}

	public void setDot11aRrmThresholdss(List<ManagedObject> dot11aRrmThresholdss) {
		setLazyDot11aRrmThresholdss(dot11aRrmThresholdss);
	}

	/**
	 * Add the received managed object to Dot11aRrmThresholdss list.
	 */
	public void addToDot11aRrmThresholdss(ManagedObject ticObj) {
		getDot11aRrmThresholdss().add(ticObj);
	}

	/**
	 * Remove the received managed object from Dot11aRrmThresholdss list.
	 */
	public void removeFromDot11aRrmThresholdss(ManagedObject ticObj) {
		getDot11aRrmThresholdss().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type Dot11Config associated with this object.
	 */
	public List<ManagedObject> getLazyDot11Configs() {
		return lazyDot11Configs;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type Dot11Config associated with this object.
	 */
	public void setLazyDot11Configs(List<ManagedObject> lazyDot11Configs) {
		this.lazyDot11Configs = lazyDot11Configs;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type Dot11Config associated with this object.
	 */
	public List<ManagedObject> getDot11Configs() {
		List<ManagedObject> dot11Configs;

		if (this.isDetached()) {
			// Detached nodes read the "Dot11Configs" collection instead of the field.
			dot11Configs = this.dereferenceCollection("Dot11Configs");
		} else {
			dot11Configs = getLazyDot11Configs();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (dot11Configs == null) {
			dot11Configs = new ArrayList<ManagedObject>();
			setLazyDot11Configs(dot11Configs);
		}

		return dot11Configs;
	}

	public void setDot11Configs(List<ManagedObject> dot11Configs) {
		setLazyDot11Configs(dot11Configs);
	}

	/**
	 * Add the received managed object to Dot11Configs list.
	 */
	public void addToDot11Configs(ManagedObject ticObj) {
		getDot11Configs().add(ticObj);
	}

	/**
	 * Remove the received managed object from Dot11Configs list.
	 */
	public void removeFromDot11Configs(ManagedObject ticObj) {
		getDot11Configs().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type CdpPortNeighbors associated with this object.
	 */
	public List<ManagedObject> getLazyCdpPortNeighborss() {
		return lazyCdpPortNeighborss;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type CdpPortNeighbors associated with this object.
	 */
	public void setLazyCdpPortNeighborss(List<ManagedObject> lazyCdpPortNeighborss) {
		this.lazyCdpPortNeighborss = lazyCdpPortNeighborss;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type CdpPortNeighbors associated with this object.
	 */
	public List<ManagedObject> getCdpPortNeighborss() {
		List<ManagedObject> cdpPortNeighborss;

		if (this.isDetached()) {
			// The key keeps the doubled trailing "s"; it must match "CdpPortNeighborss" exactly.
			cdpPortNeighborss = this.dereferenceCollection("CdpPortNeighborss");
		} else {
			cdpPortNeighborss = getLazyCdpPortNeighborss();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (cdpPortNeighborss == null) {
			cdpPortNeighborss = new ArrayList<ManagedObject>();
			setLazyCdpPortNeighborss(cdpPortNeighborss);
		}

		return cdpPortNeighborss;
	}

	public void setCdpPortNeighborss(List<ManagedObject> cdpPortNeighborss) {
		setLazyCdpPortNeighborss(cdpPortNeighborss);
	}

	/**
	 * Add the received managed object to CdpPortNeighborss list.
	 */
	public void addToCdpPortNeighborss(ManagedObject ticObj) {
		getCdpPortNeighborss().add(ticObj);
	}

	/**
	 * Remove the received managed object from CdpPortNeighborss list.
	 */
	public void removeFromCdpPortNeighborss(ManagedObject ticObj) {
		getCdpPortNeighborss().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type APUsernamePassword associated with this object.
	 */
	public List<ManagedObject> getLazyAPUsernamePasswords() {
		return lazyAPUsernamePasswords;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type APUsernamePassword associated with this object.
	 */
	public void setLazyAPUsernamePasswords(List<ManagedObject> lazyAPUsernamePasswords) {
		this.lazyAPUsernamePasswords = lazyAPUsernamePasswords;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type APUsernamePassword associated with this object.
	 */
	public List<ManagedObject> getAPUsernamePasswords() {
		List<ManagedObject> sTCUsernamePasswords;

		if (this.isDetached()) {
			// The key follows the collection name "APUsernamePasswords", not the local variable
			// name.
			sTCUsernamePasswords = this.dereferenceCollection("APUsernamePasswords");
		} else {
			sTCUsernamePasswords = getLazyAPUsernamePasswords();
		}

		// The getter never returns null; an empty list is created and kept in the
		// APUsernamePasswords field.
		if (sTCUsernamePasswords == null) {
			sTCUsernamePasswords = new ArrayList<ManagedObject>();
			setLazyAPUsernamePasswords(sTCUsernamePasswords);
		}

		return sTCUsernamePasswords;
	}

	/**
	 * The list is stored by reference in the APUsernamePasswords field.
	 */
	public void setAPUsernamePasswords(List<ManagedObject> sTCUsernamePasswords) {
		setLazyAPUsernamePasswords(sTCUsernamePasswords);
	}

	/**
	 * Add the received managed object to APUsernamePasswords list.
	 */
	public void addToAPUsernamePasswords(ManagedObject ticObj) {
		getAPUsernamePasswords().add(ticObj);
	}

	/**
	 * Remove the received managed object from APUsernamePasswords list.
	 */
	public void removeFromAPUsernamePasswords(ManagedObject ticObj) {
		getAPUsernamePasswords().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type NetUserPriorityOrder associated with this object.
	 */
	public List<ManagedObject> getLazyNetUserPriorityOrders() {
		return lazyNetUserPriorityOrders;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type NetUserPriorityOrder associated with this object.
	 */
	public void setLazyNetUserPriorityOrders(List<ManagedObject> lazyNetUserPriorityOrders) {
		this.lazyNetUserPriorityOrders = lazyNetUserPriorityOrders;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type NetUserPriorityOrder associated with this object.
	 */
	public List<ManagedObject> getNetUserPriorityOrders() {
		List<ManagedObject> netUserPriorityOrders;

		if (this.isDetached()) {
			// Detached nodes read the "NetUserPriorityOrders" collection instead of the field.
			netUserPriorityOrders = this.dereferenceCollection("NetUserPriorityOrders");
		} else {
			netUserPriorityOrders = getLazyNetUserPriorityOrders();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (netUserPriorityOrders == null) {
			netUserPriorityOrders = new ArrayList<ManagedObject>();
			setLazyNetUserPriorityOrders(netUserPriorityOrders);
		}

		return netUserPriorityOrders;
	}

	public void setNetUserPriorityOrders(List<ManagedObject> netUserPriorityOrders) {
		setLazyNetUserPriorityOrders(netUserPriorityOrders);
	}

	/**
	 * Add the received managed object to NetUserPriorityOrders list.
	 */
	public void addToNetUserPriorityOrders(ManagedObject ticObj) {
		getNetUserPriorityOrders().add(ticObj);
	}

	/**
	 * Remove the received managed object from NetUserPriorityOrders list.
	 */
	public void removeFromNetUserPriorityOrders(ManagedObject ticObj) {
		getNetUserPriorityOrders().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type MobilityGroupConfig associated with this object.
	 */
	public List<ManagedObject> getLazyMobilityGroupConfigs() {
		return lazyMobilityGroupConfigs;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type MobilityGroupConfig associated with this object.
	 */
	public void setLazyMobilityGroupConfigs(List<ManagedObject> lazyMobilityGroupConfigs) {
		this.lazyMobilityGroupConfigs = lazyMobilityGroupConfigs;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type MobilityGroupConfig associated with this object.
	 */
	public List<ManagedObject> getMobilityGroupConfigs() {
		List<ManagedObject> mobilityGroupConfigs;

		if (this.isDetached()) {
			// Detached nodes read the "MobilityGroupConfigs" collection instead of the field.
			mobilityGroupConfigs = this.dereferenceCollection("MobilityGroupConfigs");
		} else {
			mobilityGroupConfigs = getLazyMobilityGroupConfigs();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (mobilityGroupConfigs == null) {
			mobilityGroupConfigs = new ArrayList<ManagedObject>();
			setLazyMobilityGroupConfigs(mobilityGroupConfigs);
		}

		return mobilityGroupConfigs;
	}

	public void setMobilityGroupConfigs(List<ManagedObject> mobilityGroupConfigs) {
		setLazyMobilityGroupConfigs(mobilityGroupConfigs);
	}

	/**
	 * Add the received managed object to MobilityGroupConfigs list.
	 */
	public void addToMobilityGroupConfigs(ManagedObject ticObj) {
		getMobilityGroupConfigs().add(ticObj);
	}

	/**
	 * Remove the received managed object from MobilityGroupConfigs list.
	 */
	public void removeFromMobilityGroupConfigs(ManagedObject ticObj) {
		getMobilityGroupConfigs().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type LdapServer associated with this object.
	 */
	public List<ManagedObject> getLazyLdapServers() {
		return lazyLdapServers;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type LdapServer associated with this object.
	 */
	public void setLazyLdapServers(List<ManagedObject> lazyLdapServers) {
		this.lazyLdapServers = lazyLdapServers;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type LdapServer associated with this object.
	 */
	public List<ManagedObject> getLdapServers() {
		List<ManagedObject> ldapServers;

		if (this.isDetached()) {
			// Detached nodes read the "LdapServers" collection instead of the field.
			ldapServers = this.dereferenceCollection("LdapServers");
		} else {
			ldapServers = getLazyLdapServers();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (ldapServers == null) {
			ldapServers = new ArrayList<ManagedObject>();
			setLazyLdapServers(ldapServers);
		}

		return ldapServers;
	}

	public void setLdapServers(List<ManagedObject> ldapServers) {
		setLazyLdapServers(ldapServers);
	}

	/**
	 * Add the received managed object to LdapServers list.
	 */
	public void addToLdapServers(ManagedObject ticObj) {
		getLdapServers().add(ticObj);
	}

	/**
	 * Remove the received managed object from LdapServers list.
	 */
	public void removeFromLdapServers(ManagedObject ticObj) {
		getLdapServers().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type TACACSServerConfig associated with this object.
	 */
	public List<ManagedObject> getLazyTACACSServerConfigs() {
		return lazyTACACSServerConfigs;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type TACACSServerConfig associated with this object.
	 */
	public void setLazyTACACSServerConfigs(List<ManagedObject> lazyTACACSServerConfigs) {
		this.lazyTACACSServerConfigs = lazyTACACSServerConfigs;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type TACACSServerConfig associated with this object.
	 */
	public List<ManagedObject> getTACACSServerConfigs() {
		List<ManagedObject> tACACSServerConfigs;

		if (this.isDetached()) {
			// Detached nodes read the "TACACSServerConfigs" collection instead of the field.
			tACACSServerConfigs = this.dereferenceCollection("TACACSServerConfigs");
		} else {
			tACACSServerConfigs = getLazyTACACSServerConfigs();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (tACACSServerConfigs == null) {
			tACACSServerConfigs = new ArrayList<ManagedObject>();
			setLazyTACACSServerConfigs(tACACSServerConfigs);
		}

		return tACACSServerConfigs;
	}

	public void setTACACSServerConfigs(List<ManagedObject> tACACSServerConfigs) {
		setLazyTACACSServerConfigs(tACACSServerConfigs);
	}

	/**
	 * Add the received managed object to TACACSServerConfigs list.
	 */
	public void addToTACACSServerConfigs(ManagedObject ticObj) {
		getTACACSServerConfigs().add(ticObj);
	}

	/**
	 * Remove the received managed object from TACACSServerConfigs list.
	 */
	public void removeFromTACACSServerConfigs(ManagedObject ticObj) {
		getTACACSServerConfigs().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type SignatureData associated with this object.
	 */
	public List<ManagedObject> getLazySignatureDatas() {
		return lazySignatureDatas;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type SignatureData associated with this object.
	 */
	public void setLazySignatureDatas(List<ManagedObject> lazySignatureDatas) {
		this.lazySignatureDatas = lazySignatureDatas;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type SignatureData associated with this object.
	 */
	public List<ManagedObject> getSignatureDatas() {
		List<ManagedObject> signatureDatas;

		if (this.isDetached()) {
			// Detached nodes read the "SignatureDatas" collection instead of the field.
			signatureDatas = this.dereferenceCollection("SignatureDatas");
		} else {
			signatureDatas = getLazySignatureDatas();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (signatureDatas == null) {
			signatureDatas = new ArrayList<ManagedObject>();
			setLazySignatureDatas(signatureDatas);
		}

		return signatureDatas;
	}

	public void setSignatureDatas(List<ManagedObject> signatureDatas) {
		setLazySignatureDatas(signatureDatas);
	}

	/**
	 * Add the received managed object to SignatureDatas list.
	 */
	public void addToSignatureDatas(ManagedObject ticObj) {
		getSignatureDatas().add(ticObj);
	}

	/**
	 * Remove the received managed object from SignatureDatas list.
	 */
	public void removeFromSignatureDatas(ManagedObject ticObj) {
		getSignatureDatas().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type MobilityAnchors associated with this object.
	 */
	public List<ManagedObject> getLazyMobilityAnchorss() {
		return lazyMobilityAnchorss;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type MobilityAnchors associated with this object.
	 */
	public void setLazyMobilityAnchorss(List<ManagedObject> lazyMobilityAnchorss) {
		this.lazyMobilityAnchorss = lazyMobilityAnchorss;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type MobilityAnchors associated with this object.
	 */
	public List<ManagedObject> getMobilityAnchorss() {
		List<ManagedObject> mobilityAnchorss;

		if (this.isDetached()) {
			// The key keeps the doubled trailing "s"; it must match "MobilityAnchorss" exactly.
			mobilityAnchorss = this.dereferenceCollection("MobilityAnchorss");
		} else {
			mobilityAnchorss = getLazyMobilityAnchorss();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (mobilityAnchorss == null) {
			mobilityAnchorss = new ArrayList<ManagedObject>();
			setLazyMobilityAnchorss(mobilityAnchorss);
		}

		return mobilityAnchorss;
	}

	public void setMobilityAnchorss(List<ManagedObject> mobilityAnchorss) {
		setLazyMobilityAnchorss(mobilityAnchorss);
	}

	/**
	 * Add the received managed object to MobilityAnchorss list.
	 */
	public void addToMobilityAnchorss(ManagedObject ticObj) {
		getMobilityAnchorss().add(ticObj);
	}

	/**
	 * Remove the received managed object from MobilityAnchorss list.
	 */
	public void removeFromMobilityAnchorss(ManagedObject ticObj) {
		getMobilityAnchorss().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type NtpData associated with this object.
	 */
	public List<ManagedObject> getLazyNtpDatas() {
		return lazyNtpDatas;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type NtpData associated with this object.
	 */
	public void setLazyNtpDatas(List<ManagedObject> lazyNtpDatas) {
		this.lazyNtpDatas = lazyNtpDatas;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type NtpData associated with this object.
	 */
	public List<ManagedObject> getNtpDatas() {
		List<ManagedObject> ntpDatas;

		if (this.isDetached()) {
			// Detached nodes read the "NtpDatas" collection instead of the field.
			ntpDatas = this.dereferenceCollection("NtpDatas");
		} else {
			ntpDatas = getLazyNtpDatas();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (ntpDatas == null) {
			ntpDatas = new ArrayList<ManagedObject>();
			setLazyNtpDatas(ntpDatas);
		}

		return ntpDatas;
	}

	public void setNtpDatas(List<ManagedObject> ntpDatas) {
		setLazyNtpDatas(ntpDatas);
	}

	/**
	 * Add the received managed object to NtpDatas list.
	 */
	public void addToNtpDatas(ManagedObject ticObj) {
		getNtpDatas().add(ticObj);
	}

	/**
	 * Remove the received managed object from NtpDatas list.
	 */
	public void removeFromNtpDatas(ManagedObject ticObj) {
		getNtpDatas().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type LocalNetUser associated with this object.
	 */
	public List<ManagedObject> getLazyLocalNetUsers() {
		return lazyLocalNetUsers;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type LocalNetUser associated with this object.
	 */
	public void setLazyLocalNetUsers(List<ManagedObject> lazyLocalNetUsers) {
		this.lazyLocalNetUsers = lazyLocalNetUsers;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type LocalNetUser associated with this object.
	 */
	public List<ManagedObject> getLocalNetUsers() {
		List<ManagedObject> localNetUsers;

		if (this.isDetached()) {
			// Detached nodes read the "LocalNetUsers" collection instead of the field.
			localNetUsers = this.dereferenceCollection("LocalNetUsers");
		} else {
			localNetUsers = getLazyLocalNetUsers();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (localNetUsers == null) {
			localNetUsers = new ArrayList<ManagedObject>();
			setLazyLocalNetUsers(localNetUsers);
		}

		return localNetUsers;
	}

	public void setLocalNetUsers(List<ManagedObject> localNetUsers) {
		setLazyLocalNetUsers(localNetUsers);
	}

	/**
	 * Add the received managed object to LocalNetUsers list.
	 */
	public void addToLocalNetUsers(ManagedObject ticObj) {
		getLocalNetUsers().add(ticObj);
	}

	/**
	 * Remove the received managed object from LocalNetUsers list.
	 */
	public void removeFromLocalNetUsers(ManagedObject ticObj) {
		getLocalNetUsers().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type LocalUser associated with this object.
	 */
	public List<ManagedObject> getLazyLocalUsers() {
		return lazyLocalUsers;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type LocalUser associated with this object.
	 */
	public void setLazyLocalUsers(List<ManagedObject> lazyLocalUsers) {
		this.lazyLocalUsers = lazyLocalUsers;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type LocalUser associated with this object.
	 */
	public List<ManagedObject> getLocalUsers() {
		List<ManagedObject> localUsers;

		if (this.isDetached()) {
			// Detached nodes read the "LocalUsers" collection instead of the field.
			localUsers = this.dereferenceCollection("LocalUsers");
		} else {
			localUsers = getLazyLocalUsers();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (localUsers == null) {
			localUsers = new ArrayList<ManagedObject>();
			setLazyLocalUsers(localUsers);
		}

		return localUsers;
	}

	public void setLocalUsers(List<ManagedObject> localUsers) {
		setLazyLocalUsers(localUsers);
	}

	/**
	 * Add the received managed object to LocalUsers list.
	 */
	public void addToLocalUsers(ManagedObject ticObj) {
		getLocalUsers().add(ticObj);
	}

	/**
	 * Remove the received managed object from LocalUsers list.
	 */
	public void removeFromLocalUsers(ManagedObject ticObj) {
		getLocalUsers().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type RadiusParams associated with this object.
	 */
	public List<ManagedObject> getLazyRadiusParamss() {
		return lazyRadiusParamss;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type RadiusParams associated with this object.
	 */
	public void setLazyRadiusParamss(List<ManagedObject> lazyRadiusParamss) {
		this.lazyRadiusParamss = lazyRadiusParamss;
	}

	/**
	 * Return a collection of ManagedObjects of
	 * type RadiusParams associated with this object.
	 */
	public List<ManagedObject> getRadiusParamss() {
		List<ManagedObject> radiusParamss;

		if (this.isDetached()) {
			// The key keeps the doubled trailing "s"; it must match "RadiusParamss" exactly.
			radiusParamss = this.dereferenceCollection("RadiusParamss");
		} else {
			radiusParamss = getLazyRadiusParamss();
		}

		// The getter never returns null; an empty list is created and kept in the field.
		if (radiusParamss == null) {
			radiusParamss = new ArrayList<ManagedObject>();
			setLazyRadiusParamss(radiusParamss);
		}

		return radiusParamss;
	}

	public void setRadiusParamss(List<ManagedObject> radiusParamss) {
		setLazyRadiusParamss(radiusParamss);
	}

	/**
	 * Add the received managed object to RadiusParamss list.
	 */
	public void addToRadiusParamss(ManagedObject ticObj) {
		getRadiusParamss().add(ticObj);
	}

	/**
	 * Remove the received managed object from RadiusParamss list.
	 */
	public void removeFromRadiusParamss(ManagedObject ticObj) {
		getRadiusParamss().remove(ticObj);
	}
	/**
	 * Return a lazy collection of ManagedObjects of
	 * type AclConfig associated with this object.
	 */
	public List<ManagedObject> getLazyAclConfigs() {
		// This returns the raw field, which may be null.
		return lazyAclConfigs;
	}

	/**
	 * Initialize a lazy collection of ManagedObjects of
	 * type AclConfig associated with this object.
	 */
	public void setLazyAclConfigs(List<ManagedObject> lazyAclConfigs) {
		// The reference is stored as given; null is accepted.
		this.lazyAclConfigs = lazyAclConfigs;
	}
}
