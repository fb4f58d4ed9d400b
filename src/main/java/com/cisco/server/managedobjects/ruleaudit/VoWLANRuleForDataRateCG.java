package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * <p>VoWLANRuleForDataRate class.</p>
 *
 */
public abstract class VoWLANRuleForDataRateCG  extends VoWLANRuleAudit {

    // --- Class Data Members -------------------------------------------------
    /**
     * Class Name Type
     */
    public static final String CLASSNAME = "VoWLANRuleForDataRate";

    // --- Data Members ------------------------------------------------------
    /**
     * DOM attribute - dataRate1Mhz.
     */
    public static final int DEFAULT_DATA_RATE1_MHZ = 0;
    /**
     * The rate fields are plain ints, and their setters keep any value as given with no range
     * check. Each field pairs with a DEFAULT_ constant and a string constant below that carries
     * the exact field name, so all three must be renamed together.
     */
    protected int dataRate1Mhz = DEFAULT_DATA_RATE1_MHZ;
    /**
     * DOM attribute - dataRate2Mhz.
     */
    public static final int DEFAULT_DATA_RATE2_MHZ = 0;
    /**
     * Defaults to 0, the same as dataRate1Mhz.
     */
    protected int dataRate2Mhz = DEFAULT_DATA_RATE2_MHZ;
    /**
     * DOM attribute - dataRate5AndHalfMhz.
     */
    public static final int DEFAULT_DATA_RATE5_AND_HALF_MHZ = 0;
    /**
     * Also defaults to 0; the first three fields of this set share that default.
     */
    protected int dataRate5AndHalfMhz = DEFAULT_DATA_RATE5_AND_HALF_MHZ;
    /**
     * DOM attribute - dataRate11Mhz.
     */
    public static final int DEFAULT_DATA_RATE11_MHZ = 2;
    /**
     * Defaults to 2. It is the only field of the first set with that value, so a new rule starts
     * out differing here from its neighbours.
     */
    protected int dataRate11Mhz = DEFAULT_DATA_RATE11_MHZ;
    /**
     * DOM attribute - dataRate6Mhz.
     */
    public static final int DEFAULT_DATA_RATE6_MHZ = 0;
    /**
     * dataRate6Mhz and dataRate9Mhz both default to 0, unlike the higher fields of this set.
     */
    protected int dataRate6Mhz = DEFAULT_DATA_RATE6_MHZ;
    /**
     * DOM attribute - dataRate9Mhz.
     */
    public static final int DEFAULT_DATA_RATE9_MHZ = 0;
    protected int dataRate9Mhz = DEFAULT_DATA_RATE9_MHZ;
    /**
     * DOM attribute - dataRate12Mhz.
     */
    public static final int DEFAULT_DATA_RATE12_MHZ = 1;
    /**
     * From dataRate12Mhz through dataRate54Mhz every default is 1.
     */
    protected int dataRate12Mhz = DEFAULT_DATA_RATE12_MHZ;
    /**
     * DOM attribute - dataRate18Mhz.
     */
    public static final int DEFAULT_DATA_RATE18_MHZ = 1;
    protected int dataRate18Mhz = DEFAULT_DATA_RATE18_MHZ;
    /**
     * DOM attribute - dataRate24Mhz.
     */
    public static final int DEFAULT_DATA_RATE24_MHZ = 1;
    protected int dataRate24Mhz = DEFAULT_DATA_RATE24_MHZ;
    /**
     * DOM attribute - dataRate36Mhz.
     */
    public static final int DEFAULT_DATA_RATE36_MHZ = 1;
    protected int dataRate36Mhz = DEFAULT_DATA_RATE36_MHZ;
    /**
     * DOM attribute - dataRate48Mhz.
     */
    public static final int DEFAULT_DATA_RATE48_MHZ = 1;
    protected int dataRate48Mhz = DEFAULT_DATA_RATE48_MHZ;
    /**
     * DOM attribute - dataRate54Mhz.
     */
    public static final int DEFAULT_DATA_RATE54_MHZ = 1;
    protected int dataRate54Mhz = DEFAULT_DATA_RATE54_MHZ;
    /**
     * DOM attribute - dataRate6MhzA.
     */
    public static final int DEFAULT_DATA_RATE6_MHZ_A = 0;
    /**
     * The fields ending in A form a second set with defaults of their own. Here too the 6 and 9
     * fields default to 0.
     */
    protected int dataRate6MhzA = DEFAULT_DATA_RATE6_MHZ_A;
    /**
     * DOM attribute - dataRate9MhzA.
     */
    public static final int DEFAULT_DATA_RATE9_MHZ_A = 0;
    protected int dataRate9MhzA = DEFAULT_DATA_RATE9_MHZ_A;
    /**
     * DOM attribute - dataRate12MhzA.
     */
    public static final int DEFAULT_DATA_RATE12_MHZ_A = 2;
    /**
     * Defaults to 2, whereas dataRate12Mhz in the first set defaults to 1. The two sets do not
     * share defaults field for field.
     */
    protected int dataRate12MhzA = DEFAULT_DATA_RATE12_MHZ_A;
    /**
     * DOM attribute - dataRate18MhzA.
     */
    public static final int DEFAULT_DATA_RATE18_MHZ_A = 1;
    /**
     * From dataRate18MhzA through dataRate54MhzA every default is 1.
     */
    protected int dataRate18MhzA = DEFAULT_DATA_RATE18_MHZ_A;
    /**
     * DOM attribute - dataRate24MhzA.
     */
    public static final int DEFAULT_DATA_RATE24_MHZ_A = 1;
    protected int dataRate24MhzA = DEFAULT_DATA_RATE24_MHZ_A;
    /**
     * DOM attribute - dataRate36MhzA.
     */
    public static final int DEFAULT_DATA_RATE36_MHZ_A = 1;
    protected int dataRate36MhzA = DEFAULT_DATA_RATE36_MHZ_A;
    /**
     * DOM attribute - dataRate48MhzA.
     */
    public static final int DEFAULT_DATA_RATE48_MHZ_A = 1;
    protected int dataRate48MhzA = DEFAULT_DATA_RATE48_MHZ_A;
    /**
     * DOM attribute - dataRate54MhzA.
     */
    public static final int DEFAULT_DATA_RATE54_MHZ_A = 1;
    /**
     * There are twenty rate fields in all. A new one needs a field, a DEFAULT_ constant, a string
     * constant, a getter and a setter, kept in step with one another.
     */
    protected int dataRate54MhzA = DEFAULT_DATA_RATE54_MHZ_A;

