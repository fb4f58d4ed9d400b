/*
 * Holds the EAP-FAST settings of a template (PAC TTL, anonymous provisioning flag, authority id,
 * authority info and a server key) and copies them onto per-device EapFastParams instances. The
 * server key lives in a transient plain field beside a persisted encrypted string; its getter
 * decrypts the object on demand, and its setter decrypts first, then re-encrypts through
 * encryptFields. Three paths push values to an instance: buildInstanceForContainer creates a new
 * one under a switch, rebuildSingleInstanceForContainer reuses the switch's existing child, and
 * reApplyTemplateToInstance refreshes one already linked. propagatePartitionMask applies a mask
 * and then saves the template through ObjectManager.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

/**
 * Represents a template to define the settings that relate to eap-fast authentication.
 */
public abstract class EapFastParamsTemplateCG extends TemplateObject {
    /**
     * Reports the concrete EapFastParamsTemplate class rather than this abstract base, so code
     * asking for the entity class gets the subclass.
     */
    @Override
    public Class<?> getEntityClass() {
        return EapFastParamsTemplate.class;
    }

    /**
     * Class name constant
     */
    public static final String CLASSNAME = "EapFastParamsTemplate";

    // CONFIGURATION

    /**
     * default value for eap-fast-pac-ttl
     */
    public static final int DEFAULT_EAP_FAST_PAC_TTL = 1;

    /**
     * minimum value for eap-fast-pac-ttl
     */
    public static final long MIN_EAP_FAST_PAC_TTL = 1;

    /**
     * maximum value for eap-fast-pac-ttl
     */
    public static final long MAX_EAP_FAST_PAC_TTL = 1000;

    /**
     * Property for eap-fast-pac-ttl
     */
    protected int eapFastPacTtl = DEFAULT_EAP_FAST_PAC_TTL;

    /**
     * default value for eap-fast-anonymous-prov
     */
    public static final boolean DEFAULT_EAP_FAST_ANONYMOUS_PROV = true;

    /**
     * Property for eap-fast-anonymous-prov
     */
    protected boolean eapFastAnonymousProv = DEFAULT_EAP_FAST_ANONYMOUS_PROV;

    /**
     * default value for eap-fast-authority-id
     */
    public static final String DEFAULT_EAP_FAST_AUTHORITY_ID = "";

    /**
     * maximum length for eap-fast-authority-id
     */
    public static final int MAX_LENGTH_EAP_FAST_AUTHORITY_ID = 32;

    /**
     * Property for eap-fast-authority-id
     */
    protected String eapFastAuthorityId = DEFAULT_EAP_FAST_AUTHORITY_ID;

    /**
     * default value for eap-fast-authority-info
     */
    public static final String DEFAULT_EAP_FAST_AUTHORITY_INFO = "";

    /**
     * maximum length for eap-fast-authority-info
     */
    public static final int MAX_LENGTH_EAP_FAST_AUTHORITY_INFO = 16;

    /**
     * Property for eap-fast-authority-info
     */
    protected String eapFastAuthorityInfo = DEFAULT_EAP_FAST_AUTHORITY_INFO;

    /**
     * default value for eap-fast-server-key
     */
    public static final String DEFAULT_EAP_FAST_SERVER_KEY = "";

    /**
     * maximum length for eap-fast-server-key
     */
    public static final int MAX_LENGTH_EAP_FAST_SERVER_KEY = 32;

    /**
     * Property for eap-fast-server-key
     */
    protected transient String eapFastServerKey = null;

    /**
     * Property for the encrypted string for eap-fast-server-key
     */
    protected String eapFastServerKeyEncrypted = "";

    /**
     * Constants for eap-fast-pac-ttl
     */
    public static final String EAP_FAST_PAC_TTL = "eapFastPacTtl";

    /**
     * Constants for eap-fast-anonymous-prov
     */
    public static final String EAP_FAST_ANONYMOUS_PROV = "eapFastAnonymousProv";

    /**
     * Constants for eap-fast-authority-id
     */
    public static final String EAP_FAST_AUTHORITY_ID = "eapFastAuthorityId";

    /**
     * Constants for eap-fast-authority-info
     */
    public static final String EAP_FAST_AUTHORITY_INFO = "eapFastAuthorityInfo";

    /**
     * Constants for encrypted eap-fast-server-key
     */
    public static final String EAP_FAST_SERVER_KEY = "eapFastServerKeyEncrypted";

    // ACCESSORS

    /**
     * Returns the eap-fast-pac-ttl. (value is an int)
     */
    public int getEapFastPacTtl() {
        return this.eapFastPacTtl;
    }

    /**
     * Sets the eap-fast-pac-ttl.
     */
    public void setEapFastPacTtl(int eapFastPacTtl) {
        // Stores the value as given; the 1 to 1000 range in MIN_EAP_FAST_PAC_TTL and
        // MAX_EAP_FAST_PAC_TTL is not applied here, so callers must check it.
        this.eapFastPacTtl = eapFastPacTtl;
    }

    /**
     * Returns the eap-fast-anonymous-prov
     */
    public boolean getEapFastAnonymousProv() {
        return this.eapFastAnonymousProv;
    }

    /**
     * Sets the eap-fast-anonymous-prov
     */
    public void setEapFastAnonymousProv(boolean eapFastAnonymousProv) {
        this.eapFastAnonymousProv = eapFastAnonymousProv;
    }

    /**
     * Returns the eap-fast-authority-id
     */
    public String getEapFastAuthorityId() {
        return this.eapFastAuthorityId;
    }

    /**
     * Sets the eap-fast-authority-id
     */
    public void setEapFastAuthorityId(String eapFastAuthorityId) {
        // Stored as given; the 32-character limit in MAX_LENGTH_EAP_FAST_AUTHORITY_ID is not
        // applied here.
        this.eapFastAuthorityId = eapFastAuthorityId;
    }

