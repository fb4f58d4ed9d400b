#!/bin/bash
# Builds the server and lays out an installation from this checkout:
#   bin/setup-runtime.sh [INSTALL_DIR]          (default: target/wcs)
# INSTALL_DIR/webnms is WEBNMS_HOME (the working directory of the server and the tools):
#   classes/ACSServer.jar, classes/hibernate.properties, classes/com/cisco/packaging/*.properties,
#   lib/ (dependencies, librfeng.so), logs/, Temp/, db/bin/ (database tools), licenses/, keystore/, FTP/, TFTP/,
#   reports/, backup/, ftp-server/, hm/ (health monitor web application), apache/conf/ssl.crt,
#   apache/ (ApacheAdmin: bin/httpd and modules/ are Debian's apache2, config templates in */backup);
# INSTALL_DIR/bin holds the launch scripts and the SQL scripts of DBAdmin; INSTALL_DIR/jre points at
# the Java runtime.
# An existing installation keeps its settings, keystore, licences and database.
set -e
SRC=$(cd "$(dirname "$0")/.." && pwd)
INSTALL=${1:-$SRC/target/wcs}
cd "$SRC"
mvn -B -q -DskipTests package dependency:copy-dependencies -DincludeScope=runtime \
    -DoutputDirectory=target/lib
mkdir -p "$INSTALL/bin"
WEBNMS="$INSTALL/webnms"
mkdir -p "$WEBNMS"/{classes,lib,logs,Temp,db/bin,licenses,keystore,FTP,TFTP,reports,backup,apache/conf/ssl.crt,apache/bin,apache/logs,apache/tomcat,webacs}
cp bin/launchNms.sh bin/launchHm.sh bin/admin.sh bin/javaopts.sh "$INSTALL/bin/"
# the SQL scripts DBAdmin runs when it creates or restores a database
cp src/main/dist/bin/*.sql "$INSTALL/bin/"
[ -e "$INSTALL/jre" ] || ln -s "$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")" "$INSTALL/jre"
cp target/ACSServer.jar "$WEBNMS/classes/"
rm -f "$WEBNMS"/lib/*.jar
cp target/lib/*.jar "$WEBNMS/lib/"
cp stubs/db/bin/* "$WEBNMS/db/bin/"
# the RF engine's native library (stand-in, stubs/native, built by the pom), loaded from lib/
cp target/native/librfeng.so "$WEBNMS/lib/"
chmod +x "$INSTALL"/bin/*.sh "$WEBNMS"/db/bin/*
cp -r src/main/dist/webnms/. "$WEBNMS/"
ln -sfn /usr/sbin/apache2 "$WEBNMS/apache/bin/httpd"
ln -sfn /usr/lib/apache2/modules "$WEBNMS/apache/modules"
# The server reads some resources as files below classes/ (poll definitions, report designs,
# MIBs); the installation's settings files are kept when they exist.
SETTINGS="hibernate.properties com/cisco/packaging/PackagingResources.properties"
for f in $SETTINGS; do
    if [ -e "$WEBNMS/classes/$f" ]; then mv "$WEBNMS/classes/$f" "$WEBNMS/classes/$f.keep"; fi
done
cp -r src/main/resources/. "$WEBNMS/classes/"
for f in $SETTINGS; do
    if [ -e "$WEBNMS/classes/$f.keep" ]; then mv "$WEBNMS/classes/$f.keep" "$WEBNMS/classes/$f"; fi
done
echo "Installation ready: $INSTALL (WEBNMS_HOME=$WEBNMS)"
