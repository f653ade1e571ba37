#!/bin/bash
# Unpacks the AAR dependencies, runs one aapt over the app's and their resources (R.java and the
# resource APK) and writes the config that Robolectric reads.  Usage: bash android-res.sh target
set -e
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-x"
RES=() PKGS=()
for scope in compile provided runtime test; do
    [ -d "$T/aar/$scope" ] || continue
    for aar in "$T/aar/$scope"/*.aar; do
        name=$(basename "$aar" .aar); dir="$T/aar-x/$name"
        if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; fi
        out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && { unzip -qo "$jar" -d "$out" -x "META-INF/*" || [ $? = 11 ]; }
        done
        [ "$scope" = test ] && continue
        [ -d "$dir/res" ] && RES+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${RES[@]}" \
    -I "$FW" -J "$T/generated-sources/r" ${EXTRA:+--extra-packages "$EXTRA"} -F "$T/resources.ap_"
rm -f "$T/generated-sources/r/dalrenix/sinforstaff/Manifest.java"  # the app has its own Manifest class
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=dalrenix.sinforstaff
EOT
