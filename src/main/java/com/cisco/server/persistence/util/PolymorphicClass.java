/*
 * Models a class inheritance tree built from ClassMetadata and answers schema questions about it.
 * It decides which table a class maps to, whether the class has its own table, which names a
 * subtree holds and which indexes are needed. It also lists the column binders to read and the
 * tables a class refers to. Nodes link down through a map of children and up through superclass. A
 * root with null metadata can act as a container whose children stay base classes.
 * addDescendentClass builds the tree, and most lookups locate a node with findNode, then climb
 * with getBaseClass, whose requiresConversion flag picks per-class or base-class tables.
 */
package com.cisco.server.persistence.util;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.sql.Types;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PolymorphicClass {
	/**
	 * Null only for a container root; findNode, getClassesAtDepth and the back link in addsubClass
	 * all skip such a node.
	 */
	private ClassMetadata classMetadata;
	private String className;
	/**
	 * Keyed by each child's metadata className, while the className field holds the short name;
	 * insertion order keeps traversals and leaf-first lists stable.
	 */
	private Map<String, PolymorphicClass> subclasses;
	private PolymorphicClass superclass;
	/**
	 * When set on a superclass, column binder and referenced-table lookups from a child climb into
	 * this node as well.
	 */
	private boolean isFactoredOut;
	private boolean requiresConversion;
	private boolean tableExists;

	public PolymorphicClass() {
		this(null);
	}

	public PolymorphicClass(ClassMetadata classMetadata) {
		this(classMetadata, false);
	}

	public PolymorphicClass(ClassMetadata classMetadata, boolean isFactoredOut) {
		this.classMetadata = classMetadata;
		// Short name derived from the metadata name; used for table names, the parent binder
		// attribute and computeClassNames.
		this.className = (classMetadata != null) ? MetadataUtil.toClassNameFromFQCN(classMetadata.className) : null;
		this.subclasses = new LinkedHashMap<String, PolymorphicClass>();
		this.superclass = null;
		this.isFactoredOut = isFactoredOut;
		this.requiresConversion = false;
		this.tableExists = false;
	}

	public PolymorphicClass getParentClass() {
		return this.superclass;
	}

	public void setSuperclass(PolymorphicClass superclass) {
		this.superclass = superclass;
	}

	public ClassMetadata getClassMetadata() {
		return this.classMetadata;
	}

	public String getClassName() {
		return this.className;
	}

	public boolean getIsFactoredOut() {
		return this.isFactoredOut;
	}

	public boolean getRequiresConversion() {
		return this.requiresConversion;
	}

	public void setRequiresConversion(boolean requiresConversion) {
		this.requiresConversion = requiresConversion;
	}

	public boolean getTableExists() {
		return this.tableExists;
	}

	public void setTableExists(boolean tableExists) {
		this.tableExists = tableExists;
	}

	public boolean containsSubclassName(String className) {
		return this.subclasses.containsKey(className);
	}

	public Collection<PolymorphicClass> getsubClasses() {
		return this.subclasses.values();
	}

	public PolymorphicClass getsubClass(String className) {
		return this.subclasses.get(className);
	}

	/**
	 * The back link is set only when this node has metadata, so children of a container root keep
	 * a null superclass and act as their own base. A child with an equal metadata className
	 * replaces the earlier entry, and the child must have metadata.
	 */
	public void addsubClass(PolymorphicClass polymorphicClass) {
		if (this.classMetadata != null) {
			polymorphicClass.setSuperclass(this);
		}
		this.subclasses.put(polymorphicClass.getClassMetadata().className, polymorphicClass);
	}

	/**
	 * Counts levels including this node: a leaf is 1, a node whose deepest child is a leaf is 2.
	 */
	private int getDepth() {
		int depth = 0;

		for (PolymorphicClass subclass : this.subclasses.values()) {
			int subclassDepth = subclass.getDepth();
			if (subclassDepth > depth) {
				depth = subclassDepth;
			}
		}

		depth++;
		return depth;
	}

	/**
	 * Collects the nodes exactly depth levels below this one, skipping a node without metadata.
	 */
	private void getClassesAtDepth(int depth, List<PolymorphicClass> polymorphicClasses) {
		if (depth > 0) {
			for (PolymorphicClass subclass : this.subclasses.values()) {
				subclass.getClassesAtDepth(depth - 1, polymorphicClasses);
			}
		} else {
			if (this.classMetadata != null) {
				polymorphicClasses.add(this);
			}
		}
	}

	/**
	 * Example: root R with child A whose child is B gives depth 3, so level 2 adds B, level 1 adds
	 * A, level 0 adds R if it has metadata, yielding B, A, R. The tree is walked once per level.
	 */
	public List<PolymorphicClass> getLeafFirstClassList() {
		List<PolymorphicClass> polymorphicClasses = new LinkedList<PolymorphicClass>();
		for (int depth = getDepth() - 1; depth >= 0; depth--) {
			getClassesAtDepth(depth, polymorphicClasses);
		}
		return polymorphicClasses;
	}

	/**
	 * A class not using table-per-class is attached directly to the first node it is offered to,
	 * so on the root it becomes a top-level child. A table-per-class class is attached where its
	 * superClassName equals this node's className. Otherwise each subtree is tried in order, and
	 * false means no node took it.
	 */
	public boolean addDescendentClass(PolymorphicClass polymorphicClass) {
		if (!polymorphicClass.getClassMetadata().useTablePerClassModel || ((getClassMetadata() != null) &&
			polymorphicClass.getClassMetadata().superClassName.equals(getClassMetadata().className))) {
			addsubClass(polymorphicClass);
			return true;
		}

		for (PolymorphicClass subclass : this.subclasses.values()) {
			if (subclass.addDescendentClass(polymorphicClass)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Depth-first, this node before its children, matching on metadata className; the first match
	 * in insertion order wins.
	 */
	private PolymorphicClass findNode(ClassMetadata classMetadata) {
		if ((this.classMetadata != null) && this.classMetadata.className.equals(classMetadata.className)) {
			return this;
		}

		for (PolymorphicClass subclass : this.subclasses.values()) {
			PolymorphicClass polymorphicClass = subclass.findNode(classMetadata);
			if (polymorphicClass != null) {
				return polymorphicClass;
			}
		}

		return null;
	}

	/**
	 * Follows superclass links up to a node with no superclass.
	 */
	public PolymorphicClass getBaseClass() {
		if (this.superclass == null) {
			return this;
		}
		return this.superclass.getBaseClass();
	}

	/**
	 * Checks run in order: view-only or transient never has a table, a non table-per-class class
	 * always does, a table-per-class class only with conversion. In that last case, hasTable comes
	 * from the base node's requiresConversion, or stays true when the class is not in the tree.
	 */
	public boolean classHasTableInDb(SchemaUtil schemaUtil, ClassMetadata classMetadata, boolean withConversion) {
		if (classMetadata.isViewOnly || classMetadata.isTransient) {
			return false;
		}

		if (!classMetadata.useTablePerClassModel) {
			return true;
		}

		if (!withConversion) {
			return false;
		}

		boolean hasTable = true;
		PolymorphicClass polymorphicClass = findNode(classMetadata);
		if (polymorphicClass != null) {
			polymorphicClass = polymorphicClass.getBaseClass();
			hasTable = polymorphicClass.getRequiresConversion();
		}

		return hasTable;
	}

	/**
	 * Example: table-per-class B under base A; with conversion and A requiring conversion B maps
	 * to B's table, otherwise to A's. A class not in the tree uses its own name.
	 */
	public String computeTableName(SchemaUtil schemaUtil, ClassMetadata classMetadata, boolean withConversion) {
		String tableName;
		PolymorphicClass polymorphicClass = findNode(classMetadata);
		if (polymorphicClass != null) {
			PolymorphicClass baseClass = polymorphicClass.getBaseClass();
			if (withConversion && baseClass.getRequiresConversion()) {
				tableName = schemaUtil.classNameToTableName(polymorphicClass.getClassMetadata().className);
			} else {
				tableName = schemaUtil.classNameToTableName(baseClass.getClassMetadata().className);
			}
		} else {
			tableName = schemaUtil.classNameToTableName(classMetadata.className);
		}
		return tableName;
	}

	/**
	 * Adds this node's short name, then its descendants' in preorder.
	 */
	private void computeClassNames2(Set<String> classNames) {
		classNames.add(this.className);
		for (PolymorphicClass subClass : this.subclasses.values()) {
			subClass.computeClassNames2(classNames);
		}
	}

	/**
	 * A node with no superclass (a base class or root) yields an empty set; otherwise this node
	 * and its whole subtree.
	 */
	public Set<String> computeClassNames() {
		Set<String> classNames = new HashSet<String>();
		if (this.superclass != null) {
			computeClassNames2(classNames);
		}
		return classNames;
	}

	/**
	 * Null when the class is not in the tree, which differs from an empty set.
	 */
	public Set<String> computeClassNames(ClassMetadata classMetadata) {
		PolymorphicClass polymorphicClass = findNode(classMetadata);
		Set<String> classNames = null;
		if (polymorphicClass != null) {
			classNames = polymorphicClass.computeClassNames();
		}
		return classNames;
	}

	/**
	 * Checks only descendants, not this node, and recurses through the whole subtree.
	 */
	private boolean descendentHasIndex() {
		for (PolymorphicClass subClass : this.subclasses.values()) {
			ClassMetadata classMetadata = subClass.getClassMetadata();
			if ((classMetadata.classIndexList != null) && !classMetadata.classIndexList.isEmpty()) {
				return true;
			}
			if (subClass.descendentHasIndex()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True only for a single-table class without an event-time attribute that is a base node in
	 * the tree and has no descendant declaring its own index list.
	 */
	public boolean needsClassnameIndex(ClassMetadata classMetadata) {
		if (classMetadata.useTablePerClassModel || (classMetadata.eventTimeAttrName != null)) {
			return false;
		}

		boolean needsIndex = false;
		PolymorphicClass polymorphicClass = findNode(classMetadata);
		if ((polymorphicClass != null) && (polymorphicClass.superclass == null)) {
			needsIndex = !polymorphicClass.descendentHasIndex();
		}
		return needsIndex;
	}

	/**
	 * Event-time counterpart: the same base-node test, but descendant indexes are not checked.
	 */
	public boolean needsClassnameEventTimeIndex(ClassMetadata classMetadata) {
		if (classMetadata.useTablePerClassModel || (classMetadata.eventTimeAttrName == null)) {
			return false;
		}

		boolean needsIndex = false;
		PolymorphicClass polymorphicClass = findNode(classMetadata);
		if ((polymorphicClass != null) && (polymorphicClass.superclass == null)) {
			needsIndex = true;
		}
		return needsIndex;
	}

	/**
	 * The skip set is checked against the column name, not the attribute. Attribute is the short
	 * name with a lower-cased first letter plus "ParentId", e.g. "Order" gives "orderParentId";
	 * className must be non-empty.
	 */
	private void addParentBinder(Set<ColumnBinder> columnBinders, Set<String> columnsToSkip) {
		if ((columnsToSkip == null) ||
			!columnsToSkip.contains("parentId")) {
			String attributeName = this.className.substring(0, 1).toLowerCase() + this.className.substring(1) + "ParentId";
			columnBinders.add(new ObjectColumnBinder("parentId", attributeName, Types.BIGINT));
		}
	}

	/**
	 * Type code 7 gets a byte array binder unless its subtype is 5, type 11 a clob binder, every
	 * other field a generic binder.
	 */
	private ColumnBinder createColumnBinder(FieldMetadata fieldMetadata, String column) {
		if ((fieldMetadata.fieldType == 7) &&
			(fieldMetadata.fieldSubType != 5)) {
			return new ByteArrayColumnBinder(column, column);
		}
		if (fieldMetadata.fieldType == 11) {
			return new ClobColumnBinder(column, column);
		}
		return new ObjectColumnBinder(column, column, fieldMetadata);
	}

	private void addScalarBinder(SchemaUtil schemaUtil, String tableName, FieldMetadata fieldMetadata, Set<ColumnBinder> columnBinders, Set<String> columnsToSkip) {
		// The column name comes from schemaUtil for this table and field; that same name is tested
		// against the skip set.
		String column = schemaUtil.fieldNameToColumnName(tableName, fieldMetadata);
		if ((columnsToSkip == null) ||
			!columnsToSkip.contains(column)) {
			columnBinders.add(createColumnBinder(fieldMetadata, column));
		}
	}

	private void addAssociationBinder(AssociationMetadata associationMetadata, Set<ColumnBinder> columnBinders, Set<String> columnsToSkip) {
		// Only association types 1 and 2 add a column: assoc1ColumnName upper-cased, bound as
		// BIGINT, tested against the skip set in that upper-cased form.
		if ((associationMetadata.assocType == 1) ||
			(associationMetadata.assocType == 2)) {
			String column = associationMetadata.assoc1ColumnName.toUpperCase();
			if ((columnsToSkip == null) ||
				!columnsToSkip.contains(column)) {
				columnBinders.add(new ObjectColumnBinder(column, column, Types.BIGINT));
			}
		}
	}

	/**
	 * Order: parent id, own scalar fields, reverse association columns, then either the whole
	 * subtree when factorHierarchy is set or factored-out ancestors. The ancestor call passes
	 * false, so it keeps climbing while each superclass is factored out. Needs non-null metadata,
	 * so not for a container root.
	 */
	private void getExistingColumnBinders2(SchemaUtil schemaUtil, Set<ColumnBinder> columnBinders, Set<String> columnsToSkip, boolean factorHierarchy) {
		if (this.classMetadata.parentClassName != null) {
			addParentBinder(columnBinders, columnsToSkip);
		}
		String tableName = schemaUtil.classNameToTableName(this.className);
		for (FieldMetadata fieldMetadata : this.classMetadata.fieldMetadataList) {
			if (!fieldMetadata.isTransient && !fieldMetadata.isBaseClassField) {
				// Types 10 and 9 get no column here; getRefTableNames2 treats them as separate
				// tables named class_field.
				if ((fieldMetadata.fieldType == 10) ||
					(fieldMetadata.fieldType == 9)) {
					continue;
				}
				addScalarBinder(schemaUtil, tableName, fieldMetadata, columnBinders, columnsToSkip);
			}
		}

		for (AssociationMetadata associationMetadata : (Collection<AssociationMetadata>) this.classMetadata.reverseAssociationTable.values()) {
			addAssociationBinder(associationMetadata, columnBinders, columnsToSkip);
		}

		if (factorHierarchy) {
			for (PolymorphicClass subClass : getsubClasses()) {
				subClass.getExistingColumnBinders2(schemaUtil, columnBinders, columnsToSkip, factorHierarchy);
			}
		} else if ((this.superclass != null) &&
				   this.superclass.getIsFactoredOut()) {
			this.superclass.getExistingColumnBinders2(schemaUtil, columnBinders, columnsToSkip, false);
		}
	}

	public List<ColumnBinder> getExistingColumnBinders(SchemaUtil schemaUtil, Set<String> columnsToSkip) {
		// The LinkedHashSet drops binders equal, by ColumnBinder's equals, to ones already added,
		// keeping first-seen order before copying to a list.
		Set<ColumnBinder> columnBinders = new LinkedHashSet<ColumnBinder>();
		getExistingColumnBinders2(schemaUtil, columnBinders, columnsToSkip, false);
		return new LinkedList<ColumnBinder>(columnBinders);
	}

	public List<ColumnBinder> getExistingColumnBindersForHierarchy(SchemaUtil schemaUtil, Set<String> columnsToSkip) {
		Set<ColumnBinder> columnBinders = new LinkedHashSet<ColumnBinder>();
		getExistingColumnBinders2(schemaUtil, columnBinders, columnsToSkip, true);
		return new LinkedList<ColumnBinder>(columnBinders);
	}

	private void getRefTableNames2(SchemaUtil schemaUtil, Set<String> refTableNames) {
		for (AssociationMetadata associationMetadata : (List<AssociationMetadata>) this.classMetadata.associationMetadataList) {
			// Type 3 names a join table class2_class1 in upper case from short names; other types
			// refer to class2's own table.
			if (associationMetadata.assocType == 3) {
				String tableName2 = MetadataUtil.toClassNameFromFQCN(associationMetadata.class2Name) + "_" +
									MetadataUtil.toClassNameFromFQCN(associationMetadata.class1Name);
				refTableNames.add(tableName2.toUpperCase());
			} else {
				String tableName = MetadataUtil.toClassNameFromFQCN(associationMetadata.class2Name);
				tableName = schemaUtil.classNameToTableName(tableName);
				refTableNames.add(tableName);
			}
		}

		// Reverse associations contribute only type 3 join tables.
		for (AssociationMetadata associationMetadata : (Collection<AssociationMetadata>) this.classMetadata.reverseAssociationTable.values()) {
			if (associationMetadata.assocType == 3) {
				String tableName2 = MetadataUtil.toClassNameFromFQCN(associationMetadata.class2Name) + "_" +
									MetadataUtil.toClassNameFromFQCN(associationMetadata.class1Name);
				refTableNames.add(tableName2.toUpperCase());
			}
		}

		// Collection-style fields (types 9 and 10) live in their own upper-cased class_field
		// tables.
		for (FieldMetadata fieldMetadata : this.classMetadata.fieldMetadataList) {
			if (!fieldMetadata.isTransient && !fieldMetadata.isBaseClassField &&
				((fieldMetadata.fieldType == 9) ||
				 (fieldMetadata.fieldType == 10))) {
				refTableNames.add((this.className + "_" + fieldMetadata.fieldName).toUpperCase());
			}
		}

		// Scans all repository metadata for classes whose parentClassName is this class's full
		// name; each visited node repeats the scan.
		for (ClassMetadata classMetadata : MetadataRepository.getAllClassMetadata()) {
			if ((classMetadata.parentClassName != null) &&
				classMetadata.parentClassName.equals(this.classMetadata.className)) {
				refTableNames.add(schemaUtil.classNameToTableName(classMetadata.className));
			}
		}

		// Climbs factored-out ancestors the same way as the column binder walk.
		if ((this.superclass != null) &&
			this.superclass.getIsFactoredOut()) {
			this.superclass.getRefTableNames2(schemaUtil, refTableNames);
		}
	}

	public Set<String> getRefTableNames(SchemaUtil schemaUtil) {
		Set<String> refTableNames = new HashSet<String>();
		getRefTableNames2(schemaUtil, refTableNames);
		return refTableNames;
	}
}
