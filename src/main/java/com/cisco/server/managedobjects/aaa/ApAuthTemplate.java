/*
 * Decides which switches can take an AP authorization template, adds a database-capacity check to
 * the create/apply validation, and handles partial failures when the template is removed.
 * isApplicableContainer filters candidate switches by certificate type, switch type and product
 * version. validateCreateOrApplyInstance builds on the superclass result. removeTemplate defers to
 * the superclass and only steps in when that call throws PartialOperationException.
 */
package com.cisco.server.managedobjects.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.server.common.DeviceDBOperation;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.services.ConfigurationService;

public class ApAuthTemplate extends ApAuthTemplateCG {

  /**
   * Lowest product version a switch may report for a LOCSSC or LOCMIC template to apply to it; a
   * lower version fails the check in isApplicableContainer.
   */
  private static final AesVersion DCUBED = new AesVersion("4.2.39.0");

  @Override
  public boolean isApplicableContainer(ConfigurationService configService, Switch container){

    int switchType = container.getSwitchType();
    int certType = getCertType();
    boolean SSCcertType = (certType == ENUM_CERT_TYPE_SSC || certType == ENUM_CERT_TYPE_LOCSSC );
    // switch types that accept self-signed certificates
    boolean validSwitchForSSC = (switchType == Switch.ENUM_SWITCH_TYPE_BRANCH_OFFICE ||
                                 switchType == Switch.ENUM_SWITCH_TYPE_HIGH_CPU ||
                                 switchType == Switch.ENUM_SWITCH_TYPE_CAT6_K_HIGH_CPU_BLADE ||
                                 switchType == Switch.ENUM_SWITCH_TYPE_WS_C3750_G_24_PS ||
                                 switchType == Switch.ENUM_SWITCH_TYPE_NMWLC6 ||
                                 switchType == Switch.ENUM_SWITCH_TYPE_WLC2106 ||
                                 switchType == Switch.ENUM_SWITCH_TYPE_NMEWLC ||
                                 switchType == Switch.ENUM_SWITCH_TYPE_TALWAR);
    if (SSCcertType) {
      if(!validSwitchForSSC) {
        return false;
      }
    }

    if(certType == ENUM_CERT_TYPE_LOCSSC || certType == ENUM_CERT_TYPE_LOCMIC){
      AesVersion switchVersion = new AesVersion(container.getProductVersion());
      if(switchVersion.compareTo(DCUBED)<0){
        return false;
      }
    }
    return true;
  }
  
  /**
   * Starts from the superclass result and can only turn it invalid, never valid. A full AAA
   * database overrides a result that was otherwise valid.
   */
  @Override
  protected ValidationResult validateCreateOrApplyInstance(Switch container) throws InternalException {
      ValidationResult result = super.validateCreateOrApplyInstance(container);
      if(DeviceDBOperation.isAAADatabaseFull(container)) {
        result.valid = false;
		result.setReason("errors.MO-168.aaaDatabaseSizeExceeded");
		result.setResult(3);
		}
      	return result;
      }

  /**
   * When only some devices were reached, a whole-template removal (objectIdsToDelete null) of a
   * LOCSSC or LOCMIC template still deletes the template and returns the partial result. Every
   * other partial failure is rethrown unchanged.
   */
  @Override
  public OperationResult removeTemplate(Partition partition, boolean deleteObjects,
	       long[] objectIdsToDelete) throws InternalException, PartialOperationException,
	       IllegalOperationException, ObjectNotFoundException, ValidationException 
  { 
	  try {
	      return super.removeTemplate(partition, deleteObjects, objectIdsToDelete);
	  } catch (PartialOperationException ppe) {
	      AesLogImpl.getInstance().info(AesLog.LOG_LOCATION,
	                                    "Partial Provision Exception occured while deleting AP/MSE auth template due to device unreachable " + ppe.toString());

	      OperationResult result = ppe.result;
	      int certType = getCertType();
	      if(objectIdsToDelete == null && (certType == ENUM_CERT_TYPE_LOCSSC || certType == ENUM_CERT_TYPE_LOCMIC)) {
	      // delete the template as well
	      AesLogImpl.getInstance().info(AesLog.LOG_LOCATION,
	                                    "Deleting the AP/MSE Auth template " + getApMacAddress());
	      ConfigurationService configService = ConfigurationService.getInstance();
	      // The delete goes through the object that getOriginalObject returns for this template,
	      // not through this instance directly.
	      configService.deleteObject(configService.getOriginalObject(this));   
	     } else {
	    	 // Propagate the exception up the container in all the other cases
	    	 throw ppe;
	     }
	      return result;
	  }
  }
}
