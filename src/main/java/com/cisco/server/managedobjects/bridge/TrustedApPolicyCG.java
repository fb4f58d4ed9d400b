/*
 * Abstract base for a per-device trusted AP policy instance that holds seven integer policy
 * settings and links them to matching TrustedApPolicyTemplate records. compliesWith checks a
 * template field by field. lookupTemplateObject asks ConfigurationService for a stored template
 * with the same seven values, skipping the one named "FILLER_TEMPLATE". buildTemplateObject makes
 * a new template from the current values. The getters used in all three are the same seven
 * accessors, so any change to the attribute set must be made in all of these methods together.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * The code-generation baseclass for TrustedApPolicy.
 * 
 */
@SuppressWarnings( value={"all"})

public abstract class TrustedApPolicyCG extends TemplateInstance {

    // Attributes

    public static final String CLASSNAME = "TrustedApPolicy";

    // The default equals the ALARM_ONLY constant, so a newly constructed policy starts with the
    // value 0.
    public static final int DEFAULT_POLICY_FOR_MISCONFIGURED_APS = 0;
    public static final int ENUM_POLICY_FOR_MISCONFIGURED_APS_ALARM_ONLY = 0;
    public static final int ENUM_POLICY_FOR_MISCONFIGURED_APS_CONTAIN = 1;

    // number of enum values defined
    public static final int ENUM_POLICY_FOR_MISCONFIGURED_APS__COUNT = 2;

    // The default equals the NONE constant. The four enum values run from 0 to 3, so __COUNT (4)
    // is one past the highest value.
    public static final int DEFAULT_ENCRYPTION_POLICY_ENFORCED = 0;
    public static final int ENUM_ENCRYPTION_POLICY_ENFORCED_NONE = 0;
    public static final int ENUM_ENCRYPTION_POLICY_ENFORCED_OPEN = 1;
    public static final int ENUM_ENCRYPTION_POLICY_ENFORCED_WEP = 2;
    public static final int ENUM_ENCRYPTION_POLICY_ENFORCED_WPA_802_11I = 3;

    // number of enum values defined
    public static final int ENUM_ENCRYPTION_POLICY_ENFORCED__COUNT = 4;

    // The default is the NONE value 0. The values run from 0 to 2, which gives a count of 3.
    public static final int DEFAULT_PREAMBLE_POLICY_ENFORCED = 0;
    public static final int ENUM_PREAMBLE_POLICY_ENFORCED_NONE = 0;
    public static final int ENUM_PREAMBLE_POLICY_ENFORCED_SHORT = 1;
    public static final int ENUM_PREAMBLE_POLICY_ENFORCED_LONG = 2;

    // number of enum values defined
    public static final int ENUM_PREAMBLE_POLICY_ENFORCED__COUNT = 3;

    // The default is NONE (0). The three other values, 1 to 3, each name a single radio-type
    // restriction.
    public static final int DEFAULT_RADIO_TYPE_POLICY_ENFORCED = 0;
    public static final int ENUM_RADIO_TYPE_POLICY_ENFORCED_NONE = 0;
    public static final int ENUM_RADIO_TYPE_POLICY_ENFORCED_802_11A_ONLY = 1;
    public static final int ENUM_RADIO_TYPE_POLICY_ENFORCED_802_11B_ONLY = 2;
    public static final int ENUM_RADIO_TYPE_POLICY_ENFORCED_802_11B_G_ONLY = 3;

    // number of enum values defined
    public static final int ENUM_RADIO_TYPE_POLICY_ENFORCED__COUNT = 4;

    // The default equals the DISABLE value 0.
    public static final int DEFAULT_VALIDATE_SSID_FOR_TRUSTED_AP = 0;
    public static final int ENUM_VALIDATE_SSID_FOR_TRUSTED_AP_DISABLE = 0;
    public static final int ENUM_VALIDATE_SSID_FOR_TRUSTED_AP_ENABLE = 1;

