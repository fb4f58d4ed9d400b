/*
 * Holds one report column's definition, filled while a report descriptor is parsed:
 * accept(Attributes) reads the XML attributes of the element, and accept(ReportElementIf) takes
 * nested children such as converters, aggregation types, groups and an expression. validate() then
 * checks the required fields. updateAttribute() may replace the display name from report resources
 * or field metadata, and may install an enum or long-to-date converter. The getters, converter()
 * and isSortableColumn() serve report generation afterwards. The orig* fields keep the parsed
 * attribute name and value type, because the setters change only the current values.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.MetadataConstants;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.converters.AbstractConverter;
import com.cisco.server.reports.converters.ConverterIf;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Represents a report attribute and all of its associated properties.
 * 
 */

public class ReportAttribute extends ReportElement 
{
  // Converters
  static final class DefaultConverter extends AbstractConverter
  {
    public java.lang.Object convert(java.lang.Object val) throws java.lang.Exception
    {
      return val;
    }
  }
  
  // Data members
  private HashSet<String> _groups;
  private HashSet<String> _types;
  private String _displayName;
  private String _objectName;
  private String _attributeName;
  /**
   * Set only when the attribute name is parsed or copied; setAttributeName leaves it alone, so it
   * keeps the descriptor's name.
   */
  private String _origAttributeName; // Original attribute name
  private String _product;
  private int _valueType = VALUE_STRING;
  private int _origValueType = VALUE_STRING;
  /**
   * Null means no conversion; any non-null source also makes a column unsortable by default in
   * isSortableColumn.
   */
  private ConverterSourceIf _convSrc = null;
  private AttributeExpression _expr;
  private boolean _isInternal = false;
  private boolean _isComputed = false;
  private boolean _isVariable = false;
  private boolean _isHidden = false;
  private boolean _isFixedColumn = false;
  private boolean _isDefaultColumn = false;
  private String  _customExpression = "";
  private String  _imagePath = "";
  private String  _imageType = "";
  private boolean _isSortableColumn = false;
  /**
   * Tells an explicit sortable="false" apart from the attribute simply being absent.
   */
  private boolean _sortableIsSet = false;
    
  /**
   * Both maps are filled once in the static block below and only read afterwards: _tagMap from XML
   * attribute name to a tag code, _valMap from type name to a VALUE_* code.
   */
  private static HashMap<String, Integer> _tagMap = new HashMap<String, Integer>();
  private static HashMap<String, Integer> _valMap = new HashMap<String, Integer>();

  public static final int VALUE_INT = 1;
  public static final int VALUE_STRING = 2;
  public static final int VALUE_LONG = 3; 
  public static final int VALUE_FLOAT = 4;
  public static final int VALUE_DOUBLE = 5;
  public static final int VALUE_TIMESTAMP = 6;
  public static final int VALUE_DATE = 7;
  public static final int VALUE_REPORT_ICON = 8;
  public static final int VALUE_LABELED_ICON = 9;
  public static final int VALUE_NESTED_GRAPH = 10;
  public static final int VALUE_DYNAMIC_IMAGE = 11;

  private static final int DISPLAY_NAME = 1;
  private static final int OBJECT_NAME = 2; 
  private static final int ATTRIBUTE_NAME = 3;
  private static final int VALUE_TYPE = 4; 
  private static final int PRODUCT = 5; 
  private static final int INTERNAL = 6;
  private static final int COMPUTED = 7;
  private static final int VARIABLE = 8;
  private static final int HIDDEN = 9;
  private static final int CUSTOM_EXPRESSION = 10;
  private static final int IMAGE_TYPE = 11;
  private static final int IMAGE_PATH = 12; 
  private static final int FIXED_COLUMN = 13;
  private static final int DEFAULT_COLUMN = 14;
  private static final int SORTABLE_COLUMN = 15; 