    /**
     * Returns the eap-fast-authority-info
     */
    public String getEapFastAuthorityInfo() {
        return this.eapFastAuthorityInfo;
    }

    /**
     * Sets the eap-fast-authority-info
     */
    public void setEapFastAuthorityInfo(String eapFastAuthorityInfo) {
        // Stored as given; the 16-character limit in MAX_LENGTH_EAP_FAST_AUTHORITY_INFO is not
        // applied here.
        this.eapFastAuthorityInfo = eapFastAuthorityInfo;
    }

    /**
     * Returns the encrypted string for eap-fast-server-key
     */
    public String getEapFastServerKeyEncrypted() {
        // Returns the persisted encrypted form as it stands; unlike getEapFastServerKey it never
        // triggers decryption.
        return this.eapFastServerKeyEncrypted;
    }

    /**
     * Sets the encrypted string for eap-fast-server-key
     */
    public void setEapFastServerKeyEncrypted(String encrypted) {
        // This method changes only the encrypted string and leaves the transient plain key field
        // untouched.
        this.eapFastServerKeyEncrypted = encrypted;
    }

    /**
     * Returns the eap-fast-server-key
     */
    public String getEapFastServerKey() {
        // The plain key field is transient and starts null, so when isDecrypted reports false the
        // object is decrypted before the field is read.
        if (!isDecrypted()) {
            decryptThisObject();
        }

        return this.eapFastServerKey;
    }

    /**
     * Sets the eap-fast-server-key
     */
    public void setEapFastServerKey(String eapFastServerKey) {
        // Decrypt the object before the key is replaced and encrypted again.
        if (!isDecrypted()) {
            decryptThisObject();
        }
        this.eapFastServerKey = eapFastServerKey;
        // The name passed to encryptFields is the plain field eapFastServerKey, not
        // EAP_FAST_SERVER_KEY, which names the encrypted field eapFastServerKeyEncrypted.
        encryptFields(new String[] { "eapFastServerKey" });
    }

    /**
     * Order matters: the superclass propagates the mask first, this object then takes the mask,
     * and only after that is it saved, so the stored copy carries the new mask.
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException,
            ValidationException {

        super.propagatePartitionMask(mask);
        this.setPartitionMask(mask);

        ObjectManager om = ObjectManager.getInstance();
        // The cast requires saveObject to return an EapFastParamsTemplateCG; any other type throws
        // ClassCastException here.
        EapFastParamsTemplateCG cg = (EapFastParamsTemplateCG) om.saveObject(this);
    }

    @Override
    public boolean allowedSingleInstanceInContainer() {
        // Returns true, marking this template as one whose container holds a single instance;
        // rebuildSingleInstanceForContainer is the path that reuses that instance.
        return true;
    }

    @Override
    public TemplateInstance rebuildSingleInstanceForContainer(Switch device) throws InternalException,
            ObjectNotFoundException {
        // Looks up the switch's existing child named "EapFastParams" instead of creating one; a
        // null result makes the next line throw NullPointerException, and a child of another type
        // fails the cast.
        EapFastParams instance = (EapFastParams) ConfigurationService.getInstance().getChildObject(device,
                "EapFastParams");

        instance.setTemplate(this);
        // All three paths in this class set compliance state 2 on the instance before copying
        // values.
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        instance.setEapFastPacTtl(getEapFastPacTtl());
        instance.setEapFastAnonymousProv(getEapFastAnonymousProv());
        instance.setEapFastAuthorityId(getEapFastAuthorityId());
        instance.setEapFastAuthorityInfo(getEapFastAuthorityInfo());
        // getEapFastServerKey decrypts this template if needed, so the instance receives the plain
        // key, not the encrypted string.
        instance.setEapFastServerKey(getEapFastServerKey());

        // Only provision state 2 is changed, to 3; an instance in any other state keeps it, for
        // example state 1 stays 1.
        if (instance.getProvisionState() == 2) {
            instance.setProvisionState(3);
        }

        return instance;
    }

    @Override
    protected void reApplyTemplateToInstance(TemplateInstance anInstance) throws InternalException {
        // Unlike the rebuild path, the instance is not relinked with setTemplate, so it must
        // already belong to this template; a non-EapFastParams argument fails the cast.
        EapFastParams instance = (EapFastParams) anInstance;
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        instance.setEapFastPacTtl(getEapFastPacTtl());
        instance.setEapFastAnonymousProv(getEapFastAnonymousProv());
        instance.setEapFastAuthorityId(getEapFastAuthorityId());
        instance.setEapFastAuthorityInfo(getEapFastAuthorityInfo());
        instance.setEapFastServerKey(getEapFastServerKey());

        if (instance.getProvisionState() == 2) {
            instance.setProvisionState(3);
        }
    }

    @Override
    public TemplateInstance buildInstanceForContainer(Switch device) {
        // A fresh instance gets parent, device address, template link and mask here; its provision
        // state is left at its initial value, as no check on it is made on this path.
        EapFastParams instance = new EapFastParams();
        instance.setParent(device);
        instance.setDeviceIpAddress(device.getDeviceIpAddress());
        instance.setTemplate(this);
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // The partition mask comes from the device, not from this template.
        instance.setPartitionMask(device.getPartitionMask());

        instance.setEapFastPacTtl(getEapFastPacTtl());
        instance.setEapFastAnonymousProv(getEapFastAnonymousProv());
        instance.setEapFastAuthorityId(getEapFastAuthorityId());
        instance.setEapFastAuthorityInfo(getEapFastAuthorityInfo());
        instance.setEapFastServerKey(getEapFastServerKey());

        return instance;
    }
}
