package com.cisco.server.managedobjects.aaa;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.report.AuditAttrDifferences;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

/**
 * What MgmtUserAuth and NetUserPriority share: neither has a value of its own on the controller,
 * so their order rows (kept under the controller) are read from the controller and audited in
 * their place.
 */
final class AuthOrders {

    private AuthOrders() {
    }

    /** The bean-only copy of the owner holding the given order rows. */
    static <T extends DeviceObject> T holding(T copy, DeviceObject owner, String orderClass, List orders) {
        copy.setDeviceIpAddress(owner.getDeviceIpAddress());
        copy.setBeanOnly(true);
        copy.setChildren(orderClass, orders);
        return copy;
    }

    /**
     * Audits the order rows the owner's template makes (null without a template: those stored for
     * the controller) against the controller's.
     */
    static void audit(DeviceObject owner, DeviceObject expectedCopy, List templateOrders, String orderClass,
            DeviceObject deviceObject, String path, List<AuditAttrDifferences> differences) throws InternalException {
        List orders = templateOrders != null ? templateOrders
                : ConfigurationService.getInstance().getChildrenObjects(owner.getParent(), orderClass);
        holding(expectedCopy, owner, orderClass, orders).auditManagedChildClass(deviceObject, path, differences,
                MetadataRepository.getClassMetadata(owner.getMetadataClassname()), orderClass);
    }
}
