#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied (target/aars/main, target/aars/test), puts
# their classes on the class path (target/classes, target/test-classes), and runs aapt over the
# app's resources and theirs: R classes into target/generated-sources/r, target/resources.ap_.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar-unpacked
RES=""
PKGS=""
for dir in main test; do
    dest=$T/classes
    [ $dir = test ] && dest=$T/test-classes
    for aar in $T/aars/$dir/*.aar; do
        [ -f "$aar" ] || continue
        name=$(basename "$aar" .aar)
        # test-only AARs are those that the main scope does not hold
        [ $dir = test ] && [ -f "$T/aars/main/$name.aar" ] && continue
        out=$T/aar-unpacked/$name
        if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then
            rm -rf "$out"; mkdir -p "$out"
            unzip -qo "$aar" -d "$out"
            for jar in "$out"/classes.jar "$out"/libs/*.jar; do
                [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
            done
        fi
        [ $dir = test ] && continue
        if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
            RES="$RES -S $out/res"
        fi
        if [ -s "$out/R.txt" ]; then
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
            PKGS="$PKGS:$pkg"
        fi
    done
done
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES $ASSETS \
    -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "${PKGS#:}" -F $T/resources.ap_
# The first commit holds com.renvovel.teacher.Manifest (the app's permission names) itself.
rm -f $T/generated-sources/r/com/renvovel/teacher/Manifest.java
