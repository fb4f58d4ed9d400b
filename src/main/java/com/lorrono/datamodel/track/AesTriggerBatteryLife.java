package com.lorrono.datamodel.track;


public class AesTriggerBatteryLife extends AesTrigger {
}
