#!/usr/bin/env bash
# Resources for the build (run by Maven in generate-sources; argument: the target folder).
# Unpacks every AAR that Maven copied to target/aars: its classes onto target/classes, its res/
# and manifest for aapt. Pins the first commit's resource ids (scripts/public_xml.py), then runs
# Debian's aapt against the framework-res.apk: R.java for the app, each module package and each
# AAR package, and the resource package that Robolectric reads through test_config.properties.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$top/target}
framework=/usr/share/android-framework-res/framework-res.apk
aar_dir=$target/aar
gen=$target/generated-sources/r
mkdir -p "$aar_dir" "$target/classes" "$gen" "$target/no-sources"

packages=$(cat "$top/scripts/module-packages.txt" | tr '\n' ' ')
res_args=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out=$aar_dir/$name
  if [ ! -f "$out/.done" ] || [ "$aar" -nt "$out/.done" ]; then
    rm -rf "$out"; mkdir -p "$out"
    unzip -qo "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'libs/*.jar' -d "$out" 2>/dev/null || true
    if [ -d "$out/res" ]; then python3 "$top/scripts/fix_aar_res.py" "$out/res"; fi
    touch "$out/.done"
  fi
  for jar in "$out/classes.jar" "$out"/libs/*.jar; do
    # unzip exits 1 on a warning (an empty classes.jar, as Bugly's, whose classes are in libs/).
    [ -f "$jar" ] && { unzip -qo "$jar" -d "$target/classes" || [ $? -eq 1 ]; }
  done
  if [ -d "$out/res" ]; then res_args+=(-S "$out/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$out/res" ] && packages="$packages $pkg"
done

# Served AARs built against the old support library (SmartRefreshLayout, ARouter) are pointed at
# AndroidX, as the app's own build (Jetifier) did.
python3 "$top/scripts/jetify.py" "$target/classes/com/scwang" "$target/classes/com/alibaba"

python3 "$top/scripts/public_xml.py" "$top" "${res_args[@]}"

extra=$(echo $packages | tr ' ' ':')
assets=$top/src/main/assets
mkdir -p "$target/assets"
asset_args=()
[ -d "$assets" ] && asset_args=(-A "$assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$top/src/main/res" "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"

conf=$target/classes/com/android/tools
mkdir -p "$conf"
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$top/src/main/AndroidManifest.xml" | head -1)
cat > "$conf/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=${assets}
android_custom_package=$app_pkg
PROPS
