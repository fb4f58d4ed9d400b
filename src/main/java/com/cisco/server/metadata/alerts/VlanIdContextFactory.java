/*
 * Turns a VLAN id into an SNMP context. The singleton factory builds a VlanIdContext either from
 * an attribute map keyed "vlanId" or from an object that implements VlanContextObjectIf. The
 * context then appends "@" plus the id to a community string, names the SNMPv3 context "vlan-"
 * plus the id, and can write the id back onto an object. Its id is set only in the private
 * constructor and never changes afterwards.
 */
package com.cisco.server.metadata.alerts;

import com.cisco.server.managedobjects.common.VlanContextObjectIf;
import com.cisco.server.metadata.common.ClassSnmpContextFactoryIf;
import com.cisco.server.metadata.common.ClassSnmpContextNameIf;

import java.util.Map;

public class VlanIdContextFactory implements ClassSnmpContextFactoryIf
{
    
    // Name of the context attribute holding the VLAN id
    private static final String VLAN_ID = "vlanId";
    
    /**
     * The single vlanId field is the only context attribute, which is why numContextAttributes
     * returns 1.
     */
    private static class 
    VlanIdContext implements ClassSnmpContextNameIf
    {
        private int vlanId;
        
        private
        VlanIdContext(int vlanId) {
            this.vlanId = vlanId;
        }
        
        public int
        getVlanId() {
            return this.vlanId;
        }
        
        /*
         * Formulate a community String out of the contextName. 
         * eg incoming community String is public & its associated with vlan 5 
         * then new community String would be public@5
         */
        public String
        getCommunityString(String communityIn) {
            return communityIn + "@" + vlanId;
        }
        
        
        public String 
        getSNMPv3ContextName() {
            // For VLAN 5 this returns "vlan-5".
            return "vlan-"+vlanId;
        }

        public void 
        setContextToObject(Object obj) {
            ((VlanContextObjectIf)obj).setVlanId(vlanId);
        }

        public boolean
        isContextAttribute(String attributeName) {
            return VLAN_ID.equals(attributeName);
        }
        
        public int
        numContextAttributes() {
            return 1;
        }
    }
    
    /**
     * Eager static instance; the private constructor prevents other instances.
     */
    private static final VlanIdContextFactory instance = new VlanIdContextFactory();
    
    private 
    VlanIdContextFactory() {}
    
    public static VlanIdContextFactory
    getInstance() {
        return instance;
    }
    
    public ClassSnmpContextNameIf
    getContextFromAttributes(Map<String,Object> attributes) {
        // Only a missing or null entry is rejected here. A value of another type fails the Integer
        // cast with ClassCastException, and the Integer is unboxed into the int field.
        Object contextObject = attributes.get(VLAN_ID);
        if (contextObject == null) {
            throw new IllegalArgumentException("ContextName vlanId is missing or null");
        }
        return new VlanIdContext((Integer)contextObject); 
    }
   
 
    public ClassSnmpContextNameIf 
    getContextFromObject(Object obj) {
        // obj must implement VlanContextObjectIf, otherwise the cast throws ClassCastException.
        return new VlanIdContext(((VlanContextObjectIf)obj).getVlanId());  
    }
}
