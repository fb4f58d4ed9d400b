package com.lorrono.datamodel.core;


public class AesViewImage extends com.lorrono.datamodel.cmn.AesObject {
}
