#!/usr/bin/env bash
# Called by Maven in generate-sources: R.java and the compiled resources from Debian's aapt,
# then the classes of the AARs that copy-dependencies put in target/aar, into target/classes.
set -euo pipefail
mkdir -p target/generated-sources/r target/res target/classes
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res \
    -I /usr/share/android-framework-res/framework-res.apk -F target/res/resources.ap_
for aar in target/aar/*.aar; do
    rm -rf target/aar/x && mkdir target/aar/x
    (cd target/aar/x && jar xf "../$(basename "$aar")" classes.jar && cd ../../classes && jar xf ../aar/x/classes.jar)
done
rm -rf target/aar/x
