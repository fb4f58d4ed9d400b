package com.cisco.server.managedobjects.bridge;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.SnmpNode;
import com.cisco.server.managedobjects.common.SwitchCliSessionPropertiesIf;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base that holds one-to-many relationship lists for a node. Each relationship has the
 * same shape: a private lazy field with plain accessors, a getter that resolves the list, a setter
 * that stores the caller's list, and add/remove helpers that go through the getter. A change to
 * one block's rules usually belongs in all of them.
 */
public abstract class SwitchCG extends SnmpNode implements SwitchCliSessionPropertiesIf {

    /**
     * getter for one-many from SnmpNode to ClientExclusionPolicy
     * 
     * @return the MOs related to ClientExclusionPolicys, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getClientExclusionPolicys() {
        // While detached, the lazy field is not read at all; the list comes from
        // dereferenceCollection under the property-name key. The result is a raw List handed back
        // unchecked as List<ManagedObject>, so element types are not verified here.
        List client_exclusion_policys = isDetached() ? dereferenceCollection("ClientExclusionPolicys") : getLazyClientExclusionPolicys();
        // A null from either source becomes an empty ArrayList, so callers and the add/remove
        // helpers never get null from this getter.
        if (client_exclusion_policys == null) {
            client_exclusion_policys = new ArrayList<ManagedObject>();
            // Caching the new list in the lazy field makes the next attached call return the same
            // instance, so additions made through it are kept. While detached, the next call asks
            // dereferenceCollection again and does not read this field.
            setLazyClientExclusionPolicys(client_exclusion_policys);
        }
        return client_exclusion_policys;
    }
    
    /**
     * setter for one-many from SnmpNode to ClientExclusionPolicy
     * It uses the passed list as the list.
     */
    public void setClientExclusionPolicys(List<ManagedObject> new_client_exclusion_policys) {
        // The caller's list is stored as is, not copied. Later changes the caller makes to it show
        // through this object. Passing null clears the relationship; the next getter call then
        // replaces it with a fresh empty list.
        setLazyClientExclusionPolicys(new_client_exclusion_policys);
    }

