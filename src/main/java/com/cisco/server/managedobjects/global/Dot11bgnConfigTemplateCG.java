package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents the different types of 802.11bgn template configurations
 * for a particular radio interface.  This information is used to configure the
 * 11b/g/n frequency bands.
 *
 * @see Switch
 */
public abstract class Dot11bgnConfigTemplateCG extends TemplateObject {
    /**
     * Type name without the CG suffix, matching the class returned by getEntityClass.
     */
    public static final String CLASSNAME = "Dot11bgnConfigTemplate";

    /**
     * Default value of the field <code>adminStatus</code>.
     */
    public static final boolean DEFAULT_ADMIN_STATUS = false;

    /**
     * Default value of the field <code>radioBand</code>.
     */
    public static final int DEFAULT_RADIO_BAND = 2;

    /**
     * Value of the enumerated field <code>radioBand</code>.
     */
    public static final int ENUM_RADIO_BAND_DOT11N_2_4 = 1;

    /**
     * Value of the enumerated field <code>radioBand</code>.
     */
    public static final int ENUM_RADIO_BAND_DOT11N_5 = 2;

    /**
     * Represents the number of enum values in field
     * <code>radioBand</code>.
     */
    public static final int ENUM_RADIO_BAND__COUNT = 2;


    /**
     * Default value of the field <code>channelBandwidth</code>.
     */
    public static final int DEFAULT_CHANNEL_BANDWIDTH = 3;

    /**
     * Value of the enumerated field <code>channelBandwidth</code>.
     */
    public static final int ENUM_CHANNEL_BANDWIDTH_FIVE = 1;

    /**
     * Value of the enumerated field <code>channelBandwidth</code>.
     */
    public static final int ENUM_CHANNEL_BANDWIDTH_TEN = 2;

    /**
     * Value of the enumerated field <code>channelBandwidth</code>.
     */
    public static final int ENUM_CHANNEL_BANDWIDTH_TWENTY = 3;

    /**
     * Value of the enumerated field <code>channelBandwidth</code>.
     */
    public static final int ENUM_CHANNEL_BANDWIDTH_ABOVEFORTY = 4;

    /**
     * Value of the enumerated field <code>channelBandwidth</code>.
     */
    public static final int ENUM_CHANNEL_BANDWIDTH_BELOWFORTY = 5;

    /**
     * Represents the number of enum values in field
     * <code>channelBandwidth</code>.
     */
    public static final int ENUM_CHANNEL_BANDWIDTH__COUNT = 5;


    /**
     * Default value of the field <code>mcsDataRates</code>.
     */
    public static final String DEFAULT_MCS_DATA_RATES = "";


    /**
     * Container of MCS entries indicating the MCS data rates supported by the radio.
     * Each MCS entry indicates the "Modulation and Coding Scheme" (MCS) values supported
     * by the radio in terms of the data rates.
     */
    protected List<ManagedObject> lazyMcsConfigTemplates;

    /**
     * Indicates if 802.11g should be used or not.  If this attribute is
     * true, then we must support 11g.
     */
    protected boolean adminStatus = DEFAULT_ADMIN_STATUS;

    /**
     * Indicates the 802.11n frequency band.  If this attribute is set
     * to 1, then the 2.4 GHz band is selected.  Conversely, if this attribute
     * is set to 2, then the 5 GHz band is selected.
     */
    protected  int radioBand = DEFAULT_RADIO_BAND;

    /**
     * Indicates the channel bandwidth for an rf channel.
     * The following are the valid values.
     * <ul compact=true>
     * <li>1 : 5 MHz
     * <li>2 : 10 MHz
     * <li>3 : 20 MHz
     * <li>4 : 40 MHz, above
     * <li>5 : 40 MHz, below
     * </ul>
     */
    protected  int channelBandwidth = DEFAULT_CHANNEL_BANDWIDTH;

