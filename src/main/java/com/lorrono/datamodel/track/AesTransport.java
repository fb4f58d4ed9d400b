package com.lorrono.datamodel.track;


public class AesTransport extends com.lorrono.datamodel.cmn.AesObject {
}
