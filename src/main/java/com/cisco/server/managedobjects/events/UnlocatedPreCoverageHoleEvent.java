/*
 * Holds voice coverage hole data for a client that could not be located. The no-argument
 * constructor leaves every field at the base default, while the other constructor fills the record
 * from a VoiceCoverageHoleEvent.
 */
package com.cisco.server.managedobjects.events;

public class UnlocatedPreCoverageHoleEvent extends UnlocatedPreCoverageHoleEventCG {

    /**
     * Leaves all fields, the partition mask included, at their base defaults for a caller to fill.
     */
    public UnlocatedPreCoverageHoleEvent() {
    }

    /**
     * Keeps the data of a voice coverage hole event whose client could not be located; every
     * VoWLAN field is copied, and the record is visible in the event's partitions.
     */
    public UnlocatedPreCoverageHoleEvent(VoiceCoverageHoleEvent event) {
        // Fields are read directly from the source rather than through its getters. A null source
        // fails here with a NullPointerException before anything is assigned.
        this.clientMacAddressVoWlan = event.clientMacAddressVoWlan;
        this.apMacAddressVoWlan = event.apMacAddressVoWlan;
        this.ifTypeVoWlan = event.ifTypeVoWlan;
        this.apNameVoWlan = event.apNameVoWlan;
        this.rrmApTransmitPowerLevelVoWlan = event.rrmApTransmitPowerLevelVoWlan;
        this.rrmTimeStampVoWlan = event.rrmTimeStampVoWlan;
        this.rrmClientTypeVoWlan = event.rrmClientTypeVoWlan;
        this.rrmRssiHistogramLengthVoWlan = event.rrmRssiHistogramLengthVoWlan;
        this.rrmRssiHistogramMaxIndexVoWlan = event.rrmRssiHistogramMaxIndexVoWlan;
        this.rrmRssiHistogramMinIndexVoWlan = event.rrmRssiHistogramMinIndexVoWlan;
        this.rrmRssiHistogramValuesVoWlan = event.rrmRssiHistogramValuesVoWlan;
        this.rrmNeighborApCountVoWlan = event.rrmNeighborApCountVoWlan;
        this.rrmNeighborApMacAddressVoWlan = event.rrmNeighborApMacAddressVoWlan;
        this.rrmNeighborApRssiVoWlan = event.rrmNeighborApRssiVoWlan;
        this.rrmNeighborApIfTypeVoWlan = event.rrmNeighborApIfTypeVoWlan;
        this.x1LocationVoWlan = event.x1LocationVoWlan;
        this.y1LocationVoWlan = event.y1LocationVoWlan;
        this.x2LocationVoWlan = event.x2LocationVoWlan;
        this.y2LocationVoWlan = event.y2LocationVoWlan;
        this.serviceDomainVoWlan = event.serviceDomainVoWlan;
        this.reasonVoWlan = event.reasonVoWlan;
        this.clientLocatedVoWlan = event.clientLocatedVoWlan;
        this.eventTimeVoWlan = event.eventTimeVoWlan;
        // The only copied field without the VoWlan suffix.
        this.eventTimeSecondsBefore = event.eventTimeSecondsBefore;
        this.wlanChdStatusVoWlan = event.wlanChdStatusVoWlan;
        this.wlanIdVoWlan = event.wlanIdVoWlan;
        this.wlanNameVoWlan = event.wlanNameVoWlan;
        // Set last, through the setter, with the mask object the source event's getter returns.
        setPartitionMask(event.getPartitionMask());
    }
}
