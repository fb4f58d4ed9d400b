package com.cisco.server.managedobjects.global;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * This class represents the 802.11bgn configuration information for a particular
 * radio interface.  This information is used to configure the 11b/g/n frequency
 * bands.
 */
public abstract class Dot11bgnConfigCG extends TemplateInstance {
    /**
     * Type name without the CG suffix, matching the class returned by getEntityClass.
     */
    public static final String CLASSNAME = "Dot11bgnConfig";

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
     * Default value of the field <code>adminStatus</code>.
     */
    public static final boolean DEFAULT_ADMIN_STATUS = false;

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
    public static final String DEFAULT_MCS_DATA_RATES = "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";


    /**
     * Container of MCS entries indicating the MCS data rates supported by the radio.
     * Each MCS entry indicates the "Modulation and Coding Scheme" (MCS) values supported
     * by the radio in terms of the data rates.
     */
    protected List<ManagedObject> lazyMcsConfigs;

    /**
     * Indicates the 802.11n frequency band.  If this attribute is set
     * to 1, then the 2.4 GHz band is selected.  Conversely, if this attribute
     * is set to 2, then the 5 GHz band is selected.
     */
    protected  int radioBand = 0;

    /**
     * Indicates if 802.11g should be used or not.  If this attribute is
     * true, then we must support 11g.
     */
    protected boolean adminStatus = DEFAULT_ADMIN_STATUS;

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
    protected  int channelBandwidth = 0;

    /**
     * This attribute indicates all the MCS data rates supported by this radio.
     * These are the MCS data rates supported in a CSV format.
     */
    protected String mcsDataRates = DEFAULT_MCS_DATA_RATES;


    /**
     * Represents the mcsConfigs attribute.
     */
    public static final String MCS_CONFIGS = "lazyMcsConfigs";

    /**
     * Represents the radioBand attribute.
     */
    public static final String RADIO_BAND = "radioBand";

