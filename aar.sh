#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars: their classes go beside the project's, and
# Debian's aapt makes R for the app and each library, and the resource package Robolectric loads.
set -e
cd "$(dirname "$0")/target"
rm -rf aar && mkdir -p aar classes generated-sources/r
res=(-S ../src/main/res)
packages=com.github.tvbox.osc.lemon.mobilf2pp
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    mkdir -p "$d" && (cd "$d" && jar xf "../../$f")
    (cd classes && jar xf "../$d/classes.jar")
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    # Debian's aapt knows <item type="id"> only.
    sed -i 's/<id name=/<item type="id" name=/' "$d"/res/values*/*.xml 2>/dev/null || true
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
done
# The forked player's classes of these names stand in stubs/.
rm -f classes/xyz/doikki/videoplayer/player/VideoView.class classes/xyz/doikki/videocontroller/StandardVideoController*.class
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
    --extra-packages "$packages"
