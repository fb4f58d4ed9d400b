package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

/**
 * Radio Resource Management Config Template
 * 
 *          This template controls settings for the Pico Cell networks.
 *     
 */
public abstract class RrmConfigTemplateCG extends TemplateObject {
/**
 * Each setting below has a DEFAULT constant, MIN and MAX limits, an int field and a name constant.
 * The name constant equals the field name (IF_TYPE is "ifType"), so renaming a field means
 * updating its constant too.
 */
private final static String JDLR_CLASSNAME = "RrmConfigTemplate";
    public static final String CLASSNAME = JDLR_CLASSNAME;

    /**
     * The default 2 is ENUM_IF_TYPE_DOT11A and matches the field initializer below, so the two
     * must change together.
     */
    public static final int DEFAULT_IF_TYPE = 2; 
    @Override
    public Class<?> getEntityClass() {

	    	// Reports the concrete subclass, not this abstract class, as the entity type.
	    	return RrmConfigTemplate.class;
	}
    /**
     * Interface Type
     */
    protected int ifType = 2;
    public static final String IF_TYPE = "ifType";
    /**
     * Get method for field <code>ifType</code>
     * @return  <code>int</code>
     */
    public int getIfType()  {
        return ifType;
    }
    /**
     * Set method for field <code>ifType</code>
     * @param value  <code>int</code>
     */
    public void setIfType(int value) {
        this.ifType = value;
    }
    
    /**
     * Interface types are numbered from 1. __COUNT is 3, the number of values, not the largest
     * value plus one. UWB is declared here but rejected by the subclass's create and apply
     * validation.
     */
    public static final int ENUM_IF_TYPE_DOT11BG = 1;
    
    public static final int ENUM_IF_TYPE_DOT11A = 2;
    
    public static final int ENUM_IF_TYPE_UWB = 3;
    
    public static final int ENUM_IF_TYPE__COUNT = 3;
  
/**
 * The default 1 is ENUM_PICO_CELL_MODE_DISABLE, matching the field initializer below.
 */
public static final int DEFAULT_PICO_CELL_MODE = 1; 
    /**
     * Pico Cell Mode
     */
    protected int picoCellMode = 1;
    public static final String PICO_CELL_MODE = "picoCellMode";
    /**
     * Get method for field <code>picoCellMode</code>
     * @return  <code>int</code>
     */
    public int getPicoCellMode()  {
        return picoCellMode;
    }
    /**
     * Set method for field <code>picoCellMode</code>
     * @param value  <code>int</code>
     */
    public void setPicoCellMode(int value) {
        this.picoCellMode = value;
    }
    
    /**
     * Pico cell modes run from 1 to 3. The subclass validation does not read this field.
     */
    public static final int ENUM_PICO_CELL_MODE_DISABLE = 1;
    
    public static final int ENUM_PICO_CELL_MODE_PICO_CELL_V1 = 2;
    
    public static final int ENUM_PICO_CELL_MODE_PICO_CELL_V2 = 3;
    
