package com.lorrono.datamodel.track;


public class AesTransportSOAP extends AesTransport {
}
