/*
 * XmlBeans bindings for an XML document whose root "alarmdesclist" element holds any number of
 * "alarmdesc" elements, each a string value with unsigned-byte "id" and "descid" attributes. Each
 * interface's type constant is resolved from a compiled schema type system found through that
 * interface's own class loader, when the interface is first initialized. The nested Factory
 * classes pass that constant to the context type loader, so every object they create or parse is
 * bound to the matching schema type, and the casts on their results rely on that binding.
 * Navigation runs from document to list to the indexed alarmdesc array. The id accessors use short
 * because it holds the 0 to 255 range that a Java byte cannot.
 */
package com.cisco.server.wips;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlUnsignedByte;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * XmlBeans document type holding a top level "alarmdesclist" element.
 */
public interface AlarmDescListDocument extends XmlObject {
	/**
	 * XmlBeans schema type of this document.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AlarmDescListDocument.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.s263A2FA167D75090CB4E9CAB26BFCA7D").resolveHandle(
			"alarmdesclist4c0edoctype");

	/**
	 * Gets the "alarmdesclist" element
	 */
	AlarmDescList getAlarmDescList();

	/**
	 * Sets the "alarmdesclist" element
	 */
	void setAlarmDescList(AlarmDescList alarmDesclist);

	/**
	 * Appends and returns a new empty "alarmdesclist" element
	 */
	AlarmDescList addNewAlarmDescList();

	/**
	 * A static factory class used to create and parse instances
	 * of this document type.
	 */
	final class Factory {
		/**
		 * Creates an empty document that has no root element yet; callers add one with
		 * addNewAlarmDescList or setAlarmDescList before reading getAlarmDescList. Null options
		 * mean the loader's defaults.
		 */
		public static AlarmDescListDocument newInstance() {
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader().newInstance(AlarmDescListDocument.type,
					null);
		}

		/**
		 * Behaves like the no-argument form, except that the given options reach the loader
		 * unchanged; passing null gives the same result as the no-argument overload.
		 */
		public static AlarmDescListDocument newInstance(XmlOptions options) {
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader().newInstance(AlarmDescListDocument.type,
					options);
		}

		/**
		 * Parses a string containing XML into an instance of this document type.
		 */
		public static AlarmDescListDocument parse(String xmlAsString) throws XmlException {
			// Every parse overload follows one pattern: the context type loader reads the input
			// against this document type and the result is cast down, with the forms that take no
			// options passing null for defaults. Text that is not well-formed XML raises
			// XmlException.
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					AlarmDescListDocument.type, null);
		}

