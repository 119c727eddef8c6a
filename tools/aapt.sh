#!/usr/bin/env bash
# Build step, run by Maven in generate-sources: unpacks every AAR that Maven copied into target/aar
# and puts its classes onto the class path (target/classes), then compiles the app's resources with the
# AARs' ones through Debian's aapt. aapt writes an R class for the app and for every library
# package, and the resource apk that Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
mkdir -p target/classes target/generated-sources/r target/test-classes/com/android/tools
res=(-S src/main/res)
packages=()
for file in target/aar/*.aar; do
    aar=${file%.aar}
    mkdir -p "$aar" && (cd "$aar" && jar xf "$root/$file")
    if [ -f "$aar/classes.jar" ]; then (cd target/classes && jar xf "$root/$aar/classes.jar"); fi
    if [ -d "$aar/res" ]; then res+=(-S "$aar/res"); fi
    packages+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
rm -rf target/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ \
    -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_resource_apk=$root/target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.miderio.smartbrowserbig
PROPERTIES
