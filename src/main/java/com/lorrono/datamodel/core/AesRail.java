package com.lorrono.datamodel.core;


public class AesRail extends com.lorrono.datamodel.cmn.AesObject {
}
