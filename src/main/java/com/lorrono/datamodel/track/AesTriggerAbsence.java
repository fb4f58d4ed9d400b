package com.lorrono.datamodel.track;


public class AesTriggerAbsence extends AesTrigger {
}
