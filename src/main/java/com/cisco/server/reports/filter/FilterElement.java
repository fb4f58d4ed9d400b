/*
 * Represents one level of a chain of hierarchical report filters, linked parent to child through
 * setParent. Each level gets its selectable objects either by running its own selection query,
 * built from the parent's filter selections with partition-mask placeholders expanded, or by
 * reusing its parent's list; it then maps the chosen selection values to filter values that end up
 * in a SQL condition. getFilterString takes its condition from the deepest level that has
 * selections, and clearSelection cascades downward, dropping descendants' selections and cached
 * lists. The selection setters act only while the relevant state is null, so a new choice needs
 * clearSelection first.
 */
package com.cisco.server.reports.filter;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.reports.ReportUtil;
import com.cisco.server.reports.descriptor.SortOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterElement implements FilterIf, FilterElementIf {
  /**
   * Parent and child are linked both ways by setParent, and each level holds a single child.
   */
  private FilterElement _parent = null;
  private FilterElement _child = null;
  private String _name;
  private String _displayName;
  private String[] _defaultSelection = new String[0];
  /**
   * SQL prefix that getFilterString completes with the quoted filter selections; it must be set
   * before getFilterString runs, because trim() is called on it.
   */
  private String _filterCond;
  private String _selectionQuery;
  private String _selectionAttr;
  private String _filterAttr;
  private String _parentAttr;
  private boolean _lastLevelSelection;
  /**
   * User-facing values of _selectionAttr, kept apart from _filterSelections, which hold the
   * matching _filterAttr values used in SQL.
   */
  private String[] _selectedValues;
  private String[] _filterSelections;
  /**
   * Display names parallel to _filterSelections, read by updateFilterParentsMap when a level has
   * no object list.
   */
  private String[] _hierarchicalValues;
  private SortOrder _selectionQueryOrder = null;

  /**
   * Cached object list, refilled by updateSelectableObjects or selectableObjects and dropped by
   * clearSelectableObjects.
   */
  protected SelectableObjectList _sol;

  public static final String FILTER_SELECTION_SEPARATOR = ",";

  public static final String SINGLE_QUOTE = "'";

  private static final String EQUAL = "=";

  private static final String OPENING_BRACE = "(";

  private static final String CLOSING_BRACE = ")";

  public static final String HIERARCHY_SEPARATOR = " > ";

  /**
   * Placeholders that applyValues replaces in selection queries; the map is static and shared by
   * every instance.
   */
  private static HashMap<String, String> _keyMap = new HashMap<String, String>();
  static {
    // Each placeholder becomes the same four-column partition-mask test, prefixed with where or
    // and, so it can either start or extend a clause.
    _keyMap.put("%where_partition_mask%", " where " + buildPartitionMaskQuery());
    _keyMap.put("%and_partition_mask%", " and " + buildPartitionMaskQuery());
  }

  public void setParent(FilterElement parent) {
    _parent = parent;
    // Setting a parent replaces whatever child that parent had before.
    if (_parent != null)
      _parent._child = this;
  }

  public String displayName() {
    return _displayName;
  }

  public String name() {
    return _name;
  }

  public String[] defaultSelection() {
    return _defaultSelection;
  }

  public String selectionQuery() {
    return _selectionQuery;
  }

  public SortOrder selectionQueryOrder() {
    return _selectionQueryOrder;
  }

  public void setLastLevelSelection(boolean isLastLevelSelection) {
    _lastLevelSelection = isLastLevelSelection;
  }

  public boolean getLastLevelSelection() {
    return _lastLevelSelection;
  }

  /**
   * Walks down the chain: the child's values are queried and, if the child is the leaf, returned;
   * otherwise they become the child's filter selections and the walk continues from the child. A
   * level with no child or marked last-level returns its own selections, or queries them if none
   * are set.
   */
  public List<String> getLastLevelFilterValues(String parentNames[], String parentFilterSelections[], PartitionMask pm) throws FilterException {

    if (_child != null && !_lastLevelSelection) {
      List<String> childValues = null;

      List<String> ret = new ArrayList<String>();

      childValues = _child.getFilterValues(parentNames, parentFilterSelections, pm);

      // The child is the last level, its filter values are the result
      if (_child._child == null) {
        return childValues;
      }
      // setFilterSelections acts only if the child has no filter selections yet, so values set
      // earlier are kept.
      _child.setFilterSelections(childValues.toArray(new String[childValues.size()]));
      ret.addAll(_child.getLastLevelFilterValues(parentNames, parentFilterSelections, pm));
      return ret;
    } else {
      // Existing filter selections take precedence over queried values
      if (filterSelections() != null && filterSelections().length > 0) {
        return Arrays.asList(filterSelections());
      } else {
        return getFilterValues(parentNames, parentFilterSelections, pm);
      }
    }
  }

  /**
   * This base version ignores both parent arrays and uses only the partition mask.
   */
  protected List<String> getFilterValues(String[] parentValues, String[] filterSelection, PartitionMask pm) throws FilterException {
    return getFilterValues(pm);
  }

  /**
   * A single available value is auto-selected, but only when no filter selection is already set.
   */
  public List<String> getFilterValues(PartitionMask pm) throws FilterException {
    updateSelectableObjects(pm);

    List<String> vals = _sol.getAttributeValues(_filterAttr);

    if (vals.size() == 1) {
      setFilterSelections(new String[] { vals.get(0) });
      AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Automatically set filter selection to:", vals.get(0));
    }

    return vals;
  }

  /**
   * Same as getFilterValues, but reads the selection attribute, and the auto-selection also
   * derives the matching filter values.
   */
  public List<String> getSelection(PartitionMask pm) throws FilterException {
    updateSelectableObjects(pm);

    List<String> vals = _sol.getAttributeValues(_selectionAttr);

    if (vals.size() == 1) {
      setSelections(new String[] { vals.get(0) });
      AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Automatically set selection to:", vals.get(0));
    }

    return vals;
  }

  /**
   * Prepends one ancestor level per call and recurses while the next ancestor up has filter
   * selections.
   */
  private void getCompleteParentPath(Map<String, String> parentMap, Map<String, String> filterPathMap, FilterElement parent)
      throws FilterException {
    updateFilterParentsMap(parentMap, filterPathMap, parent);

    if (parent._parent != null && parent._parent._filterSelections != null) {
      getCompleteParentPath(parentMap, filterPathMap, parent._parent);
    }
  }

  /**
   * parentMap maps each child filter value to its parent's filter value, and filterPathMap maps it
   * to its path so far. Example: c1 with parent p1 and path "Port1", where p1 is named "Switch A",
   * becomes "Switch A > Port1". If the parent has its own parent attribute, parentMap is then
   * rekeyed to grandparent values for the next step.
   */
  private void updateFilterParentsMap(Map<String, String> parentMap, Map<String, String> filterPathMap, FilterElement parent)
      throws FilterException {
    String parentNames[] = null;
    String[] filterValues = null;
    Map<String, String> hierarchicalMap = null;
    Map<String, String> tempFilterPathMap = null;
    Collection<String> collection = null;

    if (parent._sol != null) {
      collection = parentMap.values();
      Set<String> parents = new HashSet<String>(collection);

      List<String> paramList = new ArrayList<String>();
      for (String parent1 : parents) {
        paramList.add(parent1);
      }

      String[] parentArr = paramList.toArray(new String[paramList.size()]);
      // Name lookups are read by index in step with parentArr below, so the list must return one
      // value per input value in the same order.
      parentNames = parent._sol.getAttributeValues(parent._selectionAttr, parent._filterAttr, parentArr);

      filterValues = null;
      hierarchicalMap = new HashMap<String, String>();
      if (parent._parentAttr != null) {
        filterValues = parent._sol.getAttributeValues(parent._parentAttr, parent._filterAttr, parentArr);
        tempFilterPathMap = new HashMap<String, String>();
      }

      for (int i = 0; i < parentArr.length; i++) {
        if (parent._parentAttr != null)
          tempFilterPathMap.put(parentArr[i], filterValues[i]);
        hierarchicalMap.put(parentArr[i], parentNames[i]);
      }

    } else {
      hierarchicalMap = new HashMap<String, String>();

      // Without an object list, the parent's filter selections and hierarchical values are paired
      // by index, so both arrays must be the same length.
      String[] filterSelection = parent._filterSelections;// Filter Selection
                                                          // are Parent Filter
                                                          // Selections
      String[] parentSelection = parent._hierarchicalValues;

      for (int i = 0; i < filterSelection.length; i++) {
        hierarchicalMap.put(filterSelection[i], parentSelection[i]);
      }
    }

    Map<String, String> newFilterPathMap = new HashMap<String, String>();

    // A child whose parent value is not found drops out of the new path map, and its path later
    // reads as null.
    for (Map.Entry<String, String> parentValuesTemp : hierarchicalMap.entrySet()) {
      for (Map.Entry<String, String> valMap : parentMap.entrySet()) {
        if (parentValuesTemp.getKey().equals(valMap.getValue())) {
          StringBuffer values = new StringBuffer();
          values.append(parentValuesTemp.getValue()).append(HIERARCHY_SEPARATOR).append(filterPathMap.get(valMap.getKey()));

          newFilterPathMap.put(valMap.getKey(), values.toString());
        }
      }
    }

    // clear plus putAll keeps the caller's map instances, so the recursion and
    // getHierarchicalSelection see the updates.
    filterPathMap.clear();
    filterPathMap.putAll(newFilterPathMap);
    if (parent._parentAttr != null && tempFilterPathMap != null) {

      Map<String, String> newParentMap = new HashMap<String, String>();

      for (Map.Entry<String, String> tempPMap : parentMap.entrySet()) {
        newParentMap.put(tempPMap.getKey(), tempFilterPathMap.get(tempPMap.getValue()));
      }
      parentMap.clear();
      parentMap.putAll(newParentMap);
    }
  }

  /**
   * Returns selection names prefixed with their full ancestor path, such as "Site1 > Switch A >
   * Port1". The parent, filter and selection attribute lists of the object list must line up by
   * index.
   */
  public List<String> getHierarchicalSelection(PartitionMask pm) throws FilterException {
    updateSelectableObjects(pm);

    List<String> selectionNames = _sol.getAttributeValues(_selectionAttr);
    List<String> parentNames = null;
    List<String> childValues = null;
    String[] parentValues = null;
    Map<String, String> parentMap = null;
    Map<String, String> filterPathMap = null;

    if (selectionNames.size() == 1) {
      setSelections(new String[] { selectionNames.get(0) });
      AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Automatically set selection to:", selectionNames.get(0));
    }

    if (selectionNames.size() > 0 && getParent() != null) {
      parentNames = _sol.getAttributeValues(_parentAttr);
      childValues = _sol.getAttributeValues(_filterAttr);

      parentMap = new HashMap<String, String>();
      filterPathMap = new HashMap<String, String>();
      for (int i = 0; i < childValues.size(); i++) {
        parentMap.put(childValues.get(i), parentNames.get(i));
        filterPathMap.put(childValues.get(i), selectionNames.get(i));
      }

      FilterElement parent = getParent();

      getCompleteParentPath(parentMap, filterPathMap, parent);

      // The filter value of each selection name is looked up again and used as the key into the
      // finished path map.
      parentValues = _sol.getAttributeValues(_filterAttr, _selectionAttr, selectionNames.toArray(new String[selectionNames.size()]));
      selectionNames.clear();
      for (String pv : parentValues) {
        selectionNames.add(filterPathMap.get(pv));
      }

    }
    return selectionNames;
  }

  public void setName(String name) {
    _name = name;
  }

  public void setDisplayName(String name) {
    _displayName = name;
  }

  public void setDefaultSelection(String[] defaultSelection) {
    _defaultSelection = defaultSelection;
  }

  public void setFilterCondition(String filterCond) {
    if (filterCond != null)
      _filterCond = filterCond;
  }

  public void setSelectionQuery(String selectionQuery) {
    _selectionQuery = selectionQuery;
  }

  public void setSelectionQueryOrder(SortOrder selectionQueryOrder) {
    _selectionQueryOrder = selectionQueryOrder;
  }

  public void setFilterAttribute(String filterAttr) {
    _filterAttr = filterAttr;
  }

  public void setSelectionAttribute(String selectionAttr) {
    _selectionAttr = selectionAttr;
  }

  public void setParentAttribute(String parentAttr) {
    _parentAttr = parentAttr;
  }

  /**
   * Acts only while no selection is set; clearSelection resets this level and all descendants
   * first. A null partition mask is passed, so if no list is cached yet the query runs with no
   * mask.
   */
  public void setSelections(String[] values) throws FilterException {
    if (_selectedValues == null) {
      clearSelection();

      _selectedValues = values;

      updateSelectableObjects(null);

      _filterSelections = _sol.getAttributeValues(_filterAttr, _selectionAttr, values);

      AesLogImpl.getInstance().trace6(AesLog.LOG_REPORTS, "Filtername:", _name, "Selected value:", values, "Filter selection:", _filterSelections);
    }
  }

  /**
   * Stores the caller's three arrays as given, with no query, and only when neither selection is
   * set yet.
   */
  public void setFiltersSelectionsAndHierarchicalSelections(String[] selectionValues, String[] filterValues, String[] hierarchicalSelection, PartitionMask pm)
      throws FilterException {
    if ((_filterSelections == null) && (_selectedValues == null)) {
      clearSelection();

      _selectedValues = selectionValues;

      _filterSelections = filterValues;
      _hierarchicalValues = hierarchicalSelection;

      AesLogImpl.getInstance().trace6(AesLog.LOG_REPORTS, "Filtername:", _name, "Selected values:", _selectedValues, "Filter selection:", _filterSelections);
    }
  }

  /**
   * clearSelection also nulls _selectedValues, so a later setSelections call is not blocked.
   */
  public void setFilterSelections(String[] values) throws FilterException {
    if (_filterSelections == null) {
      clearSelection();

      _filterSelections = values;

      AesLogImpl.getInstance().trace6(AesLog.LOG_REPORTS, "Filtername:", _name, "Selected values:", _selectedValues, "Filter selection:", values);
    }
  }

  /**
   * Descendants lose their cached lists because those were built from this level's selections;
   * this level keeps its own _sol and _hierarchicalValues.
   */
  public void clearSelection() {
    _selectedValues = null;
    _filterSelections = null;

    if (_child != null) {
      _child.clearSelection();
      _child.clearSelectableObjects();
    }
  }

  public String[] filterSelections() {
    return _filterSelections;
  }

  /**
   * The deepest selected level wins. Example: condition "device_id IN " with selections a and b
   * gives "device_id IN ('a','b')", while "name =" with x gives "name ='x'" with no braces.
   */
  public String getFilterString() {
    String ret = null;

    if (_child != null)
      ret = _child.getFilterString();

    if (ret == null && _filterSelections != null) {
      boolean useBraces = !_filterCond.trim().endsWith(EQUAL);
      ret = new StringBuffer().append(_filterCond).append(getFilterWithContext(useBraces, null)).toString();
    }

    return ret;
  }

  private String getFilterWithContext(boolean useBraces, String[] filterSelections) {
    StringBuffer ret = new StringBuffer();
    if (useBraces)
      ret.append(OPENING_BRACE).append(getFilterSelectionString(filterSelections)).append(CLOSING_BRACE);
    else
      ret.append(getFilterSelectionString(filterSelections));

    return ret.toString();
  }

  /**
   * Example: ["O'Neil", "b"] becomes "'O''Neil','b'", and an empty array gives an empty string.
   */
  public static String getSingleString(String val[]) {
    StringBuffer ret = new StringBuffer();

    String val1 = null;

    for (int i = 0; i < val.length; i++) {
      val1 = quoteLiteralContent(val[i]);

      ret.append(SINGLE_QUOTE).append(val1).append(SINGLE_QUOTE);
      if (i != (val.length - 1))
        ret.append(FILTER_SELECTION_SEPARATOR);
    }

    return ret.toString();
  }

  private static String quoteLiteralContent(String value) {
    if (value == null)
      return null;
    return value.replace(SINGLE_QUOTE, SINGLE_QUOTE + SINGLE_QUOTE);
  }

  public String getFilterSelectionString(String[] filterSelection) {
    // A null argument falls back to this level's own filter selections.
    if (filterSelection == null)
      return getSingleString(_filterSelections);
    else
      return getSingleString(filterSelection);
  }

  public List<FilterElementIf> filterElements() {
    // Lists this level first, then every descendant in chain order.
    List<FilterElementIf> feis = new ArrayList<FilterElementIf>();
    setFilterElements(feis);
    return feis;
  }

  protected void setFilterElements(List<FilterElementIf> feis) {
    feis.add(this);

    if (_child != null)
      _child.setFilterElements(feis);
  }

  protected void updateSelectableObjects(PartitionMask pm) throws FilterException {
    // A level with a parent and no query of its own asks the parent on each call; otherwise its
    // query runs once and the result stays cached until cleared.
    if (_parent != null && selectionQuery() == null)
      _sol = _parent.selectableObjects(pm);
    else if (_sol == null)
      _sol = FilterUtil.getObjectList(makeQuery(_keyMap), pm);
  }

  /**
   * Returns sort order of SortList as String.
   * 
   * @return sort order.
   */
  private String getSortOrderString() {
    // Empty rather than null, so callers can always append it to a query.
    String sortOrder = "";

    if (_selectionQueryOrder != null) {
      sortOrder = ReportUtil.getSortOrderString(_selectionQueryOrder.elements());
    }
    return sortOrder;
  }

  /**
   * Produces "(bit_and(partitionMask, ?) <> 0 or bit_and(partitionMask1, ?) <> 0 or ...)" up to
   * partitionMask3, which leaves four parameter markers.
   */
  private static String buildPartitionMaskQuery() {
    StringBuffer ret = new StringBuffer(1024);
    ret.append('(');
    for (int i = 0; i < 4; i++) {
      String attName = i > 0 ? "partitionMask" + i : "partitionMask";
      if (i > 0)
        ret.append(" or ");
      ret.append("bit_and(" + attName + ", ?) <> 0");
    }
    ret.append(')');
    return ret.toString();
  }

  /**
   * Replaces one placeholder per call: the first key, in HashMap order, found in the query, and
   * only its first occurrence. Example: "... from t %where_partition_mask%" becomes "... from t
   * where (bit_and(...".
   */
  protected String applyValues(String origQuery) {
    String foundVal = null;
    String foundKey = null;
    int pos = -1;

    StringBuffer buf = new StringBuffer();

    for (Map.Entry<String, String> e : _keyMap.entrySet()) {
      String key = e.getKey();
      String val = e.getValue();
      pos = origQuery.indexOf(key);

      if (pos >= 0) {
        foundKey = key;
        foundVal = val;
        break;
      }
    }

    if (pos == -1)
      return origQuery;
    else {
      buf.append(origQuery, 0, pos);
      buf.append(foundVal);
      if ((pos + foundKey.length()) < origQuery.length())
        buf.append(origQuery, pos + foundKey.length(), origQuery.length());
    }
    return buf.toString();
  }

  /**
   * A root level uses its own query with placeholders expanded. A child with no query of its own
   * uses its parent's query unchanged, while a child with its own query appends the parent's
   * quoted selections, for example "... where switch_id in" plus "('s1','s2')".
   */
  protected String makeQuery(Map queryParams) throws FilterException {
    String query = selectionQuery();
    String sortOrder = getSortOrderString();

    /*
     * Querying for root objects?
     */
    if (_parent == null)
      return applyValues(query) + sortOrder;
    else if (query == null)// No own selection query, use the ancestors' query
    {
      AesLogImpl.getInstance().info2(AesLog.LOG_REPORTS, "Selection query not set for: ", name());
      return _parent.makeQuery(queryParams);
    }

    boolean useBraces = !query.trim().endsWith(EQUAL);
    String parentFilter = _parent.filterSelections() == null ? null : new StringBuffer().append(getFilterWithContext(useBraces, _parent.filterSelections())).toString();

    // A child query cannot be built until the parent has filter selections.
    if (parentFilter == null) {
      AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "No selection made on parent filter for:", name());
      throw new FilterException("No selection made on the parent");
    }

    AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Retrieved parent selection:", parentFilter);

    // Placeholders are expanded after concatenation, so a placeholder in the child query still
    // works with the parent values appended.
    query = applyValues(query + parentFilter + sortOrder);

    AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Executing query filter:", query);

    return query;
  }

  protected void clearSelectableObjects() {
    _sol = null;
  }

  /**
   * Children read this list, so when selections exist it is narrowed to the selected objects, and
   * that narrowed list replaces this level's cache.
   */
  protected SelectableObjectList selectableObjects(PartitionMask pm) throws FilterException {
    if (_sol == null) {
      if (_parent != null && selectionQuery() == null)
        _sol = _parent.selectableObjects(pm);
      else {
        updateSelectableObjects(pm);

        if (_selectedValues != null)
          _sol = _sol.filter(_selectionAttr, _selectedValues);
      }
    }

    return _sol;
  }

  protected FilterElement getParent() {
    return _parent;
  }
}
