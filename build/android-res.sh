#!/bin/bash
# Run by maven-antrun-plugin (generate-sources) from ${project.basedir}.
# Needs: apt-get install -y aapt android-framework-res
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r

# 0. jetify AARs that are not AndroidX themselves (e.g. SmartRefreshLayout 2.1.0 still uses android.support.*)
#    JETIFIER_CP = classpath of com.android.tools.build.jetifier:jetifier-processor (passed in by maven-antrun-plugin)
todo=()
for aar in $T/aars/main/*.aar; do
  unzip -p "$aar" classes.jar > $T/aars/tmp.jar
  # (no grep -q here: with pipefail an early grep exit makes unzip fail with SIGPIPE)
  if unzip -p $T/aars/tmp.jar | grep -a 'android/support/' >/dev/null && ! unzip -Z1 $T/aars/tmp.jar | grep '^androidx/' >/dev/null; then todo+=("$aar"); fi
done
echo "jetify: ${todo[*]:-none}"
if [ ${#todo[@]} -gt 0 ]; then java -cp "$JETIFIER_CP" build/Jetify.java "${todo[@]}"; fi

# 1. unpack each AAR copied by maven-dependency-plugin; its classes.jar (+ libs/*.jar) onto the class path
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p $out
  for aar in $T/aars/$scope/*.aar; do
    d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $out; fi; done
    # aapt v1 does not know aapt2's <id name="x"/> shorthand
    if [ -d "$d/res" ]; then find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +; fi
  done
done

# 2. R.java for the app and for every AAR package + resources.ap_ (same ids), one aapt call
# (+ the app's own module packages whose R the code names)
pkgs=$( (sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aars/main/*/AndroidManifest.xml; \
  printf '%s\n' com.dalvafen.modulelogin com.chunhui.moduleperson com.ixromex.zendeskmodel com.bravora.modulesrc) | sort -u | paste -sd: -)
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
res=(); for r in $T/aars/main/*/res; do if [ -n "$(ls -A "$r")" ]; then res+=(-S "$r"); fi; done
rm -rf $GEN && mkdir -p $GEN
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I $FW -J $GEN --extra-packages "$pkgs" -F $T/resources.ap_

# 3. R2.java for ButterKnife: same constants, class renamed
sed 's/^public final class R {/public final class R2 {/' $GEN/com/chunhui/moduleperson/R.java > $GEN/com/chunhui/moduleperson/R2.java
