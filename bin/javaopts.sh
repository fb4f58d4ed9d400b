# Java runtime and options shared by the launch scripts; sourced in WEBNMS_HOME.
JAVA="$INSTALL/jre/bin/java"
[ -x "$JAVA" ] || JAVA=java
# Tomcat 6 clears thread locals of java.base classes when it stops. HTTPS clients (the health
# monitor web services) trust the certificates in keystore/truststore, which KeyAdmin importcacert
# fills, e.g. with the server's own certificate apache/conf/ssl.crt/server.cer after genkey.
JAVA_OPTS=(--add-opens java.base/java.lang=ALL-UNNAMED --add-opens java.base/java.util=ALL-UNNAMED
    --add-opens java.base/java.util.concurrent=ALL-UNNAMED --add-opens java.rmi/sun.rmi.transport=ALL-UNNAMED
    -Djavax.net.ssl.trustStore=keystore/truststore -Djavax.net.ssl.trustStoreType=JKS
    "-Djavax.net.ssl.trustStorePassword=<TRUSTSTORE_PASSWORD>" -Djava.awt.headless=true "-Daes.dir=$PWD" -Dmibs.root=classes/mibs
    -Djava.library.path=lib
    -cp "classes:classes/ACSServer.jar:lib/*")