    public static final int ENUM_PICO_CELL_MODE__COUNT = 3;
  
/**
 * All nine thresholds share limits of -127 to 127 dBm. The limits are long constants while the
 * fields are int, and the setters store any int without comparing it to them. The default min of
 * -127 and max of 127 give the widest range, so any current value within the limits passes the
 * subclass check.
 */
public static final int DEFAULT_RX_SENSE_THRESHOLD_MIN = -127; 
    /**
     * Minimum Receive Coverage Hole Threshold. The lower limit for the manually
     * configured receive Coverage Hole Threshold. The range is reported in dBm.
     */
    public static final long MIN_RX_SENSE_THRESHOLD_MIN = -127;
    public static final long MAX_RX_SENSE_THRESHOLD_MIN = 127;
    protected int rxSenseThresholdMin = -127;
    public static final String RX_SENSE_THRESHOLD_MIN = "rxSenseThresholdMin";
    /**
     * Get method for field <code>rxSenseThresholdMin</code>
     * @return  <code>int</code>
     */
    public int getRxSenseThresholdMin()  {
        return rxSenseThresholdMin;
    }
    /**
     * Set method for field <code>rxSenseThresholdMin</code>
     * @param value  <code>int</code>
     */
    public void setRxSenseThresholdMin(int value) {
        this.rxSenseThresholdMin = value;
    }
    
public static final int DEFAULT_RX_SENSE_THRESHOLD_MAX = 127; 
    /**
     * Maximum Receive Coverage Hole Threshold. The upper limit for the
     * manually configured receive Coverage Hole Threshold. The range is
     * reported in dBm.
     */
    public static final long MIN_RX_SENSE_THRESHOLD_MAX = -127;
    public static final long MAX_RX_SENSE_THRESHOLD_MAX = 127;
    protected int rxSenseThresholdMax = 127;
    public static final String RX_SENSE_THRESHOLD_MAX = "rxSenseThresholdMax";
    /**
     * Get method for field <code>rxSenseThresholdMax</code>
     * @return  <code>int</code>
     */
    public int getRxSenseThresholdMax()  {
        return rxSenseThresholdMax;
    }
    /**
     * Set method for field <code>rxSenseThresholdMax</code>
     * @param value  <code>int</code>
     */
    public void setRxSenseThresholdMax(int value) {
        this.rxSenseThresholdMax = value;
    }
    
/**
 * The default current value of -65 lies between the default min and max, so a fresh template
 * passes the subclass bounds checks.
 */
public static final int DEFAULT_RX_SENSE_THRESHOLD_CURR = -65; 
    /**
     * Current Receive Coverage Hole Threshold. The current receive Coverage
     * Hole Threshold is the current value which is configured. The range is
     * reported in dBm.
     */
    public static final long MIN_RX_SENSE_THRESHOLD_CURR = -127;
    public static final long MAX_RX_SENSE_THRESHOLD_CURR = 127;
    protected int rxSenseThresholdCurr = -65;
    public static final String RX_SENSE_THRESHOLD_CURR = "rxSenseThresholdCurr";
    /**
     * Get method for field <code>rxSenseThresholdCurr</code>
     * @return  <code>int</code>
     */
    public int getRxSenseThresholdCurr()  {
        return rxSenseThresholdCurr;
    }
    /**
     * Set method for field <code>rxSenseThresholdCurr</code>
     * @param value  <code>int</code>
     */
    public void setRxSenseThresholdCurr(int value) {
        this.rxSenseThresholdCurr = value;
    }
    
public static final int DEFAULT_CCA_SENSE_THRESHOLD_MIN = -127; 
    /**
     * Minimum CCA Coverage Hole Threshold. The lower limit for the manually
     * configured Clear Channel Assessment Coverage Hole Threshold. The range is
     * reported in dBm.
     */
    public static final long MIN_CCA_SENSE_THRESHOLD_MIN = -127;
    public static final long MAX_CCA_SENSE_THRESHOLD_MIN = 127;
    protected int ccaSenseThresholdMin = -127;
    public static final String CCA_SENSE_THRESHOLD_MIN = "ccaSenseThresholdMin";
    /**
     * Get method for field <code>ccaSenseThresholdMin</code>
     * @return  <code>int</code>
     */
    public int getCcaSenseThresholdMin()  {
        return ccaSenseThresholdMin;
    }
    /**
     * Set method for field <code>ccaSenseThresholdMin</code>
     * @param value  <code>int</code>
     */
    public void setCcaSenseThresholdMin(int value) {
        this.ccaSenseThresholdMin = value;
    }
    
public static final int DEFAULT_CCA_SENSE_THRESHOLD_MAX = 127; 
    /**
     * Maximum CCA Coverage Hole Threshold. The upper limit for the manually
     * configured Clear Channel Assessment Coverage Hole Threshold. The range is
     * reported in dBm.
     */
    public static final long MIN_CCA_SENSE_THRESHOLD_MAX = -127;
    public static final long MAX_CCA_SENSE_THRESHOLD_MAX = 127;
    protected int ccaSenseThresholdMax = 127;
    public static final String CCA_SENSE_THRESHOLD_MAX = "ccaSenseThresholdMax";
    /**
     * Get method for field <code>ccaSenseThresholdMax</code>
     * @return  <code>int</code>
     */
    public int getCcaSenseThresholdMax()  {
        return ccaSenseThresholdMax;
    }
    /**
     * Set method for field <code>ccaSenseThresholdMax</code>
     * @param value  <code>int</code>
     */
    public void setCcaSenseThresholdMax(int value) {
        this.ccaSenseThresholdMax = value;
    }
    
public static final int DEFAULT_CCA_SENSE_THRESHOLD_CURR = -65; 
    /**
     * Current CCA Coverage Hole Threshold. The current Clear Channel Assessment
     * Coverage Hole Threshold is the current value which is configured. The
     * range is reported in dBm.
     */
    public static final long MIN_CCA_SENSE_THRESHOLD_CURR = -127;
    public static final long MAX_CCA_SENSE_THRESHOLD_CURR = 127;
    protected int ccaSenseThresholdCurr = -65;
    public static final String CCA_SENSE_THRESHOLD_CURR = "ccaSenseThresholdCurr";
    /**
     * Get method for field <code>ccaSenseThresholdCurr</code>
     * @return  <code>int</code>
     */
    public int getCcaSenseThresholdCurr()  {
        return ccaSenseThresholdCurr;
    }
    /**
     * Set method for field <code>ccaSenseThresholdCurr</code>
     * @param value  <code>int</code>
     */
    public void setCcaSenseThresholdCurr(int value) {
        this.ccaSenseThresholdCurr = value;
    }
    
public static final int DEFAULT_TRANSMIT_POWER_LEVEL_MIN = -127; 
    /**
     * Minimum Transmit Power Coverage Hole Threshold. The lower limit for the
     * manually configured Transmit Power Coverage Hole Threshold. The range is
     * reported in dBm.
     */
    public static final long MIN_TRANSMIT_POWER_LEVEL_MIN = -127;
    public static final long MAX_TRANSMIT_POWER_LEVEL_MIN = 127;
    protected int transmitPowerLevelMin = -127;
    public static final String TRANSMIT_POWER_LEVEL_MIN = "transmitPowerLevelMin";
    /**
     * Get method for field <code>transmitPowerLevelMin</code>
     * @return  <code>int</code>
     */
    public int getTransmitPowerLevelMin()  {
        return transmitPowerLevelMin;
    }
    /**
     * Set method for field <code>transmitPowerLevelMin</code>
     * @param value  <code>int</code>
     */
    public void setTransmitPowerLevelMin(int value) {
        this.transmitPowerLevelMin = value;
    }
    
public static final int DEFAULT_TRANSMIT_POWER_LEVEL_MAX = 127; 
    /**
     * Maximum Transmit Power Coverage Hole Threshold. The upper limit for the
     * manually configured Transmit Power Coverage Hole Threshold. The range is
     * reported in dBm.
     */
    public static final long MIN_TRANSMIT_POWER_LEVEL_MAX = -127;
    public static final long MAX_TRANSMIT_POWER_LEVEL_MAX = 127;
    protected int transmitPowerLevelMax = 127;
    public static final String TRANSMIT_POWER_LEVEL_MAX = "transmitPowerLevelMax";
    /**
     * Get method for field <code>transmitPowerLevelMax</code>
     * @return  <code>int</code>
     */
    public int getTransmitPowerLevelMax()  {
        return transmitPowerLevelMax;
    }
    /**
     * Set method for field <code>transmitPowerLevelMax</code>
     * @param value  <code>int</code>
     */
    public void setTransmitPowerLevelMax(int value) {
        this.transmitPowerLevelMax = value;
    }
    
/**
 * Transmit power defaults to 10, unlike the -65 used for the two sensing thresholds. It still lies
 * within -127 to 127.
 */
public static final int DEFAULT_TRANSMIT_POWER_LEVEL_CURR = 10; 
    /**
     * Current Transmit Power Coverage Hole Threshold. The current Transmit
     * Power Coverage Hole Threshold is the current value which is configured.
     * The range is reported in dBm.
     */
    public static final long MIN_TRANSMIT_POWER_LEVEL_CURR = -127;
    public static final long MAX_TRANSMIT_POWER_LEVEL_CURR = 127;
    protected int transmitPowerLevelCurr = 10;
    public static final String TRANSMIT_POWER_LEVEL_CURR = "transmitPowerLevelCurr";
    /**
     * Get method for field <code>transmitPowerLevelCurr</code>
     * @return  <code>int</code>
     */
    public int getTransmitPowerLevelCurr()  {
        return transmitPowerLevelCurr;
    }
    /**
     * Set method for field <code>transmitPowerLevelCurr</code>
     * @param value  <code>int</code>
     */
    public void setTransmitPowerLevelCurr(int value) {
        this.transmitPowerLevelCurr = value;
    }
    
