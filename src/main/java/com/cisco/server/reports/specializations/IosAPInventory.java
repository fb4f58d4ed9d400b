/*
 * Post-processes access point inventory rows so that each access point appears once, carrying both
 * its b/g-radio and its a-radio status and address columns. postProcess wraps each raw row in a
 * ReportObject, whose constructor copies the row's generic operation status and MAC address into
 * the column pair chosen by the radio type. Consecutive rows with the same id and name are folded
 * into the first of them. AttributeDetails resolves the column indexes from attribute names, and
 * ReportObject.init must run before any ReportObject is built because the one-argument constructor
 * reads the shared static details. Finished rows get "Not Applicable" in any status or address
 * column still null before the base class post-processing runs.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.SimpleReportGenerator;
import com.cisco.server.reports.converters.ConverterIf;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;

import java.util.Vector;

/**
 * This class provides support for Ios AP Inventory report.
 */
public class IosAPInventory extends SimpleReportGenerator
{
    /**
     * Only adjacent rows are merged, so the input must list the radios of one access point next to
     * each other. Example: rows A(b/g), A(a), B(b/g) give two output rows, A with both radio pairs
     * filled and B with only its b/g pair filled and "Not Applicable" in the a pair.
     */
    public ReportData postProcess(ReportSettings settings, 
                                  ReportDescriptor report,
                                  ReportData data)
        throws Exception
    {
        AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,
                                       "Postprocessing results of IosAPInventory");
        // Must come before makeObject, since the ReportObject constructor reads the
        // AttributeDetails that init stores.
        initReport(data.attributes());

        // The result keeps the input's report name and attributes but gets a new row vector, set
        // below.
        ReportData result = new ReportData(data.reportName(), data.attributes());
        Vector results = new Vector();
        // prev is the row being built for the current access point; each later row is either
        // merged into it or causes it to be emitted.
        ReportObject prev = null;
        int numObjects = data.numObjects();

        for (int n = 0; n < numObjects; n++)
        {
            ReportObject obj = makeObject(data.getObject(n));
            // The default validObject always returns true; subclasses can override it to drop rows
            // before they reach the merge logic.
            if (!validObject(obj))
            {
                AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,
                                               "Discarding object:", obj.getName());
                continue;
            }

            // The first valid row only starts the accumulator; there is nothing to compare it with
            // yet.
            if (prev == null)
            {
                prev = obj;
                continue;
            }

            if (prev.match(obj))
            {
                prev.merge(obj);
                continue;
            }

