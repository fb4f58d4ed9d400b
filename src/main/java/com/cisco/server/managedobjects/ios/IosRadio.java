package com.cisco.server.managedobjects.ios;

import com.cisco.server.common.errors.InternalException;

public class IosRadio extends IosRadioCG {

    /**
     * True for an 802.11n (HT) radio.
     */
    public boolean getIfType11nCapable() {
        return getDot11PHYType() == ENUM_DOT11_PHYTYPE_HT;
    }

    public String getExternalKey(boolean includeAssociations) throws InternalException {
        // The AP's MAC (held in macAddress, as for LradIf) and the slot, as the link trap names the radio.
        return "IosRadio!" + macAddress + "!" + slotId;
    }
}
