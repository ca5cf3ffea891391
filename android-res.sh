#!/bin/sh
# Build step run by pom.xml (generate-sources): unzips the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes on the class path, and makes R with Debian's aapt from src/main/res, each AAR's
# res and stubs/res. Also writes the config through which Robolectric finds the manifest and resources.
set -e
FRAMEWORK="$1"
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES=""
PKGS="com.just.agentweb.filechooser"
for a in $T/aars/main/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  if [ -d "$d/res" ]; then
    # aapt wants <item type="id"> where AAR values files write <id>
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"[^/>]*/>#<item type="id" name="\1"/>#g' {} +
    RES="$RES -S $d/res"
  fi
  PKGS="$PKGS:$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')"
done
for a in $T/aars/test/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d $T/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES -S stubs/res \
  -I "$FRAMEWORK" -F $T/ridemap.ap_ -J $T/generated-sources/r --extra-packages "$PKGS"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  "$PWD/$T/ridemap.ap_" > $T/test-classes/com/android/tools/test_config.properties
