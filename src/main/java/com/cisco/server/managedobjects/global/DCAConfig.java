/*
 * DCA channel configuration for a controller. Before the inherited validation runs, each update is
 * checked against the admin state of the sibling Dot11a and Dot11b configurations.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.services.ConfigurationService;

public class DCAConfig extends DCAConfigCG {
	
	/**
	 * This suffix is appended to the parent id in the error raised when either radio configuration
	 * is missing.
	 */
	private static final String DOT11AB_CONFIG = "Dot11a/bConfig";
	
	public DCAConfig()
	{
		super();
	}
	
    //Rejects the update while the radio band of this DCA configuration is enabled.
    @Override
	public void validateForUpdate() throws ValidationException, InternalException
    {   
    	ConfigurationService configService;    	
    	Dot11aConfig dot11AConfig = null;
    	Dot11bConfig dot11BConfig = null;
 		
    	configService = ConfigurationService.getInstance();
 		try{
			// Both configurations are fetched for every update. A missing one therefore fails even
			// an update on the other band, with InternalException "COMMON-11".
			dot11AConfig = (Dot11aConfig) configService.getChildObject(this.getParent(),
					"Dot11aConfig");
			dot11BConfig = (Dot11bConfig) configService.getChildObject(this.getParent(),
					"Dot11bConfig");
 		}catch(ObjectNotFoundException ex){
 			throw new InternalException("COMMON-11",
 					new Object[] {this.getParent().toIdString() + DOT11AB_CONFIG});
 		}

		// Here we are restricting user to modify 802.11a DCA channels if it
		// is already enabled and conversely to 802.11B.
	    if ( this.getRadioIfType() == DCAConfig.ENUM_RADIO_IF_TYPE_DOT11A) {
	    	// Admin status 1 blocks the update. A radio type of UWB, or the default 0, skips both
	    	// checks.
	    	if(dot11AConfig.getAdminStatus() == Dot11aConfig.ENUM_ADMIN_STATUS_ENABLE){
				throw new ValidationException("errors.MO-153.dot11aEnabledDot11DcaCannotChange");
			}    	
		} 
		else if ( this.getRadioIfType() == DCAConfig.ENUM_RADIO_IF_TYPE_DOT11BG) {
	    	if(dot11BConfig.getAdminStatus() == Dot11bConfig.ENUM_ADMIN_STATUS_ENABLE){
				throw new ValidationException("errors.MO-152.dot11bEnabledDot11DcaCannotChange");
			}
		}	
        // Reached only when none of the checks above threw.
        super.validateForUpdate();    
    }
  
}
