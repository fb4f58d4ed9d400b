package com.cisco.server.faultmanagement;

/**
 * The names that differ between rogue access points and ad-hoc rogues: message keys, severity
 * keys, alarm category and display-name prefix. RogueConstantsFactory holds the two sets.
 */
public interface RogueConstants {

    String rogueRemovedMessageKey();

    String rogueRemovedPollMessageKey();

    String rogueDetectedMessageKey();

    String stRogueDetected();

    String stRogueDetectedContained();

    String stRogueDetectedOnNetwork();

    String alarmCategory();

    String sourceDisplayNamePrefix();
}
