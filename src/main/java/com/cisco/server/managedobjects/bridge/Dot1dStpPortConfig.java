/*
 * Narrows the editable STP port field list according to the type of the switch that owns the port.
 */
package com.cisco.server.managedobjects.bridge;

import java.util.Collection;

public class Dot1dStpPortConfig extends Dot1dStpPortConfigCG {

    /**
     * Priority and path cost are not offered for some switch types.
     */
    public Collection getFieldNames() {
        Collection fieldNames = super.getFieldNames();
        // Assumes the parent is a Port whose own parent is a Switch. Any other type fails with
        // ClassCastException, and a missing grandparent fails with NullPointerException at
        // getSwitchType.
        Port port = (Port) getParent();
        Switch parentSwitch = (Switch) port.getParent();
        int switchType = parentSwitch.getSwitchType();

        if (switchType == Switch.ENUM_SWITCH_TYPE_BRANCH_OFFICE
                || switchType == Switch.ENUM_SWITCH_TYPE_NMWLC6
                || switchType == Switch.ENUM_SWITCH_TYPE_NMEWLC
                || switchType == Switch.ENUM_SWITCH_TYPE_WLC2106
                || switchType == Switch.ENUM_SWITCH_TYPE_WS_C3750_G_24_PS
                || switchType == Switch.ENUM_SWITCH_TYPE_TALWAR) {

            // For the six listed switch types, the priority and path cost names are taken out of
            // the returned collection.
            fieldNames.remove(STP_PORT_PRIORITY);
            fieldNames.remove(STP_PORT_PATH_COST);
        }

        return fieldNames;
    }
}