    /**
     * This field indicates all the MCS data rates supported by this radio.
     * These are the MCS data rates supported in a CSV format.
     */
    protected String mcsDataRates = DEFAULT_MCS_DATA_RATES;


    /**
     * Represents the McsConfigTemplates attribute.
     */
    public static final String MCS_CONFIG_TEMPLATES = "lazyMcsConfigTemplates";

    /**
     * Represents the adminStatus attribute.
     */
    public static final String ADMIN_STATUS = "adminStatus";

    /**
     * Represents the radioBand attribute.
     */
    public static final String RADIO_BAND = "radioBand";

    /**
     * Represents the channelBandwidth attribute.
     */
    public static final String CHANNEL_BANDWIDTH = "channelBandwidth";

    /**
     * Represents the mcsDataRates attribute.
     */
    public static final String MCS_DATA_RATES = "mcsDataRates";


    @Override
    public Class<?> getEntityClass() {
        // Returns the concrete subclass Dot11bgnConfigTemplate, since this class is abstract.
        return Dot11bgnConfigTemplate.class;
    }

    /**
     * Returns the underlying list that contains the
     * McsConfigTemplates structured reference without potential for detached exceptions.
     */
    public List<ManagedObject> getLazyMcsConfigTemplates() {
        // May return null; getMcsConfigTemplates substitutes an empty list.
        return  lazyMcsConfigTemplates;
    }

    /**
     * This sets the underlying list that contains the
     * McsConfigTemplates structured reference without potential for detached exceptions.
     */
    public void setLazyMcsConfigTemplates(List<ManagedObject> McsConfigTemplates_) {
        this.lazyMcsConfigTemplates = McsConfigTemplates_;
    }

    /**
     * Returns the collection representing the McsConfigTemplates
     * structured reference, creating an empty one if none is set.
     */
    public List<ManagedObject> getMcsConfigTemplates() {
        List<ManagedObject> McsConfigTemplates_ = null;
        // A detached object reads the collection through dereferenceCollection on every call; the
        // lazy field is read only when attached.
        if (isDetached()) {
           McsConfigTemplates_ = dereferenceCollection("mcsConfigTemplates");
        } else {
           McsConfigTemplates_ = getLazyMcsConfigTemplates();
        }

        // A missing list is replaced by an empty one and stored, so this accessor never returns
        // null.
        if (McsConfigTemplates_ == null) {
           McsConfigTemplates_ = new ArrayList<ManagedObject>();
           setLazyMcsConfigTemplates(McsConfigTemplates_);
        }

        return McsConfigTemplates_;
    }

    /**
     * Sets the collection that represents the
     * McsConfigTemplates structured reference.
     */
    public void setMcsConfigTemplates(List<ManagedObject> McsConfigTemplates_) {
        setLazyMcsConfigTemplates(McsConfigTemplates_);
    }

    /**
     * Adds the object to the end of the collection
     * representing the McsConfigTemplates structured reference.
     */
    public void addToMcsConfigTemplates(ManagedObject McsConfigTemplates_) {
        // Appends without a duplicate check.
        getMcsConfigTemplates().add(McsConfigTemplates_);
    }

    /**
     * Removes the object from the collection
     * representing the McsConfigTemplates structured reference.
     */
    public void removeFromMcsConfigTemplates(ManagedObject McsConfigTemplates_) {
        // Removes only the first equal entry; an absent object is ignored.
        getMcsConfigTemplates().remove(McsConfigTemplates_);
    }

    /**
     * Returns the value of the adminStatus attribute. Indicates if 802.11g should be used or not.  If this attribute is
     * true, then we must support 11g.
     */
    public boolean getAdminStatus() {
        return adminStatus;
    }

    /**
     * Sets the adminStatus attribute.
     */
    public void setAdminStatus(boolean adminStatus_) {
        this.adminStatus = adminStatus_;
    }

