/*
 * Holds one partition object parsed from a report descriptor element: accept reads the objectName
 * and objectIndex attributes from SAX attributes and rejects any other attribute, and validate
 * then requires that a name was set. Instances can also be built directly with an index and a
 * name, in which case accept is not needed.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import org.xml.sax.Attributes;

public
class PartitionObject  extends ReportElement
{
    private static final String OBJECT_NAME_STR		= "objectName";	
    private static final String OBJECT_INDEX_STR		= "objectIndex";    	
    
    private String 	objectName 		= null;	
    private int	objectIndex 		= 0;

    /**
     * Package-private and leaves the name null and the index 0, so an instance made this way fails
     * validate until accept supplies objectName.
     */
    PartitionObject() throws ReportParseException {}

    // ==========================================
    // PUBLIC:
    // ==========================================

    public int type()
    { return 47; }

    public void accept(Attributes attrs) throws ReportParseException
    {
        int sz = attrs.getLength();
        for (int i = 0; i < sz; ++i)
        {
            String name = attrs.getQName(i);
	    if (name.equals (OBJECT_NAME_STR)) {
		objectName = attrs.getValue(i);
            }
	    else if (name.equals (OBJECT_INDEX_STR)) {
		try {
		    // A non-numeric value such as "two" is logged with the attribute name and turned into
		    // a ReportParseException; when objectIndex is absent the index stays 0.
		    objectIndex = Integer.parseInt(attrs.getValue(i));
		} catch(NumberFormatException e) {
		    AesLogImpl.getInstance().error3(AesLog.LOG_REPORTS,
						    "Illegal attribute:",
						    name,
						    "in PartitionObject index");

		    throw new ReportParseException("Illegal attribute");
		}
            }
	    else {
		AesLogImpl.getInstance().error3(AesLog.LOG_REPORTS,
						"Illegal attribute:",
						name,
						"in PartitionObject");
		throw new ReportParseException("Illegal attribute");
	    }
        }
    }

    public PartitionObject(int index, String name) 
    { 
	objectIndex	= index;
	objectName 	= name; 
    }

    public String 	getObjectName() 	{ return objectName; }
    public int 		getObjectIndex() 	{ return objectIndex; }

    public void
    print()
    {
	AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, 
						"Object Name:", 
						objectName);
    }

    public void validate() throws ReportParseException
    {
	if (objectName == null) {
            throw new ReportParseException("Unspecified object name");
        }

        return;
    }
}
