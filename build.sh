#!/usr/bin/env bash
# Run by the Maven build (generate-sources), in the Android build tools' place: unpacks the AARs
# that maven-dependency-plugin copied to target/aar, puts their classes beside the app's (test
# libraries' in target/aar/test-classes, which surefire adds), and runs aapt on the app's and the libraries' resources to write R
# and the resource apk that Robolectric reads through test_config.properties.
set -euo pipefail
t=target
mkdir -p $t/classes $t/aar/test-classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() packages=()
for kind in main test; do
  out=$t/classes; [ $kind = test ] && out=$t/aar/test-classes
  for aar in $t/aar/$kind/*.aar; do
    d=$t/aar/unpacked/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d $out
    if [ $kind = main ] && [ -d "$d/res" ]; then
      res+=(-S "$d/res")
      packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.norrevik.circketlive
PROPS
