/*
 * Generated base for RRM configuration instances: it holds the interface type, pico cell mode,
 * nine thresholds and a DCA channel width, and relates them to RrmConfigTemplate.
 * lookupTemplateObject finds an existing template with the same ifType. compliesWith checks an
 * instance against a template field by field, and buildTemplateObject makes a fresh template from
 * the instance's current values. Those two methods cover the same eleven fields, and
 * dcaChannelWidth takes part in neither. propagatePartitionMask runs the superclass step, stores
 * the mask on this object and saves it, and getObjectName gives a short label for error messages.
 */
package com.cisco.server.managedobjects.global;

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
 *  Code Generated Super class for class RrmConfig
 */
public abstract class RrmConfigCG extends TemplateInstance
{
    public static final String CLASSNAME = "RrmConfig";

    /**
     * constant values for ifType
     */
    public static final int ENUM_IF_TYPE_DOT11BG = 1;
    public static final int ENUM_IF_TYPE_DOT11A  = 2;
    public static final int ENUM_IF_TYPE_UWB     = 3;
    /**
     * ifType codes run 1 to 3 and the count equals the highest code; the field default of 0
     * matches none of them, and RrmConfig.validate accepts only 1 and 2.
     */
    public static final int ENUM_IF_TYPE__COUNT  = 3;

    /**
     * constant values for picoCellMode
     */
    public static final int DEFAULT_PICO_CELL_MODE                 = 1;
    /**
     * DEFAULT_PICO_CELL_MODE and ENUM_PICO_CELL_MODE_DISABLE share the value 1, and the
     * picoCellMode field starts from the DISABLE constant.
     */
    public static final int ENUM_PICO_CELL_MODE_DISABLE            = 1;
    public static final int ENUM_PICO_CELL_MODE_PICO_CELL_V1       = 2;
    public static final int ENUM_PICO_CELL_MODE_PICO_CELL_V2       = 3;
    public static final int ENUM_PICO_CELL_MODE__COUNT             = 3;

    /**
     * constant values for rxSenseThresholdMin
     */
    public static final int DEFAULT_RX_SENSE_THRESHOLD_MIN         = -127;
    /**
     * Every threshold has an int default and long limits of -127 and 127; the setters below store
     * any int as given and do not consult these limits.
     */
    public static final long MIN_RX_SENSE_THRESHOLD_MIN            = -127L;
    public static final long MAX_RX_SENSE_THRESHOLD_MIN            = 127L;

    /**
     * constant values for rxSenseThresholdMax
     */
    public static final int DEFAULT_RX_SENSE_THRESHOLD_MAX         = 127;
    public static final long MIN_RX_SENSE_THRESHOLD_MAX            = -127L;
    public static final long MAX_RX_SENSE_THRESHOLD_MAX            = 127L;

    /**
     * constant values for rxSenseThresholdCurr
     */
    public static final int DEFAULT_RX_SENSE_THRESHOLD_CURR        = -65;
    public static final long MIN_RX_SENSE_THRESHOLD_CURR           = -127L;
    public static final long MAX_RX_SENSE_THRESHOLD_CURR           = 127L;

    /**
     * constant values for ccaSenseThresholdMin
     */
    public static final int DEFAULT_CCA_SENSE_THRESHOLD_MIN        = -127;
    public static final long MIN_CCA_SENSE_THRESHOLD_MIN           = -127L;
    public static final long MAX_CCA_SENSE_THRESHOLD_MIN           = 127L;

    /**
     * constant values for ccaSenseThresholdMax
     */
    public static final int DEFAULT_CCA_SENSE_THRESHOLD_MAX        = 127;
    public static final long MIN_CCA_SENSE_THRESHOLD_MAX           = -127L;
    public static final long MAX_CCA_SENSE_THRESHOLD_MAX           = 127L;

    /**
     * constant values for ccaSenseThresholdCurr
     */
    public static final int DEFAULT_CCA_SENSE_THRESHOLD_CURR       = -65;
    public static final long MIN_CCA_SENSE_THRESHOLD_CURR          = -127L;
    public static final long MAX_CCA_SENSE_THRESHOLD_CURR          = 127L;

    /**
     * constant values for transmitPowerLevelMin
     */
    public static final int DEFAULT_TRANSMIT_POWER_LEVEL_MIN       = -127;
    public static final long MIN_TRANSMIT_POWER_LEVEL_MIN          = -127L;
    public static final long MAX_TRANSMIT_POWER_LEVEL_MIN          = 127L;

