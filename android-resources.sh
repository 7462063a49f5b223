#!/usr/bin/env bash
# Puts the Android libraries (AARs) on the class path and builds the resource table and R classes
# with aapt: the libraries' classes go into target/classes, their resources are linked with the
# app's into target/resources.apk.
set -euo pipefail
target=target
rm -rf "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/aar-res" "$target/aapt" "$target/classes" "$target/generated-sources/r"
resdirs=()
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-res/$name"
  mkdir -p "$dir"
  if unzip -l "$aar" classes.jar > /dev/null 2>&1; then
    unzip -qo "$aar" classes.jar -d "$dir"
    unzip -qo "$dir/classes.jar" -d "$target/classes" || true  # some jars are empty
    rm "$dir/classes.jar"
  fi
  unzip -qo "$aar" AndroidManifest.xml 'res/*' -d "$dir" 2> /dev/null || true
  if [ -d "$dir/res" ]; then
    # aapt v1 reads neither <id name=".."/> nor the newer android:lStar attribute
    find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e '/<attr name="android:lStar"/d' {} +
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
# framework-res.apk predates android:dataExtractionRules (API 31); aapt reads the manifest without it
sed '/android:dataExtractionRules/d' src/main/AndroidManifest.xml > "$target/aapt/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay -M "$target/aapt/AndroidManifest.xml" -S src/main/res "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.apk" -J "$target/generated-sources/r" --extra-packages "$extra"
# The app's R is the committed src/main/java/ch/meldedor/quotes/R.java
rm "$target/generated-sources/r/ch/meldedor/quotes/R.java"