    /** Attribute name */
    public static final String NAME = "name";
    /** Attribute valid */
    public static final String VALID = "valid";
    /** Attribute enabled */
    public static final String ENABLED = "enabled";
    /** Attribute dataRate1Mhz */
    public static final String DATA_RATE1_MHZ = "dataRate1Mhz";
    /** Attribute dataRate2Mhz */
    public static final String DATA_RATE2_MHZ = "dataRate2Mhz";
    /** Attribute dataRate5AndHalfMhz */
    public static final String DATA_RATE5_AND_HALF_MHZ = "dataRate5AndHalfMhz";
    /** Attribute dataRate11Mhz */
    public static final String DATA_RATE11_MHZ = "dataRate11Mhz";
    /** Attribute dataRate6Mhz */
    public static final String DATA_RATE6_MHZ = "dataRate6Mhz";
    /** Attribute dataRate9Mhz */
    public static final String DATA_RATE9_MHZ = "dataRate9Mhz";
    /** Attribute dataRate12Mhz */
    public static final String DATA_RATE12_MHZ = "dataRate12Mhz";
    /** Attribute dataRate18Mhz */
    public static final String DATA_RATE18_MHZ = "dataRate18Mhz";
    /** Attribute dataRate24Mhz */
    public static final String DATA_RATE24_MHZ = "dataRate24Mhz";
    /** Attribute dataRate36Mhz */
    public static final String DATA_RATE36_MHZ = "dataRate36Mhz";
    /** Attribute dataRate48Mhz */
    public static final String DATA_RATE48_MHZ = "dataRate48Mhz";
    /** Attribute dataRate54Mhz */
    public static final String DATA_RATE54_MHZ = "dataRate54Mhz";
    /** Attribute dataRate6MhzA */
    public static final String DATA_RATE6_MHZ_A = "dataRate6MhzA";
    /** Attribute dataRate9MhzA */
    public static final String DATA_RATE9_MHZ_A = "dataRate9MhzA";
    /** Attribute dataRate12MhzA */
    public static final String DATA_RATE12_MHZ_A = "dataRate12MhzA";
    /** Attribute dataRate18MhzA */
    public static final String DATA_RATE18_MHZ_A = "dataRate18MhzA";
    /** Attribute dataRate24MhzA */
    public static final String DATA_RATE24_MHZ_A = "dataRate24MhzA";
    /** Attribute dataRate36MhzA */
    public static final String DATA_RATE36_MHZ_A = "dataRate36MhzA";
    /** Attribute dataRate48MhzA */
    public static final String DATA_RATE48_MHZ_A = "dataRate48MhzA";
    /** Attribute dataRate54MhzA */
    public static final String DATA_RATE54_MHZ_A = "dataRate54MhzA";

