#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (their classes onto the class path) and makes R with aapt.
set -euo pipefail
T=target
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/test-config/com/android/tools"
main=$(tr ':' '\n' < "$T/aars-main.txt")
tst=$(tr ':' '\n' < "$T/aars-test.txt")
res=() pkgs=()
unpack() { # aar, classes dir
  local d="$T/aars/$(basename "$1" .aar)"
  if [ ! -d "$d" ]; then mkdir -p "$d" && (cd "$d" && jar xf "$1"); fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$2" && jar xf "$OLDPWD/$j")
  done
  rm -rf "$2/META-INF"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  return 0
}
# material's resources first, then the others, so the first that defines a resource wins
for a in $(printf '%s\n' $main | grep material) $(printf '%s\n' $main | grep -v material); do unpack "$a" "$T/classes"; done
for a in $tst; do printf '%s\n' $main | grep -qxF "$a" || unpack "$a" "$T/test-classes"; done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
top=$(pwd)
cat > "$T/test-config/com/android/tools/test_config.properties" <<P
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$T/resources.ap_
android_custom_package=com.solvodor.reseller
P
