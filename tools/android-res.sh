#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Run by exec-maven-plugin in generate-sources.
#   android-res.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK
# Needs Debian's packages aapt and android-framework-res, and unzip.
#  1. classes.jar (and libs/*.jar) of every unpacked AAR -> target/classes (test-only AARs -> target/test-classes)
#  2. aapt: src/main/res + every AAR's res -> R.java for the app package and every AAR package
#     (target/generated-sources/r), the resources apk and R.txt (target/android)
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
base=$1; target=$2; fw=$3
main_aars=$target/aar/main
test_aars=$target/aar/test
out=$target/android
gen=$target/generated-sources/r

command -v aapt >/dev/null || { echo "android-res.sh: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res.sh: unzip not found (apt-get install unzip)" >&2; exit 1; }
[ -f "$fw" ] || { echo "android-res.sh: $fw not found (apt-get install android-framework-res)" >&2; exit 1; }

mkdir -p "$target/classes" "$target/test-classes" "$out" "$gen"

# 1. explode each copied AAR (target/aar/*/NAME.aar -> target/aar/*/NAME/) and put its
#    classes.jar and libs/*.jar onto the class path (once per AAR file)
explode() { # AAR DEST_CLASSES
  local aar=$1 dest=$2 d=${1%.aar} j
  [ -e "$d/.done" ] && [ "$d/.done" -nt "$aar" ] && return 0
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  [ -d "$d/res" ] && fixdirs+=("$d/res")
  # served builds that still name support-library classes get the androidx names (tools/Jetify.java)
  case "$(basename "$d")" in
    io.github.scwang90.*|com.alibaba.arouter-api-*|com.jakewharton.rxbinding.*)
      java -cp "$target/tools/*" "$base/tools/Jetify.java" "$d/classes.jar" "$d/classes-androidx.jar"
      mv "$d/classes-androidx.jar" "$d/classes.jar" ;;
  esac
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$dest"; fi
  for j in "$d"/libs/*.jar; do unzip -qo "$j" -d "$dest"; done
  rm -f "$dest/META-INF/MANIFEST.MF"
  touch "$d/.done"
}
shopt -s nullglob
fixdirs=()
for a in "$main_aars"/*.aar; do explode "$a" "$target/classes"; done
for a in "$test_aars"/*.aar; do explode "$a" "$target/test-classes"; done
# AAR resources are written for aapt2: make them acceptable to aapt
if [ ${#fixdirs[@]} -gt 0 ]; then java "$base/tools/AarResFix.java" fix "${fixdirs[@]}"; fi

# 2. resources
manifest=$base/src/main/AndroidManifest.xml
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
res_args=()
[ -d "$base/src/main/res" ] && res_args+=(-S "$base/src/main/res")
lib_r=()
for d in "$main_aars"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # an R class for every library whose R.txt names resources (its classes refer to them)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && lib_r+=("$p=$d/R.txt")
  fi
done
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")

# the app's own modules (once separate library modules) read the one R under their own package names
module_pkgs=com.welrolor.phone:com.welrolor.context:com.welrolor.iplayer:com.welrolor.face_realname_auth:com.welrolor.ocr:com.lanleren.copenaccount:com.valvoria.fileselectorlib

# up to date? (no input newer than the last apk, and the R sources are there)
stamp=$out/resources.ap_
if [ -f "$stamp" ] && [ -f "$gen/${app_pkg//.//}/R.java" ] && [ -z "$(find "$manifest" "$base/src/main/res" \
     "$base/src/main/assets" "$main_aars" "$base/tools" -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  skip_aapt=1
else
  skip_aapt=0
fi

if [ $skip_aapt = 0 ]; then
# the app's ids, declared in values of a last -S dir (lowest priority): forward references resolve
rm -rf "$out/app-ids"
if [ -d "$base/src/main/res" ]; then
  java "$base/tools/AarResFix.java" ids "$out/app-ids" "$base/src/main/res"
  res_args+=(-S "$out/app-ids")
fi
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$fw" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$gen" \
  --output-text-symbols "$out" \
  -F "$out/resources.ap_"
# library R classes: each library's own symbols (its R.txt), with the app's values (target/android/R.txt).
# (aapt --extra-packages a:b:c would also do, but writes the whole R into every package: slow javac)
[ ${#lib_r[@]} -gt 0 ] && java "$base/tools/AarResFix.java" rclasses "$out/R.txt" "$gen" "${lib_r[@]}"
# module R classes: the app's R under each module's package; the app R and its nested classes are
# opened for extension, and each module R extends them type by type (Kotlin resolves R.id etc.
# only through declared nested classes)
app_r=$gen/${app_pkg//.//}/R.java
sed -i -e 's/^public final class R {/public class R {/' -e 's/^    public static final class \([a-z]*\) {/    public static class \1 {/' "$app_r"
types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$app_r")
for p in ${module_pkgs//:/ }; do
  mkdir -p "$gen/${p//.//}"
  {
    printf '/* generated by android-res.sh */\npackage %s;\n\npublic final class R extends %s.R {\n' "$p" "$app_pkg"
    for t in $types; do printf '    public static final class %s extends %s.R.%s {\n    }\n' "$t" "$app_pkg" "$t"; done
    printf '}\n'
  } > "$gen/${p//.//}/R.java"
done
cp "$manifest" "$out/AndroidManifest.xml"
fi

# 3. Robolectric's build-system API (binary resources)
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$out/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