    /**
     * constant values for transmitPowerLevelMax
     */
    public static final int DEFAULT_TRANSMIT_POWER_LEVEL_MAX       = 127;
    public static final long MIN_TRANSMIT_POWER_LEVEL_MAX          = -127L;
    public static final long MAX_TRANSMIT_POWER_LEVEL_MAX          = 127L;

    /**
     * constant values for transmitPowerLevelCurr
     */
    public static final int DEFAULT_TRANSMIT_POWER_LEVEL_CURR      = 10;
    /**
     * The default current transmit power of 10 lies inside the default -127 to 127 range, as do
     * the -65 rx and cca defaults, so a freshly built object passes the min, max and current
     * checks in RrmConfig.validate.
     */
    public static final long MIN_TRANSMIT_POWER_LEVEL_CURR         = -127L;
    public static final long MAX_TRANSMIT_POWER_LEVEL_CURR         = 127L;

    /**
     * constant values for dcaChannelWidth
     */
    public static final int ENUM_DCA_CHANNEL_WIDTH_20_MHZ          = 1;
    public static final int ENUM_DCA_CHANNEL_WIDTH_40_MHZ          = 2;
    /**
     * dcaChannelWidth codes are 1 and 2; its field starts at 0, outside both.
     */
    public static final int ENUM_DCA_CHANNEL_WIDTH__COUNT          = 2;

    /** default value for ifType */
    protected int ifType = 0;
    /** default value for picoCellMode */
    protected int picoCellMode = ENUM_PICO_CELL_MODE_DISABLE;
    /** default value for rxSenseThresholdMin */
    protected int rxSenseThresholdMin = DEFAULT_RX_SENSE_THRESHOLD_MIN;
    /** default value for rxSenseThresholdMax */
    protected int rxSenseThresholdMax = DEFAULT_RX_SENSE_THRESHOLD_MAX;
    /** default value for rxSenseThresholdCurr */
    protected int rxSenseThresholdCurr = DEFAULT_RX_SENSE_THRESHOLD_CURR;
    /** default value for ccaSenseThresholdMin */
    protected int ccaSenseThresholdMin = DEFAULT_CCA_SENSE_THRESHOLD_MIN;
    /** default value for ccaSenseThresholdMax */
    protected int ccaSenseThresholdMax = DEFAULT_CCA_SENSE_THRESHOLD_MAX;
    /** default value for ccaSenseThresholdCurr */
    protected int ccaSenseThresholdCurr = DEFAULT_CCA_SENSE_THRESHOLD_CURR;
    /** default value for transmitPowerLevelMin */
    protected int transmitPowerLevelMin = DEFAULT_TRANSMIT_POWER_LEVEL_MIN;
    /** default value for transmitPowerLevelMax */
    protected int transmitPowerLevelMax = DEFAULT_TRANSMIT_POWER_LEVEL_MAX;
    /** default value for transmitPowerLevelCurr */
    protected int transmitPowerLevelCurr = DEFAULT_TRANSMIT_POWER_LEVEL_CURR;
    /** default value for dcaChannelWidth */
    protected int dcaChannelWidth = 0;

    /**
     * Property-name strings equal to the field names; RrmConfig.getFieldNames removes the nine
     * threshold names by these constants, and lookupTemplateObject uses IF_TYPE as its query key.
     */
    public static final String IF_TYPE = "ifType";
	public static final String PICO_CELL_MODE = "picoCellMode";
	public static final String RX_SENSE_THRESHOLD_MIN = "rxSenseThresholdMin";
	public static final String RX_SENSE_THRESHOLD_MAX = "rxSenseThresholdMax";
	public static final String RX_SENSE_THRESHOLD_CURR = "rxSenseThresholdCurr";
	public static final String CCA_SENSE_THRESHOLD_MIN = "ccaSenseThresholdMin";
	public static final String CCA_SENSE_THRESHOLD_MAX = "ccaSenseThresholdMax";
	public static final String CCA_SENSE_THRESHOLD_CURR = "ccaSenseThresholdCurr";
	public static final String TRANSMIT_POWER_LEVEL_MIN = "transmitPowerLevelMin";
	public static final String TRANSMIT_POWER_LEVEL_MAX = "transmitPowerLevelMax";
	public static final String TRANSMIT_POWER_LEVEL_CURR = "transmitPowerLevelCurr";
	public static final String DCA_CHANNEL_WIDTH = "dcaChannelWidth";
	
