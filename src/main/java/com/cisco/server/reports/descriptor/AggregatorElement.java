/*
 * Captures three attributes of an aggregator declaration: the aggregator type, the report it
 * aggregates, and a license tier. accept fills the fields from the SAX attributes and rejects
 * unknown names. validate must run afterwards to ensure all three were given, and print reads the
 * license tier directly.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import org.xml.sax.Attributes;

public class AggregatorElement extends ReportElement {
	
	/**
	 * The license tiers an aggregator can declare; the attribute text must match a constant name
	 * exactly.
	 */
	public static enum LicenseType {
		BASE,
		PLUS
	};
	
	private String aggregatorType = null;
	private String aggregatorReport = null;
	
	private static final String LICENSE_TYPE_STR = "licenseType";
	
	private LicenseType licenseType = null;
	
	private static final String AGGREGATOR_TYPE_STR = "aggregatorType";
	private static final String AGGREGATOR_REPORT_STR = "aggregatorReport";
	
	protected AggregatorElement() {
	}
	
	public void accept(Attributes attributes) throws ReportParseException {
		String attr;
		for (int i = 0; i < attributes.getLength(); i++) {
			attr = attributes.getQName(i);
			if (attr.equals(AGGREGATOR_TYPE_STR)) {
				this.aggregatorType = attributes.getValue(i);
			} else if (attr.equals(AGGREGATOR_REPORT_STR)) {
				this.aggregatorReport = attributes.getValue(i);
			} else if (LICENSE_TYPE_STR.equals(attr)) {
				// Enum.valueOf is case-sensitive and throws IllegalArgumentException, not
				// ReportParseException, for any text other than BASE or PLUS, so such input leaves
				// this method as an unchecked exception.
				this.licenseType = LicenseType.valueOf(attributes.getValue(i));
			} else {
				throw new ReportParseException("Illegal attribute: " + attr+ " in selection element");
			}
		}
	}
	
	public void validate() throws ReportParseException {
		// Empty strings are rejected here along with absent attributes. Values are stored
		// untrimmed, so a string of spaces passes.
		if (this.aggregatorType == null || this.aggregatorType.length() == 0) {
			throw (new ReportParseException("aggregator type unspecified for report aggregator element"));
		}
		if (this.aggregatorReport == null || this.aggregatorReport.length() == 0) {
			throw (new ReportParseException("aggregator report name unspecified for report aggregator element"));
		}
		if (this.licenseType == null) {
			throw (new ReportParseException("License Type name unspecified for report aggregator element"));
		}
	}
	
	public String aggregatorType() {
		return this.aggregatorType;
	}
	
	public String aggregatorReport() {
		return this.aggregatorReport;
	}
	
	public LicenseType getLicenseType() {
		return this.licenseType;
	}
	
	public void print() {
		AesLogImpl.getInstance().trace(
										AesLog.LOG_REPORTS, "aggregatorType:", this.aggregatorType,
										"aggregatorReport:", this.aggregatorReport,
										"licenseType:", this.licenseType.toString());
	}
	
	public int type() {
		return 51;
	}
}