  private static final String VALUE_INT_STR = "Integer";
  private static final String VALUE_FLOAT_STR = "Float";
  private static final String VALUE_DOUBLE_STR = "Double";
  private static final String VALUE_STRING_STR = "String";
  private static final String VALUE_LONG_STR = "Long";
  private static final String VALUE_DATE_STR = "Date";
  private static final String VALUE_TIMESTAMP_STR = "Timestamp";
  private static final String VALUE_REPORT_ICON_STR = "ReportIcon";
  private static final String VALUE_LABELED_ICON_STR = "LabeledIcon";
  private static final String VALUE_DYNAMIC_IMAGE_STR = "DynamicImage";
  private static final String VALUE_NESTED_GRAPH_STR = "NestedGraph";
  private static final String LONG_TO_DATE_STR = "LongToDate";

  private static final ConverterIf _defConvert = new DefaultConverter();
  
  private static final String DISPLAY_NAME_TAG = "displayName";
  private static final String OBJECT_NAME_TAG = "objectName";
  private static final String ATTRIBUTE_NAME_TAG = "attributeName";
  private static final String VALUE_TYPE_TAG = "valueType";
  private static final String PRODUCT_TAG = "product";
  private static final String INTERNAL_TAG = "internal";
  private static final String COMPUTED_TAG = "computed"; 
  private static final String VARIABLE_TAG = "variable";
  private static final String HIDDEN_TAG = "hidden";
  private static final String CUSTOM_EXPRESSION_TAG = "customExpression";
  private static final String IMAGE_TYPE_TAG = "imgType";
  private static final String IMAGE_PATH_TAG = "imgPath";
  private static final String FIXED_COLUMN_TAG = "fixedColumn";
  private static final String DEFAULT_COLUMN_TAG = "defaultColumn";
  private static final String TRUE_STR = "true"; 

  private static final String GENERIC_CONVERTOR = "GenericConverter";
  private static final String NULL_CONVERTOR = "NullConverter"; 
  private static final String ENUM_CONVERTOR = "EnumConverter"; 
  private static final String SORTABLE_TAG = "sortable";
 
  /**
   * An empty array passed to toArray, so an unset set returns a zero-length array and a filled set
   * gets a new array of its size.
   */
  private static final String[] _fcSA = new String[] {};

  static
  {
    _tagMap.put(DISPLAY_NAME_TAG, new Integer(DISPLAY_NAME));
    _tagMap.put(OBJECT_NAME_TAG, new Integer(OBJECT_NAME));
    _tagMap.put(ATTRIBUTE_NAME_TAG, new Integer(ATTRIBUTE_NAME));
    _tagMap.put(VALUE_TYPE_TAG, new Integer(VALUE_TYPE));
    _tagMap.put(PRODUCT_TAG, new Integer(PRODUCT));
    _tagMap.put(INTERNAL_TAG, new Integer(INTERNAL));
    _tagMap.put(COMPUTED_TAG, new Integer(COMPUTED));
    _tagMap.put(VARIABLE_TAG, new Integer(VARIABLE));
    _tagMap.put(CUSTOM_EXPRESSION_TAG, new Integer(CUSTOM_EXPRESSION));
    _tagMap.put(HIDDEN_TAG, new Integer(HIDDEN));
    _tagMap.put(IMAGE_TYPE_TAG, new Integer(IMAGE_TYPE));
    _tagMap.put(IMAGE_PATH_TAG, new Integer(IMAGE_PATH));
    _tagMap.put(FIXED_COLUMN_TAG, new Integer(FIXED_COLUMN));
    _tagMap.put(DEFAULT_COLUMN_TAG, new Integer(DEFAULT_COLUMN));
    _tagMap.put(SORTABLE_TAG, new Integer(SORTABLE_COLUMN));

    _valMap.put(VALUE_INT_STR, new Integer(VALUE_INT));
    _valMap.put(VALUE_FLOAT_STR, new Integer(VALUE_FLOAT));
    _valMap.put(VALUE_DOUBLE_STR, new Integer(VALUE_DOUBLE));
    _valMap.put(VALUE_STRING_STR, new Integer(VALUE_STRING));
    _valMap.put(VALUE_LONG_STR, new Integer(VALUE_LONG)); 
    _valMap.put(VALUE_TIMESTAMP_STR, new Integer(VALUE_TIMESTAMP));
    _valMap.put(VALUE_DATE_STR, new Integer(VALUE_DATE));
    _valMap.put(VALUE_REPORT_ICON_STR, new Integer(VALUE_REPORT_ICON));
    _valMap.put(VALUE_LABELED_ICON_STR, new Integer(VALUE_LABELED_ICON));
    _valMap.put(VALUE_NESTED_GRAPH_STR, new Integer(VALUE_NESTED_GRAPH));
    _valMap.put(VALUE_DYNAMIC_IMAGE_STR, new Integer(VALUE_DYNAMIC_IMAGE));
  }

