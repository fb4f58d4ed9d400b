package com.cisco.server.map;

public class DataPointsQueueThread {
}
