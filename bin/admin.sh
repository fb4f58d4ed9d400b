#!/bin/bash
# Runs an admin tool of com.cisco.packaging in WEBNMS_HOME, e.g.
#   bin/admin.sh WCSAdmin status      bin/admin.sh KeyAdmin genkey      bin/admin.sh DBAdmin status
INSTALL=$(cd "$(dirname "$0")/.." && pwd)
cd "$INSTALL/webnms" || exit 1
. "$INSTALL/bin/javaopts.sh"
TOOL="$1"
shift
exec "$JAVA" "${JAVA_OPTS[@]}" "com.cisco.packaging.$TOOL" "$@"
