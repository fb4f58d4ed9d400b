package com.cisco.server.managedobjects.ios;

public class IosRadio extends IosRadioCG {

    /**
     * True for an 802.11n (HT) radio.
     */
    public boolean getIfType11nCapable() {
        return getDot11PHYType() == ENUM_DOT11_PHYTYPE_HT;
    }
}
