#!/usr/bin/env bash
# The start command: builds, then opens the app under Robolectric against the backend stand-in
# (start/com/evmetro/znj/Start.java). Usage: ./start.sh [activity class name] (actions on stdin)
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.evmetro.znj.Start "$@"
