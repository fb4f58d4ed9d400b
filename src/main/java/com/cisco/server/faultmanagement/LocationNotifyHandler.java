/*
 * Parses location-notification XML with SAX and keeps one EventParams record for each element
 * whose qualified name ends in "TrackEvent". parseLocationNotifyTrap builds a handler, runs
 * parseXmlContent with that handler as its own callback target, and returns it with its events
 * list filled. Only startElement gathers data; the warning and error callbacks just log with the
 * line number. EventParams holds the raw attribute strings and derives a display title,
 * three-letter trigger and entity codes, and a readable last-seen date from them.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class LocationNotifyHandler extends DefaultHandler {
    /**
     * Filled only by startElement, in document order, and never cleared, so parsing twice with one
     * handler appends to the earlier results.
     */
    List<EventParams> events;

    public LocationNotifyHandler() {
        events = new ArrayList<>();
    }

    // Static Method to create a new instance of this class with the Location Notifications in the String
    public static LocationNotifyHandler parseLocationNotifyTrap(String LocationNotifyXML) {
        try {
            LocationNotifyHandler handler = new LocationNotifyHandler();
            // Passing the handler as its own SAX callback target is what fills its events list;
            // validation is off here.
            handler.parseXmlContent(LocationNotifyXML, handler, false/* validating */);
            return handler;
        } catch (Exception e) {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, e);
        }
        return null;
    }

    /**
     * This method does the actual parsing of content handled by a DefaultHandler
     */
    public void parseXmlContent(String requestAsXML, DefaultHandler sh, boolean validating) throws SAXException, IOException,
            ParserConfigurationException {
        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setValidating(validating);
        // Do not resolve external entities or DTDs from the received content
        spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // This is a Xerces-specific feature name. A parser implementation that does not recognize
        // it makes setFeature throw, which ends the call before any parsing.
        spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        InputSource is = new InputSource(new StringReader(requestAsXML));
        SAXParser parser = spf.newSAXParser();
        parser.parse(is, sh);
    }

    @Override
    public void startDocument() {
        /* Do nothing right now */
    }

    @Override
    public void startElement(String namespaceURI, String lName, String qName, Attributes attrs) {
        // The test uses the full qualified name. A prefixed element such as "ns:AbsenceTrackEvent"
        // is still collected, but the exact-match isXxxType checks will not match it. Elements
        // with other names, and their text, are ignored.
        if (qName != null && qName.endsWith("TrackEvent")) {
            EventParams params = new EventParams();
            params.trackEventName = qName;
            for (int index = 0, numAttribs = attrs.getLength(); (index < numAttribs); index++) {
                String attribName = attrs.getQName(index);
                String value = attrs.getValue(index);
                // Attribute names are matched exactly and case-sensitively. Unlisted attributes
                // are skipped, and an attribute that is absent leaves its field null, or false for
                // the booleans.
                if (attribName.equals("entityType")) {
                    params.entityType = value;
                } else if (attribName.equals("entityID")) {
                    params.entityID = value;
                } else if (attribName.equals("optionMsg")) {
                    params.optionMsg = value;
                } else if (attribName.equals("lastSeen")) {
                    params.lastSeen = value;
                } else if (attribName.equals("distance")) {
                    params.distance = value;
                } else if (attribName.equals("triggerDistance")) {
                    params.triggerDistance = value;
                } else if (attribName.equals("reference")) {
                    params.reference = value;
                } else if (attribName.equals("in")) {
                    // Boolean.valueOf yields true only for "true" in any letter case; any other
                    // text, or null, gives false.
                    params.in = Boolean.valueOf(value);
                } else if (attribName.equals("containerType")) {
                    params.containerType = value;
                } else if (attribName.equals("containerID")) {
                    params.containerID = value;
                } else if (attribName.equals("trackDefn")) {
                    params.trackDefn = value;
                } else if (attribName.equals("state")) {
                    // clear is true only when the state text is "clear" in any letter case. For
                    // example, "CLEAR" gives true and "active" gives false.
                    params.clear = ((value != null) && (value.equalsIgnoreCase("clear")));
                } else if (attribName.equals("floor")) {
                    params.floor = value;
                } else if (attribName.equals("batteryStatus")) {
                    params.batteryStatus = value;
                } else if (attribName.equals("emergencyReason")) {
                    params.emergencyReason = value;
                } else if (attribName.equals("chokepointMac")) {
                    params.chokepointMac = value;
                } else if (attribName.equals("chokepointName")) {
                    params.chokepointName = value;
                }
            }
            // Each matching element produces its own entry, even when entity and values repeat an
            // earlier one.
            events.add(params);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        /* Do nothing right now */
    }

    @Override
    public void endElement(String namespaceURI, String lName, String qName) {
        /* Do nothing right now */
    }

    @Override
    public void endDocument() {
        /* Do nothing right now */
    }

    @Override
    public void warning(SAXParseException e) {
        AesLogImpl.getInstance().trace3(AesLog.LOG_LOCATION, "LocationNotifyHandler WARNING: line " + e.getLineNumber(), ": ", e.getMessage());
    }

    @Override
    public void error(SAXParseException e) {
        AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, "LocationNotifyHandler ERROR: line " + e.getLineNumber(), ": ", e.getMessage());
    }

    /**
     * The error is only logged here; this method does not throw it again.
     */
    @Override
    public void fatalError(SAXParseException e) throws SAXException {
        AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, "LocationNotifyHandler FATAL: line " + e.getLineNumber(), ": ", e.getMessage());
    }

    /**
     * Value holder whose fields are assigned directly by startElement; the getters expose them
     * together with derived labels.
     */
    static class EventParams {
        String trackEventName;
        String entityType;
        String entityID;
        String optionMsg;
        String lastSeen;
        String distance;
        String containerType;
        String containerID;
        String trackDefn;
        String triggerDistance;
        String reference;
        String batteryStatus;
        String floor;
        String emergencyReason;
        String chokepointMac;
        String chokepointName;
        /**
         * Stays false unless an "in" attribute holding "true" was seen.
         */
        boolean in;
        boolean clear = false;

        public String getTrackEventName() {
            return trackEventName;
        }

        public String getOptionMsg() {
            return optionMsg;
        }

        public String getLastSeen() {
            return lastSeen;
        }

        public String getLastSeenDate() {
            String lastSeenDate = "Unknown";
            if ((lastSeen != null) && (lastSeen.trim().length() > 0)) {
                // lastSeen is read as milliseconds since the epoch; for example, "0" gives the
                // epoch instant. Date.toString renders it in the default time zone. Text that is
                // not a plain number, including padding around digits, throws
                // NumberFormatException, since the trim above is used only for the emptiness test.
                Date date = new Date(Long.parseLong(lastSeen));
                lastSeenDate = date.toString();
            }
            return lastSeenDate;
        }

        public boolean isIn() {
            return in;
        }

        public String getEntityType() {
            return entityType;
        }

        public String getEntityID() {
            return entityID;
        }

        public String getTrackDefn() {
            return trackDefn;
        }

        public String getDistance() {
            return distance;
        }

        public String getContainerType() {
            return containerType;
        }

        public String getContainerID() {
            return containerID;
        }

        public boolean isClear() {
            return clear;
        }

        public String getTriggerDistance() {
            return triggerDistance;
        }

        public String getReference() {
            return reference;
        }

        public String getFloor() {
            return floor;
        }

        public String getBatteryStatus() {
            return batteryStatus;
        }

        public String getEmergencyReason() {
            return emergencyReason;
        }

        public String getChokepointMac() {
            return chokepointMac;
        }

        public String getChokepointName() {
            return chokepointName;
        }

        public boolean isAbsenceType() {
            // All seven type checks compare the whole stored element name exactly, so a null or
            // differently named event matches none of them.
            return trackEventName != null && trackEventName.equals("AbsenceTrackEvent");
        }

        public boolean isContainmentType() {
            return trackEventName != null && trackEventName.equals("ContainmentTrackEvent");
        }

        public boolean isMovementType() {
            return trackEventName != null && trackEventName.equals("MovementTrackEvent");
        }

        public boolean isBatteryLifeType() {
            return trackEventName != null && trackEventName.equals("BatteryLifeTrackEvent");
        }

        public boolean isLocationUpdateType() {
            return trackEventName != null && trackEventName.equals("UpdateTrackEvent");
        }

        public boolean isEmergencyType() {
            return trackEventName != null && trackEventName.equals("EmergencyTrackEvent");
        }

        public boolean isChokepointType() {
            return trackEventName != null && trackEventName.equals("ChokepointTrackEvent");
        }

        /**
         * The checks run in a fixed order and the first match sets the title. For example,
         * "MovementTrackEvent" gives "Distance", while an unmatched name keeps "Notification".
         */
        public String getTitleType() {
            String typeTitle = "Notification";
            if (isAbsenceType()) {
                typeTitle = "Absence";
            } else if (isContainmentType()) {
                typeTitle = "Containment";
            } else if (isMovementType()) {
                typeTitle = "Distance";
            } else if (isBatteryLifeType()) {
                typeTitle = "Battery Level";
            } else if (isLocationUpdateType()) {
                typeTitle = "Location Change";
            } else if (isEmergencyType()) {
                typeTitle = "Emergency";
            } else if (isChokepointType()) {
                typeTitle = "Chokepoint";
            }
            return typeTitle;
        }

        /**
         * Uses the same order as getTitleType, so each event type has one title and one code; for
         * example, "ChokepointTrackEvent" gives "CHK", and any unmatched name gives "UNK".
         */
        public String getTriggerTypeCode() {
            String typeCode = "UNK";
            if (isAbsenceType()) {
                typeCode = "ABS";
            } else if (isContainmentType()) {
                typeCode = "CNT";
            } else if (isMovementType()) {
                typeCode = "MOV";
            } else if (isBatteryLifeType()) {
                typeCode = "BTL";
            } else if (isLocationUpdateType()) {
                typeCode = "LUP";
            } else if (isEmergencyType()) {
                typeCode = "EMR";
            } else if (isChokepointType()) {
                typeCode = "CHK";
            }
            return typeCode;
        }

        /**
         * The comparison ignores letter case, so "tag" and "TAG" both give "TAG". A null or
         * unlisted entity type gives "UNK".
         */
        public String getEntityTypeCode() {
            String entityTypeCode = "UNK";
            if (entityType != null && entityType.equalsIgnoreCase("Mobile Station")) {
                entityTypeCode = "CLI";
            } else if (entityType != null && entityType.equalsIgnoreCase("Tag")) {
                entityTypeCode = "TAG";
            } else if (entityType != null && entityType.equalsIgnoreCase("Rogue Client")) {
                entityTypeCode = "RCL";
            } else if (entityType != null && entityType.equalsIgnoreCase("Rogue AP")) {
                entityTypeCode = "RAP";
            } else if (entityType != null && entityType.equalsIgnoreCase("Interferer")) {
                entityTypeCode = "INF";
            }
            return entityTypeCode;
        }
    }
}
