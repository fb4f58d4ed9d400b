/*
 * Concrete QoS profile that always works at PartitionMask.ALL_ONES: template discovery and mask
 * propagation both replace whatever mask they would otherwise use with ALL_ONES.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.common.TemplateObject;

public class QosProfile extends QosProfileCG {
    
    /**
     * Constructor
     */
    public QosProfile() {
        super();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public TemplateObject discoverTemplate(Partition partition) throws InternalException {
        // Discover template is always associated with system
        partition.setPartitionMask(PartitionMask.ALL_ONES);
        // The caller's partition is changed in place before the parent call, so it still holds
        // ALL_ONES after this method returns.
        return super.discoverTemplate(partition);
    }
    
    @Override
    public void propagatePartitionMask(PartitionMask pm)
        throws InternalException, ObjectNotFoundException, ValidationException {
        // The pm argument is ignored, so the save inherited from QosProfileCG always stores
        // ALL_ONES.
        super.propagatePartitionMask(PartitionMask.ALL_ONES);
    }
}
