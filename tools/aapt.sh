#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path and makes R and target/resources.ap_ with aapt.
# Called by the pom in generate-sources: bash tools/aapt.sh <target dir>
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r"
res=() pkgs=()
# each AAR unzipped beside itself (the folder keeps its group id: two artifacts share names)
for a in $(find "$target/aars" -name '*.aar'); do
  [ -d "${a%.aar}" ] || unzip -qo "$a" -d "${a%.aar}"
done
for m in $(find "$target/aars" -name AndroidManifest.xml | sort); do
  d=$(dirname "$m")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$target/classes" -x 'META-INF/*' >/dev/null 2>&1 || [ $? = 11 ]; fi
  done
  p=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
  case "$p" in androidx.test*) continue;; esac
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); pkgs+=("$p"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A "$target/jar-assets/assets" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
