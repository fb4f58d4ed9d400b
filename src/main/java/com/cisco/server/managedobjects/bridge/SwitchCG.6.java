package com.cisco.server.managedobjects.bridge;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.SnmpNode;
import com.cisco.server.managedobjects.common.SwitchCliSessionPropertiesIf;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for switch managed objects that keeps one list per association in a lazy field. Each
 * association has a raw lazy getter and setter that read and write the field as is. It also has a
 * public getter that never returns null. Add and remove always go through that public getter.
 */
abstract public class SwitchCG extends SnmpNode implements  SwitchCliSessionPropertiesIf{

	/**
	 * Every lazy field stays null until its setter runs or its public getter first finds no list.
	 * Code that reads the lazy getters directly must allow for null.
	 */
	private List<ManagedObject> lazyDot11bRrmThresholdss = null;
	private List<ManagedObject> lazyDhcpGenerals = null;
	private List<ManagedObject> lazyDot11bgnConfigs = null;
	private List<ManagedObject> lazyRadiusAcctServers = null;
	private List<ManagedObject> lazyAPGroupsHreaps = null;
	private List<ManagedObject> lazySyslogConfigs = null;
	private List<ManagedObject> lazyApPolicys = null;
	private List<ManagedObject> lazyLagSummarys = null;
	private List<ManagedObject> lazyDot11BridgingPolicys = null;
	private List<ManagedObject> lazyDCAConfigs = null;
	private List<ManagedObject> lazyTransferDownloads = null;
	private List<ManagedObject> lazyGuestUsers = null;
	private List<ManagedObject> lazyRogueIgnores = null;
	private List<ManagedObject> lazyRrmAuditConfigs = null;
	private List<ManagedObject> lazyLocalEapProfiles = null;
	private List<ManagedObject> lazyMulticastConfigs = null;
	private List<ManagedObject> lazyWebAuthConfigs = null;
	private List<ManagedObject> lazyAAADatabases = null;
	private List<ManagedObject> lazyDhcpScopes = null;
	private List<ManagedObject> lazySiConfigs = null;
	private List<ManagedObject> lazyCaCertificates = null;
	private List<ManagedObject> lazyRadiusAuthServers = null;
	private List<ManagedObject> lazyRoguePolicys = null;

