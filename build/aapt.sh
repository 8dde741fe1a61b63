#!/usr/bin/env bash
# Android resources without Gradle:
#  1. unpack each AAR that maven-dependency-plugin copied to target/aar-files; its classes.jar (+ libs/*.jar)
#     is unzipped into target/classes, which is on the compile and the test class path;
#  2. rewrite the few AAR resource constructs that Debian's aapt2 (Android 10, API 29) cannot read;
#  3. compile src/main/res + all AAR res/ into one resource APK (target/resources.ap_) against Debian's
#     framework-res.apk, pinning the ids of the checked-in R.java files (src/main/res/values/public.xml,
#     filtered by build/pin_ids.py to the resources defined so far), and generate R.java for every package
#     that has none in the tree (libraries, com.cynorix.main, com.drareza.vuonboardingsdk), compiled with
#     javac straight into target/classes;
#  4. fail where a checked-in R.java id differs from the one aapt2 gave, or where the code reads a resource by a
#     fixed id that is not defined (build/undefined-ok.txt: the ones left out on purpose, and why).
# Usage: build/aapt.sh <basedir> <buildDir>
set -euo pipefail
BASE=${1:-.}; OUT=${2:-$BASE/target}
AAPT=aapt2
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MIN_SDK=${MIN_SDK:-24}; TARGET_SDK=${TARGET_SDK:-34}
AARS=$OUT/aar; GEN=$OUT/aapt-r-lib; CHECK=$OUT/aapt-r-app; TMP=$OUT/aapt-tmp
command -v "$AAPT" >/dev/null || { echo "missing $AAPT: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$AARS" "$OUT/classes"
for f in "$OUT"/aar-files/*.aar; do
  d="$AARS/$(basename "$f" .aar)"
  [ -f "$d/.unpacked" ] && [ ! "$f" -nt "$d/.unpacked" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    # keep META-INF: Kotlin finds top-level functions (e.g. activity-ktx's viewModels) via META-INF/*.kotlin_module
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$OUT/classes" || [ $? -le 1 ]; fi  # 1: warnings (an empty jar)
  done
  [ -d "$d/res" ] || { touch "$d/.unpacked"; continue; }
  # --- rewrites for Debian's aapt2 (same meaning, older syntax) ---
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    -e '/<attr name="android:lStar"\s*\/>/d' {} +
  # <macro name="m">value</macro> (newer than aapt2 here): inline every @macro/m, then drop the macros
  if grep -qs '<macro ' "$d/res/values/values.xml"; then
    grep -oE '<macro name="[^"]+">[^<]*</macro>' "$d/res/values/values.xml" \
      | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1([^_a-zA-Z0-9])|\2\\1|g#' > "$d/macros.sed"
    find "$d/res" -name '*.xml' -exec sed -i -E -f "$d/macros.sed" {} +
    sed -i -E '/<macro name="[^"]+">[^<]*<\/macro>/d' "$d/res/values/values.xml"
  fi
  # resource folders for API 30+ reference framework resources that API 29's framework-res lacks: drop them
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  touch "$d/.unpacked"
done
rm -f "$OUT/classes/module-info.class"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
# packages whose R.java is checked in: aapt2 must not generate theirs
TREE_PKGS=$(grep -rl --include=R.java -E '^public final class R ' "$BASE/src/main/java" | xargs -r -n1 dirname | sed "s#^$BASE/src/main/java/##; s#/#.#g" | sort -u)
LIB_RES=(); PKGS=(com.cynorix.main com.drareza.vuonboardingsdk)
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && LIB_RES+=("${d%/}/res")
  [ -f "$d/AndroidManifest.xml" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep . | sort -u | comm -23 - <(echo "$TREE_PKGS") | grep -vx "$APP_PKG" | paste -sd: -)
rm -rf "$GEN" "$CHECK" "$TMP"; mkdir -p "$GEN" "$CHECK" "$TMP/pins/values"

# aapt2: compile each res dir to a .flat zip (libraries cached), link with libraries as overlays and the app last (wins)
mkdir -p "$OUT/aapt2-flat"; R_ARGS=()
for r in "${LIB_RES[@]}"; do
  z="$OUT/aapt2-flat/$(basename "$(dirname "$r")").zip"
  [ -f "$z" ] || "$AAPT" compile --dir "$r" -o "$z"
  R_ARGS+=(-R "$z")
done
rm -rf "$TMP/appres"; cp -r "$BASE/src/main/res" "$TMP/appres"; rm -f "$TMP/appres/values/public.xml"
"$AAPT" compile --dir "$TMP/appres" -o "$OUT/aapt2-flat/app.zip"
link() {
  "$AAPT" link -o "$1" -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
    "${R_ARGS[@]}" -R "$OUT/aapt2-flat/app.zip" "${@:2}" --auto-add-overlay --no-version-vectors \
    --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK"
}
# pass 1: what is defined; pass 2: the same with the ids of the defined ones pinned
link "$TMP/unpinned.ap_" --output-text-symbols "$TMP/R.txt"
python3 "$BASE/build/pin_ids.py" pins "$BASE/src/main/res/values/public.xml" "$TMP/R.txt" "$TMP/appres" "${LIB_RES[@]}" > "$TMP/pins/values/public.xml"
"$AAPT" compile --dir "$TMP/pins" -o "$OUT/aapt2-flat/pins.zip"
# src/main/assets (e.g. the companies seed testJson/empresas_prod.json) go into the resource APK, where Robolectric reads assets
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
link "$OUT/resources.ap_" "${ASSETS[@]}" -R "$OUT/aapt2-flat/pins.zip" --java "$TMP/java" --extra-packages "$EXTRA" --output-text-symbols "$TMP/R.txt"

APP_DIR=${APP_PKG//.//}
mv "$TMP/java/$APP_DIR/R.java" "$CHECK/R.java"
cp -r "$TMP/java/." "$GEN/"
# core reads R.styleable.ColorStateListItem_android_lStar (only on API 31+): alias it to app:lStar's index
grep -rl 'ColorStateListItem_lStar' "$GEN" | xargs -r sed -i -E \
  's#^(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar = \3;#'
find "$GEN" -name R.java > "$OUT/aapt-r-lib.list"
javac -nowarn -encoding UTF-8 --release 8 -d "$OUT/classes" @"$OUT/aapt-r-lib.list" 2>&1 | grep -v '^warning\|^Note:\|^1 warning' || true

# the checked-in R.java files must agree with what aapt2 assigned
python3 "$BASE/build/pin_ids.py" check "$BASE/src/main/res/values/public.xml" "$TMP/R.txt" "$OUT/src/main" "$BASE/build/undefined-ok.txt"
echo "$AAPT: ${#LIB_RES[@]} library res dirs, $(echo "$EXTRA" | tr ':' '\n' | wc -l) generated R packages -> $OUT/resources.ap_"
