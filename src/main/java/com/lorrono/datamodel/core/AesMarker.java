package com.lorrono.datamodel.core;


public class AesMarker extends com.lorrono.datamodel.cmn.AesObject {
}
