package com.cisco.mse.types;

public class ServiceEngineType {
}
