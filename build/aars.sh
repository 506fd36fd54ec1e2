#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks every AAR that Maven resolved (it puts none on a class path),
# copies their classes into target/classes (test-only ones into target/test-classes), and runs Debian's
# aapt once over the app's res and assets and every AAR's, writing the R classes and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/assets $T/generated-sources/r
mkdir -p $T/aar $T/assets $T/classes $T/test-classes $T/generated-sources/r
IFS=: read -ra MAIN <<< "$(cat $T/aars-main.txt)"
IFS=: read -ra ALL <<< "$(cat $T/aars-test.txt)"
n=0; res=(); pkgs=()
unpack() { # aar, classes folder, with resources
    n=$((n + 1)); local d=$T/aar/$n
    mkdir -p $d; unzip -qo "$1" -d $d
    for j in $d/classes.jar $d/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    rm -f "$2/module-info.class"
    if [ "$3" = yes ]; then
        if [ -d $d/res ]; then res+=(-S $d/res); fi
        if [ -s $d/R.txt ]; then pkgs+=("$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"); fi
        if [ -d $d/assets ]; then cp -r $d/assets/. $T/assets/; fi
    fi
}
for aar in "${MAIN[@]}"; do [ -n "$aar" ] && unpack "$aar" $T/classes yes; done
for aar in "${ALL[@]}"; do
    case ":$(cat $T/aars-main.txt):" in *":$aar:"*) ;; *) [ -n "$aar" ] && unpack "$aar" $T/test-classes no ;; esac
done
if [ -d src/main/assets ]; then cp -r src/main/assets/. $T/assets/; fi
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A $T/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "$extra" -F $T/resources.ap_
