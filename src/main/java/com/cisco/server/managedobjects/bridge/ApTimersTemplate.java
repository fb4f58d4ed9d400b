/*
 * Checks the heart-timer timeout against a range before an ApTimers template is created on or
 * applied to a Switch. Switch type 13 accepts 10 to 15 and every other switch 1 to 10. The check
 * only applies while the heart timer is enabled.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;

public class ApTimersTemplate extends ApTimersTemplateCG {


    /**
     * Default constructor
     */
    public ApTimersTemplate() {
        super();
    }

	/**
	 * All bounds are inclusive; for example, a timeout of 12 passes on switch type 13 but fails
	 * elsewhere because 12 > 10.
	 */
	private static final long MAX_TIMEOUT = 10;
	private static final long MIN_TIMEOUT = 1;
	private static final long MIN_TIMEOUT_TALWAR = 10;
	private static final long MAX_TIMEOUT_TALWAR = 15;

    /**
     * @see com.cisco.server.managedobjects.common.TemplateObject#validateCreateOrApplyInstance(Switch)
     */
    protected ValidationResult validateCreateOrApplyInstance(Switch sw) throws InternalException{
        ValidationResult validationResult = super.validateCreateOrApplyInstance(sw);
		// A failure from the superclass is returned unchanged, so its reason takes precedence over
		// the range checks.
		if(!validationResult.valid){
			return validationResult;
		} else if(sw.getSwitchType() == Switch.ENUM_SWITCH_TYPE_TALWAR){
			// switch type 13 uses the Talwar timeout range
			if (this.getApHbHeartTimerEnabled()
				&& (this.getApHbHeartTimerTimeout() < MIN_TIMEOUT_TALWAR
				|| this.getApHbHeartTimerTimeout() > MAX_TIMEOUT_TALWAR)) {
				// Failure sets result 3 with a reason key that belongs only to the switch-type-13
				// range.
				validationResult.valid = false;
				validationResult.setReason("errors.ApTimers.MinMax.Talwar");
				validationResult.setResult(3);
				return validationResult;
			}
		} else if(this.getApHbHeartTimerEnabled() && (this.getApHbHeartTimerTimeout() < MIN_TIMEOUT || this.getApHbHeartTimerTimeout() > MAX_TIMEOUT)){
			// A disabled heart timer skips this branch, so any timeout value passes while the
			// timer is off.
			validationResult.valid = false;
			validationResult.setReason("errors.ApTimers.MinMax");
			validationResult.setResult(3);
			return validationResult;
		}

        return validationResult;
    }
}
