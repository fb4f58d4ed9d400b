/*
 * Reads TemplateCategories.properties once, from the resources folder under the "aes.dir"
 * directory, into lookup tables held by a lazily created singleton. parseFile walks the file line
 * by line. It sorts lines into category lines, sub-category lines (any other first token ending in
 * "category") and template lines, and groups templates under their category as it goes. It also
 * gives each template a "category_template" bit-mask position string, keyed by a name cut from the
 * template's processor class. The public getters only read these tables and never re-read the
 * file, so file changes need a new instance.
 */
package com.cisco.server.monitor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

/**
 *  Utility class that provides data read from template
 *  categories properties file.
 */
public class TemplateCategoriesHelper
{
	/**
	 *  Get singleton instance.
	 */
	public static TemplateCategoriesHelper instance()
	{
		// Creates the helper, and so parses the file, on first use only; later calls return the
		// same instance.
		if ( _instance == null )
		{
		    synchronized ( TemplateCategoriesHelper.class )
			{
				if (_instance == null)
					_instance = new TemplateCategoriesHelper();
			}
		}
		return _instance;
	}

	/**
	 *  Force construction.
	 */
	private TemplateCategoriesHelper()
	{
		// Parse failures are logged and not rethrown, so the instance is still created; then
		// getCategories can return null and the map getters find no entries.
		try
		{
			parseFile();
	    }
        catch (Exception e)
    	{
        	// User encountered fatal error. Log error
            AesLogImpl.getInstance().error2(AesLog.LOG_MONITOR, "Fatal error: ",  e.getMessage());
    		AesLogImpl.getInstance().throwing(AesLog.LOG_MONITOR, "TemplateCategoriesHelper", "constructor", e);
    	}
	}

	/**
	 *  Get flat list of categories.
	 */
	public String[] getCategories()
	{
		// The shared array is returned directly, in the order the "category" lines appear in the
		// file.
		return _cats;
	}

	/**
	 *  Get names of sub-categories.
	 */
	public String[] getSubCategories(String catName)
	{
		// An unknown name gives the shared empty array rather than null; the names come from
		// sub-category lines, grouped under the parent category named on those lines.
		List subcats = (List)_subcats.get(catName);
		if (subcats == null)
			return _noString;
		return (String[])subcats.toArray(_noString);
	}

	/**
	 *  Get descriptors of templates, for specified parent category.
	 */
	public TemplateDescriptor[] getTemplateNames(String catName)
	{
		// The key is whatever oneDesc.category() returned for the templates that were collected;
		// an unknown name gives an empty array.
		List descriptors = (List)_descByCat.get(catName);
		if (descriptors == null)
			return _noDesc;
		return (TemplateDescriptor[])descriptors.toArray(_noDesc);
	}

    /**
     * get the bit mask for the menu to put into session
     */
    public String getSubMenuBitMask(String templateName)
    {
        // The key is the trimmed processor name (with an "a_" or "b_" prefix for the two Pico Cell
        // entries), not the template name; unknown keys give null.
        return (String)_bitMaskPositions.get(templateName);
    }

    /*-------------------------------------------------------------------------*/
    /*-- PRIVATE SECTION ------------------------------------------------------*/
    /*-------------------------------------------------------------------------*/