    /**
     * Propagates the partition mask and saves this object
     * @param partitionMask  <code>com.cisco.common.util.PartitionMask</code>
     * @throws InternalException
     *             , ObjectNotFoundException
     *             , ValidationException
     */
    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException
            , ObjectNotFoundException
            , ValidationException {
        // Superclass propagation runs first. Then this object's own mask is set, and the object is
        // saved so the new mask is stored.
        super.propagatePartitionMask(partitionMask);
        // This must come before the save below. Setting the mask after it would leave the stored
        // copy with the old mask.
        setPartitionMask(partitionMask);
                
        // save this object with its new partition mask
        RrmConfigTemplateCG obj = (RrmConfigTemplateCG)ObjectManager.getInstance().saveObject(this);                
    }
    
    
	/*
	 * Copies the template settings to an existing instance
	 */
	@Override  
    protected void reApplyTemplateToInstance(TemplateInstance instance)
            throws InternalException {
    	((RrmConfig)instance).setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    	
    	((RrmConfig)instance).setIfType(this.getIfType());
    	((RrmConfig)instance).setPicoCellMode(this.getPicoCellMode());
    	((RrmConfig)instance).setRxSenseThresholdMin(this.getRxSenseThresholdMin());
    	((RrmConfig)instance).setRxSenseThresholdMax(this.getRxSenseThresholdMax());
    	((RrmConfig)instance).setRxSenseThresholdCurr(this.getRxSenseThresholdCurr());
    	((RrmConfig)instance).setCcaSenseThresholdMin(this.getCcaSenseThresholdMin());
    	((RrmConfig)instance).setCcaSenseThresholdMax(this.getCcaSenseThresholdMax());
    	((RrmConfig)instance).setCcaSenseThresholdCurr(this.getCcaSenseThresholdCurr());
    	((RrmConfig)instance).setTransmitPowerLevelMin(this.getTransmitPowerLevelMin());
    	((RrmConfig)instance).setTransmitPowerLevelMax(this.getTransmitPowerLevelMax());
    	((RrmConfig)instance).setTransmitPowerLevelCurr(this.getTransmitPowerLevelCurr());
    	
        // an instance in provision state 2 moves to provision state 3
        //
        if (((RrmConfig)instance).getProvisionState() == 2)
        {
        	((RrmConfig)instance).setProvisionState(3);
        }
    }
    
