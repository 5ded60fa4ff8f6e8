#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aar/main, target/aar/test): their classes go onto the
# class paths, their res/ into one aapt call that makes R.java for the app and each library package,
# and the resource package that Robolectric reads through com/android/tools/test_config.properties.
# Jars that still name old support-library classes get those names rewritten to androidx by jarjar
# (rules in support-to-androidx.rules; $3 is its class path, from the antrun plugin's dependencies).
set -euo pipefail
target=$1; framework=$2; jarjar=$3
base=$(cd "$target/.." && pwd)
unpacked=$target/aar/unpacked
rm -rf "$unpacked"; mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=(); packages=()
for scope in main test; do
  out=$target/classes; [ "$scope" = test ] && out=$target/test-classes
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$scope" = test ] && [ -e "$target/aar/main/$(basename "$aar")" ] && continue
    dir=$unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -e "$jar" ] && grep -qa 'android/support/v7/' <(unzip -p "$jar" '*.class'); then
        java -cp "$jarjar" org.pantsbuild.jarjar.Main process "$base/build/support-to-androidx.rules" "$jar" "$jar.androidx"
        mv "$jar.androidx" "$jar"
      fi
      [ -e "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*' && unzip -qo "$jar" -d "$target/aar/classes-$scope" -x 'META-INF/*'
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.seltera.sunmesing
PROPS
