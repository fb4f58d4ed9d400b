package com.lorrono.datamodel.core;


public class AesRegion extends com.lorrono.datamodel.cmn.AesObject {
}
