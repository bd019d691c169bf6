#!/bin/sh
# The resource step, run by Maven in generate-sources: unpacks the AARs copied to target/aar (the
# app's) and target/aar-test (Robolectric's), puts their classes on the class path, and has Debian's
# aapt make R for the app and each AAR with resources, and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")/.."
res="" packages=""
for aar in target/aar/*.aar target/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  dir=target/unpacked/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  case "$aar" in target/aar/*) classes=target/classes ;; *) classes=target/test-classes ;; esac
  mkdir -p "$classes"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d "$classes"
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # androidx.cardview's R is kept in src
  if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then packages="$packages:$package"; fi
  # this aapt reads <id name="x"/> only in its older form, <item type="id" name="x"/>
  [ ! -d "$dir/res" ] || { grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/'; res="$res -S $dir/res"; }
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -M src/main/AndroidManifest.xml \
  -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
