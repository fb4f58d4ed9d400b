package com.cisco.server.map;

public class DataPointsStore {
}
