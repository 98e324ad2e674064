#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the aars that Maven copied into target/aars and
# target/test-aars, puts their classes on the class path, and runs Debian's aapt over the app's and the
# aars' resources to make R (app and library packages) and target/resources.ap_, which Robolectric
# reads through test_config.properties.
set -euo pipefail
base=$1
t=$base/target
rm -rf "$t/aar-x"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

packages=()
resdirs=()
unpack() { # $1: folder of aars, $2: where their classes go
  local aar dir
  while IFS= read -r aar; do
    dir=$t/aar-x/${aar#"$1"/}
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
    done
    if [ "$2" = "$t/classes" ]; then
      packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
      if [ -d "$dir/res" ]; then resdirs+=(-S "$dir/res"); fi
    fi
  done < <(find "$1" -name '*.aar' | sort)
}
unpack "$t/aars" "$t/classes"
[ -d "$t/test-aars" ] && unpack "$t/test-aars" "$t/test-classes"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$extra" \
  -S "$base/src/main/res" "${resdirs[@]}"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=org.melvinor.android
EOF
