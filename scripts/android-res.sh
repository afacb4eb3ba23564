#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (app) and target/test-aars (tests only), puts their
# classes on the class paths, and runs Debian's aapt once to make R for the app and every library package
# and the binary resource table that Robolectric reads (target/resources.ap_).
set -eu
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1: folder of AARs, $2: class folder
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        d="$t/aar/$(basename "$aar" .aar)"
        if [ ! -d "$d" ]; then
            mkdir -p "$d"
            unzip -q -o "$aar" -d "$d"
        fi
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            [ -f "$j" ] && { unzip -q -o "$j" -d "$2" -x 'META-INF/*' 2> /dev/null || true; }
        done
    done
    return 0
}
unpack "$t/aars" "$t/classes"
unpack "$t/test-aars" "$t/test-classes"

# Resource folders: the app's first, then the libraries with the larger R.txt first.
res=(-S "$base/src/main/res")
pkgs=()
rm -rf "$t/assets" && mkdir -p "$t/assets"
while read -r n d; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -d "$d/res" ] || [ "$n" -gt 0 ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$t/assets/"
done < <(for aar in "$t"/aars/*.aar; do
    d="$t/aar/$(basename "$aar" .aar)"
    n=0
    [ -f "$d/R.txt" ] && n=$(wc -l < "$d/R.txt")
    echo "$n $d"
done | sort -rn)
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$t/assets/"

mkdir -p "$t/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-crunch -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    -A "$t/assets" -I "$fw" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"

cfg="$t/test-classes/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.velvenex.futnavarra
EOF
