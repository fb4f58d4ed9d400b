package com.lorrono.datamodel.track;


public class AesTriggerContainment extends AesTrigger {
}
