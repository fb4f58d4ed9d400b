package com.cisco.server.managedobjects.bridge;

import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.SnmpNode;
import com.cisco.server.managedobjects.common.SwitchCliSessionPropertiesIf;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base for a switch node. Each associated collection follows one pattern: a raw field
 * with plain get and set, a getX that never returns null, and addToX and removeFromX that go
 * through getX. A new collection should copy all four parts so the null and detached handling
 * stays the same.
 */
public abstract class SwitchCG extends SnmpNode
    implements SwitchCliSessionPropertiesIf
{
	/**
	 * Lazily instantiated collections: one for each collection.
	 */
    /**
     * vector of Lrads managed objects associated with this object.
     */
    protected List<ManagedObject> lazyLrads;

    /**
     * Accessor method
     * @return lazyLrads
     */
    public List<ManagedObject> getLazyLrads() {
        // Raw read with no fallback. It returns null until a list is set or getLrads has filled
        // the field, so code reading it directly must handle null.
        return lazyLrads;
    }

    /**
     * Set method
     * @param lazyLrads
     */
    public void setLazyLrads(final List<ManagedObject> lazyLrads) {
         // Stores the given reference without copying it, so later changes to the caller's list
         // show through. A null here is accepted, and the next getLrads on an attached object
         // replaces it with a new empty list.
         this.lazyLrads = lazyLrads;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getLrads() {
    	// When detached, the list comes from dereferenceCollection under the key "lrads", and the
    	// lazyLrads field is not read at all. Otherwise the field is used. Either way a null
    	// result is replaced by a new empty ArrayList, so this method never returns null.
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("lrads") : getLazyLrads();
    	// Only null is replaced. An empty or filled list from either source is returned as is, and
    	// a list obtained from dereferenceCollection is not written back to the field.
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		// The empty list is stored, not just returned, so that on an attached object the next
    		// call returns the same instance. Elements added through addToLrads then stay in the
    		// field instead of going into a list that is thrown away.
    		setLazyLrads(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setLrads(final List<ManagedObject> list) {
    	// Delegates to setLazyLrads, so the same rules apply: no copy is made and null is allowed.
    	setLazyLrads(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToLrads(ManagedObject element){
        // Goes through getLrads so a list exists before adding, even when the field was null. An
        // ArrayList created by the getter accepts duplicates and null. A list supplied through a
        // setter follows its own rules, and an unmodifiable one throws
        // UnsupportedOperationException.
        getLrads().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromLrads(ManagedObject element){
        // Resolves to List.remove(Object), which removes only the first element equal to the
        // argument by equals. If nothing matches, it does nothing. The boolean result is dropped,
        // so callers cannot tell whether anything was removed. On a null field this still creates
        // and stores an empty list as a side effect.
        getLrads().remove(element);
    }
    /**
     * vector of ConfigGroups managed objects associated with this object.
     */
    protected List<ManagedObject> lazyConfigGroups;

    /**
     * Accessor method
     * @return lazyConfigGroups
     */
    public List<ManagedObject> getLazyConfigGroups() {
        return lazyConfigGroups;
    }

    /**
     * Set method
     * @param lazyConfigGroups
     */
    public void setLazyConfigGroups(final List<ManagedObject> lazyConfigGroups) {
         this.lazyConfigGroups = lazyConfigGroups;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getConfigGroups() {
    	// Same rules as getLrads, keyed "configGroups". The key text is written out separately and
    	// does not follow the field name if the field is renamed.
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("configGroups") : getLazyConfigGroups();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyConfigGroups(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setConfigGroups(final List<ManagedObject> list) {
    	setLazyConfigGroups(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToConfigGroups(ManagedObject element){
        // Same as addToLrads. On a null field the getter first stores a new empty list, then the
        // element goes into it.
        getConfigGroups().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromConfigGroups(ManagedObject element){
        // Same as removeFromLrads: first equal element only, silent when absent.
        getConfigGroups().remove(element);
    }
    /**
     * vector of AssociatedLobbyAmbDefaults managed objects associated with this object.
     */
    protected List<ManagedObject> lazyAssociatedLobbyAmbDefaults;

    /**
     * Accessor method
     * @return lazyAssociatedLobbyAmbDefaults
     */
    public List<ManagedObject> getLazyAssociatedLobbyAmbDefaults() {
        return lazyAssociatedLobbyAmbDefaults;
    }

    /**
     * Set method
     * @param lazyAssociatedLobbyAmbDefaults
     */
    public void setLazyAssociatedLobbyAmbDefaults(final List<ManagedObject> lazyAssociatedLobbyAmbDefaults) {
         this.lazyAssociatedLobbyAmbDefaults = lazyAssociatedLobbyAmbDefaults;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getAssociatedLobbyAmbDefaults() {
    	// Same rules as getLrads, keyed "associatedLobbyAmbDefaults". When detached, the lazy
    	// field is not consulted.
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("associatedLobbyAmbDefaults") : getLazyAssociatedLobbyAmbDefaults();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyAssociatedLobbyAmbDefaults(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setAssociatedLobbyAmbDefaults(final List<ManagedObject> list) {
    	setLazyAssociatedLobbyAmbDefaults(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToAssociatedLobbyAmbDefaults(ManagedObject element){
        getAssociatedLobbyAmbDefaults().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromAssociatedLobbyAmbDefaults(ManagedObject element){
        getAssociatedLobbyAmbDefaults().remove(element);
    }
    /**
     * vector of GuestUserTemplate managed objects associated with this object.
     */
    protected List<ManagedObject> lazyGuestUserTemplate;

    /**
     * Accessor method
     * @return lazyGuestUserTemplate
     */
    public List<ManagedObject> getLazyGuestUserTemplate() {
        return lazyGuestUserTemplate;
    }

    /**
     * Set method
     * @param lazyGuestUserTemplate
     */
    public void setLazyGuestUserTemplate(final List<ManagedObject> lazyGuestUserTemplate) {
         this.lazyGuestUserTemplate = lazyGuestUserTemplate;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getGuestUserTemplate() {
    	// Same rules as getLrads, keyed "guestUserTemplate", the only lower-case key here in the
    	// singular form.
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("guestUserTemplate") : getLazyGuestUserTemplate();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyGuestUserTemplate(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setGuestUserTemplate(final List<ManagedObject> list) {
    	setLazyGuestUserTemplate(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToGuestUserTemplate(ManagedObject element){
        getGuestUserTemplate().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromGuestUserTemplate(ManagedObject element){
        getGuestUserTemplate().remove(element);
    }
    /**
     * vector of AssociatedPartitions managed objects associated with this object.
     */
    protected List<ManagedObject> lazyAssociatedPartitions;

    /**
     * Accessor method
     * @return lazyAssociatedPartitions
     */
    public List<ManagedObject> getLazyAssociatedPartitions() {
        return lazyAssociatedPartitions;
    }

    /**
     * Set method
     * @param lazyAssociatedPartitions
     */
    public void setLazyAssociatedPartitions(final List<ManagedObject> lazyAssociatedPartitions) {
         this.lazyAssociatedPartitions = lazyAssociatedPartitions;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getAssociatedPartitions() {
    	// Same rules as getLrads, keyed "associatedPartitions". This is the last of the lower-case
    	// keys.
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("associatedPartitions") : getLazyAssociatedPartitions();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyAssociatedPartitions(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setAssociatedPartitions(final List<ManagedObject> list) {
    	setLazyAssociatedPartitions(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToAssociatedPartitions(ManagedObject element){
        getAssociatedPartitions().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromAssociatedPartitions(ManagedObject element){
        getAssociatedPartitions().remove(element);
    }

    /**
     * vector of FileEncryptions managed objects associated with this object.
     */
    private List<ManagedObject> lazyFileEncryptions;

    /**
     * Accessor method
     * @return lazyFileEncryptions
     */
    public List<ManagedObject> getLazyFileEncryptions() {
        // Unlike the five protected fields above, this field and the ones after it are private, so
        // subclasses reach them only through these accessors.
        return lazyFileEncryptions;
    }

    /**
     * Set method
     * @param lazyFileEncryptions
     */
    public void setLazyFileEncryptions(final List<ManagedObject> lazyFileEncryptions) {
         this.lazyFileEncryptions = lazyFileEncryptions;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getFileEncryptions() {
    	// From here the keys start with a capital letter, unlike the lower-case keys used above.
    	// The string is passed verbatim, so changing its case changes the key
    	// dereferenceCollection receives.
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("FileEncryptions") : getLazyFileEncryptions();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyFileEncryptions(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setFileEncryptions(final List<ManagedObject> list) {
    	setLazyFileEncryptions(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToFileEncryptions(ManagedObject element){
        getFileEncryptions().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromFileEncryptions(ManagedObject element){
        getFileEncryptions().remove(element);
    }

    /**
     * vector of TransferConfigs managed objects associated with this object.
     */
    private List<ManagedObject> lazyTransferConfigs;

    /**
     * Accessor method
     * @return lazyTransferConfigs
     */
    public List<ManagedObject> getLazyTransferConfigs() {
        return lazyTransferConfigs;
    }

    /**
     * Set method
     * @param lazyTransferConfigs
     */
    public void setLazyTransferConfigs(final List<ManagedObject> lazyTransferConfigs) {
         this.lazyTransferConfigs = lazyTransferConfigs;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getTransferConfigs() {
    	// Same rules as getFileEncryptions, keyed "TransferConfigs" with a leading capital.
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("TransferConfigs") : getLazyTransferConfigs();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyTransferConfigs(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setTransferConfigs(final List<ManagedObject> list) {
    	setLazyTransferConfigs(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToTransferConfigs(ManagedObject element){
        getTransferConfigs().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromTransferConfigs(ManagedObject element){
        getTransferConfigs().remove(element);
    }

    /**
     * vector of Dot11aVoiceEdcas managed objects associated with this object.
     */
    private List<ManagedObject> lazyDot11aVoiceEdcas;

    /**
     * Accessor method
     * @return lazyDot11aVoiceEdcas
     */
    public List<ManagedObject> getLazyDot11aVoiceEdcas() {
        return lazyDot11aVoiceEdcas;
    }

    /**
     * Set method
     * @param lazyDot11aVoiceEdcas
     */
    public void setLazyDot11aVoiceEdcas(final List<ManagedObject> lazyDot11aVoiceEdcas) {
         this.lazyDot11aVoiceEdcas = lazyDot11aVoiceEdcas;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getDot11aVoiceEdcas() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("Dot11aVoiceEdcas") : getLazyDot11aVoiceEdcas();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyDot11aVoiceEdcas(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setDot11aVoiceEdcas(final List<ManagedObject> list) {
    	setLazyDot11aVoiceEdcas(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToDot11aVoiceEdcas(ManagedObject element){
        getDot11aVoiceEdcas().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromDot11aVoiceEdcas(ManagedObject element){
        getDot11aVoiceEdcas().remove(element);
    }

    /**
     * vector of Dot11bRoamingParamss managed objects associated with this object.
     */
    private List<ManagedObject> lazyDot11bRoamingParamss;

    /**
     * Accessor method
     * @return lazyDot11bRoamingParamss
     */
    public List<ManagedObject> getLazyDot11bRoamingParamss() {
        return lazyDot11bRoamingParamss;
    }

    /**
     * Set method
     * @param lazyDot11bRoamingParamss
     */
    public void setLazyDot11bRoamingParamss(final List<ManagedObject> lazyDot11bRoamingParamss) {
         this.lazyDot11bRoamingParamss = lazyDot11bRoamingParamss;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getDot11bRoamingParamss() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("Dot11bRoamingParamss") : getLazyDot11bRoamingParamss();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyDot11bRoamingParamss(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setDot11bRoamingParamss(final List<ManagedObject> list) {
    	setLazyDot11bRoamingParamss(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToDot11bRoamingParamss(ManagedObject element){
        getDot11bRoamingParamss().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromDot11bRoamingParamss(ManagedObject element){
        getDot11bRoamingParamss().remove(element);
    }

    /**
     * vector of Dot11bVideoQoss managed objects associated with this object.
     */
    private List<ManagedObject> lazyDot11bVideoQoss;

    /**
     * Accessor method
     * @return lazyDot11bVideoQoss
     */
    public List<ManagedObject> getLazyDot11bVideoQoss() {
        return lazyDot11bVideoQoss;
    }

    /**
     * Set method
     * @param lazyDot11bVideoQoss
     */
    public void setLazyDot11bVideoQoss(final List<ManagedObject> lazyDot11bVideoQoss) {
         this.lazyDot11bVideoQoss = lazyDot11bVideoQoss;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getDot11bVideoQoss() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("Dot11bVideoQoss") : getLazyDot11bVideoQoss();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyDot11bVideoQoss(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setDot11bVideoQoss(final List<ManagedObject> list) {
    	setLazyDot11bVideoQoss(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToDot11bVideoQoss(ManagedObject element){
        getDot11bVideoQoss().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromDot11bVideoQoss(ManagedObject element){
        getDot11bVideoQoss().remove(element);
    }

    /**
     * vector of WlcSummarys managed objects associated with this object.
     */
    private List<ManagedObject> lazyWlcSummarys;

    /**
     * Accessor method
     * @return lazyWlcSummarys
     */
    public List<ManagedObject> getLazyWlcSummarys() {
        return lazyWlcSummarys;
    }

    /**
     * Set method
     * @param lazyWlcSummarys
     */
    public void setLazyWlcSummarys(final List<ManagedObject> lazyWlcSummarys) {
         this.lazyWlcSummarys = lazyWlcSummarys;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getWlcSummarys() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("WlcSummarys") : getLazyWlcSummarys();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyWlcSummarys(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setWlcSummarys(final List<ManagedObject> list) {
    	setLazyWlcSummarys(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToWlcSummarys(ManagedObject element){
        getWlcSummarys().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromWlcSummarys(ManagedObject element){
        getWlcSummarys().remove(element);
    }

    /**
     * vector of WcpControllerPeerInfos managed objects associated with this object.
     */
    private List<ManagedObject> lazyWcpControllerPeerInfos;

    /**
     * Accessor method
     * @return lazyWcpControllerPeerInfos
     */
    public List<ManagedObject> getLazyWcpControllerPeerInfos() {
        return lazyWcpControllerPeerInfos;
    }

    /**
     * Set method
     * @param lazyWcpControllerPeerInfos
     */
    public void setLazyWcpControllerPeerInfos(final List<ManagedObject> lazyWcpControllerPeerInfos) {
         this.lazyWcpControllerPeerInfos = lazyWcpControllerPeerInfos;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getWcpControllerPeerInfos() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("WcpControllerPeerInfos") : getLazyWcpControllerPeerInfos();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyWcpControllerPeerInfos(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setWcpControllerPeerInfos(final List<ManagedObject> list) {
    	setLazyWcpControllerPeerInfos(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToWcpControllerPeerInfos(ManagedObject element){
        getWcpControllerPeerInfos().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromWcpControllerPeerInfos(ManagedObject element){
        getWcpControllerPeerInfos().remove(element);
    }

    /**
     * vector of InventoryInfos managed objects associated with this object.
     */
    private List<ManagedObject> lazyInventoryInfos;

    /**
     * Accessor method
     * @return lazyInventoryInfos
     */
    public List<ManagedObject> getLazyInventoryInfos() {
        return lazyInventoryInfos;
    }

    /**
     * Set method
     * @param lazyInventoryInfos
     */
    public void setLazyInventoryInfos(final List<ManagedObject> lazyInventoryInfos) {
         this.lazyInventoryInfos = lazyInventoryInfos;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getInventoryInfos() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("InventoryInfos") : getLazyInventoryInfos();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyInventoryInfos(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setInventoryInfos(final List<ManagedObject> list) {
    	setLazyInventoryInfos(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToInventoryInfos(ManagedObject element){
        getInventoryInfos().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromInventoryInfos(ManagedObject element){
        getInventoryInfos().remove(element);
    }

    /**
     * vector of BlackListClients managed objects associated with this object.
     */
    private List<ManagedObject> lazyBlackListClients;

    /**
     * Accessor method
     * @return lazyBlackListClients
     */
    public List<ManagedObject> getLazyBlackListClients() {
        return lazyBlackListClients;
    }

    /**
     * Set method
     * @param lazyBlackListClients
     */
    public void setLazyBlackListClients(final List<ManagedObject> lazyBlackListClients) {
         this.lazyBlackListClients = lazyBlackListClients;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getBlackListClients() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("BlackListClients") : getLazyBlackListClients();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyBlackListClients(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setBlackListClients(final List<ManagedObject> list) {
    	setLazyBlackListClients(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToBlackListClients(ManagedObject element){
        getBlackListClients().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromBlackListClients(ManagedObject element){
        getBlackListClients().remove(element);
    }

    /**
     * vector of ExternalWebAuthServers managed objects associated with this object.
     */
    private List<ManagedObject> lazyExternalWebAuthServers;

    /**
     * Accessor method
     * @return lazyExternalWebAuthServers
     */
    public List<ManagedObject> getLazyExternalWebAuthServers() {
        return lazyExternalWebAuthServers;
    }

    /**
     * Set method
     * @param lazyExternalWebAuthServers
     */
    public void setLazyExternalWebAuthServers(final List<ManagedObject> lazyExternalWebAuthServers) {
         this.lazyExternalWebAuthServers = lazyExternalWebAuthServers;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getExternalWebAuthServers() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("ExternalWebAuthServers") : getLazyExternalWebAuthServers();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyExternalWebAuthServers(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setExternalWebAuthServers(final List<ManagedObject> list) {
    	setLazyExternalWebAuthServers(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToExternalWebAuthServers(ManagedObject element){
        getExternalWebAuthServers().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromExternalWebAuthServers(ManagedObject element){
        getExternalWebAuthServers().remove(element);
    }

    /**
     * vector of CustomSignatures managed objects associated with this object.
     */
    private List<ManagedObject> lazyCustomSignatures;

    /**
     * Accessor method
     * @return lazyCustomSignatures
     */
    public List<ManagedObject> getLazyCustomSignatures() {
        return lazyCustomSignatures;
    }

    /**
     * Set method
     * @param lazyCustomSignatures
     */
    public void setLazyCustomSignatures(final List<ManagedObject> lazyCustomSignatures) {
         this.lazyCustomSignatures = lazyCustomSignatures;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getCustomSignatures() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("CustomSignatures") : getLazyCustomSignatures();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyCustomSignatures(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setCustomSignatures(final List<ManagedObject> list) {
    	setLazyCustomSignatures(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToCustomSignatures(ManagedObject element){
        getCustomSignatures().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromCustomSignatures(ManagedObject element){
        getCustomSignatures().remove(element);
    }

    /**
     * vector of ApTimerss managed objects associated with this object.
     */
    private List<ManagedObject> lazyApTimerss;

    /**
     * Accessor method
     * @return lazyApTimerss
     */
    public List<ManagedObject> getLazyApTimerss() {
        return lazyApTimerss;
    }

    /**
     * Set method
     * @param lazyApTimerss
     */
    public void setLazyApTimerss(final List<ManagedObject> lazyApTimerss) {
         this.lazyApTimerss = lazyApTimerss;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getApTimerss() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("ApTimerss") : getLazyApTimerss();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyApTimerss(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setApTimerss(final List<ManagedObject> list) {
    	setLazyApTimerss(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToApTimerss(ManagedObject element){
        getApTimerss().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromApTimerss(ManagedObject element){
        getApTimerss().remove(element);
    }

    /**
     * vector of Dot11bVoiceQoss managed objects associated with this object.
     */
    private List<ManagedObject> lazyDot11bVoiceQoss;

    /**
     * Accessor method
     * @return lazyDot11bVoiceQoss
     */
    public List<ManagedObject> getLazyDot11bVoiceQoss() {
        return lazyDot11bVoiceQoss;
    }

    /**
     * Set method
     * @param lazyDot11bVoiceQoss
     */
    public void setLazyDot11bVoiceQoss(final List<ManagedObject> lazyDot11bVoiceQoss) {
         this.lazyDot11bVoiceQoss = lazyDot11bVoiceQoss;
    }

    /**
     * Accessor method
     * @return List
     */
    public List<ManagedObject> getDot11bVoiceQoss() {
    	List<ManagedObject> retVal = isDetached() ? dereferenceCollection("Dot11bVoiceQoss") : getLazyDot11bVoiceQoss();
    	if(retVal == null) {
    		retVal = new ArrayList<ManagedObject>();
    		setLazyDot11bVoiceQoss(retVal);
    	}
         return retVal;
    }

    /**
     * Set method
     * @param list
     */
    public void setDot11bVoiceQoss(final List<ManagedObject> list) {
    	setLazyDot11bVoiceQoss(list);
    }

    /**
     * Modifier method. Adds the given element.
     */
    public void addToDot11bVoiceQoss(ManagedObject element){
        getDot11bVoiceQoss().add(element);
    }

    /**
     * Modifier method. Removes the given element.
     */
    public void removeFromDot11bVoiceQoss(ManagedObject element){
        getDot11bVoiceQoss().remove(element);
    }

    /**
     * vector of ClientExclusionPolicys managed objects associated with this object.
     */
    private List<ManagedObject> lazyClientExclusionPolicys;

    /**
     * Accessor method
     * @return lazyClientExclusionPolicys
     */
    public List<ManagedObject> getLazyClientExclusionPolicys() {
        // This field has only raw accessors in this class, with no getter that falls back to an
        // empty list. It returns null until a list is set, so callers must check for null.
        return lazyClientExclusionPolicys;
    }

    /**
     * Set method
     * @param lazyClientExclusionPolicys
     */
    public void setLazyClientExclusionPolicys(final List<ManagedObject> lazyClientExclusionPolicys) {
         // Stores the given reference as is, including null. Nothing replaces a null here.
         this.lazyClientExclusionPolicys = lazyClientExclusionPolicys;
    }

    /**
     * Property-name constants. The string values, not the constant names, are what get matched.
     * The values with the "lazy" prefix follow the naming of the raw lazy fields rather than the
     * public getter names.
     */
    public static final String STD_SIGNATURES = "lazyStdSignatures";
    public static final String MAC_FILTER_PARAMSS = "lazyMacFilterParamss";
    public static final String DOT11A_DCAS = "lazyDot11aDcas";
    public static final String ROGUE_RULE_GROUPS = "lazyRogueRuleGroups";
    public static final String TRAP_CONTROLS = "lazyTrapControls";
    public static final String MGMT_USER_AUTHS = "lazyMgmtUserAuths";
    public static final String GLOBAL_SUPPLICANT_CREDENTIALSS = "lazyGlobalSupplicantCredentialss";
    public static final String ROGUE_RULES = "lazyRogueRules";
    public static final String MGMT_USER_AUTH_ORDERS = "lazyMgmtUserAuthOrders";
    public static final String QOS_PROFILES = "lazyQosProfiles";
    public static final String CUSTOMIZED_WEB_AUTH_PAGESS = "lazyCustomizedWebAuthPagess";
    /**
     * From here the values carry no "lazy" prefix and name plain properties.
     */
    public static final String SWITCH_NAME = "switchName";
    public static final String SWITCH_LOCATION = "switchLocation";
    public static final String SWITCH_SYS_CONTACT = "switchSysContact";
    public static final String PRODUCT_VERSION = "productVersion";
    public static final String SAVE_CONFIG = "saveConfig";
    public static final String LAST_BACKUP_TIME = "lastBackupTime";
    public static final String AUTO_REFRESH = "autoRefresh";
    public static final String AUTO_REFRESH_WITH_DELETE = "autoRefreshWithDelete";
    public static final String AUTO_REFRESH_SETTINGS = "autoRefreshSettings";
    public static final String AUTO_RESTORE = "autoRestore";
    public static final String AUTO_PROVISION = "autoProvision";
    /**
     * The ACS_ counters and the plain LRAD_ counters below are separate names, so mixing them up
     * reads a different property.
     */
    public static final String ACS_LRAD_IF_UP_DOWN_TRAP_COUNT = "acsLradIfUpDownTrapCount";
    public static final String ACS_LRAD_TRAP_COUNT = "acsLradTrapCount";
    public static final String ACS_LRAD_IF_LOAD_PROFILE_TRAP_COUNT = "acsLradIfLoadProfileTrapCount";
    public static final String ACS_LRAD_IF_NOISE_PROFILE_TRAP_COUNT = "acsLradIfNoiseProfileTrapCount";
    public static final String ACS_LRAD_IF_INTERFERENCE_PROFILE_TRAP_COUNT = "acsLradIfInterferenceProfileTrapCount";
    public static final String ACS_LRAD_IF_COVERAGE_PROFILE_TRAP_COUNT = "acsLradIfCoverageProfileTrapCount";
    public static final String LRAD_IF_UP_DOWN_TRAP_COUNT = "lradIfUpDownTrapCount";
    public static final String LRAD_TRAP_COUNT = "lradTrapCount";
    public static final String LRAD_IF_LOAD_PROFILE_TRAP_COUNT = "lradIfLoadProfileTrapCount";
    public static final String LRAD_IF_NOISE_PROFILE_TRAP_COUNT = "lradIfNoiseProfileTrapCount";
    public static final String LRAD_IF_INTERFERENCE_PROFILE_TRAP_COUNT = "lradIfInterferenceProfileTrapCount";
    public static final String LRAD_IF_COVERAGE_PROFILE_TRAP_COUNT = "lradIfCoverageProfileTrapCount";
    public static final String REACHABLE = "reachable";
    public static final String SWITCH_TYPE = "switchType";
    public static final String CONVERTED_DEVICE_IP_ADDRESS = "convertedDeviceIpAddress";
    public static final String WCS_ADDRESS = "wcsAddress";
    public static final String AUDIT_STATUS = "auditStatus";
    public static final String AUDIT_TIME = "auditTime";
    public static final String DOT11A_CLIENT_COUNT = "dot11aClientCount";
    public static final String DOT11B_CLIENT_COUNT = "dot11bClientCount";

    /**
     * Always returns Switch.class rather than getClass(), so every concrete subclass of this
     * abstract class reports the same entity class.
     */
    @Override
    public Class<?> getEntityClass()
    {
        return Switch.class;
    }

    /**
     *property name constant
     */
    public static final String TELNET_USER_NAME = "telnetUserName";
    /**
     * The constant is named TELNET_PASSWORD, but the property it names is
     * "telnetPasswordEncrypted". Lookups through this constant use that name, not
     * "telnetPassword".
     */
    public static final String TELNET_PASSWORD = "telnetPasswordEncrypted";
    public static final String TELNET_TIMEOUT = "telnetTimeout";
    public static final String TELNET_RETRIES = "telnetRetries";

}
