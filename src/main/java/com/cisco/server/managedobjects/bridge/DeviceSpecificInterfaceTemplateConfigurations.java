/*
 * Removes the stored interface template settings that belong to one controller.
 * RemoveForControllerId builds a query on the CONTROLLER_ID property, takes the matching records
 * from ConfigurationService and hands the whole list to a single deleteObjects call. All other
 * members come through DeviceSpecificInterfaceTemplateConfigurationsCG.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

public class DeviceSpecificInterfaceTemplateConfigurations extends DeviceSpecificInterfaceTemplateConfigurationsCG {

    /**
     * Deletes the interface template settings stored for the controller with this object id.
     */
    public static void RemoveForControllerId(long controllerId)
            throws InternalException, ObjectNotFoundException, ValidationException {
        QueryCriteria criteria = new QueryCriteria(DeviceSpecificInterfaceTemplateConfigurations.class)
            .setExpression(Exprs.eq(CONTROLLER_ID, controllerId));
        List configurations = ConfigurationService.getInstance().getObjectsByQuery(criteria);
        // When no record matches, deleteObjects is never called, so an id with no stored settings
        // leaves the store untouched.
        if (!configurations.isEmpty()) {
            ConfigurationService.getInstance().deleteObjects(configurations);
        }
    }
}
