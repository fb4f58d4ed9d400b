/*
 * Carries the settings of one QoS profile as a template instance: name, description, four data
 * rates, RF usage per AP, queue depth, wired protocol and dot1P tag, along with the bounds and
 * enum codes for those settings. Templates are handled by three overrides. lookupTemplateObject
 * finds a stored QosProfileTemplate by profile name, buildTemplateObject copies every setting into
 * a new one, and compliesWith compares an instance against one field by field. Every field that
 * compliesWith checks must also be copied by buildTemplateObject, or a template built from a
 * profile could fail to match that profile. propagatePartitionMask sets the mask and saves the
 * object through ObjectManager.
 */
package com.cisco.server.managedobjects.bridge;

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

import java.util.List;

/**
 * Abstract; getEntityClass names QosProfile as the concrete class, and QosProfile fixes the
 * partition mask at ALL_ONES.
 */
public abstract class QosProfileCG extends TemplateInstance {
    /** class name for this object. */
    public static final String  CLASSNAME = "QosProfile";

    /**
     * MIN AVG DATA RATE
     */
    public static final long	MIN_AVG_DATA_RATE                  = 000L; 

    /**
     * MAX AVG DATA RATE
     */
    public static final long	MAX_AVG_DATA_RATE                  = 60000L; 

    /**
     * MIN BURST DATA RATE
     */
    public static final long	MIN_BURST_DATA_RATE                  = 000L; 

    /**
     * MAX BURST DATA RATE
     */
    public static final long	MAX_BURST_DATA_RATE                  = 60000L; 

    /**
     * MIN AVG REAL TIME DATA RATE
     */
    public static final long	MIN_AVG_REAL_TIME_DATA_RATE          = 000L; 

    /**
     * MAX AVG REAL TIME DATA RATE
     */
    public static final long	MAX_AVG_REAL_TIME_DATA_RATE           = 60000L; 

    /**
     * MIN BURST REAL TIME DATA RATE
     */
    public static final long	MIN_BURST_REAL_TIME_DATA_RATE        = 000L; 

    /**
     * MAX BURST REAL TIME DATA RATE
     */
    public static final long	MAX_BURST_REAL_TIME_DATA_RATE        = 60000L; 

    /**
     * MIN MAXRFUSAGE PERAP - In percentage
     */
    public static final long	MIN_MAX_RFUSAGE_PER_AP        = 001; 

    /**
     * MAX MAXRFUSAGE PERAP -  In percentage
     */
    public static final long	MAX_MAX_RFUSAGE_PER_AP         = 100; 

    /**
     * MIN QUEUE DEPTH
     */
    public static final long	MIN_QUEUE_DEPTH           = 10L; 

    /**
     * MAX QUEUE DEPTH
     */
    public static final long	MAX_QUEUE_DEPTH           = 0xff; 


	/**
	 * WIRED PROTOCOL - NONE is the default
	 */
    public static final int ENUM_WIRED_PROTOCOL_NONE       = 0; 
	/**
	 * WIRED PROTOCOL - 1P is using Dot1Ptags
	 */
    public static final int ENUM_WIRED_PROTOCOL_DOT1P      = 1;

    // Coordinate with the length of the enum type
    public static final int ENUM_WIRED_PROTOCOL__COUNT = 2;
	
    // dot1P Tag can be assigned values 0 - 7
	public static final long	MIN_DOT1_PTAG                 = 00L; 
	/**
	 * Together with MIN_DOT1_PTAG this bounds the tag to 0 through 7; like the other MIN/MAX
	 * pairs, the setters below store their arguments without consulting these bounds.
	 */
	public static final long	MAX_DOT1_PTAG                 = 07L; 
 
    /**
     * The profile name is the key used by lookupTemplateObject and also the last part of
     * getObjectName.
     */
    protected String  profileName = null;

    protected String  profileDesc = null;

    /**
     * The rates are ints while their bounds above are longs, and the rate bounds run from 0 to
     * 60000.
     */
    protected int  avgDataRate = 0;

    protected int  burstDataRate = 0;

    protected int  avgRealTimeDataRate = 0;

    protected int  burstRealTimeDataRate = 0;

    protected int  maxRFUsagePerAP = 0;

    protected int  queueDepth = 0;

    /**
     * Per the codes above, 0 means NONE and 1 means DOT1P; setWiredProtocol stores any int, and
     * compliesWith compares the raw number.
     */
    protected int  wiredProtocol = 0;

    protected int  dot1PTag = 0;

    /**
     * Each constant is the exact name of one field, and a field rename must be matched here.
     */
    public static final String PROFILE_NAME= "profileName";
    public static final String PROFILE_DESC= "profileDesc";
    public static final String AVG_DATA_RATE= "avgDataRate";
    public static final String BURST_DATA_RATE= "burstDataRate";
    public static final String AVG_REAL_TIME_DATA_RATE= "avgRealTimeDataRate";
    public static final String BURST_REAL_TIME_DATA_RATE= "burstRealTimeDataRate";
    public static final String MAX_RFUSAGE_PER_AP= "maxRFUsagePerAP";
    public static final String QUEUE_DEPTH= "queueDepth";
    public static final String WIRED_PROTOCOL= "wiredProtocol";
    public static final String DOT1_PTAG= "dot1PTag";

    /**
     * Constructor
     */
    public QosProfileCG() {
        super();
    }
    
    
	/**
	 * Returns the concrete QosProfile because this class is abstract.
	 */
	public Class<?> getEntityClass() {
		return QosProfile.class;
	}


    public String getProfileName() {
        return profileName;
    }
    /**
     * A null name is accepted; getObjectName and compliesWith both handle a null name.
     */
    public void setProfileName (String p) {
        profileName = p;
    }

