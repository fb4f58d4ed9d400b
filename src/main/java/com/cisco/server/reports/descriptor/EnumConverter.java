/*
 * Supplies an EnumMapper as a converter for report values. The mapper comes either from the
 * element's text content through accept or from key and value arrays passed to the public
 * constructor. validate checks that the mapper exists and delegates to its own validate, and
 * converter hands it out.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.converters.ConverterIf;
import com.cisco.server.reports.converters.EnumMapper;

public class EnumConverter extends ReportElement implements ConverterSourceIf {

	EnumMapper _conv;
	
	protected EnumConverter() {
	}

	public EnumConverter(Object[] keys, String[] vals) throws ReportParseException {
		try {
			_conv = new EnumMapper(keys, vals);
		} catch (Exception e) {
			// Only the message of the mapper's exception is carried over into the
			// ReportParseException.
			throw new ReportParseException(e.getMessage());
		}
	}
	
	public void accept(String content) throws ReportParseException {
		// this is the internal mapping element in the enum converter
		try {
			_conv = new EnumMapper(content);
		} catch (Exception e) {
			throw new ReportParseException(e.getMessage());
		}
	}

	public void validate() throws ReportParseException {
		if (_conv == null) {
			throw new ReportParseException("No mapping defined");
		}
		try {
			_conv.validate();
		} catch (Exception e) {
			throw new ReportParseException(e.getMessage());
		}
	}

	public ConverterIf converter() throws ReportException {
		if (_conv == null) {
			// Without a mapping this fails with ReportException rather than returning null.
			throw new ReportException("No mapping defined");
		}
		return _conv;
	}

	public void print() {
		AesLog log = AesLogImpl.getInstance();
		log.trace1(AesLog.LOG_REPORTS, "BEGIN EnumConverter");
		_conv.print();
		log.trace1(AesLog.LOG_REPORTS, "END EnumConverter");
	}

	public int type() {
		return 14;
	}

}