		public static AlarmDescListDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					AlarmDescListDocument.type, options);
		}

		/**
		 * Parses a file containing XML into an instance of this document type.
		 */
		public static AlarmDescListDocument parse(File file) throws XmlException, IOException {
			// Reads the whole file; failures to open or read it surface as IOException, while
			// malformed content surfaces as XmlException.
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader().parse(file, AlarmDescListDocument.type, null);
		}

		public static AlarmDescListDocument parse(File file, XmlOptions options) throws XmlException, IOException {
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader().parse(file, AlarmDescListDocument.type,
					options);
		}

		/**
		 * Parses a URL containing XML into an instance of this document type.
		 */
		public static AlarmDescListDocument parse(URL u) throws XmlException, IOException {
			// Opens and reads the resource at the URL, so file or network access errors surface as
			// IOException before any parse result exists.
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader().parse(u, AlarmDescListDocument.type, null);
		}

		public static AlarmDescListDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader().parse(u, AlarmDescListDocument.type, options);
		}

		/**
		 * Parses an inputstream containing XML into an instance of this document type.
		 */
		public static AlarmDescListDocument parse(InputStream is) throws XmlException, IOException {
			// WipsAlarmHelper's constructor uses this overload with a class-path resource stream
			// to load its description templates.
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader().parse(is, AlarmDescListDocument.type, null);
		}

		public static AlarmDescListDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader().parse(is, AlarmDescListDocument.type,
					options);
		}

		/**
		 * Parses a reader containing XML into an instance of this document type.
		 */
		public static AlarmDescListDocument parse(Reader r) throws XmlException, IOException {
			// A Reader supplies characters that are already decoded, so byte-level encoding
			// detection does not apply to this input.
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader().parse(r, AlarmDescListDocument.type, null);
		}

		public static AlarmDescListDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader()
					.parse(r, AlarmDescListDocument.type, options);
		}

		/**
		 * Parses an XMLStreamReader into an instance of this document type.
		 */
		public static AlarmDescListDocument parse(XMLStreamReader sr) throws XmlException {
			// Pulls events from a StAX reader supplied by the caller; only XmlException is
			// declared because the reader itself handles the I/O.
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader().parse(sr, AlarmDescListDocument.type, null);
		}

		public static AlarmDescListDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader().parse(sr, AlarmDescListDocument.type,
					options);
		}

		/**
		 * Parses a node containing XML into an instance of this document type.
		 */
		public static AlarmDescListDocument parse(Node node) throws XmlException {
			// Builds the instance from an existing DOM node rather than from raw text, so no
			// character decoding takes place here.
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader()
					.parse(node, AlarmDescListDocument.type, null);
		}

		public static AlarmDescListDocument parse(Node node, XmlOptions options) throws XmlException {
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader().parse(node, AlarmDescListDocument.type,
					options);
		}

		/**
		 * Parses a XMLInputStream containing XML into an instance of this document type.
		 */
		public static AlarmDescListDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
			// XMLInputStream and XMLStreamException here are XmlBeans' own streaming types from
			// its xml.stream package, not the javax.xml.stream StAX types used by the
			// XMLStreamReader overloads.
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader().parse(xis, AlarmDescListDocument.type, null);
		}

		public static AlarmDescListDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException,
				XMLStreamException {
			return (AlarmDescListDocument) XmlBeans.getContextTypeLoader().parse(xis, AlarmDescListDocument.type,
					options);
		}

		/**
		 * Validates the XMLInputStream.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException,
				XMLStreamException {
			// Returns a wrapping stream that checks events against this document type as they are
			// read, instead of building an instance.
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AlarmDescListDocument.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AlarmDescListDocument.type, options);
		}

		/**
		 * The private constructor keeps Factory a holder of static methods only.
		 */
		private Factory() {
		} // No instance of this class allowed
	}

	/**
	 * The "alarmdesclist" element, holding "alarmdesc" elements.
	 */
	public interface AlarmDescList extends XmlObject {
		/**
		 * XmlBeans schema type of the "alarmdesclist" element.
		 */
		SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AlarmDescList.class.getClassLoader(),
				"schemaorg_apache_xmlbeans.system.s263A2FA167D75090CB4E9CAB26BFCA7D").resolveHandle(
				"alarmdesclist9702elemtype");

		/**
		 * Gets array of all "alarmdesc" elements
		 */
		AlarmDesc[] getAlarmDescArray();

		/**
		 * Gets ith "alarmdesc" element
		 */
		AlarmDesc getAlarmDescArray(int i);

		/**
		 * Returns number of "alarmdesc" element
		 */
		int sizeOfAlarmDescArray();

		/**
		 * Sets array of all "alarmdesc" element
		 */
		void setAlarmDescArray(AlarmDesc[] alarmDescArray);

		/**
		 * Sets ith "alarmdesc" element
		 */
		void setAlarmDescArray(int i, AlarmDesc alarmDesc);

		/**
		 * Inserts and returns a new empty value (as xml) as the ith "alarmdesc" element
		 */
		AlarmDesc insertNewAlarmDesc(int i);

		/**
		 * Appends and returns a new empty value (as xml) as the last "alarmdesc" element
		 */
		AlarmDesc addNewAlarmDesc();

		/**
		 * Removes the ith "alarmdesc" element
		 */
		void removeAlarmDesc(int i);

		/**
		 * A static factory class used to create instances
		 * of type "alarmdesclist".
		 */
		final class Factory {

			/**
			 * Creates a stand-alone "alarmdesclist" value with no alarmdesc children, so
			 * sizeOfAlarmDescArray starts at zero; it belongs to no document until it is attached
			 * with setAlarmDescList.
			 */
			public static AlarmDescList newInstance() {
				return (AlarmDescList) XmlBeans.getContextTypeLoader().newInstance(AlarmDescList.type, null);
			}

			public static AlarmDescList newInstance(XmlOptions options) {
				return (AlarmDescList) XmlBeans.getContextTypeLoader().newInstance(AlarmDescList.type, options);
			}

			/**
			 * The private constructor keeps this Factory static-only as well.
			 */
			private Factory() {
			} // No instance of this class allowed
		}

		/**
		 * The "alarmdesc" element: a string value with "id" and "descid" attributes.
		 */
		public interface AlarmDesc extends XmlString {
			/**
			 * XmlBeans schema type of the "alarmdesc" element.
			 */
			SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AlarmDesc.class.getClassLoader(),
					"schemaorg_apache_xmlbeans.system.s263A2FA167D75090CB4E9CAB26BFCA7D").resolveHandle(
					"alarmdesc41f4elemtype");

			/**
			 * Gets the "id" attribute
			 */
			short getId();

			/**
			 * Gets (as xml) the "id" attribute
			 */
			XmlUnsignedByte xgetId();

			/**
			 * Sets the "id" attribute
			 */
			void setId(short id);

			/**
			 * Sets (as xml) the "id" attribute
			 */
			void xsetId(XmlUnsignedByte id);

			/**
			 * Gets the "descid" attribute
			 */
			short getDescId();

			/**
			 * Gets (as xml) the "descid" attribute
			 */
			XmlUnsignedByte xgetDescId();

			/**
			 * Sets the "descid" attribute
			 */
			void setDescId(short descId);

			/**
			 * Sets (as xml) the "descid" attribute
			 */
			void xsetDescId(XmlUnsignedByte descId);

			/**
			 * A static factory class used to create instances
			 * of type "alarmdesc".
			 */
			final class Factory {
				/**
				 * Creates a stand-alone "alarmdesc" value whose string value and both attributes
				 * stay unset until the setters are called.
				 */
				public static AlarmDesc newInstance() {
					return (AlarmDesc) XmlBeans.getContextTypeLoader().newInstance(AlarmDesc.type, null);
				}

				public static AlarmDesc newInstance(XmlOptions options) {
					return (AlarmDesc) XmlBeans.getContextTypeLoader().newInstance(AlarmDesc.type, options);
				}

				private Factory() {
				} // No instance of this class allowed
			}
		}
	}
}