	/**
	 * Getter for association AclConfigs
	 */
	public List<ManagedObject> getAclConfigs()  
	{

		List<ManagedObject> retVal = null;

		// A detached object reads the association through dereferenceCollection rather than the
		// lazy field, so the two sources can hold different lists.
		if(isDetached()) {
			// The key is the association name exactly as spelled in the method names; renaming the
			// getter does not rename this string.
			retVal = this.dereferenceCollection("AclConfigs");
		}
		else {
			retVal = getLazyAclConfigs();         
		}

		// A null from either source becomes a new empty list, so callers never need a null check.
		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			// The empty list is stored so that a following add or remove
    			    			// changes the list the next attached call returns. While detached,
    			    			// the next call asks dereferenceCollection again and does not read
    			    			// this stored list.
    			    			setLazyAclConfigs(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association AclConfigs
	 */
	public void setAclConfigs(List<ManagedObject> aclConfigs)  
	{
		// Keeps the caller's list itself, with no copy, so later changes to that list show up
		// here. Null is accepted, and the next public get replaces it with an empty list.
		setLazyAclConfigs(aclConfigs);
	}
	
	/**
	 * Add method for a single role for association AclConfigs
	 */

	public void addToAclConfigs(ManagedObject aclConfig)  
	{
		// Goes through the public getter, so the first add on an empty association creates and
		// stores the list. With that ArrayList, adding the same object twice keeps both entries.
		this.getAclConfigs().add(aclConfig);
	}

	/**
	 * Method to remove a single role for association AclConfigs
	 */

	public void removeFromAclConfigs(ManagedObject aclConfig)  
	{
		// The parameter type selects List.remove(Object), not remove(int). Only the first equal
		// element is removed, and an absent element leaves the list unchanged. On an association
		// with no list, this still creates and stores an empty one.
		this.getAclConfigs().remove(aclConfig);
	}

	/**
	 * Lazy Getter for association lazyDot11bRrmThresholdss
	 */
	public List<ManagedObject> getLazyDot11bRrmThresholdss() {
		// Returns the field untouched, so this is null until something sets it;
		// getDot11bRrmThresholdss gives a list that is never null.
		return lazyDot11bRrmThresholdss;
	}
	
	/**
	 * Lazy Setter for association lazyDot11bRrmThresholdss
	 */
	public void setLazyDot11bRrmThresholdss(List<ManagedObject> dot11bRrmThresholds) {
		// Stores the reference as given; with null, the next public get creates a fresh empty
		// list.
		this.lazyDot11bRrmThresholdss = dot11bRrmThresholds;
	}

	/**
	 * Getter for association Dot11bRrmThresholdss
	 */
	public List<ManagedObject> getDot11bRrmThresholdss()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key repeats the association name as spelled in the method names, double s
			// included.
			retVal = this.dereferenceCollection("Dot11bRrmThresholdss");
		}
		else {
			retVal = getLazyDot11bRrmThresholdss();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyDot11bRrmThresholdss(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association Dot11bRrmThresholdss
	 */
	public void setDot11bRrmThresholdss(List<ManagedObject> dot11bRrmThresholdss)  
	{
		setLazyDot11bRrmThresholdss(dot11bRrmThresholdss);
	}
	
	/**
	 * Add method for a single role for association Dot11bRrmThresholdss
	 */

	public void addToDot11bRrmThresholdss(ManagedObject dot11bRrmThresholds)  
	{
		// The first add creates and stores the list through the public getter.
		this.getDot11bRrmThresholdss().add(dot11bRrmThresholds);
	}

	/**
	 * Method to remove a single role for association Dot11bRrmThresholdss
	 */

	public void removeFromDot11bRrmThresholdss(ManagedObject dot11bRrmThresholds)  
	{
		// Removes the first equal element only; a missing element is ignored.
		this.getDot11bRrmThresholdss().remove(dot11bRrmThresholds);
	}

	/**
	 * Lazy Getter for association lazyDhcpGenerals
	 */
	public List<ManagedObject> getLazyDhcpGenerals() {
		return lazyDhcpGenerals;
	}
	
	/**
	 * Lazy Setter for association lazyDhcpGenerals
	 */
	public void setLazyDhcpGenerals(List<ManagedObject> dhcpGeneral) {
		this.lazyDhcpGenerals = dhcpGeneral;
	}

	/**
	 * Getter for association DhcpGenerals
	 */
	public List<ManagedObject> getDhcpGenerals()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "DhcpGenerals", which matches the method names.
			retVal = this.dereferenceCollection("DhcpGenerals");
		}
		else {
			retVal = getLazyDhcpGenerals();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyDhcpGenerals(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association DhcpGenerals
	 */
	public void setDhcpGenerals(List<ManagedObject> dhcpGenerals)  
	{
		setLazyDhcpGenerals(dhcpGenerals);
	}
	
	/**
	 * Add method for a single role for association DhcpGenerals
	 */

	public void addToDhcpGenerals(ManagedObject dhcpGeneral)  
	{
		this.getDhcpGenerals().add(dhcpGeneral);
	}

	/**
	 * Method to remove a single role for association DhcpGenerals
	 */

	public void removeFromDhcpGenerals(ManagedObject dhcpGeneral)  
	{
		this.getDhcpGenerals().remove(dhcpGeneral);
	}

	/**
	 * Lazy Getter for association lazyDot11bgnConfigs
	 */
	public List<ManagedObject> getLazyDot11bgnConfigs() {
		return lazyDot11bgnConfigs;
	}
	
	/**
	 * Lazy Setter for association lazyDot11bgnConfigs
	 */
	public void setLazyDot11bgnConfigs(List<ManagedObject> dot11bgnConfig) {
		this.lazyDot11bgnConfigs = dot11bgnConfig;
	}

	/**
	 * Getter for association Dot11bgnConfigs
	 */
	public List<ManagedObject> getDot11bgnConfigs()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "Dot11bgnConfigs"; it must stay in step with the method
			// names.
			retVal = this.dereferenceCollection("Dot11bgnConfigs");
		}
		else {
			retVal = getLazyDot11bgnConfigs();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyDot11bgnConfigs(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association Dot11bgnConfigs
	 */
	public void setDot11bgnConfigs(List<ManagedObject> dot11bgnConfigs)  
	{
		setLazyDot11bgnConfigs(dot11bgnConfigs);
	}
	
	/**
	 * Add method for a single role for association Dot11bgnConfigs
	 */

	public void addToDot11bgnConfigs(ManagedObject dot11bgnConfig)  
	{
		this.getDot11bgnConfigs().add(dot11bgnConfig);
	}

	/**
	 * Method to remove a single role for association Dot11bgnConfigs
	 */

	public void removeFromDot11bgnConfigs(ManagedObject dot11bgnConfig)  
	{
		this.getDot11bgnConfigs().remove(dot11bgnConfig);
	}

	/**
	 * Lazy Getter for association lazyRadiusAcctServers
	 */
	public List<ManagedObject> getLazyRadiusAcctServers() {
		return lazyRadiusAcctServers;
	}
	
	/**
	 * Lazy Setter for association lazyRadiusAcctServers
	 */
	public void setLazyRadiusAcctServers(List<ManagedObject> radiusAcctServer) {
		this.lazyRadiusAcctServers = radiusAcctServer;
	}

	/**
	 * Getter for association RadiusAcctServers
	 */
	public List<ManagedObject> getRadiusAcctServers()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key "RadiusAcctServers" is separate from "RadiusAuthServers" below; the two
			// lists are never shared.
			retVal = this.dereferenceCollection("RadiusAcctServers");
		}
		else {
			retVal = getLazyRadiusAcctServers();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyRadiusAcctServers(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association RadiusAcctServers
	 */
	public void setRadiusAcctServers(List<ManagedObject> radiusAcctServers)  
	{
		setLazyRadiusAcctServers(radiusAcctServers);
	}
	
	/**
	 * Add method for a single role for association RadiusAcctServers
	 */

	public void addToRadiusAcctServers(ManagedObject radiusAcctServer)  
	{
		this.getRadiusAcctServers().add(radiusAcctServer);
	}

	/**
	 * Method to remove a single role for association RadiusAcctServers
	 */

	public void removeFromRadiusAcctServers(ManagedObject radiusAcctServer)  
	{
		this.getRadiusAcctServers().remove(radiusAcctServer);
	}

	/**
	 * Lazy Getter for association lazyAPGroupsHreaps
	 */
	public List<ManagedObject> getLazyAPGroupsHreaps() {
		return lazyAPGroupsHreaps;
	}
	
	/**
	 * Lazy Setter for association lazyAPGroupsHreaps
	 */
	public void setLazyAPGroupsHreaps(List<ManagedObject> aPGroupsHreap) {
		this.lazyAPGroupsHreaps = aPGroupsHreap;
	}

	/**
	 * Getter for association APGroupsHreaps
	 */
	public List<ManagedObject> getAPGroupsHreaps()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key keeps the capital AP of the method names, not the apGroupsHreaps spelling of
			// the setter parameter.
			retVal = this.dereferenceCollection("APGroupsHreaps");
		}
		else {
			retVal = getLazyAPGroupsHreaps();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyAPGroupsHreaps(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association APGroupsHreaps
	 */
	public void setAPGroupsHreaps(List<ManagedObject> apGroupsHreaps)  
	{
		setLazyAPGroupsHreaps(apGroupsHreaps);
	}
	
	/**
	 * Add method for a single role for association APGroupsHreaps
	 */

	public void addToAPGroupsHreaps(ManagedObject apGroupsHreap)  
	{
		this.getAPGroupsHreaps().add(apGroupsHreap);
	}

	/**
	 * Method to remove a single role for association APGroupsHreaps
	 */

	public void removeFromAPGroupsHreaps(ManagedObject apGroupsHreap)  
	{
		this.getAPGroupsHreaps().remove(apGroupsHreap);
	}

	/**
	 * Lazy Getter for association lazySyslogConfigs
	 */
	public List<ManagedObject> getLazySyslogConfigs() {
		return lazySyslogConfigs;
	}
	
	/**
	 * Lazy Setter for association lazySyslogConfigs
	 */
	public void setLazySyslogConfigs(List<ManagedObject> syslogConfig) {
		this.lazySyslogConfigs = syslogConfig;
	}

	/**
	 * Getter for association SyslogConfigs
	 */
	public List<ManagedObject> getSyslogConfigs()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "SyslogConfigs", spelled as in the method names.
			retVal = this.dereferenceCollection("SyslogConfigs");
		}
		else {
			retVal = getLazySyslogConfigs();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazySyslogConfigs(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association SyslogConfigs
	 */
	public void setSyslogConfigs(List<ManagedObject> syslogConfigs)  
	{
		setLazySyslogConfigs(syslogConfigs);
	}
	
	/**
	 * Add method for a single role for association SyslogConfigs
	 */

	public void addToSyslogConfigs(ManagedObject syslogConfig)  
	{
		this.getSyslogConfigs().add(syslogConfig);
	}

	/**
	 * Method to remove a single role for association SyslogConfigs
	 */

	public void removeFromSyslogConfigs(ManagedObject syslogConfig)  
	{
		this.getSyslogConfigs().remove(syslogConfig);
	}

	/**
	 * Lazy Getter for association lazyApPolicys
	 */
	public List<ManagedObject> getLazyApPolicys() {
		return lazyApPolicys;
	}
	
	/**
	 * Lazy Setter for association lazyApPolicys
	 */
	public void setLazyApPolicys(List<ManagedObject> apPolicy) {
		this.lazyApPolicys = apPolicy;
	}

	/**
	 * Getter for association ApPolicys
	 */
	public List<ManagedObject> getApPolicys()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key is "ApPolicys", spelled as in the method names.
			retVal = this.dereferenceCollection("ApPolicys");
		}
		else {
			retVal = getLazyApPolicys();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyApPolicys(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association ApPolicys
	 */
	public void setApPolicys(List<ManagedObject> apPolicys)  
	{
		setLazyApPolicys(apPolicys);
	}
	
	/**
	 * Add method for a single role for association ApPolicys
	 */

	public void addToApPolicys(ManagedObject apPolicy)  
	{
		this.getApPolicys().add(apPolicy);
	}

	/**
	 * Method to remove a single role for association ApPolicys
	 */

	public void removeFromApPolicys(ManagedObject apPolicy)  
	{
		this.getApPolicys().remove(apPolicy);
	}

	/**
	 * Lazy Getter for association lazyLagSummarys
	 */
	public List<ManagedObject> getLazyLagSummarys() {
		return lazyLagSummarys;
	}
	
	/**
	 * Lazy Setter for association lazyLagSummarys
	 */
	public void setLazyLagSummarys(List<ManagedObject> lagSummary) {
		this.lazyLagSummarys = lagSummary;
	}

	/**
	 * Getter for association LagSummarys
	 */
	public List<ManagedObject> getLagSummarys()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key is "LagSummarys", spelled as in the method names.
			retVal = this.dereferenceCollection("LagSummarys");
		}
		else {
			retVal = getLazyLagSummarys();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyLagSummarys(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association LagSummarys
	 */
	public void setLagSummarys(List<ManagedObject> lagSummarys)  
	{
		setLazyLagSummarys(lagSummarys);
	}
	
	/**
	 * Add method for a single role for association LagSummarys
	 */

	public void addToLagSummarys(ManagedObject lagSummary)  
	{
		this.getLagSummarys().add(lagSummary);
	}

	/**
	 * Method to remove a single role for association LagSummarys
	 */

	public void removeFromLagSummarys(ManagedObject lagSummary)  
	{
		this.getLagSummarys().remove(lagSummary);
	}

	/**
	 * Lazy Getter for association lazyDot11BridgingPolicys
	 */
	public List<ManagedObject> getLazyDot11BridgingPolicys() {
		return lazyDot11BridgingPolicys;
	}
	
	/**
	 * Lazy Setter for association lazyDot11BridgingPolicys
	 */
	public void setLazyDot11BridgingPolicys(List<ManagedObject> dot11BridgingPolicy) {
		this.lazyDot11BridgingPolicys = dot11BridgingPolicy;
	}

	/**
	 * Getter for association Dot11BridgingPolicys
	 */
	public List<ManagedObject> getDot11BridgingPolicys()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key is "Dot11BridgingPolicys" with a capital B, as in the method names.
			retVal = this.dereferenceCollection("Dot11BridgingPolicys");
		}
		else {
			retVal = getLazyDot11BridgingPolicys();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyDot11BridgingPolicys(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association Dot11BridgingPolicys
	 */
	public void setDot11BridgingPolicys(List<ManagedObject> dot11BridgingPolicys)  
	{
		setLazyDot11BridgingPolicys(dot11BridgingPolicys);
	}
	
	/**
	 * Add method for a single role for association Dot11BridgingPolicys
	 */

	public void addToDot11BridgingPolicys(ManagedObject dot11BridgingPolicy)  
	{
		this.getDot11BridgingPolicys().add(dot11BridgingPolicy);
	}

	/**
	 * Method to remove a single role for association Dot11BridgingPolicys
	 */

	public void removeFromDot11BridgingPolicys(ManagedObject dot11BridgingPolicy)  
	{
		this.getDot11BridgingPolicys().remove(dot11BridgingPolicy);
	}

	/**
	 * Lazy Getter for association lazyDCAConfigs
	 */
	public List<ManagedObject> getLazyDCAConfigs() {
		return lazyDCAConfigs;
	}
	
	/**
	 * Lazy Setter for association lazyDCAConfigs
	 */
	public void setLazyDCAConfigs(List<ManagedObject> dCAConfig) {
		this.lazyDCAConfigs = dCAConfig;
	}

	/**
	 * Getter for association DCAConfigs
	 */
	public List<ManagedObject> getDCAConfigs()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key keeps the capital DCA of the method names, not the dcaConfigs spelling of
			// the setter parameter.
			retVal = this.dereferenceCollection("DCAConfigs");
		}
		else {
			retVal = getLazyDCAConfigs();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyDCAConfigs(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association DCAConfigs
	 */
	public void setDCAConfigs(List<ManagedObject> dcaConfigs)  
	{
		setLazyDCAConfigs(dcaConfigs);
	}
	
	/**
	 * Add method for a single role for association DCAConfigs
	 */

	public void addToDCAConfigs(ManagedObject dcaConfig)  
	{
		this.getDCAConfigs().add(dcaConfig);
	}

	/**
	 * Method to remove a single role for association DCAConfigs
	 */

	public void removeFromDCAConfigs(ManagedObject dcaConfig)  
	{
		this.getDCAConfigs().remove(dcaConfig);
	}

	/**
	 * Lazy Getter for association lazyTransferDownloads
	 */
	public List<ManagedObject> getLazyTransferDownloads() {
		return lazyTransferDownloads;
	}
	
	/**
	 * Lazy Setter for association lazyTransferDownloads
	 */
	public void setLazyTransferDownloads(List<ManagedObject> transferDownload) {
		this.lazyTransferDownloads = transferDownload;
	}

	/**
	 * Getter for association TransferDownloads
	 */
	public List<ManagedObject> getTransferDownloads()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "TransferDownloads", spelled as in the method names.
			retVal = this.dereferenceCollection("TransferDownloads");
		}
		else {
			retVal = getLazyTransferDownloads();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyTransferDownloads(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association TransferDownloads
	 */
	public void setTransferDownloads(List<ManagedObject> transferDownloads)  
	{
		setLazyTransferDownloads(transferDownloads);
	}
	
	/**
	 * Add method for a single role for association TransferDownloads
	 */

	public void addToTransferDownloads(ManagedObject transferDownload)  
	{
		this.getTransferDownloads().add(transferDownload);
	}

	/**
	 * Method to remove a single role for association TransferDownloads
	 */

	public void removeFromTransferDownloads(ManagedObject transferDownload)  
	{
		this.getTransferDownloads().remove(transferDownload);
	}

	/**
	 * Lazy Getter for association lazyGuestUsers
	 */
	public List<ManagedObject> getLazyGuestUsers() {
		return lazyGuestUsers;
	}
	
	/**
	 * Lazy Setter for association lazyGuestUsers
	 */
	public void setLazyGuestUsers(List<ManagedObject> guestUser) {
		this.lazyGuestUsers = guestUser;
	}

	/**
	 * Getter for association GuestUsers
	 */
	public List<ManagedObject> getGuestUsers()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "GuestUsers", spelled as in the method names.
			retVal = this.dereferenceCollection("GuestUsers");
		}
		else {
			retVal = getLazyGuestUsers();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyGuestUsers(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association GuestUsers
	 */
	public void setGuestUsers(List<ManagedObject> guestUsers)  
	{
		setLazyGuestUsers(guestUsers);
	}
	
	/**
	 * Add method for a single role for association GuestUsers
	 */

	public void addToGuestUsers(ManagedObject guestUser)  
	{
		this.getGuestUsers().add(guestUser);
	}

	/**
	 * Method to remove a single role for association GuestUsers
	 */

	public void removeFromGuestUsers(ManagedObject guestUser)  
	{
		this.getGuestUsers().remove(guestUser);
	}

	/**
	 * Lazy Getter for association lazyRogueIgnores
	 */
	public List<ManagedObject> getLazyRogueIgnores() {
		return lazyRogueIgnores;
	}
	
	/**
	 * Lazy Setter for association lazyRogueIgnores
	 */
	public void setLazyRogueIgnores(List<ManagedObject> rogueIgnore) {
		this.lazyRogueIgnores = rogueIgnore;
	}

	/**
	 * Getter for association RogueIgnores
	 */
	public List<ManagedObject> getRogueIgnores()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key "RogueIgnores" is separate from "RoguePolicys"; each association keeps its
			// own list.
			retVal = this.dereferenceCollection("RogueIgnores");
		}
		else {
			retVal = getLazyRogueIgnores();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyRogueIgnores(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association RogueIgnores
	 */
	public void setRogueIgnores(List<ManagedObject> rogueIgnores)  
	{
		setLazyRogueIgnores(rogueIgnores);
	}
	
	/**
	 * Add method for a single role for association RogueIgnores
	 */

	public void addToRogueIgnores(ManagedObject rogueIgnore)  
	{
		this.getRogueIgnores().add(rogueIgnore);
	}

	/**
	 * Method to remove a single role for association RogueIgnores
	 */

	public void removeFromRogueIgnores(ManagedObject rogueIgnore)  
	{
		this.getRogueIgnores().remove(rogueIgnore);
	}

	/**
	 * Lazy Getter for association lazyRrmAuditConfigs
	 */
	public List<ManagedObject> getLazyRrmAuditConfigs() {
		return lazyRrmAuditConfigs;
	}
	
	/**
	 * Lazy Setter for association lazyRrmAuditConfigs
	 */
	public void setLazyRrmAuditConfigs(List<ManagedObject> rrmAuditConfig) {
		this.lazyRrmAuditConfigs = rrmAuditConfig;
	}

	/**
	 * Getter for association RrmAuditConfigs
	 */
	public List<ManagedObject> getRrmAuditConfigs()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "RrmAuditConfigs", spelled as in the method names.
			retVal = this.dereferenceCollection("RrmAuditConfigs");
		}
		else {
			retVal = getLazyRrmAuditConfigs();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyRrmAuditConfigs(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association RrmAuditConfigs
	 */
	public void setRrmAuditConfigs(List<ManagedObject> rrmAuditConfigs)  
	{
		setLazyRrmAuditConfigs(rrmAuditConfigs);
	}
	
	/**
	 * Add method for a single role for association RrmAuditConfigs
	 */

	public void addToRrmAuditConfigs(ManagedObject rrmAuditConfig)  
	{
		this.getRrmAuditConfigs().add(rrmAuditConfig);
	}

	/**
	 * Method to remove a single role for association RrmAuditConfigs
	 */

	public void removeFromRrmAuditConfigs(ManagedObject rrmAuditConfig)  
	{
		this.getRrmAuditConfigs().remove(rrmAuditConfig);
	}

	/**
	 * Lazy Getter for association lazyLocalEapProfiles
	 */
	public List<ManagedObject> getLazyLocalEapProfiles() {
		return lazyLocalEapProfiles;
	}
	
	/**
	 * Lazy Setter for association lazyLocalEapProfiles
	 */
	public void setLazyLocalEapProfiles(List<ManagedObject> localEapProfile) {
		this.lazyLocalEapProfiles = localEapProfile;
	}

	/**
	 * Getter for association LocalEapProfiles
	 */
	public List<ManagedObject> getLocalEapProfiles()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "LocalEapProfiles", spelled as in the method names.
			retVal = this.dereferenceCollection("LocalEapProfiles");
		}
		else {
			retVal = getLazyLocalEapProfiles();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyLocalEapProfiles(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association LocalEapProfiles
	 */
	public void setLocalEapProfiles(List<ManagedObject> localEapProfiles)  
	{
		setLazyLocalEapProfiles(localEapProfiles);
	}
	
	/**
	 * Add method for a single role for association LocalEapProfiles
	 */

	public void addToLocalEapProfiles(ManagedObject localEapProfile)  
	{
		this.getLocalEapProfiles().add(localEapProfile);
	}

	/**
	 * Method to remove a single role for association LocalEapProfiles
	 */

	public void removeFromLocalEapProfiles(ManagedObject localEapProfile)  
	{
		this.getLocalEapProfiles().remove(localEapProfile);
	}

	/**
	 * Lazy Getter for association lazyMulticastConfigs
	 */
	public List<ManagedObject> getLazyMulticastConfigs() {
		return lazyMulticastConfigs;
	}
	
	/**
	 * Lazy Setter for association lazyMulticastConfigs
	 */
	public void setLazyMulticastConfigs(List<ManagedObject> multicastConfig) {
		this.lazyMulticastConfigs = multicastConfig;
	}

	/**
	 * Getter for association MulticastConfigs
	 */
	public List<ManagedObject> getMulticastConfigs()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "MulticastConfigs", spelled as in the method names.
			retVal = this.dereferenceCollection("MulticastConfigs");
		}
		else {
			retVal = getLazyMulticastConfigs();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyMulticastConfigs(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association MulticastConfigs
	 */
	public void setMulticastConfigs(List<ManagedObject> multicastConfigs)  
	{
		setLazyMulticastConfigs(multicastConfigs);
	}
	
	/**
	 * Add method for a single role for association MulticastConfigs
	 */

	public void addToMulticastConfigs(ManagedObject multicastConfig)  
	{
		this.getMulticastConfigs().add(multicastConfig);
	}

	/**
	 * Method to remove a single role for association MulticastConfigs
	 */

	public void removeFromMulticastConfigs(ManagedObject multicastConfig)  
	{
		this.getMulticastConfigs().remove(multicastConfig);
	}

	/**
	 * Lazy Getter for association lazyWebAuthConfigs
	 */
	public List<ManagedObject> getLazyWebAuthConfigs() {
		return lazyWebAuthConfigs;
	}
	
	/**
	 * Lazy Setter for association lazyWebAuthConfigs
	 */
	public void setLazyWebAuthConfigs(List<ManagedObject> webAuthConfig) {
		this.lazyWebAuthConfigs = webAuthConfig;
	}

	/**
	 * Getter for association WebAuthConfigs
	 */
	public List<ManagedObject> getWebAuthConfigs()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "WebAuthConfigs", spelled as in the method names.
			retVal = this.dereferenceCollection("WebAuthConfigs");
		}
		else {
			retVal = getLazyWebAuthConfigs();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyWebAuthConfigs(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association WebAuthConfigs
	 */
	public void setWebAuthConfigs(List<ManagedObject> webAuthConfigs)  
	{
		setLazyWebAuthConfigs(webAuthConfigs);
	}
	
	/**
	 * Add method for a single role for association WebAuthConfigs
	 */

	public void addToWebAuthConfigs(ManagedObject webAuthConfig)  
	{
		this.getWebAuthConfigs().add(webAuthConfig);
	}

	/**
	 * Method to remove a single role for association WebAuthConfigs
	 */

	public void removeFromWebAuthConfigs(ManagedObject webAuthConfig)  
	{
		this.getWebAuthConfigs().remove(webAuthConfig);
	}

	/**
	 * Lazy Getter for association lazyAAADatabases
	 */
	public List<ManagedObject> getLazyAAADatabases() {
		return lazyAAADatabases;
	}
	
	/**
	 * Lazy Setter for association lazyAAADatabases
	 */
	public void setLazyAAADatabases(List<ManagedObject> aAADatabase) {
		this.lazyAAADatabases = aAADatabase;
	}

	/**
	 * Getter for association AAADatabases
	 */
	public List<ManagedObject> getAAADatabases()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key keeps the capital AAA of the method names, not the aaaDatabases spelling of
			// the setter parameter.
			retVal = this.dereferenceCollection("AAADatabases");
		}
		else {
			retVal = getLazyAAADatabases();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyAAADatabases(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association AAADatabases
	 */
	public void setAAADatabases(List<ManagedObject> aaaDatabases)  
	{
		setLazyAAADatabases(aaaDatabases);
	}
	
	/**
	 * Add method for a single role for association AAADatabases
	 */

	public void addToAAADatabases(ManagedObject aaaDatabase)  
	{
		this.getAAADatabases().add(aaaDatabase);
	}

	/**
	 * Method to remove a single role for association AAADatabases
	 */

	public void removeFromAAADatabases(ManagedObject aaaDatabase)  
	{
		this.getAAADatabases().remove(aaaDatabase);
	}

	/**
	 * Lazy Getter for association lazyDhcpScopes
	 */
	public List<ManagedObject> getLazyDhcpScopes() {
		return lazyDhcpScopes;
	}
	
	/**
	 * Lazy Setter for association lazyDhcpScopes
	 */
	public void setLazyDhcpScopes(List<ManagedObject> dhcpScope) {
		this.lazyDhcpScopes = dhcpScope;
	}

	/**
	 * Getter for association DhcpScopes
	 */
	public List<ManagedObject> getDhcpScopes()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key "DhcpScopes" is separate from "DhcpGenerals"; each association keeps its own
			// list.
			retVal = this.dereferenceCollection("DhcpScopes");
		}
		else {
			retVal = getLazyDhcpScopes();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyDhcpScopes(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association DhcpScopes
	 */
	public void setDhcpScopes(List<ManagedObject> dhcpScopes)  
	{
		setLazyDhcpScopes(dhcpScopes);
	}
	
	/**
	 * Add method for a single role for association DhcpScopes
	 */

	public void addToDhcpScopes(ManagedObject dhcpScope)  
	{
		this.getDhcpScopes().add(dhcpScope);
	}

	/**
	 * Method to remove a single role for association DhcpScopes
	 */

	public void removeFromDhcpScopes(ManagedObject dhcpScope)  
	{
		this.getDhcpScopes().remove(dhcpScope);
	}

	/**
	 * Lazy Getter for association lazySiConfigs
	 */
	public List<ManagedObject> getLazySiConfigs() {
		return lazySiConfigs;
	}
	
	/**
	 * Lazy Setter for association lazySiConfigs
	 */
	public void setLazySiConfigs(List<ManagedObject> siConfig) {
		this.lazySiConfigs = siConfig;
	}

	/**
	 * Getter for association SiConfigs
	 */
	public List<ManagedObject> getSiConfigs()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "SiConfigs", spelled as in the method names.
			retVal = this.dereferenceCollection("SiConfigs");
		}
		else {
			retVal = getLazySiConfigs();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazySiConfigs(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association SiConfigs
	 */
	public void setSiConfigs(List<ManagedObject> siConfigs)  
	{
		setLazySiConfigs(siConfigs);
	}
	
	/**
	 * Add method for a single role for association SiConfigs
	 */

	public void addToSiConfigs(ManagedObject siConfig)  
	{
		this.getSiConfigs().add(siConfig);
	}

	/**
	 * Method to remove a single role for association SiConfigs
	 */

	public void removeFromSiConfigs(ManagedObject siConfig)  
	{
		this.getSiConfigs().remove(siConfig);
	}

	/**
	 * Lazy Getter for association lazyCaCertificates
	 */
	public List<ManagedObject> getLazyCaCertificates() {
		return lazyCaCertificates;
	}
	
	/**
	 * Lazy Setter for association lazyCaCertificates
	 */
	public void setLazyCaCertificates(List<ManagedObject> caCertificate) {
		this.lazyCaCertificates = caCertificate;
	}

	/**
	 * Getter for association CaCertificates
	 */
	public List<ManagedObject> getCaCertificates()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "CaCertificates", spelled as in the method names.
			retVal = this.dereferenceCollection("CaCertificates");
		}
		else {
			retVal = getLazyCaCertificates();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyCaCertificates(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association CaCertificates
	 */
	public void setCaCertificates(List<ManagedObject> caCertificates)  
	{
		setLazyCaCertificates(caCertificates);
	}
	
	/**
	 * Add method for a single role for association CaCertificates
	 */

	public void addToCaCertificates(ManagedObject caCertificate)  
	{
		this.getCaCertificates().add(caCertificate);
	}

	/**
	 * Method to remove a single role for association CaCertificates
	 */

	public void removeFromCaCertificates(ManagedObject caCertificate)  
	{
		this.getCaCertificates().remove(caCertificate);
	}

	/**
	 * Lazy Getter for association lazyRadiusAuthServers
	 */
	public List<ManagedObject> getLazyRadiusAuthServers() {
		return lazyRadiusAuthServers;
	}
	
	/**
	 * Lazy Setter for association lazyRadiusAuthServers
	 */
	public void setLazyRadiusAuthServers(List<ManagedObject> radiusAuthServer) {
		this.lazyRadiusAuthServers = radiusAuthServer;
	}

	/**
	 * Getter for association RadiusAuthServers
	 */
	public List<ManagedObject> getRadiusAuthServers()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// The key "RadiusAuthServers" is separate from "RadiusAcctServers" above.
			retVal = this.dereferenceCollection("RadiusAuthServers");
		}
		else {
			retVal = getLazyRadiusAuthServers();         
		}

		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyRadiusAuthServers(retVal);
		}

		return retVal;

	}
	
	/**
	 * Setter for association RadiusAuthServers
	 */
	public void setRadiusAuthServers(List<ManagedObject> radiusAuthServers)  
	{
		setLazyRadiusAuthServers(radiusAuthServers);
	}
	
	/**
	 * Add method for a single role for association RadiusAuthServers
	 */

	public void addToRadiusAuthServers(ManagedObject radiusAuthServer)  
	{
		this.getRadiusAuthServers().add(radiusAuthServer);
	}

	/**
	 * Method to remove a single role for association RadiusAuthServers
	 */

	public void removeFromRadiusAuthServers(ManagedObject radiusAuthServer)  
	{
		this.getRadiusAuthServers().remove(radiusAuthServer);
	}

	/**
	 * Lazy Getter for association lazyRoguePolicys
	 */
	public List<ManagedObject> getLazyRoguePolicys() {
		return lazyRoguePolicys;
	}
	
	/**
	 * Lazy Setter for association lazyRoguePolicys
	 */
	public void setLazyRoguePolicys(List<ManagedObject> roguePolicy) {
		this.lazyRoguePolicys = roguePolicy;
	}

	/**
	 * Getter for association RoguePolicys
	 */
	public List<ManagedObject> getRoguePolicys()  
	{

		List<ManagedObject> retVal = null;

		if(isDetached()) {
			// Detached reads use the key "RoguePolicys", spelled as in the method names.
			retVal = this.dereferenceCollection("RoguePolicys");
		}
		else {
			retVal = getLazyRoguePolicys();         
		}

		// As with the other associations, a null result is replaced by an empty list that is
		// stored in lazyRoguePolicys.
		if(retVal == null) {
			    			retVal = new ArrayList<ManagedObject>();
    			    			setLazyRoguePolicys(retVal);
		}

		return retVal;

	}
	

}