    private void parseFile()
    	throws Exception
    {
        BufferedReader reader = null;
        TemplateDescriptor oneDesc = null;

        try
        {
            // A missing property is only logged; the path then starts with "null" and opening the
            // file fails.
            String webacsDir = System.getProperty("aes.dir");

            if(webacsDir == null)
                AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL ,"Fatal: Failed to get pointer to webacs directory");

            String propertyFile = webacsDir + File.separator + "classes" + File.separator + "com" + File.separator +
                                            "cisco" + File.separator + "server" + File.separator + "resources" + File.separator +
                                            TEMPLATE_CATEGORY_FILE;

        	// FileNotFoundException is an IOException, so a missing file is reported through the
        	// first catch below with its own message.
        	reader = new BufferedReader(new FileReader(propertyFile));

        	// Holds the parent category of the most recent sub-category line; it is read only when
        	// the pending sub-category list is stored.
        	StringBuffer subcatName = new StringBuffer("");  // variable used to keep track of current subcategory name

        	String line = null;
        	StringTokenizer st = null;
            String commandType = "";

            String currentCategory = "";
            List categoryTemplateNames = new ArrayList();
            List currSubCategoryTemplateNames = new ArrayList();

            List catNames = new ArrayList();
            // It starts at 0 and goes up only when a "category" line follows a category that has
            // templates; together with templatePosition it forms the bit-mask position.
            int categoryPosition = 0;
            // This counter is never reset, so template numbers run across the whole file: two
            // templates under the first category get 0_0 and 0_1, and the next category's first
            // template gets 1_2.
            int templatePosition = 0;

            while ((line = reader.readLine()) != null)
            {
            	AesLogImpl.getInstance().trace2(AesLog.LOG_MONITOR, "Parsing line: ", line);

                /** check if the line is empty **/
                st = new java.util.StringTokenizer(line, "=");
                try
                {
                    // A blank line, or one made only of '=' characters, has no tokens and is
                    // skipped.
                    if(st == null || st.countTokens() == 0)
                        continue;
                }
                catch (java.util.NoSuchElementException ne)
                {
                    AesLogImpl.getInstance().trace1(AesLog.LOG_MONITOR, "Encountered new line.. proceed");
                    continue;
                }

                /** first token is the command type **/
                commandType = st.nextToken();
                AesLogImpl.getInstance().error2(AesLog.LOG_MONITOR, "Command Type: ", commandType);

        	    try
        	    {
            		// A new descriptor for each line; accept parses the whole line, and a false
            		// result logs the line and skips it.
            		oneDesc = new TemplateDescriptor();
            		if ( oneDesc.accept(line) )
            		{
            			// Every accepted line is recorded by name, including category lines, and
            			// this is done before any later step for the line can fail.
            			_desc.put(oneDesc.name(), oneDesc);

        			    // we have either a category or a subcategory

        			    if ( commandType.endsWith("category"))
        			    {
        			  	    // Only an exact "category" starts a new top-level category; other
        			  	    // tokens ending in "category" are handled as sub-categories.
        			  	    if (commandType.equals("category"))
        			  	    {
                                // we have a category
        			  	  	    catNames.add(oneDesc.category());

        			  	  	    // A category line that follows one with no templates flushes
        			  	  	    // nothing and does not move categoryPosition.
        			  	  	    if (categoryTemplateNames.size() > 0)
        			  	  	    {
        			  		  	    /** need to insert previous templates into map before we clear out list **/
						  		    /** if previous list contains entries                                   **/
        			  		  	    categoryPosition++;
        			    		    AesLogImpl.getInstance().trace4(AesLog.LOG_MONITOR,
        			  								    		    "Adding category to map",
        			  								  			    currentCategory,
        			  										        ", #templates",
        			  										        categoryTemplateNames.size());

        			  	  	        // The templates collected so far are stored under the category
        			  	  	        // of the last template seen, and any pending sub-category list
        			  	  	        // is stored together with them.
        			  	  	        _descByCat.put(currentCategory, categoryTemplateNames);

        			  	  	        /** check if we have a list of subcategories to place in map **/
        			  				if (currSubCategoryTemplateNames.size() > 0)
        			  				{
        			  					// Copies the buffer into a String; sub-category lists
        			  					// reach _subcats when a later "category" line flushes
        			  					// them, or at the end of the file.
        			  					_subcats.put(new String(subcatName), currSubCategoryTemplateNames);

        			  					/** create a new subcategory list for parsing **/
        			  					currSubCategoryTemplateNames = new ArrayList();
        			  				}
        			  			}
        			  	    }
        			  	    else
        			  	    {
                                // we have a subcategory
        			    	    currSubCategoryTemplateNames.add(oneDesc.name());
        					    // Sub-category names are grouped under their parent category, not
        					    // under their own name.
        					    subcatName = new StringBuffer(oneDesc.parentCategory());

        					    /** check if we have a list of templates to place in map **/
        					    if (categoryTemplateNames.size() > 0)
        					    {
        						    AesLogImpl.getInstance().trace4(AesLog.LOG_MONITOR,
        													        "Adding category/subcat to map",
        													        currentCategory,
        													        ", #templates",
        													        categoryTemplateNames.size());

      			      			    /*** place all templates in category list ***/
        						    _descByCat.put(currentCategory, categoryTemplateNames);
        					    }
        			  	    }
        			  	    /** create a new list for parsing **/
				  		    categoryTemplateNames = new ArrayList();

        			    }
        			    else
        			    {
        				    // we have a template entry
        				    String bitMaskPos = Integer.toString(categoryPosition) +
        				                        "_" +
        				                        Integer.toString(templatePosition);
        					String canonicalName = oneDesc.processorClassName();
        				    // Keeps the text before "GeneralAction.do": for example
        				    // "fooGeneralAction.do" gives "foo". If that text is missing, indexOf
        				    // gives -1 and substring throws, and the catch below logs the
        				    // exception and skips the rest of the line.
        				    String tmpName = canonicalName.substring(0, canonicalName.indexOf("GeneralAction.do"));
        				    // These two templates share a processor, so a prefix keeps their
        				    // bit-mask keys apart ("a_foo" and "b_foo").
        				    if (oneDesc.name().equals("a_Pico_Cell"))
        					    tmpName = "a_" + tmpName;
        				    else if (oneDesc.name().equals("b_Pico_Cell"))
        					    tmpName = "b_" + tmpName;
            				_bitMaskPositions.put(tmpName, bitMaskPos);
                            AesLogImpl.getInstance().trace4(AesLog.LOG_CONFIG, "bitMaskPos: key ", tmpName,
                                                            " VAlue: ", bitMaskPos);

        				    /** accumulate all the templates for the current category/subcategory **/
        				    categoryTemplateNames.add(oneDesc);
        				    // The last template's category names the list when it is flushed.
        				    currentCategory = oneDesc.category();
        				    templatePosition++;

        			    }
            		}
            		else
                        AesLogImpl.getInstance().error2(AesLog.LOG_MONITOR, "Failed to Parse line: ", line);
        		}
        	    catch (Exception e)
        	    {
        	        // A failure on one line is logged and parsing goes on with the next line.
        	        AesLogImpl.getInstance().error2(AesLog.LOG_MONITOR, "parseFile(), Found Exception: ", e.getMessage());
        	    }
            }

            /*** need to insert previous templates into map ***/
    		AesLogImpl.getInstance().trace4(AesLog.LOG_MONITOR, "Adding category to map",
    						                currentCategory, ", #templates",  categoryTemplateNames.size());

    		// The templates after the last category or sub-category line are stored here, because
    		// no later line would flush them.
    		_descByCat.put(currentCategory, categoryTemplateNames);
    		if (currSubCategoryTemplateNames.size() > 0)
    			_subcats.put(new String(subcatName), currSubCategoryTemplateNames);

		    // The empty array only supplies the element type; toArray makes a new array sized to
		    // catNames.
		    _cats = (String[])catNames.toArray(_noString);
    		AesLogImpl.getInstance().trace2(AesLog.LOG_MONITOR, "# Categories in map, length ", _cats.length);
            AesLogImpl.getInstance().trace2(AesLog.LOG_MONITOR, "Categories in map: ", logCategories());
        }