    // number of enum values defined
    public static final int ENUM_VALIDATE_SSID_FOR_TRUSTED_AP__COUNT = 2;

    // The default equals the DISABLE value 0, like the other on/off attributes in this class.
    public static final int DEFAULT_ALERT_IF_TRUSTED_AP_MISSING = 0;
    public static final int ENUM_ALERT_IF_TRUSTED_AP_MISSING_DISABLE = 0;
    public static final int ENUM_ALERT_IF_TRUSTED_AP_MISSING_ENABLE = 1;

    // number of enum values defined
    public static final int ENUM_ALERT_IF_TRUSTED_AP_MISSING__COUNT = 2;

    // The default of 120 sits exactly on the lower bound. MIN and MAX are declared as long, while
    // the field and its setter use int.
    public static final int DEFAULT_TRUSTED_AP_ENTRY_EXPIRATION_TIMEOUT = 120;
    public static final long MIN_TRUSTED_AP_ENTRY_EXPIRATION_TIMEOUT = 120;
    public static final long MAX_TRUSTED_AP_ENTRY_EXPIRATION_TIMEOUT = 3600;

    // Each field starts at its DEFAULT constant, so an instance that has never been set compares
    // with, and queries for, the default values.
    protected int      policyForMisconfiguredAps = DEFAULT_POLICY_FOR_MISCONFIGURED_APS;
    protected int      encryptionPolicyEnforced = DEFAULT_ENCRYPTION_POLICY_ENFORCED;
    protected int      preamblePolicyEnforced = DEFAULT_PREAMBLE_POLICY_ENFORCED;
    protected int      radioTypePolicyEnforced = DEFAULT_RADIO_TYPE_POLICY_ENFORCED;
    protected int      validateSsidForTrustedAp = DEFAULT_VALIDATE_SSID_FOR_TRUSTED_AP;
    protected int      alertIfTrustedApMissing = DEFAULT_ALERT_IF_TRUSTED_AP_MISSING;
    protected int      trustedApEntryExpirationTimeout = DEFAULT_TRUSTED_AP_ENTRY_EXPIRATION_TIMEOUT;

    // Attribute Names, for dynamic attr introspection

    public static final String        POLICY_FOR_MISCONFIGURED_APS = "policyForMisconfiguredAps";
    // These strings are used as property keys in lookupTemplateObject. They must equal the
    // template's persisted attribute names, or the allEq condition cannot match.
    public static final String        ENCRYPTION_POLICY_ENFORCED = "encryptionPolicyEnforced";
    public static final String        PREAMBLE_POLICY_ENFORCED = "preamblePolicyEnforced";
    public static final String        RADIO_TYPE_POLICY_ENFORCED = "radioTypePolicyEnforced";
    public static final String        VALIDATE_SSID_FOR_TRUSTED_AP = "validateSsidForTrustedAp";
    public static final String        ALERT_IF_TRUSTED_AP_MISSING = "alertIfTrustedApMissing";
    public static final String        TRUSTED_AP_ENTRY_EXPIRATION_TIMEOUT = "trustedApEntryExpirationTimeout";

    //
    // Getters for EntityClass
    //

    public Class<?> getEntityClass() {
        return TrustedApPolicy.class;
    }


    //
    // Getters/setter for Attributes
    //

    public int getPolicyForMisconfiguredAps() {
        return policyForMisconfiguredAps;
    }

    // Stores the value as given. It is one of the seven values that decide template compliance and
    // lookup.
    public void setPolicyForMisconfiguredAps(int policyForMisconfiguredAps) {
        this.policyForMisconfiguredAps = policyForMisconfiguredAps;
    }

    public int getEncryptionPolicyEnforced() {
        return encryptionPolicyEnforced;
    }

    public void setEncryptionPolicyEnforced(int encryptionPolicyEnforced) {
        this.encryptionPolicyEnforced = encryptionPolicyEnforced;
    }

