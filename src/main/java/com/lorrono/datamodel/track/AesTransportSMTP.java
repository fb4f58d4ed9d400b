package com.lorrono.datamodel.track;


public class AesTransportSMTP extends AesTransport {
}
