#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml):
# - unpacks the aar dependencies that copy-dependencies put in target/aars and target/test-aars,
#   putting their classes on the compile and test classpaths;
# - compiles the app's and the libraries' resources with Debian's aapt into R classes and
#   target/resources.ap_;
# - writes the test_config.properties through which Robolectric finds the app.
set -euo pipefail
cd "$(dirname "$0")/../.."
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

unpack() { # $1: folder of aars, $2: classes folder
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    # The test scope holds the runtime aars too: those are unpacked once, from target/aars.
    [ "$1" != "$t/aars" ] && [ -e "$t/aars/${aar##*/}" ] && continue
    local d="$t/aar/$(basename "$aar" .aar)"
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qqo "$jar" -d "$2" -x 'META-INF/*'
    done
    if [ -d "$d/res" ] && [ "$1" = "$t/aars" ]; then
      # aapt v1 rejects three forms in these libraries' resources: rewrite them.
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      res+=(-S "$d/res")
      pkgs+="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1):"
    fi
  done
}

res=() pkgs=""
unpack "$t/aars" "$t/classes"
unpack "$t/test-aars" "$t/test-classes"

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "${pkgs%:}" -J "$t/generated-sources/r" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=cytetra.ringtonemaker.newringtones.setcallertune2020
EOF
