package com.lorrono.datamodel.track;


public class AesTriggerMovement extends AesTrigger {
}
