package com.lorrono.datamodel.core;


public class AesDataPoint extends com.lorrono.datamodel.cmn.AesObject {
}
