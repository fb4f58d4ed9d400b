package com.cisco.server.wips.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;

import org.apache.xmlbeans.Filer;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * Compiles the wips schemas beside this file into the XmlBeans type systems the wips interfaces
 * name, writing the .xsb files under src/main/resources (the generated sources are not kept):
 *   java -cp xmlbeans-2.6.0.jar CompileWipsSchemas.java s263A2FA167D75090CB4E9CAB26BFCA7D ../resources AlarmDescList.xsd
 *   java -cp xmlbeans-2.6.0.jar CompileWipsSchemas.java s5E39E18F1889E2B8149D93EEFF870275 ../resources WIDsPolicyUIDefn.xsd
 *   java -cp xmlbeans-2.6.0.jar CompileWipsSchemas.java sWipsPolicyTypes ../resources Policy.xsd ShortCutTag.xsd
 * It is a build tool and not part of the server.
 */
public class CompileWipsSchemas {

    public static void main(String[] args) throws Exception {
        String typeSystemName = args[0];
        final File outputDir = new File(args[1]);
        XmlObject[] schemas = new XmlObject[args.length - 2];
        for (int i = 2; i < args.length; i++) {
            XmlOptions options = new XmlOptions().setLoadLineNumbers().setLoadMessageDigest();
            schemas[i - 2] = XmlObject.Factory.parse(new File(args[i]), options);
        }
        Filer filer = new Filer() {
            public OutputStream createBinaryFile(String name) throws IOException {
                File file = new File(outputDir, name);
                file.getParentFile().mkdirs();
                return new FileOutputStream(file);
            }

            public Writer createSourceFile(String name) throws IOException {
                return new StringWriter();
            }
        };
        XmlBeans.compileXmlBeans(typeSystemName, null, schemas, null, XmlBeans.getBuiltinTypeSystem(), filer,
                null);
    }
}