  public ReportAttribute()
  {  
  }

  /**
   * useOrig picks the source's original attribute name instead of its current one, and that choice
   * becomes the copy's original name too. The copy's origValueType is the source's current
   * _valueType, not its origValueType. The groups, types and expression objects are shared by
   * reference, so adding to one attribute's aggregation-type set also changes the other's.
   */
  public ReportAttribute(ReportAttribute a, boolean useOrig)
  {
  	if(useOrig)
  		_attributeName = a.origAttributeName();
  	else
  		_attributeName = a.attributeName();
    _displayName = a._displayName;
    _objectName = a._objectName;
    _valueType = a._valueType;
    _convSrc = a._convSrc;
    _groups = a._groups;
    _types = a._types;
    _expr = a._expr;
    _product = a._product;
    _isInternal = a._isInternal;    
    _isComputed = a._isComputed;
    _isVariable = a._isVariable;
    _isHidden = a._isHidden;
    _isFixedColumn = a._isFixedColumn;
    _isDefaultColumn = a._isDefaultColumn;
    _customExpression = a._customExpression;
    _origAttributeName = _attributeName;
    _origValueType = _valueType;
    _imagePath = a._imagePath;
    _imageType = a._imageType;
    _isSortableColumn = a._isSortableColumn;
    _sortableIsSet = a._sortableIsSet;
  }

  /**
   * Copy constructor.
   */
  public ReportAttribute(ReportAttribute attr)
  {
    this(attr, false);
  }
  
  /**
   * Any attribute name not in _tagMap fails the whole element. Boolean flags are true only for a
   * case-insensitive "true", so "yes" or "1" gives false. Setting attributeName or valueType also
   * resets the matching orig* field.
   */
  public void accept(Attributes attrs) throws ReportParseException
  {
    for(int i = 0; i < attrs.getLength(); i++)
    {
      String aName = attrs.getQName(i);
      String aValue = attrs.getValue(i);
      Integer tagVal = _tagMap.get(aName);
      
      if(tagVal == null)
        throw new ReportParseException("Illegal attribute: " + aName);

      switch(tagVal.intValue())
      {
        case DISPLAY_NAME:
          _displayName = aValue;
          break;
        case OBJECT_NAME:
          _objectName = aValue;
          break;
        case ATTRIBUTE_NAME:
          _attributeName = aValue;
          _origAttributeName = _attributeName;
          break;
        case VALUE_TYPE:
          // The type name must match a _valMap key exactly, e.g. "Timestamp" gives VALUE_TIMESTAMP
          // (6) but "timestamp" throws.
          Integer valType = _valMap.get(aValue);
          if(valType == null)
            throw new ReportParseException("Illegal data type: " + aValue);
          _valueType = valType.intValue();
          _origValueType = _valueType;
          break;
        case PRODUCT:          
          _product = aValue;
          break;
        case INTERNAL:
          _isInternal = aValue.equalsIgnoreCase(TRUE_STR);
          break;
        case COMPUTED:
          _isComputed = aValue.equalsIgnoreCase(TRUE_STR);
          break;
        case VARIABLE:
          _isVariable = aValue.equalsIgnoreCase(TRUE_STR);
          break;
        case HIDDEN:
          _isHidden = aValue.equalsIgnoreCase("true");
          break;
        case CUSTOM_EXPRESSION:
          _customExpression = aValue;
          break;
        case IMAGE_TYPE:
          _imageType = aValue;
          break;
        case IMAGE_PATH:
          _imagePath = aValue;
          break;
        case FIXED_COLUMN:
          _isFixedColumn = aValue.equalsIgnoreCase(TRUE_STR);
          break;
        case DEFAULT_COLUMN:
          _isDefaultColumn = aValue.equalsIgnoreCase(TRUE_STR);
          break;
        case SORTABLE_COLUMN:
          _isSortableColumn = aValue.equalsIgnoreCase(TRUE_STR);
          _sortableIsSet = true;
          break;
        default:
          break;
      }

    }
  }
  
