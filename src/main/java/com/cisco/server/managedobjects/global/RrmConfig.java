/*
 * Adds create and update validation to the generated RRM configuration instance, and trims its
 * field list by pico cell mode. Both validate hooks run the superclass check first and then
 * validate. validate checks threshold ordering, counts enabled radio configs on the same device
 * through ConfigurationService, and, for pico cell changes, requires the device's Switching record
 * to exist with load balancing not set to 1. The modifyingPicoCellConfiguration flag is true by
 * default and changed only through its setter. It decides whether the threshold and load-balancing
 * checks run and which error key is raised, so callers must set it before validation.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.bridge.Switching;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.Collection;

public class RrmConfig extends RrmConfigCG
{
    /*
     * modifyingPicoCellConfiguration is used to decide whether this is a pico cell modification
     * we need to ignore dot11 network state if the mode is disable.
     */
    private boolean modifyingPicoCellConfiguration = true;
    
    /**
     * Always returns null, so no RRM template is discovered for any partition.
     */
    public TemplateObject discoverTemplate(Partition partition) throws InternalException {
        //no need to discover rrm config template in current design
        return  null;
    }
 
    /**
     * We overload this method to customize the data in the fieldNames attributes. All reference to changing field
     * names in this class should appear in this method.
     * 
     */
    @SuppressWarnings("unchecked")
    public Collection getFieldNames() {
        // The nine min, max and current threshold names are removed for every mode except pico
        // cell V2 (value 3); for example, DISABLE (1) and V1 (2) both lose them, while V2 keeps
        // the full superclass list.
        Collection fieldNames = super.getFieldNames();
        if (getPicoCellMode() != ENUM_PICO_CELL_MODE_PICO_CELL_V2) {
            //these attributes are only shown in pico cell V2 mode
            fieldNames.remove(RX_SENSE_THRESHOLD_MIN);
            fieldNames.remove(RX_SENSE_THRESHOLD_MAX);
            fieldNames.remove(RX_SENSE_THRESHOLD_CURR);
            
            fieldNames.remove(CCA_SENSE_THRESHOLD_MIN);
            fieldNames.remove(CCA_SENSE_THRESHOLD_MAX);
            fieldNames.remove(CCA_SENSE_THRESHOLD_CURR);

            fieldNames.remove(TRANSMIT_POWER_LEVEL_MIN);
            fieldNames.remove(TRANSMIT_POWER_LEVEL_MAX);
            fieldNames.remove(TRANSMIT_POWER_LEVEL_CURR);
        }
        return fieldNames;
    }
    
    /**
     * Superclass checks run before the RRM checks, so a superclass ValidationException is reported
     * first.
     */
    @Override
    public void validateForCreate() throws ValidationException, InternalException {
        super.validateForCreate();
        validate();
    }

    @Override
    public void validateForUpdate() throws ValidationException, InternalException {
        super.validateForUpdate();
        validate();
    }
    
    /*
     * validate modifying is not allowed when dot11 radio or network is enabled.
     * If pico cell is enabled, more validations should be added for different attributes.
     */
    private void validate() throws ValidationException, InternalException {
        // With the flag false, no threshold bound is checked and only the radio-state query below
        // runs, whatever picoCellMode holds.
        if (modifyingPicoCellConfiguration) {
            // Each min must not exceed its max, and equal values pass; the pairs are tested rx,
            // cca, then transmit, and the first failure stops validation.
            if (getRxSenseThresholdMin() > getRxSenseThresholdMax()) {
                throw new ValidationException("errors.MO-108.rxSenseThresholdBounds", 
                        new Object[] { new Integer(getRxSenseThresholdMin()), new Integer(getRxSenseThresholdMax()) });
            }
            if (getCcaSenseThresholdMin() > getCcaSenseThresholdMax()) {
                throw new ValidationException("errors.MO-109.ccaSenseThresholdBounds", 
                        new Object[] { new Integer(getCcaSenseThresholdMin()), new Integer(getCcaSenseThresholdMax()) });
            }
            if (getTransmitPowerLevelMin() > getTransmitPowerLevelMax()) {
                throw new ValidationException("errors.MO-110.transmitPowerLevelBounds", 
                        new Object[] { new Integer(getTransmitPowerLevelMin()), new Integer(getTransmitPowerLevelMax()) });
            }
            
            // Each current value must lie inclusively between its own min and max. For example,
            // with rx min -70 and max -60, a current value of -65 or -60 passes, while -55 throws
            // MO-111 with arguments -55, -70, -60.
            if (getRxSenseThresholdCurr() < getRxSenseThresholdMin() || getRxSenseThresholdCurr() > getRxSenseThresholdMax()) {
                throw new ValidationException("errors.MO-111.rxSenseThresholdCurr", 
                        new Object[] { new Integer(getRxSenseThresholdCurr()), new Integer(getRxSenseThresholdMin()), new Integer(getRxSenseThresholdMax()) });
            }
            if (getCcaSenseThresholdCurr() < getCcaSenseThresholdMin() || getCcaSenseThresholdCurr() > getCcaSenseThresholdMax()) {
                throw new ValidationException("errors.MO-112.ccaSenseThresholdCurr", 
                        new Object[] { new Integer(getCcaSenseThresholdCurr()), new Integer(getCcaSenseThresholdMin()), new Integer(getCcaSenseThresholdMax()) });
            }
            if (getTransmitPowerLevelCurr() < getTransmitPowerLevelMin() || getTransmitPowerLevelCurr() > getTransmitPowerLevelMax()) {
                throw new ValidationException("errors.MO-113.transmitPowerLevelCurr", 
                        new Object[] { new Integer(getTransmitPowerLevelCurr()), new Integer(getTransmitPowerLevelMin()), new Integer(getTransmitPowerLevelMax()) });
            }
        }
        // The switch picks which radio config class to count on this device; both accepted types
        // test adminStatus 1 and differ only in class and fallback error key.
        ConfigurationService cs = ConfigurationService.getInstance();
        
        QueryCriteria criteria = null;
        String attributeName = null;
        Object attributeValue =null;
        String key = null;
        // Any other ifType, including ENUM_IF_TYPE_UWB (3) and the field default 0, is rejected
        // with MO-115 before a query is built, so criteria is never null past the switch.
        switch (getIfType())
        {
            case ENUM_IF_TYPE_DOT11BG :
                criteria = new QueryCriteria(Dot11bConfig.class);
                attributeName = "adminStatus";
                attributeValue = new Integer(1);
                key = "errors.MO-152.dot11bEnabledDot11DcaCannotChange";
                break;

            case ENUM_IF_TYPE_DOT11A : 
                criteria = new QueryCriteria(Dot11aConfig.class);
                attributeName = "adminStatus";
                attributeValue = new Integer(1);
                key = "errors.MO-153.dot11aEnabledDot11DcaCannotChange";
                break;
           default:
               throw new ValidationException("errors.MO-115.rrmUnrecognizedIfType");
               
        }
        // Restricts the count to configs with this object's deviceIpAddress and adminStatus 1.
        criteria.setExpression(
               Exprs.eq("deviceIpAddress", getDeviceIpAddress())
               .and(Exprs.eq(attributeName, attributeValue)));
        // Any matching config blocks the change; a pico cell modification reports MO-114,
        // otherwise the band-specific key chosen in the switch is used.
        if (cs.getObjectCount(criteria) != 0) { 
            if (modifyingPicoCellConfiguration) {
                throw new ValidationException("errors.MO-114.picocellNetworkAdminStatusCheck");
            } else {
                throw new ValidationException(key);
            }
        }
        // Pico cell cannot be supported in aggressive load balancing mode
        // validate if aggressive load balancing is enabled
        if (modifyingPicoCellConfiguration)
        {
            // The Switching record is looked up by the same deviceIpAddress; if it is absent, an
            // InternalException is thrown rather than a validation error.
            QueryCriteria qc = new QueryCriteria(Switching.class)
            .setExpression(Exprs
                    .eq("deviceIpAddress", getDeviceIpAddress()));
            Switching sw = null;
            try
            {
                sw = (Switching) cs.getObjectByKeyQuery(qc);
            }
            catch (ObjectNotFoundException onfe)
            {
                //shouldn't happen
                throw new InternalException("COMMON-1") ;
            }      
            // A loadBalancing value of 1 rejects the change, with the device address as the
            // message argument.
            if (sw.getLoadBalancing() == Switching.ENUM_LOAD_BALANCING_ENABLE)
            {
                throw new ValidationException("errors.MO-10030.aggressiveLoadBalancingEnabled", 
                         new String[] { getDeviceIpAddress() });
            }
        }
    }   


    /**
     * Clearing this flag moves validate onto the non-pico path; the value stays on the object for
     * every later validation until it is set again.
     */
    public void setModifyingPicoCellConfiguration(
            boolean modifyingPicoCellConfiguration) {
        this.modifyingPicoCellConfiguration = modifyingPicoCellConfiguration;
    }
}