    /**
     * Represents the adminStatus attribute.
     */
    public static final String ADMIN_STATUS = "adminStatus";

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
        // Returns the concrete subclass, since this class is abstract.
        return Dot11bgnConfig.class;
    }

    /**
     * Returns the underlying list that contains the
     * mcsConfigs structured reference without potential for detached exceptions.
     */
    public List<ManagedObject> getLazyMcsConfigs() {
        // May return null; getMcsConfigs is the accessor that substitutes an empty list.
        return  lazyMcsConfigs;
    }

    /**
     * This sets the underlying list that contains the
     * mcsConfigs structured reference without potential for detached exceptions.
     */
    public void setLazyMcsConfigs(List<ManagedObject> mcsConfigs_) {
        this.lazyMcsConfigs = mcsConfigs_;
    }

    /**
     * Returns the collection representing the mcsConfigs
     * structured reference, creating an empty one if none is set.
     */
    public List<ManagedObject> getMcsConfigs() {
        List<ManagedObject> mcsConfigs_ = null;
        // A detached object reads the collection through dereferenceCollection on every call; the
        // lazy field is read only when attached.
        if (isDetached()) {
           mcsConfigs_ = dereferenceCollection("mcsConfigs");
        } else {
           mcsConfigs_ = getLazyMcsConfigs();
        }

        // A missing list is replaced by an empty one and stored, so this accessor never returns
        // null.
        if (mcsConfigs_ == null) {
           mcsConfigs_ = new ArrayList<ManagedObject>();
           setLazyMcsConfigs(mcsConfigs_);
        }

        return mcsConfigs_;
    }

    /**
     * Sets the collection that represents the
     * mcsConfigs structured reference.
     */
    public void setMcsConfigs(List<ManagedObject> mcsConfigs_) {
        setLazyMcsConfigs(mcsConfigs_);
    }

    /**
     * Adds the object to the end of the collection
     * representing the mcsConfigs structured reference.
     */
    public void addToMcsConfigs(ManagedObject mcsConfigs_) {
        // Appends without a duplicate check, so the same object can be listed twice.
        getMcsConfigs().add(mcsConfigs_);
    }

    /**
     * Removes the object from the collection
     * representing the mcsConfigs structured reference.
     */
    public void removeFromMcsConfigs(ManagedObject mcsConfigs_) {
        // Removes only the first equal entry; an absent object is ignored.
        getMcsConfigs().remove(mcsConfigs_);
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
        // No check against the enum; the field starts at 0, which is neither
        // ENUM_RADIO_BAND_DOT11N_2_4 nor ENUM_RADIO_BAND_DOT11N_5.
        this.radioBand = radioBand_;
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
        // No check against the enum; the field starts at 0, outside the defined values 1 to 5,
        // while the template defaults to 3.
        this.channelBandwidth = channelBandwidth_;
    }

    /**
     * Returns the value of the mcsDataRates attribute. This attribute indicates all the MCS data rates supported by this radio.
     * These are the MCS data rates supported in a CSV format.
     */
    public String getMcsDataRates() {
        return mcsDataRates;
    }

    /**
     * Sets the mcsDataRates attribute.
     */
    public void setMcsDataRates(String mcsDataRates_) {
        this.mcsDataRates = mcsDataRates_;
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        // The mask is set after the superclass call and before the save, so the saved copy carries
        // it.
        setPartitionMask(partitionMask);
        Dot11bgnConfigCG savedObj = (Dot11bgnConfigCG) ObjectManager.getInstance().saveObject(this);
    }

    @Override
    public String getObjectName() {
        // Example: radio band 2 gives "Dot11b parameters ", then the device address, then "/2".
        StringBuilder display = new StringBuilder();
        display.append("Dot11b parameters ");
        display.append(getDeviceIpAddress());
        display.append("/"
                + getRadioBand());

        return display.toString();
    }


    @Override
    public boolean compliesWith(TemplateObject t) {
        // A null argument or any other template type never complies.
        if (!(t instanceof Dot11bgnConfigTemplate)) {
            return false;
        }
        Dot11bgnConfigTemplate conf = (Dot11bgnConfigTemplate) t;
        // Only these four fields are compared; the mcsConfigs list plays no part in compliance.
        if (conf.getAdminStatus() != getAdminStatus()) {
            return false;
        }
        if (conf.getRadioBand() != getRadioBand()) {
            return false;
        }
        if (conf.getChannelBandwidth() != getChannelBandwidth()) {
            return false;
        }
        // Null-aware string match: both null complies, and only one null does not. The match is
        // exact, so the instance default (sixteen zeros in CSV form) does not comply with the
        // template default "".
        if (conf.getMcsDataRates() == null) {
            if (getMcsDataRates() == null) {
            } else {
                return false;
            }
        } else if (!conf.getMcsDataRates().equals(
                getMcsDataRates())) {
            return false;
        }
        return true;
    }

    @Override
    protected TemplateObject lookupTemplateObject() throws InternalException {
        Properties anchor = new Properties();
        Collection<String> anchorIgnore = new ArrayList<String>();
        // Look up templates, excluding the filler template
        QueryCriteria query = new QueryCriteria(Dot11bgnConfigTemplate.class);

        ExpressionList list = Exprs.andList();
        // anchorIgnore and anchor are always empty here, so this loop adds nothing and the allEq
        // filter below is skipped.
        for (String property : anchorIgnore) {
            list.add(Exprs.isNull(property));
        }

        if (!anchor.isEmpty()) {
            list.add(Exprs.allEq(anchor));
        }
        // This is the only effective filter: every Dot11bgnConfigTemplate whose templateName is
        // not FILLER_TEMPLATE matches, whatever this instance's fields are.
        list.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
        query.setExpression(list);

        List<?> templates = ConfigurationService.getInstance().getObjectsByQuery(query);
        // An empty result yields null; otherwise the first row is taken, and no ordering is set on
        // the query.
        if (templates.isEmpty()) {
            return null;
        }
        return (TemplateObject) templates.get(0);
    }

    @Override
    protected TemplateObject buildTemplateObject() {
        // Copies the four compared fields, so the new template complies with this instance. The
        // template is not saved here, and the mcsConfigs list is not copied.
        Dot11bgnConfigTemplate template = new Dot11bgnConfigTemplate();
        template.setAdminStatus(getAdminStatus());
        template.setRadioBand(getRadioBand());
        template.setChannelBandwidth(getChannelBandwidth());
        template.setMcsDataRates(getMcsDataRates());

        return template;
    }


}
