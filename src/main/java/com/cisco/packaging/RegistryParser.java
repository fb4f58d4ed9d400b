/*
 * SAX content handler that picks one product out of an XML registry. Each element whose local name
 * is "product" and whose name attribute contains the string given to the constructor has its
 * location, version and name attributes stored, and the getters return them after parsing. All
 * other callbacks do nothing. The fields stay null when nothing matches, and a later matching
 * product overwrites an earlier one.
 */
package com.cisco.packaging;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class RegistryParser implements ContentHandler
{
  private String location = null;
  private String version = null;
  private String name = null;
  private String appName = null;
  
  public RegistryParser( String app )
  {
    appName = app;
  }
  
  public String getLocation()
  {
    return location;
  }
  
  public String getVersion()
  {
    return version;
  }
  
  public String getName()
  {
    return name;
  }
  
  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
  {
    // SAX fills in localName only when namespace processing is on; otherwise the element name
    // arrives in qName, and this test may never succeed.
    if( "product".equals(localName) )
    {
      System.out.println("Found a product");
      for(int i = 0; i < atts.getLength(); i++)
      {
        // contains is a substring test, so appName "MyApp" also matches a product named "MyApp
        // Server"; once a match is found, the inner loop rescans every attribute of the same
        // element.
        if( atts.getLocalName(i).equals("name") && atts.getValue(i).contains(appName))
        {
          System.out.println("Found " + appName);
          for(int j = 0; j < atts.getLength(); j++)
          {
            if( atts.getLocalName(j).equals("location") )
            {
              location = atts.getValue(j);
              System.out.println("It is installed at " + location);
            }
            if( atts.getLocalName(j).equals("version") )
            { 
              version = atts.getValue(j);
              System.out.println("It is version " + version);
            }
            if( atts.getLocalName(j).equals("name") )
            {
              name = atts.getValue(j);
              System.out.println("name: " + name);
            }
          }
        }
      }
    }
  }
  
  public void characters(char[] data, int start, int end) throws SAXException
  {
    return;
  }

  public void endDocument() throws SAXException
  {
    return;
  }
  
  public void endElement(String uri, String localName, String qName)
  {
    return;
  }
  
  public void endPrefixMapping(String prefix) throws SAXException
  {
    return;
  }
  
  public void ignorableWhitespace(char[] ch, int start, int end) throws SAXException
  {
    return;
  }
  
  public void processingInstruction(String target, String data) throws SAXException
  {
    return;
  }
  
  public void setDocumentLocator(Locator locator)
  {
    return;
  }

  public void skippedEntity(String name) throws SAXException
  {
    return;
  }
  
  public void startDocument() throws SAXException
  {
    return;
  }
  
  public void startPrefixMapping(String prefix, String uri) throws SAXException
  {
    return;
  }

}