    /**
     * adds one object to the list one-many from SnmpNode to ClientExclusionPolicy
     */
    public void addToClientExclusionPolicys(ManagedObject mo) {
        // Goes through the getter so a list exists before adding. ArrayList accepts duplicates and
        // null, so adding the same object twice lists it twice.
        getClientExclusionPolicys().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to ClientExclusionPolicy
     */
    public void removeFromClientExclusionPolicys(ManagedObject mo) {
        // With a ManagedObject argument this resolves to List.remove(Object), not remove(int). It
        // drops the first element equal to mo and does nothing if none matches. One call removes
        // only one of several duplicates.
        getClientExclusionPolicys().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to Dot11bDca
     */
    private List<ManagedObject> lazyDot11bDcas;

    /**
     * Returns the raw field, which stays null until a setter or the getter fills it. Use
     * getDot11bDcas when a non-null list is needed.
     */
    public List<ManagedObject> getLazyDot11bDcas() {
        return this.lazyDot11bDcas;
    }
    
    /**
     * Writes the field directly, with no null check or copy. The getter also calls this to cache
     * the empty list it creates.
     */
    public void setLazyDot11bDcas(List<ManagedObject> lazyDot11bDcas) {
        this.lazyDot11bDcas = lazyDot11bDcas;
    }
    
    /**
     * getter for one-many from SnmpNode to Dot11bDca
     * 
     * @return the MOs related to Dot11bDcas, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getDot11bDcas() {
        // The string key is the property name. If the property is renamed, this literal does not
        // follow automatically, and detached lookups would use the old name.
        List dot_11_bdcas = isDetached() ? dereferenceCollection("Dot11bDcas") : getLazyDot11bDcas();
        if (dot_11_bdcas == null) {
            dot_11_bdcas = new ArrayList<ManagedObject>();
            // Stored so an attached caller that adds to the returned list changes this object's
            // relationship, not a throwaway list.
            setLazyDot11bDcas(dot_11_bdcas);
        }
        return dot_11_bdcas;
    }
    
    /**
     * setter for one-many from SnmpNode to Dot11bDca
     * It uses the passed list as the list.
     */
    public void setDot11bDcas(List<ManagedObject> new_dot_11_bdcas) {
        setLazyDot11bDcas(new_dot_11_bdcas);
    }

    /**
     * adds one object to the list one-many from SnmpNode to Dot11bDca
     */
    public void addToDot11bDcas(ManagedObject mo) {
        // Same path as the getter, so on a detached object the add goes to whatever list
        // dereferenceCollection returned.
        getDot11bDcas().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to Dot11bDca
     */
    public void removeFromDot11bDcas(ManagedObject mo) {
        // Removes by equality, first match only. An absent object is ignored without error.
        getDot11bDcas().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to LocalNetUserRole
     */
    private List<ManagedObject> lazyLocalNetUserRoles;

    /**
     * May return null; only getLocalNetUserRoles guarantees a list.
     */
    public List<ManagedObject> getLazyLocalNetUserRoles() {
        return this.lazyLocalNetUserRoles;
    }
    
    public void setLazyLocalNetUserRoles(List<ManagedObject> lazyLocalNetUserRoles) {
        this.lazyLocalNetUserRoles = lazyLocalNetUserRoles;
    }
    
    /**
     * getter for one-many from SnmpNode to LocalNetUserRole
     * 
     * @return the MOs related to LocalNetUserRoles, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getLocalNetUserRoles() {
        // Same resolution as the other getters: a dereferenced list when detached, otherwise the
        // lazy field, and null becomes an empty list.
        List local_net_user_roles = isDetached() ? dereferenceCollection("LocalNetUserRoles") : getLazyLocalNetUserRoles();
        if (local_net_user_roles == null) {
            local_net_user_roles = new ArrayList<ManagedObject>();
            setLazyLocalNetUserRoles(local_net_user_roles);
        }
        return local_net_user_roles;
    }
    
    /**
     * setter for one-many from SnmpNode to LocalNetUserRole
     * It uses the passed list as the list.
     */
    public void setLocalNetUserRoles(List<ManagedObject> new_local_net_user_roles) {
        // Shares the caller's list; no copy is taken.
        setLazyLocalNetUserRoles(new_local_net_user_roles);
    }

    /**
     * adds one object to the list one-many from SnmpNode to LocalNetUserRole
     */
    public void addToLocalNetUserRoles(ManagedObject mo) {
        getLocalNetUserRoles().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to LocalNetUserRole
     */
    public void removeFromLocalNetUserRoles(ManagedObject mo) {
        getLocalNetUserRoles().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to ApGroupsVlan
     */
    private List<ManagedObject> lazyAPGroupsVlans;

    /**
     * Null until set or first resolved by getAPGroupsVlans.
     */
    public List<ManagedObject> getLazyAPGroupsVlans() {
        return this.lazyAPGroupsVlans;
    }
    
    public void setLazyAPGroupsVlans(List<ManagedObject> lazyAPGroupsVlans) {
        this.lazyAPGroupsVlans = lazyAPGroupsVlans;
    }
    
    /**
     * getter for one-many from SnmpNode to ApGroupsVlan
     * 
     * @return the MOs related to APGroupsVlans, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getAPGroupsVlans() {
        // The key keeps the capital "AP" spelling of the getter name, "APGroupsVlans", not the
        // "ApGroupsVlan" spelling of the related type. Renaming either side must keep this literal
        // in step with the property.
        List ap_groups_vlans = isDetached() ? dereferenceCollection("APGroupsVlans") : getLazyAPGroupsVlans();
        if (ap_groups_vlans == null) {
            ap_groups_vlans = new ArrayList<ManagedObject>();
            setLazyAPGroupsVlans(ap_groups_vlans);
        }
        return ap_groups_vlans;
    }
    
    /**
     * setter for one-many from SnmpNode to ApGroupsVlan
     * It uses the passed list as the list.
     */
    public void setAPGroupsVlans(List<ManagedObject> new_apgroups_vlans) {
        // Stores the reference as given; null is accepted and later turned into an empty list by
        // the getter.
        setLazyAPGroupsVlans(new_apgroups_vlans);
    }

    /**
     * adds one object to the list one-many from SnmpNode to ApGroupsVlan
     */
    public void addToAPGroupsVlans(ManagedObject mo) {
        getAPGroupsVlans().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to ApGroupsVlan
     */
    public void removeFromAPGroupsVlans(ManagedObject mo) {
        // One equal element is removed per call, if any.
        getAPGroupsVlans().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to Dot11aVideoQos
     */
    private List<ManagedObject> lazyDot11aVideoQoss;

    /**
     * Raw field access; may be null.
     */
    public List<ManagedObject> getLazyDot11aVideoQoss() {
        return this.lazyDot11aVideoQoss;
    }
    
    public void setLazyDot11aVideoQoss(List<ManagedObject> lazyDot11aVideoQoss) {
        this.lazyDot11aVideoQoss = lazyDot11aVideoQoss;
    }
    
    /**
     * getter for one-many from SnmpNode to Dot11aVideoQos
     * 
     * @return the MOs related to Dot11aVideoQoss, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getDot11aVideoQoss() {
        // The key ends in a double "s", "Dot11aVideoQoss", matching the property name rather than
        // plain English plural rules.
        List dot_11_avideoqoss = isDetached() ? dereferenceCollection("Dot11aVideoQoss") : getLazyDot11aVideoQoss();
        if (dot_11_avideoqoss == null) {
            dot_11_avideoqoss = new ArrayList<ManagedObject>();
            setLazyDot11aVideoQoss(dot_11_avideoqoss);
        }
        return dot_11_avideoqoss;
    }
    
    /**
     * setter for one-many from SnmpNode to Dot11aVideoQos
     * It uses the passed list as the list.
     */
    public void setDot11aVideoQoss(List<ManagedObject> new_dot_11_avideoqoss) {
        // The passed list becomes the stored list itself.
        setLazyDot11aVideoQoss(new_dot_11_avideoqoss);
    }

    /**
     * adds one object to the list one-many from SnmpNode to Dot11aVideoQos
     */
    public void addToDot11aVideoQoss(ManagedObject mo) {
        getDot11aVideoQoss().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to Dot11aVideoQos
     */
    public void removeFromDot11aVideoQoss(ManagedObject mo) {
        getDot11aVideoQoss().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to Dot11aRrmGroupingControl
     */
    private List<ManagedObject> lazyDot11aRrmGroupingControls;

    /**
     * Null until a setter or getDot11aRrmGroupingControls fills it.
     */
    public List<ManagedObject> getLazyDot11aRrmGroupingControls() {
        return this.lazyDot11aRrmGroupingControls;
    }
    
    public void setLazyDot11aRrmGroupingControls(List<ManagedObject> lazyDot11aRrmGroupingControls) {
        this.lazyDot11aRrmGroupingControls = lazyDot11aRrmGroupingControls;
    }
    
    /**
     * getter for one-many from SnmpNode to Dot11aRrmGroupingControl
     * 
     * @return the MOs related to Dot11aRrmGroupingControls, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getDot11aRrmGroupingControls() {
        // Key "Dot11aRrmGroupingControls" must stay spelled like the getter's property name for
        // detached lookups.
        List dot_11_arrmgrouping_controls = isDetached() ? dereferenceCollection("Dot11aRrmGroupingControls") : getLazyDot11aRrmGroupingControls();
        if (dot_11_arrmgrouping_controls == null) {
            dot_11_arrmgrouping_controls = new ArrayList<ManagedObject>();
            setLazyDot11aRrmGroupingControls(dot_11_arrmgrouping_controls);
        }
        return dot_11_arrmgrouping_controls;
    }
    
    /**
     * setter for one-many from SnmpNode to Dot11aRrmGroupingControl
     * It uses the passed list as the list.
     */
    public void setDot11aRrmGroupingControls(List<ManagedObject> new_dot_11_arrmgrouping_controls) {
        // No defensive copy; callers keep a live handle on the stored list.
        setLazyDot11aRrmGroupingControls(new_dot_11_arrmgrouping_controls);
    }

    /**
     * adds one object to the list one-many from SnmpNode to Dot11aRrmGroupingControl
     */
    public void addToDot11aRrmGroupingControls(ManagedObject mo) {
        getDot11aRrmGroupingControls().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to Dot11aRrmGroupingControl
     */
    public void removeFromDot11aRrmGroupingControls(ManagedObject mo) {
        getDot11aRrmGroupingControls().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to UserLoginPolicy
     */
    private List<ManagedObject> lazyUserLoginPolicys;

    /**
     * Plain field read with no lazy creation; null is possible.
     */
    public List<ManagedObject> getLazyUserLoginPolicys() {
        return this.lazyUserLoginPolicys;
    }
    
    public void setLazyUserLoginPolicys(List<ManagedObject> lazyUserLoginPolicys) {
        this.lazyUserLoginPolicys = lazyUserLoginPolicys;
    }
    
    /**
     * getter for one-many from SnmpNode to UserLoginPolicy
     * 
     * @return the MOs related to UserLoginPolicys, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getUserLoginPolicys() {
        // Empty-list fallback applies here as in every relationship getter, so
        // addToUserLoginPolicys never sees null.
        List user_login_policys = isDetached() ? dereferenceCollection("UserLoginPolicys") : getLazyUserLoginPolicys();
        if (user_login_policys == null) {
            user_login_policys = new ArrayList<ManagedObject>();
            setLazyUserLoginPolicys(user_login_policys);
        }
        return user_login_policys;
    }
    
    /**
     * setter for one-many from SnmpNode to UserLoginPolicy
     * It uses the passed list as the list.
     */
    public void setUserLoginPolicys(List<ManagedObject> new_user_login_policys) {
        setLazyUserLoginPolicys(new_user_login_policys);
    }

    /**
     * adds one object to the list one-many from SnmpNode to UserLoginPolicy
     */
    public void addToUserLoginPolicys(ManagedObject mo) {
        getUserLoginPolicys().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to UserLoginPolicy
     */
    public void removeFromUserLoginPolicys(ManagedObject mo) {
        getUserLoginPolicys().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to ApGroupsVlanFeatures
     */
    private List<ManagedObject> lazyAPGroupsVlanFeatures;

    /**
     * Raw field, null until filled.
     */
    public List<ManagedObject> getLazyAPGroupsVlanFeatures() {
        return this.lazyAPGroupsVlanFeatures;
    }
    
    public void setLazyAPGroupsVlanFeatures(List<ManagedObject> lazyAPGroupsVlanFeatures) {
        this.lazyAPGroupsVlanFeatures = lazyAPGroupsVlanFeatures;
    }
    
    /**
     * getter for one-many from SnmpNode to ApGroupsVlanFeatures
     * 
     * @return the MOs related to APGroupsVlanFeatures, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getAPGroupsVlanFeatures() {
        // The key is "APGroupsVlanFeatures", with the plural only implied by the property name;
        // keep it matching that name.
        List ap_groups_vlan_features = isDetached() ? dereferenceCollection("APGroupsVlanFeatures") : getLazyAPGroupsVlanFeatures();
        if (ap_groups_vlan_features == null) {
            ap_groups_vlan_features = new ArrayList<ManagedObject>();
            setLazyAPGroupsVlanFeatures(ap_groups_vlan_features);
        }
        return ap_groups_vlan_features;
    }
    
    /**
     * setter for one-many from SnmpNode to ApGroupsVlanFeatures
     * It uses the passed list as the list.
     */
    public void setAPGroupsVlanFeatures(List<ManagedObject> new_apgroups_vlan_features) {
        setLazyAPGroupsVlanFeatures(new_apgroups_vlan_features);
    }

    /**
     * adds one object to the list one-many from SnmpNode to ApGroupsVlanFeatures
     */
    public void addToAPGroupsVlanFeatures(ManagedObject mo) {
        getAPGroupsVlanFeatures().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to ApGroupsVlanFeatures
     */
    public void removeFromAPGroupsVlanFeatures(ManagedObject mo) {
        getAPGroupsVlanFeatures().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to Dot11aRrmIntervals
     */
    private List<ManagedObject> lazyDot11aRrmIntervalss;

    /**
     * Null until set; the doubled "ss" in the name is part of the property name used everywhere in
     * this block.
     */
    public List<ManagedObject> getLazyDot11aRrmIntervalss() {
        return this.lazyDot11aRrmIntervalss;
    }
    
    public void setLazyDot11aRrmIntervalss(List<ManagedObject> lazyDot11aRrmIntervalss) {
        this.lazyDot11aRrmIntervalss = lazyDot11aRrmIntervalss;
    }
    
    /**
     * getter for one-many from SnmpNode to Dot11aRrmIntervals
     * 
     * @return the MOs related to Dot11aRrmIntervalss, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getDot11aRrmIntervalss() {
        // Key "Dot11aRrmIntervalss" keeps the doubled "ss" of the property name. Dropping one "s"
        // here alone would split the detached lookup from the accessors.
        List dot_11_arrm_intervalss = isDetached() ? dereferenceCollection("Dot11aRrmIntervalss") : getLazyDot11aRrmIntervalss();
        if (dot_11_arrm_intervalss == null) {
            dot_11_arrm_intervalss = new ArrayList<ManagedObject>();
            setLazyDot11aRrmIntervalss(dot_11_arrm_intervalss);
        }
        return dot_11_arrm_intervalss;
    }
    
    /**
     * setter for one-many from SnmpNode to Dot11aRrmIntervals
     * It uses the passed list as the list.
     */
    public void setDot11aRrmIntervalss(List<ManagedObject> new_dot_11_arrm_intervalss) {
        // The given list is kept by reference.
        setLazyDot11aRrmIntervalss(new_dot_11_arrm_intervalss);
    }

    /**
     * adds one object to the list one-many from SnmpNode to Dot11aRrmIntervals
     */
    public void addToDot11aRrmIntervalss(ManagedObject mo) {
        getDot11aRrmIntervalss().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to Dot11aRrmIntervals
     */
    public void removeFromDot11aRrmIntervalss(ManagedObject mo) {
        getDot11aRrmIntervalss().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to LocationConfig
     */
    private List<ManagedObject> lazyLocationConfigs;

    /**
     * May be null; getLocationConfigs is the null-safe accessor.
     */
    public List<ManagedObject> getLazyLocationConfigs() {
        return this.lazyLocationConfigs;
    }
    
    public void setLazyLocationConfigs(List<ManagedObject> lazyLocationConfigs) {
        this.lazyLocationConfigs = lazyLocationConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to LocationConfig
     * 
     * @return the MOs related to LocationConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getLocationConfigs() {
        // Same lookup rule: detached reads go through the named key, attached reads through the
        // lazy field.
        List location_configs = isDetached() ? dereferenceCollection("LocationConfigs") : getLazyLocationConfigs();
        if (location_configs == null) {
            location_configs = new ArrayList<ManagedObject>();
            setLazyLocationConfigs(location_configs);
        }
        return location_configs;
    }
    
    /**
     * setter for one-many from SnmpNode to LocationConfig
     * It uses the passed list as the list.
     */
    public void setLocationConfigs(List<ManagedObject> new_location_configs) {
        setLazyLocationConfigs(new_location_configs);
    }

    /**
     * adds one object to the list one-many from SnmpNode to LocationConfig
     */
    public void addToLocationConfigs(ManagedObject mo) {
        getLocationConfigs().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to LocationConfig
     */
    public void removeFromLocationConfigs(ManagedObject mo) {
        getLocationConfigs().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to SnmpCommunity
     */
    private List<ManagedObject> lazySnmpCommunitys;

    /**
     * Raw access to the stored list, null before first fill.
     */
    public List<ManagedObject> getLazySnmpCommunitys() {
        return this.lazySnmpCommunitys;
    }
    
    public void setLazySnmpCommunitys(List<ManagedObject> lazySnmpCommunitys) {
        this.lazySnmpCommunitys = lazySnmpCommunitys;
    }
    
    /**
     * getter for one-many from SnmpNode to SnmpCommunity
     * 
     * @return the MOs related to SnmpCommunitys, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getSnmpCommunitys() {
        // A missing list yields an empty ArrayList that is cached in the lazy field.
        List snmp_communitys = isDetached() ? dereferenceCollection("SnmpCommunitys") : getLazySnmpCommunitys();
        if (snmp_communitys == null) {
            snmp_communitys = new ArrayList<ManagedObject>();
            setLazySnmpCommunitys(snmp_communitys);
        }
        return snmp_communitys;
    }
    
    /**
     * setter for one-many from SnmpNode to SnmpCommunity
     * It uses the passed list as the list.
     */
    public void setSnmpCommunitys(List<ManagedObject> new_snmp_communitys) {
        // Stores the caller's list without copying; later caller edits are visible here.
        setLazySnmpCommunitys(new_snmp_communitys);
    }

    /**
     * adds one object to the list one-many from SnmpNode to SnmpCommunity
     */
    public void addToSnmpCommunitys(ManagedObject mo) {
        getSnmpCommunitys().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to SnmpCommunity
     */
    public void removeFromSnmpCommunitys(ManagedObject mo) {
        getSnmpCommunitys().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to InterfaceConfig
     */
    private List<ManagedObject> lazyInterfaceConfigs;

    /**
     * Field read only; no list is created.
     */
    public List<ManagedObject> getLazyInterfaceConfigs() {
        return this.lazyInterfaceConfigs;
    }
    
    public void setLazyInterfaceConfigs(List<ManagedObject> lazyInterfaceConfigs) {
        this.lazyInterfaceConfigs = lazyInterfaceConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to InterfaceConfig
     * 
     * @return the MOs related to InterfaceConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getInterfaceConfigs() {
        // Key "InterfaceConfigs" must match the property name used by the dereferencing lookup.
        List interface_configs = isDetached() ? dereferenceCollection("InterfaceConfigs") : getLazyInterfaceConfigs();
        if (interface_configs == null) {
            interface_configs = new ArrayList<ManagedObject>();
            setLazyInterfaceConfigs(interface_configs);
        }
        return interface_configs;
    }
    
    /**
     * setter for one-many from SnmpNode to InterfaceConfig
     * It uses the passed list as the list.
     */
    public void setInterfaceConfigs(List<ManagedObject> new_interface_configs) {
        setLazyInterfaceConfigs(new_interface_configs);
    }

    /**
     * adds one object to the list one-many from SnmpNode to InterfaceConfig
     */
    public void addToInterfaceConfigs(ManagedObject mo) {
        getInterfaceConfigs().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to InterfaceConfig
     */
    public void removeFromInterfaceConfigs(ManagedObject mo) {
        getInterfaceConfigs().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to Dot11bConfig
     */
    private List<ManagedObject> lazyDot11bConfigs;

    /**
     * Null-capable raw accessor.
     */
    public List<ManagedObject> getLazyDot11bConfigs() {
        return this.lazyDot11bConfigs;
    }
    
    public void setLazyDot11bConfigs(List<ManagedObject> lazyDot11bConfigs) {
        this.lazyDot11bConfigs = lazyDot11bConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to Dot11bConfig
     * 
     * @return the MOs related to Dot11bConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getDot11bConfigs() {
        // Null from either source is normalised to an empty list before returning.
        List dot_11_bconfigs = isDetached() ? dereferenceCollection("Dot11bConfigs") : getLazyDot11bConfigs();
        if (dot_11_bconfigs == null) {
            dot_11_bconfigs = new ArrayList<ManagedObject>();
            setLazyDot11bConfigs(dot_11_bconfigs);
        }
        return dot_11_bconfigs;
    }
    
    /**
     * setter for one-many from SnmpNode to Dot11bConfig
     * It uses the passed list as the list.
     */
    public void setDot11bConfigs(List<ManagedObject> new_dot_11_bconfigs) {
        setLazyDot11bConfigs(new_dot_11_bconfigs);
    }

    /**
     * adds one object to the list one-many from SnmpNode to Dot11bConfig
     */
    public void addToDot11bConfigs(ManagedObject mo) {
        getDot11bConfigs().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to Dot11bConfig
     */
    public void removeFromDot11bConfigs(ManagedObject mo) {
        getDot11bConfigs().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to RadiusFallbackConfig
     */
    private List<ManagedObject> lazyRadiusFallbackConfigs;

    /**
     * Returns null until a list is stored.
     */
    public List<ManagedObject> getLazyRadiusFallbackConfigs() {
        return this.lazyRadiusFallbackConfigs;
    }
    
    public void setLazyRadiusFallbackConfigs(List<ManagedObject> lazyRadiusFallbackConfigs) {
        this.lazyRadiusFallbackConfigs = lazyRadiusFallbackConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to RadiusFallbackConfig
     * 
     * @return the MOs related to RadiusFallbackConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getRadiusFallbackConfigs() {
        // Same detached/attached split as the other relationship getters.
        List radius_fallback_configs = isDetached() ? dereferenceCollection("RadiusFallbackConfigs") : getLazyRadiusFallbackConfigs();
        if (radius_fallback_configs == null) {
            radius_fallback_configs = new ArrayList<ManagedObject>();
            setLazyRadiusFallbackConfigs(radius_fallback_configs);
        }
        return radius_fallback_configs;
    }
    
    /**
     * setter for one-many from SnmpNode to RadiusFallbackConfig
     * It uses the passed list as the list.
     */
    public void setRadiusFallbackConfigs(List<ManagedObject> new_radius_fallback_configs) {
        setLazyRadiusFallbackConfigs(new_radius_fallback_configs);
    }

    /**
     * adds one object to the list one-many from SnmpNode to RadiusFallbackConfig
     */
    public void addToRadiusFallbackConfigs(ManagedObject mo) {
        getRadiusFallbackConfigs().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to RadiusFallbackConfig
     */
    public void removeFromRadiusFallbackConfigs(ManagedObject mo) {
        getRadiusFallbackConfigs().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to IdsIpsSensorConfig
     */
    private List<ManagedObject> lazyIdsIpsSensorConfigs;

    /**
     * Raw accessor; may be null.
     */
    public List<ManagedObject> getLazyIdsIpsSensorConfigs() {
        return this.lazyIdsIpsSensorConfigs;
    }
    
    public void setLazyIdsIpsSensorConfigs(List<ManagedObject> lazyIdsIpsSensorConfigs) {
        this.lazyIdsIpsSensorConfigs = lazyIdsIpsSensorConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to IdsIpsSensorConfig
     * 
     * @return the MOs related to IdsIpsSensorConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getIdsIpsSensorConfigs() {
        // Key "IdsIpsSensorConfigs" follows the getter name's capitalisation exactly.
        List ids_ips_sensor_configs = isDetached() ? dereferenceCollection("IdsIpsSensorConfigs") : getLazyIdsIpsSensorConfigs();
        if (ids_ips_sensor_configs == null) {
            ids_ips_sensor_configs = new ArrayList<ManagedObject>();
            setLazyIdsIpsSensorConfigs(ids_ips_sensor_configs);
        }
        return ids_ips_sensor_configs;
    }
    
    /**
     * setter for one-many from SnmpNode to IdsIpsSensorConfig
     * It uses the passed list as the list.
     */
    public void setIdsIpsSensorConfigs(List<ManagedObject> new_ids_ips_sensor_configs) {
        setLazyIdsIpsSensorConfigs(new_ids_ips_sensor_configs);
    }

    /**
     * adds one object to the list one-many from SnmpNode to IdsIpsSensorConfig
     */
    public void addToIdsIpsSensorConfigs(ManagedObject mo) {
        getIdsIpsSensorConfigs().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to IdsIpsSensorConfig
     */
    public void removeFromIdsIpsSensorConfigs(ManagedObject mo) {
        getIdsIpsSensorConfigs().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to Dot11aConfig
     */
    private List<ManagedObject> lazyDot11aConfigs;

    /**
     * Null until set or resolved.
     */
    public List<ManagedObject> getLazyDot11aConfigs() {
        return this.lazyDot11aConfigs;
    }
    
    public void setLazyDot11aConfigs(List<ManagedObject> lazyDot11aConfigs) {
        this.lazyDot11aConfigs = lazyDot11aConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to Dot11aConfig
     * 
     * @return the MOs related to Dot11aConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getDot11aConfigs() {
        // An empty list is created and cached when nothing is stored yet.
        List dot_11_aconfigs = isDetached() ? dereferenceCollection("Dot11aConfigs") : getLazyDot11aConfigs();
        if (dot_11_aconfigs == null) {
            dot_11_aconfigs = new ArrayList<ManagedObject>();
            setLazyDot11aConfigs(dot_11_aconfigs);
        }
        return dot_11_aconfigs;
    }
    
    /**
     * setter for one-many from SnmpNode to Dot11aConfig
     * It uses the passed list as the list.
     */
    public void setDot11aConfigs(List<ManagedObject> new_dot_11_aconfigs) {
        setLazyDot11aConfigs(new_dot_11_aconfigs);
    }

    /**
     * adds one object to the list one-many from SnmpNode to Dot11aConfig
     */
    public void addToDot11aConfigs(ManagedObject mo) {
        getDot11aConfigs().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to Dot11aConfig
     */
    public void removeFromDot11aConfigs(ManagedObject mo) {
        getDot11aConfigs().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to MacFilter
     */
    private List<ManagedObject> lazyMacFilters;

    /**
     * Raw accessor; may be null.
     */
    public List<ManagedObject> getLazyMacFilters() {
        return this.lazyMacFilters;
    }
    
    public void setLazyMacFilters(List<ManagedObject> lazyMacFilters) {
        this.lazyMacFilters = lazyMacFilters;
    }
    
    /**
     * getter for one-many from SnmpNode to MacFilter
     * 
     * @return the MOs related to MacFilters, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getMacFilters() {
        // Key "MacFilters" must match the property name for detached reads.
        List mac_filters = isDetached() ? dereferenceCollection("MacFilters") : getLazyMacFilters();
        if (mac_filters == null) {
            mac_filters = new ArrayList<ManagedObject>();
            setLazyMacFilters(mac_filters);
        }
        return mac_filters;
    }
    
    /**
     * setter for one-many from SnmpNode to MacFilter
     * It uses the passed list as the list.
     */
    public void setMacFilters(List<ManagedObject> new_mac_filters) {
        setLazyMacFilters(new_mac_filters);
    }

    /**
     * adds one object to the list one-many from SnmpNode to MacFilter
     */
    public void addToMacFilters(ManagedObject mo) {
        getMacFilters().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to MacFilter
     */
    public void removeFromMacFilters(ManagedObject mo) {
        // Removal uses equals, so a different instance that is equal to mo can be the one removed.
        getMacFilters().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to EapFastParams
     */
    private List<ManagedObject> lazyEapFastParamss;

    /**
     * Null until set; the doubled "ss" belongs to the property name.
     */
    public List<ManagedObject> getLazyEapFastParamss() {
        return this.lazyEapFastParamss;
    }
    
    public void setLazyEapFastParamss(List<ManagedObject> lazyEapFastParamss) {
        this.lazyEapFastParamss = lazyEapFastParamss;
    }
    
    /**
     * getter for one-many from SnmpNode to EapFastParams
     * 
     * @return the MOs related to EapFastParamss, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getEapFastParamss() {
        // Key "EapFastParamss" keeps the doubled "ss" of the property name.
        List eap_fast_paramss = isDetached() ? dereferenceCollection("EapFastParamss") : getLazyEapFastParamss();
        if (eap_fast_paramss == null) {
            eap_fast_paramss = new ArrayList<ManagedObject>();
            setLazyEapFastParamss(eap_fast_paramss);
        }
        return eap_fast_paramss;
    }
    
    /**
     * setter for one-many from SnmpNode to EapFastParams
     * It uses the passed list as the list.
     */
    public void setEapFastParamss(List<ManagedObject> new_eap_fast_paramss) {
        setLazyEapFastParamss(new_eap_fast_paramss);
    }

    /**
     * adds one object to the list one-many from SnmpNode to EapFastParams
     */
    public void addToEapFastParamss(ManagedObject mo) {
        getEapFastParamss().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to EapFastParams
     */
    public void removeFromEapFastParamss(ManagedObject mo) {
        getEapFastParamss().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to Dot1dStp
     */
    private List<ManagedObject> lazyDot1dStps;

    /**
     * Raw accessor; null before first fill.
     */
    public List<ManagedObject> getLazyDot1dStps() {
        return this.lazyDot1dStps;
    }
    
    public void setLazyDot1dStps(List<ManagedObject> lazyDot1dStps) {
        this.lazyDot1dStps = lazyDot1dStps;
    }
    
    /**
     * getter for one-many from SnmpNode to Dot1dStp
     * 
     * @return the MOs related to Dot1dStps, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getDot1dStps() {
        // Null is replaced by an empty list, which is cached in the lazy field.
        List dot_1dstps = isDetached() ? dereferenceCollection("Dot1dStps") : getLazyDot1dStps();
        if (dot_1dstps == null) {
            dot_1dstps = new ArrayList<ManagedObject>();
            setLazyDot1dStps(dot_1dstps);
        }
        return dot_1dstps;
    }
    
    /**
     * setter for one-many from SnmpNode to Dot1dStp
     * It uses the passed list as the list.
     */
    public void setDot1dStps(List<ManagedObject> new_dot_1dstps) {
        setLazyDot1dStps(new_dot_1dstps);
    }

    /**
     * adds one object to the list one-many from SnmpNode to Dot1dStp
     */
    public void addToDot1dStps(ManagedObject mo) {
        getDot1dStps().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to Dot1dStp
     */
    public void removeFromDot1dStps(ManagedObject mo) {
        getDot1dStps().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to WlcLicense
     */
    private List<ManagedObject> lazyWlcLicenses;

    /**
     * Raw accessor; may be null.
     */
    public List<ManagedObject> getLazyWlcLicenses() {
        return this.lazyWlcLicenses;
    }
    
    public void setLazyWlcLicenses(List<ManagedObject> lazyWlcLicenses) {
        this.lazyWlcLicenses = lazyWlcLicenses;
    }
    
    /**
     * getter for one-many from SnmpNode to WlcLicense
     * 
     * @return the MOs related to WlcLicenses, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getWlcLicenses() {
        // Key "WlcLicenses" must match the property name.
        List wlc_licenses = isDetached() ? dereferenceCollection("WlcLicenses") : getLazyWlcLicenses();
        if (wlc_licenses == null) {
            wlc_licenses = new ArrayList<ManagedObject>();
            setLazyWlcLicenses(wlc_licenses);
        }
        return wlc_licenses;
    }
    
    /**
     * setter for one-many from SnmpNode to WlcLicense
     * It uses the passed list as the list.
     */
    public void setWlcLicenses(List<ManagedObject> new_wlc_licenses) {
        setLazyWlcLicenses(new_wlc_licenses);
    }

    /**
     * adds one object to the list one-many from SnmpNode to WlcLicense
     */
    public void addToWlcLicenses(ManagedObject mo) {
        getWlcLicenses().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to WlcLicense
     */
    public void removeFromWlcLicenses(ManagedObject mo) {
        getWlcLicenses().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to WlanConfig
     */
    private List<ManagedObject> lazyWlanConfigs;

    /**
     * Null until set or resolved by getWlanConfigs.
     */
    public List<ManagedObject> getLazyWlanConfigs() {
        return this.lazyWlanConfigs;
    }
    
    public void setLazyWlanConfigs(List<ManagedObject> lazyWlanConfigs) {
        this.lazyWlanConfigs = lazyWlanConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to WlanConfig
     * 
     * @return the MOs related to WlanConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getWlanConfigs() {
        // Same resolution: dereferenced while detached, lazy field otherwise, and empty when
        // neither holds a list.
        List wlanconfigs = isDetached() ? dereferenceCollection("WlanConfigs") : getLazyWlanConfigs();
        if (wlanconfigs == null) {
            wlanconfigs = new ArrayList<ManagedObject>();
            setLazyWlanConfigs(wlanconfigs);
        }
        return wlanconfigs;
    }
    
    /**
     * setter for one-many from SnmpNode to WlanConfig
     * It uses the passed list as the list.
     */
    public void setWlanConfigs(List<ManagedObject> new_wlanconfigs) {
        setLazyWlanConfigs(new_wlanconfigs);
    }

    /**
     * adds one object to the list one-many from SnmpNode to WlanConfig
     */
    public void addToWlanConfigs(ManagedObject mo) {
        getWlanConfigs().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to WlanConfig
     */
    public void removeFromWlanConfigs(ManagedObject mo) {
        getWlanConfigs().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to MeshConfig
     */
    private List<ManagedObject> lazyMeshConfigs;

    /**
     * Raw accessor; may be null.
     */
    public List<ManagedObject> getLazyMeshConfigs() {
        return this.lazyMeshConfigs;
    }
    
    public void setLazyMeshConfigs(List<ManagedObject> lazyMeshConfigs) {
        this.lazyMeshConfigs = lazyMeshConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to MeshConfig
     * 
     * @return the MOs related to MeshConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getMeshConfigs() {
        // Key "MeshConfigs" must match the property name for detached lookups.
        List meshconfigs = isDetached() ? dereferenceCollection("MeshConfigs") : getLazyMeshConfigs();
        if (meshconfigs == null) {
            meshconfigs = new ArrayList<ManagedObject>();
            setLazyMeshConfigs(meshconfigs);
        }
        return meshconfigs;
    }
    
    /**
     * setter for one-many from SnmpNode to MeshConfig
     * It uses the passed list as the list.
     */
    public void setMeshConfigs(List<ManagedObject> new_meshconfigs) {
        setLazyMeshConfigs(new_meshconfigs);
    }

    /**
     * adds one object to the list one-many from SnmpNode to MeshConfig
     */
    public void addToMeshConfigs(ManagedObject mo) {
        getMeshConfigs().add(mo);
    }

    /**
     * removes one object from the list one-many from SnmpNode to MeshConfig
     */
    public void removeFromMeshConfigs(ManagedObject mo) {
        getMeshConfigs().remove(mo);
    }
    
    /**
     * field for one-many from SnmpNode to McsConfig
     */
    private List<ManagedObject> lazyMCSConfigs;

    /**
     * Null until set or resolved by getMCSConfigs.
     */
    public List<ManagedObject> getLazyMCSConfigs() {
        return this.lazyMCSConfigs;
    }
    
    public void setLazyMCSConfigs(List<ManagedObject> lazyMCSConfigs) {
        this.lazyMCSConfigs = lazyMCSConfigs;
    }
    
    /**
     * getter for one-many from SnmpNode to McsConfig
     * 
     * @return the MOs related to MCSConfigs, dereferenced when
     * detached, otherwise the collection in this object
     */     
    public List<ManagedObject> getMCSConfigs() {
        // The key uses the all-capitals "MCS" spelling of the getter, "MCSConfigs", not the
        // "McsConfig" spelling of the related type.
        List mcs_configs = isDetached() ? dereferenceCollection("MCSConfigs") : getLazyMCSConfigs();
        if (mcs_configs == null) {
            mcs_configs = new ArrayList<ManagedObject>();
            // Cached like the other relationships, so an attached caller adding to the returned
            // list changes this object's list.
            setLazyMCSConfigs(mcs_configs);
        }
        return mcs_configs;
    }
    
}