    /**
     * Reports RrmConfig as the entity class for this abstract generated base.
     */
    public Class<?> getEntityClass()
    {
      return RrmConfig.class;
    }

    /**
     * ifType feeds both the error-message label and the template lookup key.
     */
    public  int getIfType()
    {
      return ifType;
    }
    public  void setIfType(int _val)
    {
      ifType = _val;
    }
    public  int getPicoCellMode()
    {
      return picoCellMode;
    }
    /**
     * Stores any int; RrmConfig.getFieldNames compares it only against value 3.
     */
    public  void setPicoCellMode(int _val)
    {
      picoCellMode = _val;
    }
    public  int getRxSenseThresholdMin()
    {
      return rxSenseThresholdMin;
    }
    public  void setRxSenseThresholdMin(int _val)
    {
      rxSenseThresholdMin = _val;
    }
    public  int getRxSenseThresholdMax()
    {
      return rxSenseThresholdMax;
    }
    public  void setRxSenseThresholdMax(int _val)
    {
      rxSenseThresholdMax = _val;
    }
    public  int getRxSenseThresholdCurr()
    {
      return rxSenseThresholdCurr;
    }
    public  void setRxSenseThresholdCurr(int _val)
    {
      rxSenseThresholdCurr = _val;
    }
    public  int getCcaSenseThresholdMin()
    {
      return ccaSenseThresholdMin;
    }
    public  void setCcaSenseThresholdMin(int _val)
    {
      ccaSenseThresholdMin = _val;
    }
    public  int getCcaSenseThresholdMax()
    {
      return ccaSenseThresholdMax;
    }
    public  void setCcaSenseThresholdMax(int _val)
    {
      ccaSenseThresholdMax = _val;
    }
    public  int getCcaSenseThresholdCurr()
    {
      return ccaSenseThresholdCurr;
    }
    public  void setCcaSenseThresholdCurr(int _val)
    {
      ccaSenseThresholdCurr = _val;
    }
    public  int getTransmitPowerLevelMin()
    {
      return transmitPowerLevelMin;
    }
    public  void setTransmitPowerLevelMin(int _val)
    {
      transmitPowerLevelMin = _val;
    }
    public  int getTransmitPowerLevelMax()
    {
      return transmitPowerLevelMax;
    }
    public  void setTransmitPowerLevelMax(int _val)
    {
      transmitPowerLevelMax = _val;
    }
    public  int getTransmitPowerLevelCurr()
    {
      return transmitPowerLevelCurr;
    }
    public  void setTransmitPowerLevelCurr(int _val)
    {
      transmitPowerLevelCurr = _val;
    }
    /**
     * Unlike the other fields, dcaChannelWidth is neither copied into templates nor compared by
     * compliesWith.
     */
    public  int getDcaChannelWidth() {
        return dcaChannelWidth;
    }
    public  void setDcaChannelWidth(int dcaChannelWidth) {
        this.dcaChannelWidth = dcaChannelWidth;
    }
    
