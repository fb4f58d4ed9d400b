package com.lorrono.datamodel.track;


public class AesTriggerEmergency extends AesTrigger {
}