    public int getPreamblePolicyEnforced() {
        return preamblePolicyEnforced;
    }

    public void setPreamblePolicyEnforced(int preamblePolicyEnforced) {
        this.preamblePolicyEnforced = preamblePolicyEnforced;
    }

    public int getRadioTypePolicyEnforced() {
        return radioTypePolicyEnforced;
    }

    public void setRadioTypePolicyEnforced(int radioTypePolicyEnforced) {
        this.radioTypePolicyEnforced = radioTypePolicyEnforced;
    }

    public int getValidateSsidForTrustedAp() {
        return validateSsidForTrustedAp;
    }

    public void setValidateSsidForTrustedAp(int validateSsidForTrustedAp) {
        this.validateSsidForTrustedAp = validateSsidForTrustedAp;
    }

    public int getAlertIfTrustedApMissing() {
        return alertIfTrustedApMissing;
    }

    public void setAlertIfTrustedApMissing(int alertIfTrustedApMissing) {
        this.alertIfTrustedApMissing = alertIfTrustedApMissing;
    }

    public int getTrustedApEntryExpirationTimeout() {
        return trustedApEntryExpirationTimeout;
    }

    // Stores the value as given. compliesWith compares it exactly, so 120 against 121 is
    // non-compliant.
    public void setTrustedApEntryExpirationTimeout(int trustedApEntryExpirationTimeout) {
        this.trustedApEntryExpirationTimeout = trustedApEntryExpirationTimeout;
    }


    //
    // ManagedObject methods
    //


