#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that Maven copied into target/aar, puts their
# classes on the class path (target/classes), packages the app's resources with those of the
# AndroidX libraries through aapt (R classes of the libraries into target/generated-sources/r) and
# tells Robolectric where the packaged resources are.
set -euo pipefail
t=$PWD/target
fw=/usr/share/android-framework-res/framework-res.apk
# The AARs whose resources are packaged ("core" is AndroidX core and Weibo's core, whose classes read
# com.sina.weibo.R).
with_res=" appcompat appcompat-resources constraintlayout core fragment activity lifecycle-runtime lifecycle-viewmodel savedstate startup-runtime "
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(-S src/main/res)
extra=()
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  name=$(basename "$d" | sed -E 's/-[0-9][^-]*(-release)?$//')
  case $with_res in *" $name "*) ;; *) continue ;; esac
  # aapt 1 reads neither <id name=".."/>, nor a format on an android: attribute, nor android:lStar.
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e '/<attr name="android:lStar"\/>/d' {} +
  res+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  [ "$pkg" = androidx.appcompat ] || extra+=("$pkg")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" "${res[@]}" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --custom-package androidx.appcompat \
  --extra-packages "$(IFS=:; echo "${extra[*]}")"
# androidx.core reads ColorStateListItem_android_lStar, which aapt left out with the attr.
find "$t/generated-sources/r" -name R.java -exec sed -i -E \
  's#^(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar=\3;#' {} +
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.velbevan
PROPS