    public String getProfileDesc() {
        return profileDesc;
    }
    public void setProfileDesc (String p) {
        profileDesc = p;
    }

    public int getAvgDataRate() {
        return avgDataRate;
    }
    public void setAvgDataRate (int p) {
        avgDataRate = p;
    }

    public int getBurstDataRate() {
        return burstDataRate;
    }
    public void setBurstDataRate (int p) {
        burstDataRate = p;
    }

    public int getAvgRealTimeDataRate() {
        return avgRealTimeDataRate;
    }
    public void setAvgRealTimeDataRate (int p) {
        avgRealTimeDataRate = p;
    }

    public int getBurstRealTimeDataRate() {
        return burstRealTimeDataRate;
    }
    public void setBurstRealTimeDataRate (int p) {
        burstRealTimeDataRate = p;
    }

    public int getMaxRFUsagePerAP() {
        return maxRFUsagePerAP;
    }
    public void setMaxRFUsagePerAP (int p) {
        maxRFUsagePerAP = p;
    }

    public int getQueueDepth() {
        return queueDepth;
    }
    public void setQueueDepth (int p) {
        queueDepth = p;
    }

    public int getWiredProtocol() {
        return wiredProtocol;
    }
    public void setWiredProtocol (int p) {
        wiredProtocol = p;
    }

    public int getDot1PTag() {
        return dot1PTag;
    }
    public void setDot1PTag (int p) {
        dot1PTag = p;
    }

    public void propagatePartitionMask(PartitionMask pm)
        throws InternalException, ObjectNotFoundException, ValidationException {
        // The parent call runs first and the mask is set next, so the save below writes the object
        // with the mask already applied.
        super.propagatePartitionMask(pm);
        setPartitionMask(pm);
        // Nothing is caught here, so any failure in the parent call or the save reaches the
        // caller.
        ObjectManager om = ObjectManager.getInstance();
        // save it back to the database
        QosProfileCG target = (QosProfileCG)om.saveObject(this);
    }

   /**
     * Returns the object name of this object.
     */
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append ("QOS Profiles ");
        // name is composed as <IP>/<profile name>
        sb.append(getDeviceIpAddress());
        // String concatenation turns a null profile name into "/null", so the name is always built
        // and this method never fails.
        sb.append("/" + getProfileName());
        return sb.toString();
    }
    
    

    @Override
    public boolean compliesWith(TemplateObject to) {
        // This also returns false for a null argument, because instanceof is false for null.
        if (!(to instanceof QosProfileTemplate)) {
            return false;
        }
        QosProfileTemplate template = (QosProfileTemplate)to;
        
        // PROFILE NAME
        if (   (template.getProfileName() == null    && this.getProfileName() != null   )
            || (template.getProfileName() != null    && !template.getProfileName().equals(this.getProfileName()))) {
            return false;
        }
        
        // PROFILE DESC 
        if (   (template.getProfileDesc() == null    && this.getProfileDesc() != null   )
            || (template.getProfileDesc() != null    && !template.getProfileDesc().equals(this.getProfileDesc()))) {
            return false;
        }
        // AVG DATA RATE 
        if (template.getAvgDataRate() != this.getAvgDataRate() ) {
            return false;
        }
        // BURST DATA RATE
        if (template.getBurstDataRate() != this.getBurstDataRate() ) {
            return false;
        }
        // AVG REAL TIME DATA RATE
        if (template.getAvgRealTimeDataRate() != this.getAvgRealTimeDataRate() ) {
            return false;
        }
        // BURST REAL TIME DATA RATE
        if (template.getBurstRealTimeDataRate() != this.getBurstRealTimeDataRate() ) {
            return false;
        }
        // MAX RF USAGE PER AP
        if (template.getMaxRFUsagePerAP() != this.getMaxRFUsagePerAP() ) {
            return false;
        }
        // QUEUE DEPTH
        if (template.getQueueDepth() != this.getQueueDepth() ) {
            return false;
        }
        // WIRED PROTOCOL
        if (template.getWiredProtocol() != this.getWiredProtocol() ) {
            return false;
        }
        // DOT1P Tag
        if (template.getDot1PTag() != this.getDot1PTag() ) {
            return false;
        }
        // Reached only when all ten fields compared above match.
        return true;
    }

    @Override
    protected TemplateObject lookupTemplateObject() throws InternalException {
        // Searches stored QosProfileTemplate objects whose templateName equals this profile's
        // name.
        QueryCriteria qc = new QueryCriteria(QosProfileTemplate.class);
        qc.setExpression(Exprs.eq("templateName", getProfileName()));
        List<?> tos = ConfigurationService.getInstance().getObjectsByQuery(qc);
        // An empty result gives null. When several templates match, the first one the query
        // returns is used.
        return tos.isEmpty() ? null : (TemplateObject) tos.get(0);
    }

     /**
     * {@inheritDoc}
     */
    @Override
    protected TemplateObject buildTemplateObject() {
        // Copies the same ten fields that compliesWith compares, so the new template complies with
        // this profile at the moment it is built.
        QosProfileTemplate qt = new QosProfileTemplate();
        qt.setProfileName(this.getProfileName());
        qt.setProfileDesc(this.getProfileDesc());
        qt.setAvgDataRate(this.getAvgDataRate());
        qt.setBurstDataRate(this.getBurstDataRate());
        qt.setAvgRealTimeDataRate(this.getAvgRealTimeDataRate());
        qt.setBurstRealTimeDataRate(this.getBurstRealTimeDataRate());
        qt.setMaxRFUsagePerAP(this.getMaxRFUsagePerAP());
        qt.setQueueDepth(this.getQueueDepth());
        qt.setWiredProtocol(this.getWiredProtocol());
        qt.setDot1PTag(this.getDot1PTag());
        return qt;
    }



}