        catch (IOException e)
        {
            // Read and open errors are passed up with their own message, as the unchecked-looking
            // AesException thrown by parseFile.
            throw new AesException(e.getMessage());
        }
        catch (Exception e)
        {
            throw new AesException("Fatal: File not found TemplateCategories.properties");
        }
        finally
        {
            // The reader is always closed; errors on close are ignored so they do not hide an
            // exception thrown earlier.
            try
            {
                if(reader != null)
                    reader.close();
            }
            catch(Exception se)
            {
            }
        }
    }

    /**
     * Builds a comma-separated list for the trace log, with a comma after the last name too, for
     * example "A,B,".
     */
    private String logCategories()
    {
    	StringBuffer usrmsg = new StringBuffer("");
    	for (int z = 0; z < _cats.length; z++)
    		usrmsg.append(_cats[z] + ',');
    	return usrmsg.toString();
    }

    /** Class attributes */
	private HashMap _desc = new HashMap(); // store templates by name key=template name, value=TemplateDescriptor
	/**
	 * Entries are stored at flush time under the current category, so a later flush under the same
	 * name replaces the earlier list.
	 */
	private HashMap _descByCat = new HashMap(); // store templates by category; key=category/subCategory, value=list of template descriptors
	/**
	 * Key is the parent category from the sub-category lines; value is a list of sub-category
	 * names.
	 */
	private HashMap _subcats = new HashMap(); // store subcategory basically all mappings between subcat name and template names
	/**
	 * Value strings look like "1_2": category position, then the file-wide template position.
	 */
	private HashMap _bitMaskPositions = new HashMap();   // store the bit mask position for the templates w/in categories/subcategories
	/**
	 * Stays null until parsing reaches its end without error.
	 */
	private String _cats[] = null;
	private static final TemplateDescriptor[] _noDesc = new TemplateDescriptor[0];
	private static final String[] _noString = new String[0];

    private static volatile TemplateCategoriesHelper _instance = null;

    /** CONSTANTS */
    private static final String TEMPLATE_CATEGORY_FILE = "TemplateCategories.properties";
}
