# Stand-in helper for the solidDB tool scripts (solid, solsql, solexp): where PostgreSQL's
# programs are and how to run them as the cluster owner. Sourced, not run.
PGBIN=$(ls -d /usr/lib/postgresql/*/bin 2>/dev/null | sort -V | tail -1)
[ -x "$PGBIN/pg_ctl" ] || PGBIN=$(dirname "$(command -v pg_ctl)")
# The database port: WCS_DB_PORT, else DatabasePort of PackagingResources (of the installation
# the tool belongs to, a secondary's instance of its primary has its own), else 1315
if [ -z "$WCS_DB_PORT" ]; then
    for f in "$(dirname "$0")/../../classes/com/cisco/packaging/PackagingResources.properties" \
             "${WEBNMS_HOME:-.}/classes/com/cisco/packaging/PackagingResources.properties"; do
        [ -f "$f" ] && WCS_DB_PORT=$(sed -n 's/^DatabasePort *= *//p' "$f" | tr -d '\r') && break
    done
fi
WCS_DB_PORT=${WCS_DB_PORT:-1315}
# PostgreSQL refuses to run as root: root runs the cluster as the postgres user
as_owner() {
    if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi
}
# "tcp host port" -> host and port
parse_protocol() {
    set -- $(echo "$1" | tr -d '"')
    DBHOST=${2:-localhost}; DBPORT=${3:-$WCS_DB_PORT}
}
