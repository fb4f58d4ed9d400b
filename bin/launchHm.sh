#!/bin/bash
# Starts the health monitor process in the background (WCSAdmin start); it starts the database and
# the NMS server. The start options are read from webnms/Temp/startSettings.properties.
# Output: webnms/logs/hm_launchout.txt.
INSTALL=$(cd "$(dirname "$0")/.." && pwd)
cd "$INSTALL/webnms" || exit 1
. "$INSTALL/bin/javaopts.sh"
nohup "$JAVA" "${JAVA_OPTS[@]}" -Xmx256m -DaesLogFile=hm-%g-%u.log com.cisco.packaging.HMMain \
    > logs/hm_launchout.txt 2>&1 < /dev/null &
