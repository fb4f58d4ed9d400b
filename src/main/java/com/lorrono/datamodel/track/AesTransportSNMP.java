package com.lorrono.datamodel.track;


public class AesTransportSNMP extends AesTransport {
}
