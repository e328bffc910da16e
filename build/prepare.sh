#!/usr/bin/env bash
# Runs in generate-sources: (1) copies src/main/java less the files listed in build/excluded-files.txt,
# (2) unpacks the AARs that maven-dependency-plugin copied (classes into target/classes, res/ for aapt),
# (3) runs Debian's aapt once to make R for the app and every library package, and target/resources.ap_.
set -euo pipefail
base=$1; target=$2
src=$base/src/main/java; inc=$target/included-sources; gen=$target/generated-sources/r
rm -rf "$inc" "$gen" "$target/classes" && mkdir -p "$inc" "$gen" "$target/classes"
cp -r "$src/." "$inc/"
{ grep -v '^\s*\(#\|$\)' "$base/build/excluded-files.txt" || true; } | awk '{print $1}' | while read -r f; do rm -f "$inc/$f"; done

unpacked=$target/aar-unpacked; rm -rf "$unpacked"; mkdir -p "$unpacked"
res_args=(); pkgs=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$unpacked/$name
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    python3 "$base/build/fix_res.py" "$dir/res"
    case "$name" in material-*) res_args=(-S "$dir/res" "${res_args[@]}");; *) res_args+=(-S "$dir/res");; esac
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.torderel.EPark' | paste -sd: -)
mkdir -p "$base/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" --extra-packages "$extra"
