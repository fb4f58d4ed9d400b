package com.lorrono.datamodel.track;


public class AesTransportSysLog extends AesTransport {
}
