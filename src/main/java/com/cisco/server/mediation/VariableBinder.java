package com.cisco.server.mediation;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;
import com.lorrono.common.mib.MibServiceApi;
import com.cisco.common.util.OIDTrie;
import com.cisco.server.common.errors.InternalException;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.snmp4j.smi.OID;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**	Automatically binds values from a VariableBinding list to an instance of a subclass.
 *	The variable name is determined by the name of the method, with the "bind"
 *	prefix removed, '_' replaced by '-' and the first letter of the field part
 *	lower-cased. A '$' separates a leading part which is joined with a '.'.
 *	So for instance "bindFoo" would bind the variable named "foo" and
 *	"bindImage$Re" would bind the variable "Image.re".
 *	The method must have a signature of (OID,Variable,int), where the int is the
 *	length of the OID used to bind this variable.
 */
public class VariableBinder {

	private static final String BIND_PREFIX = "bind";
	private static final int BIND_PREFIX_LENGTH = BIND_PREFIX.length();
	/**
	 * Bind methods must take exactly (OID, Variable, int) in that order.
	 */
	private static final List<Class<?>> BIND_PARAMS =
		Arrays.asList(new Class[] { OID.class, Variable.class, Integer.TYPE });
	/**
	 * One trie per registered class, shared by all its instances. Each get and put is synchronized
	 * on its own.
	 */
	private static final Map<Class<?>, OIDTrie<MethodAndOIDLength>> bindings =
		Collections.synchronizedMap(
			new HashMap<Class<?>, OIDTrie<MethodAndOIDLength>>());

	private static String methodNameToVariableName(String name) {
		// "bindFoo_Bar" gives "foo-Bar" and "bindImage$Re" gives "Image.re". Only the first letter
		// after '$' is lower-cased; the part before it keeps its case. An empty field part, as in
		// "bindX$", is rejected.
		String varName = name.substring(BIND_PREFIX_LENGTH);
		varName = varName.replace('_', '-');
		int classDelim = varName.indexOf('$');
		String classPart = (classDelim >= 0) ?
			varName.substring(0,classDelim)+"." : "";
		String fieldPart = (classDelim >= 0) ?
			varName.substring(classDelim+1) : varName;
		if (fieldPart.length() == 0)
			throw new IllegalArgumentException("Bad bind method "+name);
		fieldPart = fieldPart.substring(0,1).toLowerCase() +
			fieldPart.substring(1);
		return classPart + fieldPart;
	}

	protected static void registerClass(Class<?> clazz) {
		MibServiceApi mibService = MibService.getInstance();
		OIDTrie<MethodAndOIDLength> assoc = new OIDTrie<MethodAndOIDLength>();
		
		// getMethods covers public methods, including inherited ones. Any public method named
		// "bind" plus at least one character must have the bind signature, or registration fails.
		Method[] methods = clazz.getMethods();
		for (int i = 0; i < methods.length; i++) {
			
			String methodName = methods[i].getName();
			List params = Arrays.asList(methods[i].getParameterTypes());
			if (methodName.startsWith(BIND_PREFIX) &&
				methodName.length() > BIND_PREFIX_LENGTH) {
				if (!BIND_PARAMS.equals(params))
					throw new RuntimeException("Bind method " + methodName +
						" has wrong signature");
				String varName = methodNameToVariableName(methodName);
				OID oid = mibService.getOID(varName);
				if (oid == null)
					throw new RuntimeException("Cannot find MIB variable " +
					                           varName);
				// The OID length is stored so the bind method can tell the variable's OID apart
				// from the index that follows it.
				assoc.put(oid.getValue(), new MethodAndOIDLength(methods[i], oid.size()));
			}
		}
		// Registering a class again replaces its earlier bindings.
		bindings.put(clazz, assoc);
	}
	
	/**	Automatically sets any fields in the extending class that match named
	 *	variables in the bindings argument. The implementor must provide
	 *	bindXXX methods which copy values from the list into the fields of the
	 *	class.
	 */
	public void populate(List binds)
	throws InternalException {
		populate(binds, false);
	}

	/**	Populates the object based on the value bindings provided
	 *	@param returnOnFirst if true then stop after the first binding that matched a bind method
	 */
	public void populate(List binds, boolean returnOnFirst)
	throws InternalException {
		try {
			// Lookup is by exact runtime class, so a subclass of a registered class must register
			// itself.
			OIDTrie<MethodAndOIDLength> assoc = bindings.get(getClass());
			if (assoc == null)
				throw new RuntimeException("Class " + getClass().getName() +
					" is not registered");

			Iterator iter = binds.iterator();
			while (iter.hasNext()) {
				VariableBinding bind = (VariableBinding) iter.next();
				OID oid = bind.getOid();
				// Bindings with no matching method are ignored.
				MethodAndOIDLength mol = assoc.get(oid.getValue());
				if (mol != null) {
					mol.getMethod().invoke(
						this, new Object[] { oid, bind.getVariable(),
						                     Integer.valueOf(mol.getOidLength()) } );
					if (returnOnFirst)
						return;
				}
			}
		} catch(Exception e) {
			// Any failure, including an unregistered class or an exception thrown by a bind
			// method, becomes InternalException. The cause is only logged.
			AesLogImpl.getInstance().throwing(AesLog.LOG_SNMP_MED, "VariableBinder", "ctor", e);
			throw new InternalException("COMMON-1");
		}
	}
	
	private static class MethodAndOIDLength {
		private Method method;
		private int oidLength;
		
		public MethodAndOIDLength(Method method, int oidLength) {
			this.method = method;
			this.oidLength = oidLength;
		}
	
		public Method getMethod() {
			return method;
		}
		
		public int getOidLength() {
			return oidLength;
		}
	}
}
