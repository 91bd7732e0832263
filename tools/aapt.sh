#!/bin/bash
# Links the app's resources with every AAR's res/ (aapt2 from Debian's 'aapt' package) and writes
#   $OUT_DIR/generated-sources/r/**/R.java  (app package + each library package that has an R.txt)
#   $OUT_DIR/resources.ap_                  (compiled resources + manifest, for Robolectric)
# Env: AARS_DIR (unpacked AARs), OUT_DIR (target dir), ANDROID_JAR (-I: an apk/jar holding the framework's resources.arsc)
set -euo pipefail
cd "$(dirname "$0")/.."
W="$OUT_DIR/aapt2"; R_DIR="$OUT_DIR/generated-sources/r"
rm -rf "$W" "$R_DIR"; mkdir -p "$W/flat" "$W/res" "$R_DIR"
# library order: material and appcompat have the highest priority; the others after them
order=$( (printf 'material-1.9.0\nappcompat-1.6.1\n'; ls "$AARS_DIR") | awk 'NF && !seen[$0]++')
overlays=(); pkgs=()
for n in $order; do
  d="$AARS_DIR/$n"; [ -d "$d" ] || continue
  if [ -s "$d/R.txt" ]; then   # library classes use <libpkg>.R: generate it with the app's ids
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pkgs+=("$p")
  fi
  [ -d "$d/res" ] || continue
  res="$d/res"
  # aapt2 10 knows no <macro>
  if grep -rqE '<macro|@macro/' "$res"; then python3 tools/inline_macros.py "$res" "$W/res/$n"; res="$W/res/$n"; fi
  aapt2 compile --dir "$res" -o "$W/flat/$n.zip"
  overlays=("-R" "$W/flat/$n.zip" "${overlays[@]}")     # lowest priority first
done
aapt2 compile --dir src/main/res -o "$W/flat/app.zip"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -I "$ANDROID_JAR" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${overlays[@]}" -R "$W/flat/app.zip" \
  --java "$R_DIR" --extra-packages "$extra" \
  -o "$OUT_DIR/resources.ap_"
rm -f "$R_DIR/com/belrozo/YueZhu/Manifest.java"   # the first commit holds its own copy
cp src/main/AndroidManifest.xml "$OUT_DIR/AndroidManifest.xml"
