#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar-files (one folder each, for aapt)
# and merges their classes (and libs/*.jar) into target/aar/classes.jar, the one system-scope jar of the pom.
set -euo pipefail
B=target; OUT=$B/aar
[ -s $OUT/classes.jar ] && [ -z "$(find $B/aar-files -newer $OUT/classes.jar -name '*.aar')" ] && exit 0
rm -rf $OUT; mkdir -p $OUT/merged
for f in $B/aar-files/*.aar; do
  d=$OUT/$(basename "$f" .aar)
  unzip -q -o "$f" 'classes.jar' 'AndroidManifest.xml' 'R.txt' 'res/*' 'libs/*' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d $OUT/merged; done
done
(cd $OUT/merged && jar cf ../classes.jar .)
rm -rf $OUT/merged
