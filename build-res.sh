#!/bin/bash
# Puts each AAR's classes on the class path and links all resources with aapt.
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r
S=""; P=""
for f in $T/aar/*.aar; do d=$T/aar/$(basename $f .aar)
  [ -d $d ] && continue
  # a library still built on the old support library is rewritten to AndroidX, as Android's own build does
  unzip -p $f classes.jar > $T/c.jar
  if unzip -p $T/c.jar | grep -aq 'android/support/v'; then java -cp "$T/jetifier/*" Jet.java $f $f.x && mv $f.x $f; fi
  unzip -qo $f -d $d; python3 fixres.py $d
done
for d in $T/aar/*/; do
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar)
  if [ -d $d/res ]; then S="$S -S $d/res"; pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); P="$P:$pk"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" -J $T/generated-sources/r -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.garnelor.ahb\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
