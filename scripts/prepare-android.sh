#!/bin/sh
# Build step (run by Maven in generate-sources): unpacks the support-library AARs that
# maven-dependency-plugin copied to target/aars, puts their classes into target/classes,
# and lets aapt make R (final ids) and target/resources.ap_ from src/main/res and every AAR's res.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/aar-unpacked
RES="-S src/main/res"
PKGS=""
for aar in $T/aars/*.aar; do
  [ -e "$aar" ] || continue
  d=$T/aar-unpacked/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES="$RES -S $d/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES \
  -I /usr/share/android-framework-res/framework-res.apk \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${PKGS#:}"
