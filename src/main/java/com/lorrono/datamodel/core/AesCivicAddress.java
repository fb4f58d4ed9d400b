package com.lorrono.datamodel.core;


public class AesCivicAddress extends com.lorrono.datamodel.cmn.AesObject {
}
