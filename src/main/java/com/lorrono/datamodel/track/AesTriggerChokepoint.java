package com.lorrono.datamodel.track;


public class AesTriggerChokepoint extends AesTrigger {
}