    /**
     * Returns the value of the radioBand attribute. Indicates the 802.11n frequency band.  If this attribute is set
     * to 1, then the 2.4 GHz band is selected.  Conversely, if this attribute
     * is set to 2, then the 5 GHz band is selected.
     */
    public int getRadioBand() {
        return radioBand;
    }

    /**
     * Sets the radioBand attribute.
     */
    public void setRadioBand(int radioBand_) {
        // No check against the enum; the default is 2, ENUM_RADIO_BAND_DOT11N_5, while an instance
        // starts at 0.
        this.radioBand = radioBand_;
    }

    /**
     * Returns the value of the channelBandwidth attribute. Indicates the channel bandwidth for an rf channel.
     * The following are the valid values.
     * <ul compact=true>
     * <li>1 : 5 MHz
     * <li>2 : 10 MHz
     * <li>3 : 20 MHz
     * <li>4 : 40 MHz, above
     * <li>5 : 40 MHz, below
     * </ul>
     */
    public int getChannelBandwidth() {
        return channelBandwidth;
    }

    /**
     * Sets the channelBandwidth attribute.
     */
    public void setChannelBandwidth(int channelBandwidth_) {
        // No check against the enum; the default is 3, ENUM_CHANNEL_BANDWIDTH_TWENTY.
        this.channelBandwidth = channelBandwidth_;
    }

    /**
     * Returns the value of the mcsDataRates attribute. This field indicates all the MCS data rates supported by this radio.
     * These are the MCS data rates supported in a CSV format.
     */
    public String getMcsDataRates() {
        return mcsDataRates;
    }

    /**
     * Sets the mcsDataRates attribute.
     */
    public void setMcsDataRates(String mcsDataRates_) {
        // No format check is made here. The default is "", not the sixteen-zero list an instance
        // starts with, so a default template and a default instance do not comply.
        this.mcsDataRates = mcsDataRates_;
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        // The mask is set after the superclass call and before the save, so the saved copy carries
        // it.
        setPartitionMask(partitionMask);
        Dot11bgnConfigTemplateCG savedObj = (Dot11bgnConfigTemplateCG) ObjectManager.getInstance().saveObject(this);
    }

    @Override
    protected void reApplyTemplateToInstance(TemplateInstance i) throws InternalException {
        // Any TemplateInstance other than a Dot11bgnConfig fails here with a ClassCastException.
        // This path does not reset the template link.
        Dot11bgnConfig instance = (Dot11bgnConfig) i;
        // Compliance state 2 is written on every apply, matching buildInstanceForContainer.
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // These four copies must match the fields compared in Dot11bgnConfig.compliesWith, or a
        // freshly applied instance would not comply. The McsConfigTemplates list is not copied.
        instance.setAdminStatus(getAdminStatus());
        instance.setRadioBand(getRadioBand());
        instance.setChannelBandwidth(getChannelBandwidth());
        instance.setMcsDataRates(getMcsDataRates());
        // Only provision state 2 is moved to 3; other states stay as they are.
        if (instance.getProvisionState() == 2) {
            instance.setProvisionState(3);
        }
    }

    @Override
    public TemplateInstance buildInstanceForContainer(Switch container) {
        // Builds a fresh, unsaved instance; its provision state is not touched here.
        Dot11bgnConfig instance = new Dot11bgnConfig();

        instance.setParent(container);
        instance.setDeviceIpAddress(container.getDeviceIpAddress());

        instance.setTemplate(this);
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // Parent, device address and partition mask come from the container, not from this
        // template.
        instance.setPartitionMask(container.getPartitionMask());

        instance.setAdminStatus(getAdminStatus());
        instance.setRadioBand(getRadioBand());
        instance.setChannelBandwidth(getChannelBandwidth());
        // With the defaults this copies "", so a freshly built instance holds "" rather than the
        // sixteen-zero instance default, and therefore still complies.
        instance.setMcsDataRates(getMcsDataRates());

        return instance;
    }



}
