#!/usr/bin/env bash
# Unpacks the library AARs that the libs module copied, merges their classes into
# android-libs.jar, and links the app's resources with theirs through Debian's aapt2
# (apt-get install aapt android-framework-res), keeping every id of the committed R classes.
# Usage: link-resources.sh TARGET_DIR
set -euo pipefail

out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
files=$out/files
aars=$out/aars
work=$out/res-work
framework=/usr/share/android-framework-res/framework-res.apk
package=com.valnorex.daily.schedule.goalplanner
# Packages whose library classes read their own R class.
extra=androidx.activity:androidx.appcompat:androidx.appcompat.resources:androidx.cardview
extra=$extra:androidx.constraintlayout.widget:androidx.coordinatorlayout:androidx.core
extra=$extra:androidx.customview.poolingcontainer:androidx.drawerlayout:androidx.lifecycle.runtime
extra=$extra:androidx.lifecycle.viewmodel:androidx.recyclerview:androidx.savedstate:androidx.startup
extra=$extra:androidx.transition:androidx.viewpager2:com.google.android.gms.common
extra=$extra:com.google.android.material

mkdir -p "$aars" "$work/lib"

# 1. Unpack each AAR once.
for aar in "$files"/*.aar; do
    name=$(basename "$aar" .aar)
    [ -d "$aars/$name" ] || unzip -q -o "$aar" -d "$aars/$name"
done

# 2. One jar with the classes of every library, but the test-only ones (surefire adds those).
if [ ! -f "$out/android-libs.jar" ]; then
    rm -rf "$work/classes" && mkdir -p "$work/classes"
    for jar in "$files"/*.jar "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
        case "$jar" in */monitor-*|*/espresso-idling-resource-*) continue ;; esac
        [ -f "$jar" ] || continue
        unzip -q -o "$jar" -d "$work/classes" -x 'META-INF/*' 'module-info.class' > /dev/null 2>&1 || true
    done
    (cd "$work/classes" && jar cf "$out/android-libs.jar" .)
    rm -rf "$work/classes"
fi

# 3. Compile the resources: each library's once, the app's every time.
for dir in "$aars"/*/res; do
    name=$(basename "$(dirname "$dir")")
    [ -n "$(ls -A "$dir")" ] || continue
    [ -f "$work/lib/$name.zip" ] || aapt2 compile --dir "$dir" -o "$work/lib/$name.zip"
done
aapt2 compile --dir "$root/src/main/res" -o "$work/app.zip"

# 4. framework-res.apk is API 29; core declares android:lStar (API 31). A stub package
#    'android' holds just that attr at its real id (aapt2 refuses package id 0x01, aapt -x makes it).
mkdir -p "$work/stub/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
    > "$work/stub/AndroidManifest.xml"
cat > "$work/stub/res/values/attrs.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$work/stub/AndroidManifest.xml" -S "$work/stub/res" -F "$work/stub.apk"

link() {
    aapt2 link -I "$framework" -I "$work/stub.apk" --manifest "$root/src/main/AndroidManifest.xml" \
        --auto-add-overlay --no-version-vectors "$@" "$work"/lib/*.zip -R "$work/app.zip"
}

# 5. A first link names every resource; the committed R classes give the ids to keep.
link -o "$work/names.apk" --emit-ids "$work/names.txt"
python3 "$root/libs/stable_ids.py" ids "$package" "$work/names.txt" \
    "$root/src/main/java/com/valnorex/daily/schedule/goalplanner/R.java" \
    "$root/src/main/java/androidx/fragment/R.java" > "$work/stable-ids.txt"

# 6. The real link, then the check that every committed name kept its id.
rm -rf "$out/gen.tmp" && mkdir -p "$out/gen.tmp"
link -o "$out/resources.apk" --stable-ids "$work/stable-ids.txt" --emit-ids "$work/linked.txt" \
    --java "$out/gen.tmp" --extra-packages "$extra"
python3 "$root/libs/stable_ids.py" check "$package" "$work/linked.txt" \
    "$root/src/main/java/com/valnorex/daily/schedule/goalplanner/R.java" \
    "$root/src/main/java/androidx/fragment/R.java"
# The app's own R and the fragment R are committed source: drop the generated copies.
rm -rf "$out/gen.tmp/com/valnorex" "$out/gen.tmp/androidx/fragment"
rm -rf "$out/gen" && mv "$out/gen.tmp" "$out/gen"

# 7. What Robolectric reads: the linked table, the manifest, an assets folder.
mkdir -p "$out/assets" "$out/test-config/com/android/tools"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$out/assets
android_resource_apk=$out/resources.apk
android_custom_package=$package
PROPS
