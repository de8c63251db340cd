#!/bin/sh
# Build step run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied
# to target/aars, puts their classes into target/classes, and has Debian's aapt make R for the app
# and the AARs and the resource package that Robolectric reads.
set -e
T=target
A=$T/aars
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for aar in $A/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "../$(basename "$aar")")
    touch "$d"
  fi
  if [ -f "$d/classes.jar" ] && [ "$(basename "$d")" != monitor ] && [ ! -f "$d/.unpacked" -o ! -d $T/classes/android ]; then
    (cd $T/classes && jar xf "../../$d/classes.jar")
    touch "$d/.unpacked"
  fi
done
rm -rf $T/classes/META-INF/*.kotlin_module
res=""
pkgs=""
for d in $A/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    res="$res -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    pkgs="$pkgs${pkgs:+:}$p"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$pkgs"
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.fenlevik.app
EOF
