#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied
#   main AARs to target/aars and test-only AARs to target/aars-test.
# Unpacks them, puts their classes.jar (and libs/*.jar) on the class path
# (target/classes resp. target/test-classes), makes their res/ digestible for
# Debian's aapt (v1) and builds R.java (app + every library package) and the
# binary resource apk target/resources.ap_ (with src/main/assets) for Robolectric.
set -euo pipefail
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
trap 'rm -rf "$T/aars" "$T/aars-test"' EXIT   # copy-dependencies never deletes stale AARs
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

RES=() PKGS=()
for kind in aars aars-test; do
  [ -d "$T/$kind" ] || continue
  out=$T/classes; [ "$kind" = aars-test ] && out=$T/test-classes
  for f in "$T/$kind"/*.aar; do
    [ -e "$f" ] || continue
    d=$T/aar/$(basename "$f" .aar)
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
    if [ -d "$d/res" ]; then
      # framework-res.apk is API 29: drop -v30+ resource dirs (they name android: symbols it lacks)
      find "$d/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
      # aapt2-only syntax that aapt v1 rejects: <id name=".."/>, android: attrs re-declared
      # with a format, <dimen>30%</dimen>, and @id/x used before @+id/x in the same file.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      RES+=(-S "$d/res")
    fi
    # an R class for every library whose code may use one (it has res/ or a non-empty R.txt)
    if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
