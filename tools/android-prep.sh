#!/usr/bin/env bash
# AARs and Android resources without the Android Gradle plugin. Run by Maven (maven-antrun-plugin):
#   android-prep.sh libs   (module android-libs, after maven-dependency-plugin copied every AAR to
#                           android-libs/target/aar-files): unpack each AAR to android-libs/target/aars/NAME
#                           and its classes.jar + libs/*.jar into android-libs/target/classes.
#   android-prep.sh src    (module app): app/target/src, a tree of links to src/main/java less the files
#                           named in not-compiled.txt (first-commit files that do not compile yet),
#                           plus the stand-ins in stubs/ (same package layout).
#   android-prep.sh res    (module app): unpack the test-scope AARs (androidx.test:monitor) into
#                           app/target/test-aar-classes; aapt2-compile src/main/res with the res/ of every
#                           AAR, link against android-all 14's framework resources, write R.java for the
#                           app package and for each library package, app/target/resources.ap_, and
#                           Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
LIBS=android-libs/target
APP=app/target
MANIFEST=src/main/AndroidManifest.xml

extract() {  # zip file, target folder (unzip if present, else the JDK's jar tool)
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2" -x 'META-INF/MANIFEST.MF'
  else local z; z=$(realpath "$1"); (cd "$2" && jar xf "$z" && rm -f META-INF/MANIFEST.MF); fi
}

unpack_aars() {  # folder of .aar files, folder for unpacked AARs, folder for their classes
  local files=$1 aars=$2 classes=$3
  mkdir -p "$aars" "$classes"
  ls "$files" > "$aars.list.new" 2>/dev/null || true
  if cmp -s "$aars.list.new" "$aars/.list" && [ -n "$(ls -A "$classes")" ]; then rm "$aars.list.new"; return; fi
  rm -rf "$aars" "$classes"; mkdir -p "$aars" "$classes"
  for f in "$files"/*.aar; do
    [ -f "$f" ] || continue
    local d; d=$aars/$(basename "$f" .aar)
    extract "$f" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then extract "$j" "$classes"; fi
    done
  done
  mv "$aars.list.new" "$aars/.list"
}

case "${1:-}" in
src)
  rm -rf $APP/src; mkdir -p $APP
  cp -rs "$ROOT/src/main/java" $APP/src
  if [ -d stubs ]; then cp -rs "$ROOT/stubs/." $APP/src/; fi   # stand-ins for what no registry serves
  { grep -v '^#' not-compiled.txt | grep . || true; } | sed "s|^|$APP/src/|" | xargs rm -f
  echo "android-prep: $(find $APP/src -name '*.kt' -o -name '*.java' | wc -l) source files in the build"
  ;;
libs)
  unpack_aars $LIBS/aar-files $LIBS/aars $LIBS/classes
  echo "android-prep: $(ls $LIBS/aars | wc -l) AARs unpacked"
  ;;
res)
  unpack_aars $APP/test-aar-files $APP/test-aars $APP/test-aar-classes
  AAPT2=${AAPT2:-aapt2}
  command -v "$AAPT2" >/dev/null || { echo "aapt2 not found: run 'apt-get install -y aapt'" >&2; exit 1; }
  APK=$APP/resources.ap_
  GEN=$APP/generated-sources/r
  # Up to date? (inputs: app res, manifest, the locked dependency list, these tools)
  if [ -f "$APK" ] && [ -d "$GEN" ] && [ -f $APP/test-classes/com/android/tools/test_config.properties ] &&
     [ -z "$(find src/main/res $MANIFEST deps.lock tools -newer "$APK" 2>/dev/null | head -1)" ]; then
    exit 0
  fi
  rm -rf $APP/aapt "$GEN"; mkdir -p $APP/aapt/flat "$GEN"
  FW=$APP/aapt/framework-res.apk
  jar cf0M "$FW" -C $LIBS/framework-res resources.arsc -C $LIBS/framework-res AndroidManifest.xml

  OVERLAYS=()
  PKGS=()
  for d in $LIBS/aars/*/; do
    name=$(basename "$d")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # <macro> resources (material >= 1.8) are unknown to Debian's aapt2 2.19: expand them first
      if grep -rqs '<macro ' "$d/res"; then python3 tools/expand-macros.py "$d/res"; fi
      # and it crashes linking @android:drawable references against android-all's table (androidx.media's
      # cancel button icon): those attributes are dropped
      { grep -rlZ '@android:drawable/' "$d/res" || true; } | xargs -0 -r sed -i -E 's/\s*android:[A-Za-z]+="@android:drawable\/[^"]*"//'
      aapt2 compile --dir "$d/res" -o "$APP/aapt/flat/$name.zip"
      OVERLAYS+=(-R "$APP/aapt/flat/$name.zip")
    fi
    if [ -s "$d/R.txt" ]; then
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)=$d/R.txt")
    fi
  done
  "$AAPT2" compile --dir src/main/res -o $APP/aapt/flat/app.zip

  # App last: it overrides the libraries. aapt2 warns once about an unknown chunk in the framework.
  "$AAPT2" link -I "$FW" --manifest $MANIFEST --auto-add-overlay --stable-ids tools/stable-ids.txt \
    "${OVERLAYS[@]}" -R $APP/aapt/flat/app.zip \
    --java "$GEN" --output-text-symbols $APP/aapt/R.txt -o "$APK" \
    2> >(grep -v "Unknown chunk type '200'" >&2)

  # R classes of the libraries, each with its own symbols only (the app's R has all of them)
  python3 tools/lib-r.py $APP/aapt/R.txt "$GEN" "${PKGS[@]}"

  # Robolectric (binary resources mode) reads this from the test class path.
  mkdir -p $APP/test-classes/com/android/tools
  cat > $APP/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$ROOT/$APK
android_merged_manifest=$ROOT/$MANIFEST
android_merged_assets=$ROOT/src/main/assets
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
PROPS
  echo "android-prep: aapt2 linked $(( ${#OVERLAYS[@]} / 2 )) library res folders + app; R classes for ${#PKGS[@]} libraries"
  ;;
*) echo "usage: $0 src|libs|res" >&2; exit 2 ;;
esac
