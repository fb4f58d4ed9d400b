/*
 * Defines the shared state and behaviour of a client exclusion policy template: six on/off flags,
 * each using the encoding 0 for disable and 1 for enable, with every flag defaulting to 0. The
 * template pushes these flags into ClientExclusionPolicy instances in three ways. It can build a
 * fresh instance under a Switch, rebind the one existing child of a Switch, or force its values
 * into an instance it is given. Each path marks the instance with compliance state 2. Changing the
 * partition mask runs the parent class logic first, then stamps the mask on this template and
 * saves it through ObjectManager.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

/**
 * Abstract base; getEntityClass reports ClientExclusionPolicyTemplate as the concrete entity type.
 */
public abstract class ClientExclusionPolicyTemplateCG extends TemplateObject {
    public static final String CLASSNAME = "ClientExclusionPolicyTemplate";

    /**
     * Every default equals its DISABLE value, so a newly created template starts with all six
     * checks off.
     */
    public static final int DEFAULT_ASSOC_FAILURES = 0;

    public static final int ENUM_ASSOC_FAILURES_DISABLE = 0;

    public static final int ENUM_ASSOC_FAILURES_ENABLE = 1;

    /**
     * Each __COUNT is one past the highest value, so the valid values for each flag are 0 up to
     * __COUNT - 1, that is 0 or 1.
     */
    public static final int ENUM_ASSOC_FAILURES__COUNT = 2;

    public static final int DEFAULT_AUTH_FAILURES = 0;

    public static final int ENUM_AUTH_FAILURES_DISABLE = 0;

    public static final int ENUM_AUTH_FAILURES_ENABLE = 1;

    public static final int ENUM_AUTH_FAILURES__COUNT = 2;

    public static final int DEFAULT_XAUTH_FAILURES = 0;

    public static final int ENUM_XAUTH_FAILURES_DISABLE = 0;

    public static final int ENUM_XAUTH_FAILURES_ENABLE = 1;

    public static final int ENUM_XAUTH_FAILURES__COUNT = 2;

    public static final int DEFAULT_POLICY_SERVER_FAILURES = 0;

    public static final int ENUM_POLICY_SERVER_FAILURES_DISABLE = 0;

    public static final int ENUM_POLICY_SERVER_FAILURES_ENABLE = 1;

    public static final int ENUM_POLICY_SERVER_FAILURES__COUNT = 2;

    public static final int DEFAULT_WEB_AUTH_FAILURES = 0;

    public static final int ENUM_WEB_AUTH_FAILURES_DISABLE = 0;

    public static final int ENUM_WEB_AUTH_FAILURES_ENABLE = 1;

    public static final int ENUM_WEB_AUTH_FAILURES__COUNT = 2;

    public static final int DEFAULT_THEFT_OR_REUSE = 0;

    public static final int ENUM_THEFT_OR_REUSE_DISABLE = 0;

    public static final int ENUM_THEFT_OR_REUSE_ENABLE = 1;

    public static final int ENUM_THEFT_OR_REUSE__COUNT = 2;

    /**
     * These six fields are the only values copied into instances; they start at the DEFAULT_
     * constants declared above.
     */
    protected int assocFailures = DEFAULT_ASSOC_FAILURES;

    protected int authFailures = DEFAULT_AUTH_FAILURES;

    protected int xauthFailures = DEFAULT_XAUTH_FAILURES;

    protected int policyServerFailures = DEFAULT_POLICY_SERVER_FAILURES;

    protected int webAuthFailures = DEFAULT_WEB_AUTH_FAILURES;

    protected int theftOrReuse = DEFAULT_THEFT_OR_REUSE;

    // Attribute ids
    public static final String ASSOC_FAILURES = "assocFailures";

    /**
     * Each attribute id string is spelled exactly like the field it names.
     */
    public static final String AUTH_FAILURES = "authFailures";

    public static final String XAUTH_FAILURES = "xauthFailures";

    public static final String POLICY_SERVER_FAILURES = "policyServerFailures";

    public static final String WEB_AUTH_FAILURES = "webAuthFailures";

    public static final String THEFT_OR_REUSE = "theftOrReuse";

    @Override
    public Class<?> getEntityClass() {
        return ClientExclusionPolicyTemplate.class;
    }

    public int getAssocFailures() {
        return assocFailures;
    }

    /**
     * The setters store the int as given, without comparing it against the ENUM_ constants.
     */
    public void setAssocFailures(int assocFailures) {
        this.assocFailures = assocFailures;
    }

    public int getAuthFailures() {
        return authFailures;
    }

    public void setAuthFailures(int authFailures) {
        this.authFailures = authFailures;
    }

    public int getXauthFailures() {
        return xauthFailures;
    }

    public void setXauthFailures(int xauthFailures) {
        this.xauthFailures = xauthFailures;
    }

    public int getPolicyServerFailures() {
        return policyServerFailures;
    }

    public void setPolicyServerFailures(int policyServerFailures) {
        this.policyServerFailures = policyServerFailures;
    }

    public int getWebAuthFailures() {
        return webAuthFailures;
    }

