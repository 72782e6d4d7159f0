#!/bin/bash
# Builds the program and starts it in the NetBeans Platform (flat classpath).
# Each part with an Installer has a folder app/modules/<module> holding only its module manifest.
set -e
cd "$(dirname "$0")"
mvn -q -B -DskipTests compile
mvn -q -B -f app/pom.xml -Pplatform dependency:build-classpath -Dmdep.outputFile=target/platform.cp
MODULES=$(ls -d app/modules/*/ 2>/dev/null | tr '\n' ':')
USERDIR=${USERDIR:-$HOME/.erp-client}
mkdir -p "$USERDIR" target/nb/platform
exec java \
  --add-opens java.base/java.net=ALL-UNNAMED --add-opens java.base/java.lang=ALL-UNNAMED \
  --add-opens java.base/java.security=ALL-UNNAMED --add-opens java.base/java.util=ALL-UNNAMED \
  --add-opens java.desktop/javax.swing=ALL-UNNAMED --add-opens java.desktop/java.awt=ALL-UNNAMED \
  --add-opens java.desktop/sun.awt=ALL-UNNAMED --add-opens java.sql/java.sql=ALL-UNNAMED \
  --add-opens java.base/sun.util.calendar=ALL-UNNAMED --add-opens java.base/java.time=ALL-UNNAMED --add-opens java.base/java.time.zone=ALL-UNNAMED \
  --add-exports java.base/sun.net.www.protocol.http=ALL-UNNAMED \
  -Dnetbeans.user="$USERDIR" -Dnetbeans.home="$PWD/target/nb/platform" \
  -DServer.IP="${SERVER_IP:-127.0.0.1}" -DServer.Port="${SERVER_PORT:-2147}" \
  -DCallService.URL="${CALL_SERVICE_URL:-http://127.0.0.1:2149}" \
  -cp "$(cat app/target/platform.cp):app/target/classes:$MODULES" \
  org.netbeans.core.startup.Main --nosplash "$@"