  /**
   * Each case casts the child to the class expected for its type code, so a child whose type() and
   * class do not match fails with a ClassCastException. Codes not handled here go to
   * ReportElement.
   */
  public void accept(ReportElementIf reIf) throws ReportParseException
  {
    switch(reIf.type())
    {
      case 14:
      case 15:
      case 23:
        _convSrc = (ConverterSourceIf)reIf;
        break;
      case 16:
        if(_types == null)
          _types = new HashSet<String>();
        String s = ((AggregationType)reIf).aggregationType();
        _types.add(s);
        break;
      case 17:
      {
  
        if(_groups == null)
          _groups = new HashSet<String>();
                      
        String groupName = ((AttributeGroup)reIf).name();
        // A repeated group is logged and ignored instead of failing the parse.
        if(_groups.contains(groupName))
        {
          AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Duplicate entry for group:", groupName);
        }
        else
        {
          _groups.add(groupName);
        }
      }
  
      break;
      case 24:
        _expr = (AttributeExpression)reIf;
        break;
      default:
        super.accept(reIf);
        break;
    }
  }

  /**
   * Called after parsing: a name is required, and a DynamicImage column needs a non-empty imgType.
   */
  public void validate() throws ReportParseException
  {
    if(_attributeName == null)
      throw new ReportParseException("Illegal attribute. No attribute name specified");
    if (_valueType == VALUE_DYNAMIC_IMAGE && _imageType.length() == 0)
      throw new ReportParseException("Dynamic image needs image type");
  }


  /**
   * Without an object name, only the resources are consulted, and no converter is set. Otherwise
   * the class part of the object name is used, e.g. "a.b.Device" becomes "Device", for both the
   * resource lookup and the metadata lookup. A resource display name wins over the metadata label.
   * The metadata label only fills in when the resources give nothing.
   */
  public void updateAttribute(String reportName) throws ReportParseException
	{
		if(_objectName == null || _objectName.length() == 0)
		{
		  // No object name: look up the display name by report and attribute only
			String displayName = ReportResources.instance().attributeDisplayName(reportName, _attributeName);
			
			if(displayName != null)
			{
				_displayName = displayName;
				
				AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Found display name for:", _attributeName, "in ReportResources");
			}
			else
			{
				AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "No resource information available for:", _attributeName);
			}
			return;
		}

		String obj = _objectName;
		
		int p = obj.lastIndexOf('.');
		if(p != -1)
			obj = _objectName.substring(p + 1);			
		
		String displayName = ReportResources.instance().attributeDisplayName(reportName, obj, _attributeName);
		
		if(displayName != null)
		{
			_displayName = displayName;
			
			AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Found display name for:", _attributeName, "in ReportResources");
		}
		
		// A failed metadata lookup is only logged, leaving fm null.
		FieldMetadata fm = null;
		
		try
		{
			fm = MetadataUtil.getFieldMetadata(obj,_attributeName);
		}
		catch(Exception x)
		{
			AesLogImpl.getInstance().info3(AesLog.LOG_REPORTS, "Cannot find field metadata for:", _attributeName, x.getMessage());
		}
		
