#!/usr/bin/env bash
# Run by Maven (process-sources): unpacks the AARs, links resources with Debian's aapt, compiles
# the generated R classes and lays out the sources to compile (src/main/java less build-excludes.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/res-fixed $T/gen-r.new $T/src-build
mkdir -p $T/aar $T/res-fixed $T/gen-r.new $T/aapt $T/classes $T/src-build

# 1. each AAR: its classes and libs into target/classes, its res into a copy fixed for aapt v1
pkgs=()
resdirs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d=$T/aar/$name
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/MANIFEST.MF' > /dev/null  # keeps META-INF/*.kotlin_module: Kotlin finds top-level functions through them
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' > /dev/null; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    cp -r "$d/res" "$T/res-fixed/$name" && resdirs+=("-S" "res-fixed/$name")
  fi
done
cp -r src/main/res $T/res-fixed/app
# aapt2-only syntax that aapt v1 rejects
find $T/res-fixed -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
find $T/res-fixed -type f -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +

# 2. aapt: one table, R for the app, the in-tree packages and every library with resources
extra=$(printf '%s\n' "${pkgs[@]}" $(cat tools/r-packages.txt) | sort -u | grep -vx com.quatevel.qualitymonster | paste -sd:)
mkdir -p src/main/assets
if ( cd $T && aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml -I $FW \
    -A ../src/main/assets -J gen-r.new -F aapt/resources.ap_ --output-text-symbols aapt \
    --extra-packages "$extra" -S res-fixed/app "${resdirs[@]}" ) > $T/aapt.log 2>&1; then
  rm -rf $T/gen-r && mv $T/gen-r.new $T/gen-r
  javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/gen-r -name R.java)
else
  cat $T/aapt.log >&2
  # KEEP_R=1 (the developers' compile loop): go on with the R classes of the last good link
  [ "${KEEP_R:-}" = 1 ] || exit 1
fi

# 3. the sources to compile: src/main/java less the files held out of the build
tar -C src/main/java --anchored --exclude-from=build-excludes.txt -cf - $(ls src/main/java) | tar -C $T/src-build -xf -
