#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the AAR dependencies on the
# class path (target/classes), links src/main/res with the AARs' resources through aapt2, keeping
# every id of the given R.java, writes the libraries' R classes and Robolectric's test_config.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
cd "$t"
mkdir -p aar flat classes generated-sources/aapt test-classes/com/android/tools

# 1. unpack each AAR once
for a in aars/*.aar; do
  n=$(basename "$a" .aar)
  if [ ! -f "aar/$n/.done" ]; then
    rm -rf "aar/$n"; mkdir -p "aar/$n"
    unzip -q -o "$a" -d "aar/$n"
    [ -f "aar/$n/classes.jar" ] && unzip -q -o "aar/$n/classes.jar" -d classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
    for j in "aar/$n"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true; done
    if [ -d "aar/$n/res" ] && [ -n "$(ls -A "aar/$n/res")" ]; then
      # aapt2 2.19 knows no <macro>: inline material's macros; aapt2 crashes on references to
      # framework drawables in android-all 14's table: those few become transparent
      python3 "$base/build/inline_macros.py" "aar/$n/res"
      grep -rl '@android:drawable/' "aar/$n/res" | xargs -r sed -i 's#@android:drawable/[A-Za-z0-9_]*#@android:color/transparent#g' || true
      aapt2 compile --dir "aar/$n/res" -o "flat/lib-$n.zip"
    fi
    touch "aar/$n/.done"
  fi
done

# 2. the framework's resource table for -I
if [ ! -f android-res.zip ]; then
  rm -rf fw; mkdir fw; unzip -q -o tools/android-res.jar AndroidManifest.xml resources.arsc -d fw
  (cd fw && zip -q -0 ../android-res.zip AndroidManifest.xml resources.arsc)
fi

# 3. the app's resources, with the ids of R.java pinned
rm -f flat/app.zip
if [ -d "$base/src/main/res" ]; then aapt2 compile --dir "$base/src/main/res" -o flat/app.zip; fi
python3 - "$base/src/main/java/com/mivavan/app/R.java" > stable-ids.txt <<'PY'
import re, sys
cls = None
for line in open(sys.argv[1], encoding="utf-8"):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m: cls = m.group(1); continue
    m = re.match(r'\s*public static (?:final )?int (\w+) = (\d+);', line)
    if m and cls != "styleable":
        print(f"com.mivavan.app:{cls}/{m.group(1)} = 0x{int(m.group(2)):08x}")
PY
# com.seldato.kformmaster: the app's own form library, whose code names its R
pkgs=$( (for m in aar/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done; echo com.seldato.kformmaster) | sort -u | paste -sd: -)
rm -rf rjava; mkdir rjava
args=()
for f in flat/lib-*.zip; do [ -f "$f" ] && args+=(-R "$f"); done
[ -f flat/app.zip ] && args+=(-R flat/app.zip)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
# com.meldevo.icon: the app's icon-font module, whose font lives in src/main/res/font
pkgs="$pkgs:com.meldevo.icon"
aapt2 link -I android-res.zip --manifest "$base/src/main/AndroidManifest.xml" \
  -o resources.apk --java rjava --extra-packages "$pkgs" --stable-ids stable-ids.txt \
  --non-final-ids --auto-add-overlay --no-version-vectors --min-sdk-version 24 --target-sdk-version 34 \
  "${assets[@]}" "${args[@]}" 2> aapt2.log || { cat aapt2.log >&2; exit 1; }
rm -f rjava/com/mivavan/app/R.java
rm -rf generated-sources/aapt; mkdir -p generated-sources/aapt; cp -r rjava/. generated-sources/aapt/

# 4. where Robolectric finds the resources
cat > test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$t/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.mivavan.app
P