    /**
     *  Implement this to propagate partition mask down the memory tree
     */
    public void propagatePartitionMask( PartitionMask mask ) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The superclass runs first, then this object's own mask is set and the object is saved
        // through the ObjectManager singleton.
        super.propagatePartitionMask(mask);
        setPartitionMask(mask);
        RrmConfigCG unmanaged = (RrmConfigCG) (ObjectManager.getInstance().saveObject(this));
    }


    /**
     *  getObjectName - return a very short name to identify this object in an error message
     */
      public String getObjectName()
      {
        // The label is "RRM Configuration ", the device address, a slash and the numeric ifType;
        // for ifType 2 it ends in "/2".
        StringBuilder buffer = new StringBuilder();
        buffer.append( "RRM Configuration " );
        buffer.append( getDeviceIpAddress() );
        buffer.append( "/" + getIfType() );
        return buffer.toString();
      }

    /**
     *  compliesWith - return true if attributes of this object comply with attributes of the template passed in
     */
      public boolean compliesWith( TemplateObject object )
                      {
                      	// A null or non-RrmConfigTemplate argument fails the instanceof test and
                      	// yields false rather than an exception.
                      	if ( !(object instanceof RrmConfigTemplate) ) return false;
                      	RrmConfigTemplate template = (RrmConfigTemplate)object;
                        // Fields are compared in declaration order, and the first difference
                        // returns false; for example, an instance with transmitPowerLevelCurr 12
                        // against a template with 10 fails on the last check even when everything
                        // else matches.
                        if( template.getIfType() != getIfType() ) return false;
                        if( template.getPicoCellMode() != getPicoCellMode() ) return false;
                        if( template.getRxSenseThresholdMin() != getRxSenseThresholdMin() ) return false;
                        if( template.getRxSenseThresholdMax() != getRxSenseThresholdMax() ) return false;
                        if( template.getRxSenseThresholdCurr() != getRxSenseThresholdCurr() ) return false;
                        if( template.getCcaSenseThresholdMin() != getCcaSenseThresholdMin() ) return false;
                        if( template.getCcaSenseThresholdMax() != getCcaSenseThresholdMax() ) return false;
                        if( template.getCcaSenseThresholdCurr() != getCcaSenseThresholdCurr() ) return false;
                        if( template.getTransmitPowerLevelMin() != getTransmitPowerLevelMin() ) return false;
                        if( template.getTransmitPowerLevelMax() != getTransmitPowerLevelMax() ) return false;
                        if( template.getTransmitPowerLevelCurr() != getTransmitPowerLevelCurr() ) return false;

                        // All eleven fields matched; instances that differ only in dcaChannelWidth
                        // still comply.
                        return true;
                      }

    /**
     *  lookupTemplateObject - default implementation of method that looks up a template
     *      of the appropriate class that matches the values passed in as attributes of this instance
     */
      protected TemplateObject lookupTemplateObject() throws InternalException
      {
      	// unNullables holds the equality keys, here only ifType; nullables stays empty, so the
      	// loop below adds no isNull terms.
      	Properties unNullables = new Properties();
      	Collection nullables = new ArrayList();
      	unNullables.put( RrmConfig.IF_TYPE, new Integer(getIfType() ));

        // All terms added to the list are combined with AND against RrmConfigTemplate.
        QueryCriteria    c = new QueryCriteria( RrmConfigTemplate.class );
        ExpressionList   list = Exprs.andList();
        Iterator         i = nullables.iterator();
        while( i.hasNext() )
        {
          String fieldname = (String)i.next();
          list.add( Exprs.isNull( fieldname ) );
        }
        // unNullables always holds the ifType entry by this point, so the allEq term is always
        // added.
        if( !unNullables.isEmpty() )
          list.add( Exprs.allEq( unNullables ) );
        // Templates named FILLER_TEMPLATE are excluded from the match.
        list.add( Exprs.ne( "templateName", "FILLER_TEMPLATE" ) );
        c.setExpression( list );

        ConfigurationService  cs = ConfigurationService.getInstance();
        List                  templates = cs.getObjectsByQuery( c );
        // No match yields null; with several matches the first element of the returned list is
        // taken, so which one wins depends on the order ConfigurationService returns them in.
        if( templates.isEmpty() )
        {
          return null;
        }
        return (TemplateObject)templates.get(0);
      }

    /**
     *  buildTemplateObject - default implementation of method that returns a template of the
     *      appropriate class that has all the values passedin as attributes of this instance
     */
      protected TemplateObject buildTemplateObject()
      {
        // The new template is built in memory only; this method gives it no name or partition and
        // does not save it.
        RrmConfigTemplate newObject = new RrmConfigTemplate();

        newObject.setIfType( getIfType() );
        newObject.setPicoCellMode( getPicoCellMode() );
        newObject.setRxSenseThresholdMin( getRxSenseThresholdMin() );
        newObject.setRxSenseThresholdMax( getRxSenseThresholdMax() );
        newObject.setRxSenseThresholdCurr( getRxSenseThresholdCurr() );
        newObject.setCcaSenseThresholdMin( getCcaSenseThresholdMin() );
        newObject.setCcaSenseThresholdMax( getCcaSenseThresholdMax() );
        newObject.setCcaSenseThresholdCurr( getCcaSenseThresholdCurr() );
        newObject.setTransmitPowerLevelMin( getTransmitPowerLevelMin() );
        newObject.setTransmitPowerLevelMax( getTransmitPowerLevelMax() );
        // dcaChannelWidth is not copied, so the new template keeps its own value for that field.
        newObject.setTransmitPowerLevelCurr( getTransmitPowerLevelCurr() );

        return newObject;
      }
}