    public void setWebAuthFailures(int webAuthFailures) {
        this.webAuthFailures = webAuthFailures;
    }

    public int getTheftOrReuse() {
        return theftOrReuse;
    }

    public void setTheftOrReuse(int theftOrReuse) {
        this.theftOrReuse = theftOrReuse;
    }

    @Override
    public void propagatePartitionMask(PartitionMask mask) 
        throws InternalException, ObjectNotFoundException, ValidationException {
            
        // The parent class logic runs first, and only then is the mask set on this object, so the
        // save below writes the new mask.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        // The returned object is cast to this type; the mask change is persisted only through this
        // save call.
        ClientExclusionPolicyTemplateCG obj = (ClientExclusionPolicyTemplateCG) 
                ObjectManager.getInstance().saveObject(this);
    }

    // Only a single instance is allowed per container
    @Override
    public boolean allowedSingleInstanceInContainer() {
        // Returning true limits each container to a single instance, which is why
        // rebuildSingleInstanceForContainer looks up one existing child instead of creating one.
        return true;
    }
    
    @Override
    public TemplateInstance rebuildSingleInstanceForContainer(Switch parent) 
        throws InternalException, ObjectNotFoundException {
            
        // Finds the parent's existing child by the class name "ClientExclusionPolicy" and reuses
        // it rather than building a new object.
        ConfigurationService cs = ConfigurationService.getInstance();
        ClientExclusionPolicy anyClientExclusionPolicy = 
            (ClientExclusionPolicy) cs.getChildObject(parent, "ClientExclusionPolicy");
    
        // Rebinds the found child to this template before overwriting its flags.
        anyClientExclusionPolicy.setTemplate(this);
        anyClientExclusionPolicy.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // Only pushed down the relevant properties from the template to the actual entity
        anyClientExclusionPolicy.setAssocFailures(getAssocFailures());
        // The same six flags are copied, in the same order, in all three paths of this class.
        anyClientExclusionPolicy.setAuthFailures(getAuthFailures());
        anyClientExclusionPolicy.setXauthFailures(getXauthFailures());
        anyClientExclusionPolicy.setPolicyServerFailures(getPolicyServerFailures());
        anyClientExclusionPolicy.setWebAuthFailures(getWebAuthFailures());
        anyClientExclusionPolicy.setTheftOrReuse(getTheftOrReuse());
        
        // Only provision state 2 is moved to 3; an instance in any other state keeps its state, so
        // an instance at 1 stays at 1.
        if (anyClientExclusionPolicy.getProvisionState() == 2) {
            anyClientExclusionPolicy.setProvisionState(3);
        }
        
        // Returns the object found by the lookup; nothing is saved in this method.
        return anyClientExclusionPolicy;   
    }
        
    // Forces this template's values into an existing instance.
    @Override
    protected void reApplyTemplateToInstance(TemplateInstance obj) throws InternalException {
        // Any other TemplateInstance type makes this cast throw ClassCastException.
        ClientExclusionPolicy anyClientExclusionPolicy = (ClientExclusionPolicy) obj;

        // Unlike the rebuild path, setTemplate is not called, so the instance keeps whatever
        // template link it already has.
        anyClientExclusionPolicy.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // Only pushed down the relevant properties from the template to the actual entity
        anyClientExclusionPolicy.setAssocFailures(getAssocFailures());
        anyClientExclusionPolicy.setAuthFailures(getAuthFailures());
        anyClientExclusionPolicy.setXauthFailures(getXauthFailures());
        anyClientExclusionPolicy.setPolicyServerFailures(getPolicyServerFailures());
        anyClientExclusionPolicy.setWebAuthFailures(getWebAuthFailures());
        anyClientExclusionPolicy.setTheftOrReuse(getTheftOrReuse());

        // Last step: provision state 2 becomes 3
        if (anyClientExclusionPolicy.getProvisionState() == 2) {
            anyClientExclusionPolicy.setProvisionState(3);
        }
    }

    // This builds a new instance associated with this template
    @Override
    public TemplateInstance buildInstanceForContainer(Switch parent) {
        // The new instance takes its parent and device IP address from the Switch that is passed
        // in.
        ClientExclusionPolicy eo = new ClientExclusionPolicy();
        eo.setParent(parent);
        eo.setDeviceIpAddress(parent.getDeviceIpAddress());

        eo.setTemplate(this);
        eo.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // The partition mask comes from the parent Switch, not from this template.
        eo.setPartitionMask(parent.getPartitionMask());

        // Only pushed down the relevant properties from the template to the actual entity
        eo.setAssocFailures(getAssocFailures());
        eo.setAuthFailures(getAuthFailures());
        eo.setXauthFailures(getXauthFailures());
        eo.setPolicyServerFailures(getPolicyServerFailures());
        eo.setWebAuthFailures(getWebAuthFailures());
        // This path does not touch provision state, unlike the rebuild and reapply paths.
        eo.setTheftOrReuse(getTheftOrReuse());
        
        // The instance is returned unsaved; persisting it is left to the caller.
        return eo;
    }


}
