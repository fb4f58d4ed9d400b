package com.lorrono.datamodel.core;


public class AesGPSMarker extends com.lorrono.datamodel.cmn.AesObject {
}
