#!/usr/bin/env bash
# Puts each unpacked AAR's classes on the class path (target/classes) and links the app's
# resources with the AARs' through Debian's aapt2, writing R classes and the resource package
# that Robolectric reads (com/android/tools/test_config.properties).
set -euo pipefail
target=$1 framework=$2
base=$(cd "$target/.." && pwd)
classes=$target/classes res=$target/res gen=$target/generated-sources/r
mkdir -p "$classes" "$res" "$gen"
pkgs=() zips=()
for file in "$target"/aar-files/*.aar; do
  dir=$target/aar/$(basename "$file" .aar)
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$file" -d "$dir"; }
done
for aar in "$target"/aar/*/; do
  name=$(basename "$aar")
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && unzip -qo "$jar" -x 'META-INF/*' 2>/dev/null || true)
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    zip=$res/$name.zip
    [ -f "$zip" ] || aapt2 compile --dir "$aar/res" -o "$zip"
    zips+=(-R "$zip")
    pkgs+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$res/app.zip"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" -o "$target/resources.ap_" \
  --java "$gen" --non-final-ids --auto-add-overlay --extra-packages "$extra" "${assets[@]}" "${zips[@]}" -R "$res/app.zip"
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=newer.galaxy.note.launcher
PROPS