    /**
     *  Method to propagate a change down the MO hierarchy
     */
    public void propagatePartitionMask( PartitionMask partitionMask ) 
        throws InternalException,
        ObjectNotFoundException,
        ValidationException {
        
        // The superclass propagation runs first. Only then does this object take the new mask and
        // get saved, so the saved state carries the mask.
        super.propagatePartitionMask( partitionMask );
        setPartitionMask( partitionMask );
        // saveObject persists this object with its updated mask. The result is cast back to this
        // class.
        TrustedApPolicyCG obj = 
            (TrustedApPolicyCG)ObjectManager.getInstance().saveObject( this );
    }
    /**
     * return descriptive name for this object
     */
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append( "Trusted AP Policy ");
        sb.append( getDeviceIpAddress() );
        return sb.toString();
    }


    //
    // ComplianceObject methods
    //


    /**
     * Returns whether all of this instance's attributes match
     * those of the given template.
     */
    public boolean compliesWith( TemplateObject tmplObj ) {
        // instanceof is false for null, so a null template or one of another class is reported as
        // not compliant.
        if( ! ( tmplObj instanceof TrustedApPolicyTemplate ) ) {
            return false;
        }
        
        // The cast is safe only because of the type check just above.
        TrustedApPolicyTemplate obj = (TrustedApPolicyTemplate)tmplObj;
    
        // Each attribute is compared by plain int equality. The first mismatch returns false, and
        // the order of the checks does not change the result.
        if( obj.getPolicyForMisconfiguredAps() != getPolicyForMisconfiguredAps() ) {
            return false;
        }
        if( obj.getEncryptionPolicyEnforced() != getEncryptionPolicyEnforced() ) {
            return false;
        }
        if( obj.getPreamblePolicyEnforced() != getPreamblePolicyEnforced() ) {
            return false;
        }
        if( obj.getRadioTypePolicyEnforced() != getRadioTypePolicyEnforced() ) {
            return false;
        }
        if( obj.getValidateSsidForTrustedAp() != getValidateSsidForTrustedAp() ) {
            return false;
        }
        if( obj.getAlertIfTrustedApMissing() != getAlertIfTrustedApMissing() ) {
            return false;
        }
        if( obj.getTrustedApEntryExpirationTimeout() != getTrustedApEntryExpirationTimeout() ) {
            return false;
        }
    
        // Reached only when all seven attributes are equal.
        return true;
    }

    /**
     * Method to try to retrieve a pointer to this object's template.
     * Returns null if none is found.
     */
    protected TemplateObject lookupTemplateObject() 
	throws InternalException  
	{

        // currently searches for a matching template.

        Properties conditions = new Properties();
        // Nothing is added to notNulls, so the loop below adds no isNull expressions.
        Collection notNulls = new ArrayList(  );

        // append attribute values
        conditions.put( POLICY_FOR_MISCONFIGURED_APS, new Integer(getPolicyForMisconfiguredAps()) );
        // Each int is boxed to an Integer and keyed by its attribute name. This makes seven
        // equality conditions in all.
        conditions.put( ENCRYPTION_POLICY_ENFORCED, new Integer(getEncryptionPolicyEnforced()) );
        conditions.put( PREAMBLE_POLICY_ENFORCED, new Integer(getPreamblePolicyEnforced()) );
        conditions.put( RADIO_TYPE_POLICY_ENFORCED, new Integer(getRadioTypePolicyEnforced()) );
        conditions.put( VALIDATE_SSID_FOR_TRUSTED_AP, new Integer(getValidateSsidForTrustedAp()) );
        conditions.put( ALERT_IF_TRUSTED_AP_MISSING, new Integer(getAlertIfTrustedApMissing()) );
        // The timeout is matched exactly, so a template with 120 does not match an instance with
        // 3600.
        conditions.put( TRUSTED_AP_ENTRY_EXPIRATION_TIMEOUT, new Integer(getTrustedApEntryExpirationTimeout()) );


        // Query for similarly configured templates

        QueryCriteria criteria = new QueryCriteria( TrustedApPolicyTemplate.class );

        // The conditions collected here are combined with AND, so a template must satisfy all of
        // them.
        ExpressionList matchExps = Exprs.andList();

        for( Iterator iter = notNulls.iterator(); iter.hasNext(); ) {
            matchExps.add( Exprs.isNull( (String)iter.next() ) );
        }
        // conditions always holds seven entries at this point, so the allEq expression is always
        // added.
        if( !conditions.isEmpty() ) {
            matchExps.add( Exprs.allEq( conditions ) );
        }
        
        // skip the filler template
        matchExps.add( Exprs.ne( "templateName", 
                                 "FILLER_TEMPLATE" ) );

        // The final expression is: every attribute equal AND templateName not equal to
        // "FILLER_TEMPLATE".
        criteria.setExpression( matchExps );

        // The query goes through the ConfigurationService singleton rather than ObjectManager.
        ConfigurationService configService = ConfigurationService.getInstance();

        // Several templates may match. Only the first is used, so the order the service returns
        // decides which template is linked.
        List templates = configService.getObjectsByQuery( criteria );
    	// An empty result means no matching template exists, and null is returned.
    	if( templates.isEmpty() ) {
            return null;
        }
        
        // found an existing template to match this instance
        return (TemplateObject)templates.get( 0 );
    }

    /**
     * Build a new template for this instance.
     */
    protected TemplateObject buildTemplateObject()
	{

        // build new template
        TrustedApPolicyTemplate obj = new TrustedApPolicyTemplate(  );

        // The template takes the same seven values, so the new template satisfies compliesWith for
        // this instance.
        obj.setPolicyForMisconfiguredAps( getPolicyForMisconfiguredAps() );
        obj.setEncryptionPolicyEnforced( getEncryptionPolicyEnforced() );
        obj.setPreamblePolicyEnforced( getPreamblePolicyEnforced() );
        obj.setRadioTypePolicyEnforced( getRadioTypePolicyEnforced() );
        obj.setValidateSsidForTrustedAp( getValidateSsidForTrustedAp() );
        obj.setAlertIfTrustedApMissing( getAlertIfTrustedApMissing() );
        obj.setTrustedApEntryExpirationTimeout( getTrustedApEntryExpirationTimeout() );

        // The template is returned without being saved here, and no template name is set on it.
        return obj;
    }

}
