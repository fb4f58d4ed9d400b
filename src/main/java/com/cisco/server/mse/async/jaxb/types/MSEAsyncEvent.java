package com.cisco.server.mse.async.jaxb.types;

public class MSEAsyncEvent {
}
