package com.cisco.server.services;

public class SpectrumAnalysisService {
}
