/*
 * Compiles the wips schemas beside this file into the XmlBeans type systems the wips interfaces
 * name, writing the .xsb files and TypeSystemHolder classes under src/main/resources:
 *   java CompileWipsSchemas s263A2FA167D75090CB4E9CAB26BFCA7D ../resources AlarmDescList.xsd
 *   java CompileWipsSchemas s5E39E18F1889E2B8149D93EEFF870275 ../resources WIDsPolicyUIDefn.xsd
 *   java CompileWipsSchemas sWipsPolicyTypes ../resources Policy.xsd ShortCutTag.xsd
 * (classpath: xmlbeans 2.6.0). It is a build tool and not part of the server.
 */
import org.apache.xmlbeans.*;
import org.apache.xmlbeans.impl.common.*;
import java.io.*;
public class CompileWipsSchemas {
  public static void main(String[] a) throws Exception {
    String name=a[0]; File out=new File(a[1]);
    XmlObject[] schemas=new XmlObject[a.length-2];
    for(int i=2;i<a.length;i++) schemas[i-2]=XmlObject.Factory.parse(new File(a[i]), new XmlOptions().setLoadLineNumbers().setLoadMessageDigest());
    final File o=out;
    Filer filer=new Filer(){
      public OutputStream createBinaryFile(String n) throws IOException { File f=new File(o,n); f.getParentFile().mkdirs(); return new FileOutputStream(f);} 
      public Writer createSourceFile(String n) throws IOException { return new StringWriter(); }
    };
    SchemaTypeSystem sts=XmlBeans.compileXmlBeans(name,null,schemas,null,XmlBeans.getBuiltinTypeSystem(),filer,null);
  }
}