    /**
     * <p>Constructor VoWLANRuleForDataRateCG.</p>
     */
    public VoWLANRuleForDataRateCG() {
        // Every new rule is named by CLASSNAME, which lacks the CG suffix and so matches the
        // concrete subclass. It starts both valid and enabled.
        name = CLASSNAME;
        valid = true;
        enabled = true;
    }

    /* (non-Javadoc)
     * @see com.cisco.server.managedobjects.ruleaudit.VoWLANRuleAudit#getEntityClass()
     */
    @Override public Class<?> getEntityClass() {
        // Reports the concrete subclass rather than this abstract base, so the entity class is one
        // that can be instantiated.
        return VoWLANRuleForDataRate.class;
    }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate1Mhz</code>.
     */
    public int getDataRate1Mhz() { return dataRate1Mhz; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate1Mhz</code>.
     */
    public void setDataRate1Mhz(int aDataRate1Mhz) { this.dataRate1Mhz = aDataRate1Mhz; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate2Mhz</code>.
     */
    public int getDataRate2Mhz() { return dataRate2Mhz; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate2Mhz</code>.
     */
    public void setDataRate2Mhz(int aDataRate2Mhz) { this.dataRate2Mhz = aDataRate2Mhz; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate5AndHalfMhz</code>.
     */
    public int getDataRate5AndHalfMhz() { return dataRate5AndHalfMhz; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate5AndHalfMhz</code>.
     */
    public void setDataRate5AndHalfMhz(int aDataRate5AndHalfMhz) { this.dataRate5AndHalfMhz = aDataRate5AndHalfMhz; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate11Mhz</code>.
     */
    public int getDataRate11Mhz() { return dataRate11Mhz; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate11Mhz</code>.
     */
    public void setDataRate11Mhz(int aDataRate11Mhz) { this.dataRate11Mhz = aDataRate11Mhz; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate6Mhz</code>.
     */
    public int getDataRate6Mhz() { return dataRate6Mhz; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate6Mhz</code>.
     */
    public void setDataRate6Mhz(int aDataRate6Mhz) { this.dataRate6Mhz = aDataRate6Mhz; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate9Mhz</code>.
     */
    public int getDataRate9Mhz() { return dataRate9Mhz; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate9Mhz</code>.
     */
    public void setDataRate9Mhz(int aDataRate9Mhz) { this.dataRate9Mhz = aDataRate9Mhz; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate12Mhz</code>.
     */
    public int getDataRate12Mhz() { return dataRate12Mhz; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate12Mhz</code>.
     */
    public void setDataRate12Mhz(int aDataRate12Mhz) { this.dataRate12Mhz = aDataRate12Mhz; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate18Mhz</code>.
     */
    public int getDataRate18Mhz() { return dataRate18Mhz; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate18Mhz</code>.
     */
    public void setDataRate18Mhz(int aDataRate18Mhz) { this.dataRate18Mhz = aDataRate18Mhz; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate24Mhz</code>.
     */
    public int getDataRate24Mhz() { return dataRate24Mhz; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate24Mhz</code>.
     */
    public void setDataRate24Mhz(int aDataRate24Mhz) { this.dataRate24Mhz = aDataRate24Mhz; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate36Mhz</code>.
     */
    public int getDataRate36Mhz() { return dataRate36Mhz; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate36Mhz</code>.
     */
    public void setDataRate36Mhz(int aDataRate36Mhz) { this.dataRate36Mhz = aDataRate36Mhz; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate48Mhz</code>.
     */
    public int getDataRate48Mhz() { return dataRate48Mhz; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate48Mhz</code>.
     */
    public void setDataRate48Mhz(int aDataRate48Mhz) { this.dataRate48Mhz = aDataRate48Mhz; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate54Mhz</code>.
     */
    public int getDataRate54Mhz() { return dataRate54Mhz; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate54Mhz</code>.
     */
    public void setDataRate54Mhz(int aDataRate54Mhz) { this.dataRate54Mhz = aDataRate54Mhz; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate6MhzA</code>.
     */
    public int getDataRate6MhzA() { return dataRate6MhzA; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate6MhzA</code>.
     */
    public void setDataRate6MhzA(int aDataRate6MhzA) { this.dataRate6MhzA = aDataRate6MhzA; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate9MhzA</code>.
     */
    public int getDataRate9MhzA() { return dataRate9MhzA; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate9MhzA</code>.
     */
    public void setDataRate9MhzA(int aDataRate9MhzA) { this.dataRate9MhzA = aDataRate9MhzA; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate12MhzA</code>.
     */
    public int getDataRate12MhzA() { return dataRate12MhzA; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate12MhzA</code>.
     */
    public void setDataRate12MhzA(int aDataRate12MhzA) { this.dataRate12MhzA = aDataRate12MhzA; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate18MhzA</code>.
     */
    public int getDataRate18MhzA() { return dataRate18MhzA; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate18MhzA</code>.
     */
    public void setDataRate18MhzA(int aDataRate18MhzA) { this.dataRate18MhzA = aDataRate18MhzA; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate24MhzA</code>.
     */
    public int getDataRate24MhzA() { return dataRate24MhzA; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate24MhzA</code>.
     */
    public void setDataRate24MhzA(int aDataRate24MhzA) { this.dataRate24MhzA = aDataRate24MhzA; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate36MhzA</code>.
     */
    public int getDataRate36MhzA() { return dataRate36MhzA; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate36MhzA</code>.
     */
    public void setDataRate36MhzA(int aDataRate36MhzA) { this.dataRate36MhzA = aDataRate36MhzA; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate48MhzA</code>.
     */
    public int getDataRate48MhzA() { return dataRate48MhzA; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate48MhzA</code>.
     */
    public void setDataRate48MhzA(int aDataRate48MhzA) { this.dataRate48MhzA = aDataRate48MhzA; }
    /**
     * {@inheritDoc}
     *
     * Getter for the field <code>dataRate54MhzA</code>.
     */
    public int getDataRate54MhzA() { return dataRate54MhzA; }
    /**
     * {@inheritDoc}
     *
     * Setter for the field <code>dataRate54MhzA</code>.
     */
    public void setDataRate54MhzA(int aDataRate54MhzA) { this.dataRate54MhzA = aDataRate54MhzA; }
    /** {@inheritDoc} */
    @Override
    public void propagatePartitionMask(final PartitionMask aPartitionMask) throws InternalException,
                    ObjectNotFoundException, ValidationException {

        // The superclass propagation runs first, and only then does this object take the same
        // mask.
        super.propagatePartitionMask(aPartitionMask);
        setPartitionMask(aPartitionMask);
        // Saving comes last so the stored object carries the mask set just above. If the save
        // throws, the exception reaches the caller with the mask already set in memory.
        VoWLANRuleForDataRateCG ref = (VoWLANRuleForDataRateCG) ObjectManager.getInstance().saveObject(this);
    }

    /** {@inheritDoc} */
    @Override public String getObjectName() {
        // Yields CLASSNAME, a space and the object id; for example, id 42 gives
        // "VoWLANRuleForDataRate 42".
        StringBuilder sb = new StringBuilder();
        sb.append(CLASSNAME);
        sb.append(" ");
        sb.append(getObjectId());
        return sb.toString();
    }
}