		// With no metadata, the attribute still passes if a display name came from the resources
		// or was already set, e.g. by the descriptor. It fails only when neither exists.
		if(fm == null)
		{
			if(_displayName == null)
			{
				AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "No display name available for:", _attributeName);
				
				throw new ReportParseException("Unspecified display name");
			}
			else
			{
				return;
			}
		}
		else if (displayName == null)
		{
			//  Nothing found in the resources, so use what is in the metadata if available
			if(fm.fieldLabelResource != null)
			{
				AesLogImpl.getInstance().info6(AesLog.LOG_REPORTS, "AttributeName:", _attributeName, 
	      	  "display name:", _displayName, "reset to:", fm.fieldLabelResource);
				
				_displayName = fm.fieldLabelResource;
			}
		}

	
		// An enum converter takes precedence over the long-to-date one, and either replaces any
		// converter source set during parsing.
		if(fm.validEnums != null)
		{
			Integer[] intVals = new Integer[fm.validEnums.length];
			
			for(int i = 0; i < fm.validEnums.length; i++)
			{
				intVals[i] = new Integer(fm.validEnums[i]);
			}		
			
			// The metadata classes fill enumStrings; enumDisplayStrings is taken where one is set.
			String[] names = fm.enumDisplayStrings != null ? fm.enumDisplayStrings : fm.enumStrings;
			AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS, "Creating enum converter. Enumerations: ", getArrayAsString(intVals), 
				"Display Names:", getArrayAsString(names));
			
			_convSrc = new EnumConverter(intVals, names);
		}
		else if(fm.fieldType == MetadataConstants.FIELD_TYPE_LONG && _valueType == VALUE_DATE)
		{
			AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Creating converter: LongToDate");
			_convSrc = new GenericConverter(LONG_TO_DATE_STR);
		}
	}
	
		public boolean isInternal() {return _isInternal;}
		public boolean isComputed() {return _isComputed;}
		public boolean isVariable() {return _isVariable;}
		public boolean isHidden() {return _isHidden;}
		public boolean isFixedColumn() {return _isFixedColumn;}
		public boolean isDefaultColumn() {return _isDefaultColumn;}
  	public String customExpression() { return _customExpression; }
		public String getProduct() { return _product; }
	  public String displayName() {return _displayName;}
		public String objectName() {return _objectName;}
		public String attributeName() {return _attributeName;}
  	public String imageType() {return _imageType;}
  	public String imagePath() {return _imagePath;}
  	/**
  	 * For example, imgType "PNG" gives ".png"; an empty type gives just ".".
  	 */
  	public String imageExtension() {return "." + _imageType.toLowerCase();}
  	public boolean isSortableColumn() 
  	{ 
  		if (_sortableIsSet)
  			return _isSortableColumn;
  		
  		// When sortable was not given, a column is sortable only if it is not internal, hidden or
  		// computed and has no converter. A column that updateAttribute gave an enum converter is
  		// therefore not sortable by default.
  		if (_isInternal || _isHidden || _isComputed || _convSrc != null)
  			return false;
  		
  		return true;
  	}

	  public String origAttributeName() {return _origAttributeName;}
	  /**
	   * For example, object "Device" and attribute "name" give "Device.name"; a null or empty
	   * object name gives just "name".
	   */
	  public String fullName() {
    	if(_objectName != null && _objectName.length() > 0)
      	return _objectName +  '.' + _attributeName;
    	return _attributeName;
  	}
  	public String origFullName() {
    	if(_objectName != null && _objectName.length() > 0)
      	return _objectName + '.' + _origAttributeName;
    	return _origAttributeName;
  	}

	  public int valueType() {return _valueType;}
	  public int origValueType() {return _origValueType;}
	  public ConverterIf converter() throws ReportException  {return (_convSrc != null) ? _convSrc.converter() : _defConvert;}
	  public String expression() {return (_expr != null) ? _expr.expression() : null;}

	
  public void print()
  {
    AesLogImpl.getInstance().trace8(AesLog.LOG_REPORTS, "Attribute Name:", _displayName + 
                                    "Product:" + _product, "Internal Name:", _attributeName,
                                    "Object Name:",  _objectName, "Value Type:", new Integer(_valueType));
  }  
    
  public int type()
  {
    return 4;
  }
  
  /**
   * An attribute with no groups belongs to every group list, even an empty one. Otherwise it needs
   * at least one listed group in common.
   */
  public boolean isMemberOf(List groups)
  {
    if(_groups == null)
      return true;
      
    for(int i = 0; i < groups.size(); i++)
    {
      if(_groups.contains(groups.get(i)))
       return true;
    }
    
    return false;
  }
  
  /**
   * The order of the returned names follows the HashSet's iteration and is not guaranteed.
   */
  public String[] groups()
  {
    if(_groups == null)
     return _fcSA;
    else
     return _groups.toArray(_fcSA);
  }
  
	  public String[] aggregationTypes()
  {
    if(_types == null)
      return _fcSA;
    else
      return _types.toArray(_fcSA);
  }

  public void setAttributeName(String attributeName)
  {
   _attributeName = attributeName;   
  }
  
  public void setDisplayName(String displayName)
  {
   _displayName = displayName;   
  }
  
  /**
   * Changes only the current type; origValueType keeps the parsed one.
   */
  public void setValueType(int type)
  {
   _valueType = type;   
  }
  
  public void setComputed(boolean computed)
  {
    _isComputed = computed;
  }
  
  public void setInternal(boolean intl)
  {
    _isInternal = intl;
  }
  
  public void addAggregationType(String type)
  {
    if(_types == null)
      _types = new HashSet<String>();
      
    _types.add(type);
  }
   
  public void setExpression(String expr) throws ReportParseException
  {
    _expr = new AttributeExpression();   
    _expr.accept(expr);  
  }

  /**
   * The spec is "Type:args" with ';' standing for ','. For example, "GenericConverter:x;y" creates
   * a GenericConverter and passes it "x,y". A spec with no ':' makes substring throw. An
   * unrecognised type creates no new converter.
   */
  public void setConvertor(String spec) throws ReportParseException
  {
  	String convType = spec.substring(0,spec.indexOf(":"));
  	String convSpec = spec.substring(spec.indexOf(":") + 1).replaceAll(";",",");

  	if (convType.equals(ENUM_CONVERTOR)) 
  		_convSrc = new EnumConverter();
  	else if (convType.equals(GENERIC_CONVERTOR))
  		_convSrc = new GenericConverter();
  	else if (convType.equals(NULL_CONVERTOR)) 
  		_convSrc = new NullConverter();
  		
  	if (_convSrc != null)
  		((ReportElement)_convSrc).accept(convSpec);
  }
  
  public void setObjectName(String objName)
  {
  	_objectName = objName;
  }


  /**
   * Formats for trace logging, e.g. {1, 2} gives "[1, 2]" and a null array gives "NULL".
   */
  private String getArrayAsString(Object[] arr)
  {
  	if(arr == null)
  	  return "NULL";
  	else
  	{
	  	StringBuffer buff = new StringBuffer();
  	
  		buff.append("[");
  		
  		for(int i = 0; i < arr.length; i++)
  		{
  			if(i != 0)
  				buff.append(", ");
  				
  			buff.append(arr[i].toString());
  		}
  		buff.append("]");
  	
  		return buff.toString();
  	}
  }
  
  public void setImagePath(String path)
  {
	  _imagePath = path;
  }
  
  /**
   * Returns -1 for an unknown type name instead of throwing, unlike getValueTypeAssoc below.
   */
  public static int getValueAsInteger(String val)
  {
  	int retVal = -1;
  	
  	Integer i = _valMap.get(val);
  	
  	if(i != null)
  		retVal = i.intValue();
  		
  	return retVal;
  }
  
  public static int getValueTypeAssoc(String valType) throws ReportParseException
  {
    Integer valI = _valMap.get(valType);
      
    if(valI == null)
      throw new ReportParseException("Illegal data type: " + valType);
      
    return valI.intValue();
  }
}
