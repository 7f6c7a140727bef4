#!/bin/sh
# Starts the app: builds it if needed, then runs the device stand-in (stubs/device), which starts the
# school server stand-in and the app under Robolectric at its launcher activity. A person's actions
# are read from standard input, one a line; the screen is printed after each one.
#   sh scripts/start.sh            (type: show | tap <id or text> | type <id> <text> | back | ...)
#   sh scripts/start.sh < actions.txt
cd "$(dirname "$0")/.." || exit 1
CP=target/device.classpath
if [ ! -f "$CP" ] || [ ! -f target/test-classes/stubdevice/DeviceMain.class ] \
   || [ -n "$(find pom.xml src stubs -newer "$CP" 2>/dev/null | head -1)" ]; then
    echo "building..." >&2
    mvn -q test-compile < /dev/null >&2 || exit 1
    mvn -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile="$CP" < /dev/null >&2 || exit 1
    touch "$CP"
fi
# java.io opened for Robolectric's file descriptors: the picker decodes pictures (native graphics), the camera writes one
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
    -cp "target/test-classes:target/classes:$(cat "$CP")" stubdevice.DeviceMain
