/*
 * Restricts applying an event-driven RRM config template to switches whose SiConfig has CleanAir
 * enabled for the chosen band. The four-argument applyTemplate records the radio type on the
 * instance and then delegates to the superclass. validateCreateOrApplyInstance reads that recorded
 * field to pick which SiConfig band to check. A disabled setting produces an invalid
 * ValidationResult, while a missing SiConfig raises InternalException.
 */
package com.cisco.server.managedobjects.global;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

public class EventDrivenRrmConfigTemplate extends EventDrivenRrmConfigTemplateCG {
    /**
     * This field is assigned only by the four-argument applyTemplate. Otherwise it keeps the last
     * value set, or 0 by default, and it is shared by every later validation on this instance.
     */
    private int radioType;

    /**
     * validateCreateOrApplyInstance - the template can only be applied when
     * CleanAir is enabled for the radio band on the switch
     * @param switchDevice
     * @return the validation result
     * @throws com.cisco.server.common.errors.InternalException
     */
    protected ValidationResult validateCreateOrApplyInstance(Switch switchDevice) throws InternalException {

    	ValidationResult validResult = super.validateCreateOrApplyInstance(switchDevice);
    	// When the superclass rejects, its result is replaced by a fresh invalid result with code
    	// 5, and the SiConfig query is skipped entirely.
    	if(!validResult.valid){
    		validResult = new ValidationResult();
    		validResult.valid = false;
    		validResult.setResult(5);
    	}else{
        QueryCriteria criteria = new QueryCriteria(SiConfig.class);
        criteria.setExpression(Exprs.eq("lazyParent", switchDevice));
        // A radioType of 1 checks the DOT11N_2_4 SiConfig. Any other value, including the default
        // 0, checks DOT11N_5.
        if(radioType == 1) {
            criteria.setExpression(Exprs.eq("lazyParent", switchDevice).and(Exprs.eq("radioBand", SiConfig.ENUM_RADIO_BAND_DOT11N_2_4)));
        } else {
            criteria.setExpression(Exprs.eq("lazyParent", switchDevice).and(Exprs.eq("radioBand", SiConfig.ENUM_RADIO_BAND_DOT11N_5)));
        }
        try {
            SiConfig config = (SiConfig)ConfigurationService.getInstance().getObjectByKeyQuery(criteria);
            // Disabled CleanAir marks the superclass's result invalid with code 3 and the reason
            // key, rather than throwing.
            if (!config.getSiEnable()) {
                validResult.valid = false;
                validResult.setResult(3);
                validResult.setReason("errors.MO-10102.eventDriverRrmCleanAirDisabled");
            }
        } catch (ObjectNotFoundException oe) {
            // A missing SiConfig is logged twice and converted into InternalException, so no
            // ValidationResult is returned in that case.
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "validateCreateOrApplyInstance", oe);
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Exception during validateCreateOrApplyInstance", oe);
            throw new InternalException("COMMON-11", new Object[] {
                toIdString() }, oe);
        }
    	}
        return validResult;
    }
    
    public OperationResult applyTemplate(List switches, boolean applyToRunningConfig, boolean asyncOp, int radioType) throws InternalException, PartialOperationException {
        // The value must be stored before delegating so that validation during the superclass
        // apply sees this call's band. It stays on the instance afterwards.
        this.radioType = radioType;
        return super.applyTemplate(switches,applyToRunningConfig,asyncOp);
    }
}
