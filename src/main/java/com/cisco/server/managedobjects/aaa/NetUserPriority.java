package com.cisco.server.managedobjects.aaa;

import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

/**
 * The network user authentication priority order of a controller, as a template instance. It has no value of its own on the controller: its order rows
 * (NetUserPriorityOrder, kept under the controller) are what is read from the controller and audited.
 */
public class NetUserPriority extends NetUserPriorityCG {

    /** A copy holding the controller's order rows. */
    @Override
    public DeviceObject getPropertiesFromDevice() throws ObjectNotFoundException, InvalidArgumentException,
            IllegalOperationException, DeviceUnreachableException, SnmpOperationException, InternalException {
        return AuthOrders.holding(new NetUserPriority(), this, NetUserPriorityOrder.CLASSNAME,
                ConfigurationService.getInstance().getChildrenObjectsFromDevice(this, NetUserPriorityOrder.CLASSNAME));
    }

    /**
     * Also audits the order rows of the template (without one, those stored for the controller)
     * against the controller's.
     */
    @Override
    protected void audit(DeviceObject deviceObject, String path, List<AuditAttrDifferences> differences,
            boolean withSourceObjectAttrs, String parentClassOfOwner, boolean skipTransientFields)
            throws InternalException {
        super.audit(deviceObject, path, differences, withSourceObjectAttrs, parentClassOfOwner, skipTransientFields);
        List orders = null;
        if (getTemplate() instanceof NetUserPriorityTemplate) {
            orders = new ArrayList();
            for (ManagedObject order : ((NetUserPriorityTemplate) getTemplate()).getNetUserPriorityOrderTemplates()) {
                orders.add(((NetUserPriorityOrderTemplate) order).createInstanceForContainer((Switch) getParent()));
            }
        }
        AuthOrders.audit(this, new NetUserPriority(), orders, NetUserPriorityOrder.CLASSNAME, deviceObject, path, differences);
    }
}
