package com.lorrono.datamodel.core;


public class AesCoverageArea extends com.lorrono.datamodel.cmn.AesObject {
}