            // A non-matching row ends the current access point: objects() fills its remaining gaps
            // and the array is emitted, then the new row becomes the accumulator.
            results.add(prev.objects());
            prev = obj;
        }

        // Emits the last accumulated row; when no row was valid, prev stays null and the result
        // has no rows.
        if (prev != null)
        {
            results.add(prev.objects());
        }

        result.setData(results);

        return super.postProcess(settings, report, result);
    }

    /////////////////////////////////////////////////////////////////////////////////
    // Overridables 
    protected void initReport(ReportAttribute[] attrs)
        throws ReportException
    {
        // Only the first call builds the static details; later calls keep using them whatever
        // attributes they are given.
        ReportObject.init(attrs);
    }

    protected ReportObject makeObject(Object[] fields)
        throws ReportException
    {
        return new ReportObject(fields);
    }

    protected boolean validObject(ReportObject obj)
    {
        return true;
    }
    
    /////////////////////////////////////////////////////////////////////////////////
    //
    protected static class ReportObject
    {
        /**
         * The row array given to the constructor; the setters, merge and objects() all write into
         * it in place.
         */
        protected Object[] _obj;
        protected AttributeDetails _ad = null;
        /**
         * Shared by all instances once init has set it.
         */
        private static AttributeDetails _invDetails = null;
        private static boolean _attrError = false;

        /**
         * Values of the radio type column that decide which column pair a row's status and address
         * are copied into.
         */
        private final static int PROTOCOL_BG = 1;
        private final static int PROTOCOL_A = 2;
        private final static String NOT_APPLICABLE_STR = "Not Applicable";

        static void init(ReportAttribute[] attrs)
            throws ReportException
        {
            if (_invDetails == null)
            {
                if (_attrError)
                {
                    throw new ReportException("Error initializing attribute details");
                }

                _invDetails = new AttributeDetails(attrs);
            }
        }

        /**
         * Uses the static details, so ReportObject.init must already have succeeded.
         */
        ReportObject(Object[] fields)
            throws ReportException
        {
            this(fields, _invDetails);
        }

        ReportObject(Object[] fields, AttributeDetails details)
            throws ReportException
        {
            _obj = fields;
            _ad = details;

            // Each raw row describes one radio. A b/g row fills only the b pair and an a row only
            // the a pair; any other type fills neither, and objects() later shows both pairs as
            // "Not Applicable".
            int type = getRadioType().intValue();
            if (type == PROTOCOL_BG)
            {
                setBStatus();
                setBAddress();
            }
            else if (type == PROTOCOL_A)
            {
                setAStatus();
                setAAddress();
            }
            else 
            {
                AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,
                                               "Unexpected protocol: ", 
                                               new Integer(type));
            }
        }

        protected boolean isValid()
        {
            return true;
        }
        
        /**
         * Rows match only when the ids are equal and both names are non-null and equal.
         */
        protected boolean match(ReportObject other)
        {
            if (getId().equals(other.getId()) == false)
            {
                return false;
            }

            String name = getName();
            String otherName = other.getName();
            if (name == null || otherName == null)
            {
                // One may have name and the other not, so don't consider them matched
                // incase Ids happen to be same
                return false;
            }
            
            return name.equals(otherName);
        }
        
        /**
         * Copies the radio pair that the other row carries into this row, checking the a pair
         * first. Because the constructor fills only one pair, each merge adds one radio; if both
         * rows have the same radio type, the later row's values overwrite the earlier ones.
         */
        protected void merge(ReportObject other)
        {
            int statusIdx = -1, addressIdx = -1;

            if (other.hasAStatus())
            {
                statusIdx = _ad._aStatusIdx;
                addressIdx = _ad._aAddressIdx;
            }
            else if (other.hasBStatus())
            {
                statusIdx = _ad._bStatusIdx;
                addressIdx = _ad._bAddressIdx;
            }
            else
            {
                AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,
                                               "No operation status for:",
                                               other.getName(),
                                               "IfType",
                                               getRadioType());
                return;
            }

            _obj[statusIdx] = other._obj[statusIdx]; // Set the bg/a operation status
            _obj[addressIdx] = other._obj[addressIdx]; // Set the bg/a mac address
        }

        /**
         * Called once per finished row, just before it is emitted, so that every output row has
         * values in all four radio columns.
         */
        protected Object[] objects()
        {
            // Fill in "Not Applicable" for values not set already
            if (_obj[_ad._aStatusIdx] == null)
            {
                _obj[_ad._aStatusIdx] = NOT_APPLICABLE_STR;
            }
            if (_obj[_ad._bStatusIdx] == null)
            {
                _obj[_ad._bStatusIdx] = NOT_APPLICABLE_STR;
            }            
            if (_obj[_ad._aAddressIdx] == null)
            {
                _obj[_ad._aAddressIdx] = NOT_APPLICABLE_STR;
            }
            if (_obj[_ad._bAddressIdx] == null)
            {
                _obj[_ad._bAddressIdx] = NOT_APPLICABLE_STR;
            }
            return _obj;
        }

        protected Long getId()
        {
            return (Long) _obj[_ad._apIdIdx];
        }

        protected String getName()
        {
            return (String) _obj[_ad._apNameIdx];
        }

        protected Integer getRadioType()
        {
            return (Integer) _obj[_ad._radioTypeIdx];
        }

        /**
         * Runs the raw status through the operStatus attribute's converter. Any failure, including
         * a result that is not a String, is logged and rethrown as ReportException, which aborts
         * construction of the ReportObject and the post-processing.
         */
        protected String getOperStatus()
            throws ReportException
        {
            try
            {
                Object obj = _obj[_ad._operStatusIdx];
                return (String) _ad._operStatusConverter.convert(obj);
            }
            catch (Exception ex)
            {
                AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,
                                               "Error getting operation status for:",
                                               getName(),
                                                "Reason:",
                                               ex.getMessage());
                throw new ReportException("Error getting operation status");
            }            
        }

        /**
         * Reads the radio MAC address column as a String; a failed cast is logged and rethrown as
         * ReportException, like a status failure.
         */
        protected String getMacaddress()
            throws ReportException
        {
            try
            {
                return (String) _obj[_ad._addressIdx];
            }
            catch (Exception ex)
            {
                AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,
                                               "Error getting operation status for:",
                                               getName(),
                                               "Reason:",
                                               ex.getMessage());
                throw new ReportException("Error getting operation status");
            }            
        }

        /**
         * A column counts as set once it is non-null; merge relies on this to tell which radio the
         * other row carries.
         */
        protected boolean hasAStatus()
        {
            return _obj[_ad._aStatusIdx] != null;
        }

        protected boolean hasBStatus()
        {
            return _obj[_ad._bStatusIdx] != null;
        }
        
        protected void setAStatus()
            throws ReportException
        {
            _obj[_ad._aStatusIdx] = getOperStatus();
        }

        protected void setBStatus()
            throws ReportException
        {
            _obj[_ad._bStatusIdx] = getOperStatus();
        }

        protected boolean hasAAddress()
        {
            return _obj[_ad._aAddressIdx] != null;
        }

        protected boolean hasBAddress()
        {
            return _obj[_ad._bAddressIdx] != null;
        }

        protected void setAAddress()
            throws ReportException
        {
            _obj[_ad._aAddressIdx] = getMacaddress();
        }

        protected void setBAddress()
            throws ReportException
        {
            _obj[_ad._bAddressIdx] = getMacaddress();
        }
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    protected static class AttributeDetails
    {
        /**
         * -1 marks a column not yet found; the constructor rejects the details if any index is
         * still -1.
         */
        public int _radioTypeIdx = -1;
        public int _apNameIdx = -1;
        public int _apIdIdx = -1;
        public int _operStatusIdx = -1;
        public int _aStatusIdx = -1;
        public int _bStatusIdx = -1;
        public int _aAddressIdx = -1;
        public int _bAddressIdx = -1;
        public int _addressIdx = -1;

        /**
         * Taken from the operStatus attribute; getOperStatus uses it to turn raw status values
         * into strings.
         */
        public ConverterIf _operStatusConverter = null;

        private final static String RADIO_TYPE_IDX = "ifType";
        private final static String AP_NAME_IDX = "lradName";
        private final static String AP_ID_IDX = "id";
        private final static String OPER_STATUS_IDX = "operStatus";
        private final static String A_STATUS_IDX = "aStatus";
        private final static String B_STATUS_IDX = "bStatus";
        private final static String A_ADDRESS_IDX = "aAddress";
        private final static String B_ADDRESS_IDX = "bAddress";
        private final static String MAC_ADDRESS_IDX = "radioMacAddress";

        protected AttributeDetails(ReportAttribute[] attrs)
            throws ReportException
        {
            AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,
                                           "IosAPInventory.AttributeDetails()");

            // Each index is the attribute's position in the row arrays; if a name appears more
            // than once, the later position wins.
            for (int n = 0; n < attrs.length; n++)
            {
                String attrName = attrs[n].attributeName();

                if (attrName.equals(RADIO_TYPE_IDX))
                {
                    _radioTypeIdx = n;
                }
                else if (attrName.equals(AP_NAME_IDX))
                {
                    _apNameIdx = n;
                }
                else if (attrName.equals(AP_ID_IDX))
                {
                    _apIdIdx = n;
                }
                else if (attrName.equals(OPER_STATUS_IDX))
                {
                    _operStatusIdx = n;
                    _operStatusConverter = attrs[n].converter();
                }
                else if (attrName.equals(A_STATUS_IDX))
                {
                    _aStatusIdx = n;
                }
                else if (attrName.equals(B_STATUS_IDX))
                {
                    _bStatusIdx = n;
                }
                else if (attrName.equals(A_ADDRESS_IDX))
                {
                    _aAddressIdx = n;
                }
                else if (attrName.equals(B_ADDRESS_IDX))
                {
                    _bAddressIdx = n;
                }
                else if (attrName.equals(MAC_ADDRESS_IDX))
                {
                    _addressIdx = n;
                }
            }

            // All nine columns are required, including the four output columns for the a and b/g
            // pairs, which the report must already define.
            if ((_radioTypeIdx == -1) || (_apNameIdx == -1) || 
                (_apIdIdx == -1) || (_operStatusIdx == -1) || 
                (_aStatusIdx == -1) || (_bStatusIdx == -1) || 
                (_aAddressIdx == -1) || (_bAddressIdx == -1) || 
                (_addressIdx == -1))
            {
                throw new ReportException("Unable to locate one or more attributes");
            }
        }
    }    
}
