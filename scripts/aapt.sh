#!/bin/bash
# Compiles app res + library (AAR) res with Debian aapt into one resources.ap_ and generates R.java
# for the library packages. The app's own R.java is a source file, so aapt's copy is deleted.
set -euo pipefail
B=target; OUT=$B/generated-sources/aapt
rm -rf "$OUT"; mkdir -p "$OUT" $B/aapt
RES=(); PKGS=""
for d in $B/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  PKGS="$PKGS:$p"
  [ -d "$d/res" ] && RES+=(-S "$d/res")
done
# aapt (v1) does not know aapt2's <id name="x"/> shorthand
sed -i -E 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' $B/aar/*/res/values*/*.xml
# Debian's framework-res.apk is API 29: drop references to the API 31 attribute android:lStar
sed -i -E '/<attr name="android:lStar"/d; s# android:lStar="[^"]*"##g' $B/aar/*/res/*/*.xml
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I "${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}" \
  -J "$OUT" --extra-packages "${PKGS#:}" -F $B/aapt/resources.ap_ "$@"
rm -f "$OUT/com/solderen/app/R.java"
