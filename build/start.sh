#!/usr/bin/env bash
# The start command: builds, starts the backend stand-in (stubs/backend) in-process, launches the app from
# SplashActivity under Robolectric and prints the screen it lands on and the texts it shows.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -o -q test-compile
mvn -B -o -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
cp=$(cat target/classpath.txt)
java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$cp" \
  org.junit.runner.JUnitCore com.torderel.accountManagement.AppLauncher \
  | sed 's/^\.//' | grep -v -E '^(JUnit version|Time:|OK \(|\[Robolectric\]|$)'