	/**
	 * Builds an instance for one switch, and this method does not save it. The settings copied
	 * here must stay in step with reApplyTemplateToInstance, which copies the same eleven fields.
	 * A field added to only one of the two would differ between new and re-applied instances.
	 */
	@Override
	public TemplateInstance buildInstanceForContainer(Switch container) {
    	RrmConfig instance = new RrmConfig();
		
		instance.setParent(container);
        // The device address comes from the switch, not the template, and so does the partition
        // mask below.
        instance.setDeviceIpAddress(container.getDeviceIpAddress());
        instance.setTemplate(this);
        // Compliance state 2 is the same value that reApplyTemplateToInstance sets on existing
        // instances.
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        
        // The instance takes the switch's mask, so it can differ from the template's own partition
        // mask.
        instance.setPartitionMask(container.getPartitionMask());
        
    	// Provision state is not set here. Re-apply, by contrast, moves an instance from provision
    	// state 2 to 3.
    	instance.setIfType(this.getIfType());
    	instance.setPicoCellMode(this.getPicoCellMode());
    	instance.setRxSenseThresholdMin(this.getRxSenseThresholdMin());
    	instance.setRxSenseThresholdMax(this.getRxSenseThresholdMax());
    	instance.setRxSenseThresholdCurr(this.getRxSenseThresholdCurr());
    	instance.setCcaSenseThresholdMin(this.getCcaSenseThresholdMin());
    	instance.setCcaSenseThresholdMax(this.getCcaSenseThresholdMax());
    	instance.setCcaSenseThresholdCurr(this.getCcaSenseThresholdCurr());
    	instance.setTransmitPowerLevelMin(this.getTransmitPowerLevelMin());
    	instance.setTransmitPowerLevelMax(this.getTransmitPowerLevelMax());
    	instance.setTransmitPowerLevelCurr(this.getTransmitPowerLevelCurr());

        return instance;
	}    
    
}
