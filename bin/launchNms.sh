#!/bin/bash
# Starts the NMS server process in the background (WCSAdmin start/startWCS, the health monitor).
# Arguments, in any order: debug (remote debugger on port 8787), verbose (GC output),
# perf, tracer (passed on as -Dperf=true, -Dtracer=true). Output: webnms/logs/launchout.txt.
INSTALL=$(cd "$(dirname "$0")/.." && pwd)
cd "$INSTALL/webnms" || exit 1
. "$INSTALL/bin/javaopts.sh"
OPTS=(-Xmx1024m)
for arg in "$@"; do
    case "$arg" in
        debug) OPTS+=(-agentlib:jdwp=transport=dt_socket,server=y,suspend=n,address=8787) ;;
        verbose) OPTS+=(-verbose:gc) ;;
        perf|tracer) OPTS+=("-D$arg=true") ;;
    esac
done
nohup "$JAVA" "${JAVA_OPTS[@]}" "${OPTS[@]}" com.cisco.server.startup.StartNmsServer \
    > logs/launchout.txt 2>&1 < /dev/null &
