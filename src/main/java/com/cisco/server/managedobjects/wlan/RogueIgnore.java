/*
 * Adds two actions to the RogueIgnore record that add or delete its entry on the managed device.
 * Each action looks up the class metadata for CLASSNAME and asks SnmpHelper whether the device's
 * product version supports that class for this object's SNMP properties. Only when it does does
 * the action call the inherited createObjectInDevice or removeObjectInDevice; otherwise it writes
 * a status-poll trace. Any exception is caught and handed to the logger, so neither method
 * declares one to its caller.
 */
package com.cisco.server.managedobjects.wlan;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.ArrayList;
import java.util.Collection;

public class RogueIgnore extends RogueIgnoreCG {

    public void createIgnoreObject() {
        try {
            ClassMetadata classMetadata = MetadataRepository.getClassMetadata(RogueIgnore.CLASSNAME);
            // The support check runs before any device call, so for a device without the class
            // nothing is sent and only a trace is written.
            if (SnmpHelper.getInstance().isClassSupportedInProductVersion(classMetadata, this.getSnmpProperties())) {
                // Only macAddress is listed as an instance property, so this field alone
                // identifies the entry to create.
                Collection<String> instanceProps = new ArrayList<String>();
                instanceProps.add("macAddress");
                createObjectInDevice(MetadataRepository.getClassMetadata(RogueIgnore.CLASSNAME), instanceProps, null);
            } else {
                AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, "RogueAPProcessing: "
                        + "Controller does not support RogueIgnore",this.getDeviceIpAddress());
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "RogueAPProcessing: "
                    + "Fail to create mac address in controller ", this.getMacAddress(),
                    String.valueOf(System.currentTimeMillis()));
            AesLogImpl.getInstance().throwing(e);
        }
    }

    public void removeIgnoreObject() {
        try {
            ClassMetadata classMetadata = MetadataRepository.getClassMetadata(RogueIgnore.CLASSNAME);
            // Same version check as in createIgnoreObject, but removal passes no instance property
            // list, only the class metadata.
            if (SnmpHelper.getInstance().isClassSupportedInProductVersion(classMetadata, this.getSnmpProperties())) {
                removeObjectInDevice(MetadataRepository.getClassMetadata(RogueIgnore.CLASSNAME));
            } else {
                AesLogImpl.getInstance().trace(AesLog.LOG_STATUS_POLL, "RogueAPProcessing: "
                        + "Controller does not support RogueIgnore",this.getDeviceIpAddress());
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "RogueAPProcessing: "
                    + "Fail to remove mac address in controller ", this.getMacAddress(),
                    String.valueOf(System.currentTimeMillis()));
            AesLogImpl.getInstance().throwing(e);
        }

    }

}
