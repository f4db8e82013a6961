#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after the AARs are copied to target/aar/.
# Unpacks each one, puts its classes on the class path (target/classes), links the app's resources with
# every AAR's res/ through Debian's aapt into target/webserieslive.ap_, and leaves the AARs'
# R classes in target/generated-sources/aapt. The app's own R classes are the committed ones.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
gen=$target/generated-sources/aapt
mkdir -p "$target/classes" "$target/test-classes" "$gen" "$target/aar-res"
rm -rf "${gen:?}"/*

res_args=()
packages=()
for file in "$target"/aar/*.aar "$target"/test-aar/*.aar; do
    [ -d "${file%.aar}" ] || unzip -qo "$file" -d "${file%.aar}"
done
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}
    name=$(basename "$aar")
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
    for lib in "$aar"/libs/*.jar; do
        [ -f "$lib" ] && unzip -qo "$lib" -d "$target/classes"
    done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        # aapt v1 rejects <id name="x"/> in values: the copy spells it <item type="id" .../>.
        [ -d "$target/aar-res/$name" ] || { cp -r "$aar/res" "$target/aar-res/$name" && find "$target/aar-res/$name" -path '*/values*/*.xml' -exec \
            sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +; }
        res_args+=(-S "$target/aar-res/$name")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
for file in "$target"/test-aar/*.aar; do
    unzip -qo "${file%.aar}/classes.jar" -d "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" --extra-packages "$extra" \
    -F "$target/webserieslive.ap_"
# The app's package compiles against its committed R.java, whose ids res/values/public.xml pins.
rm -rf "$gen/com/pellenex"
