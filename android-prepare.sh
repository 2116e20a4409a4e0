#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources). Maven puts no AAR on a class path, so this
# unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes into
# target/classes (test AARs into target/test-classes), then makes R with aapt from src/main/res and
# every AAR's res, and writes the test config from which Robolectric loads the resource APK.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar-x $T/generated-sources/r

unpack() { # unpack <aar> <classes dir>
    local dir=$T/aar-x/$(basename "$1" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    return 0
}
res_args=(-S src/main/res)
packages=()
for aar in $T/aar/main/*.aar; do
    unpack "$aar" $T/classes
    dir=$T/aar-x/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
for aar in $T/aar/test/*.aar; do
    [ -f "$aar" ] && [ ! -f "$T/aar/main/$(basename "$aar")" ] && unpack "$aar" $T/test-classes
done
# Library code also names the R of packages other than its own (design uses appcompat's R).
while read -r pkg; do packages+=("$pkg"); done < <(grep -raoh --include='*.class' '[a-z][a-z0-9_]*\(/[a-z][a-z0-9_]*\)*/R\$' $T/classes \
    | sed 's#/R\$$##; s#/#.#g' | grep -vE '^(android|com\.calririx\.pbq\.step)$' | sort -u)
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^$' | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    "${res_args[@]}" -A src/main/assets --extra-packages "$extra" \
    -J $T/generated-sources/r -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.calririx.pbq.step
EOF
