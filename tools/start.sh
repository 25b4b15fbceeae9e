#!/usr/bin/env bash
# The start: runs the backend stand-in on 127.0.0.1:8080 and launches the app's launcher activity under
# Robolectric (StartApp), which writes a PNG of each screen it reaches to target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -ntp test-compile
java -cp target/classes backend.Backend 8080 stubs/backend/data &
backend=$!
trap 'kill $backend' EXIT
sleep 1
mvn -q -B -ntp surefire:test -Dtest=StartApp -Dbackend.url=http://127.0.0.1:8080
