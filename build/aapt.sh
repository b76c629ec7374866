#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path (target/classes), links the app's and the AARs' resources
# with Debian's aapt into R classes and a resource table, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-$(pwd)/target}
rm -rf "$t/aar-x" "$t/r-new"
mkdir -p "$t/aar-x" "$t/classes" "$t/r-new" "$t/generated-sources/r" "$t/test-config/com/android/tools"
res=()
pkgs=()
for aar in "$t"/aars/*.aar; do
    d="$t/aar-x/$(basename "$aar" .aar)"
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
    fi
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# com.taldetor.calendarview is the app's own calendar library, with R of its own
extra=$(printf '%s\n' "${pkgs[@]}" com.taldetor.calendarview | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/r-new" -F "$t/resources.ap_" --extra-packages "$extra"
# Only changed R files are replaced, so an unchanged build does not recompile everything.
(cd "$t/r-new" && find . -name '*.java') | while read -r f; do
    if ! cmp -s "$t/r-new/$f" "$t/generated-sources/r/$f"; then
        mkdir -p "$(dirname "$t/generated-sources/r/$f")"
        cp "$t/r-new/$f" "$t/generated-sources/r/$f"
    fi
done
cat > "$t/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=com.taldetor.carej
PROPS
