package com.lorrono.datamodel.track;


public class AesTriggerUpdate extends AesTrigger {
}
