#!/usr/bin/env bash
# Copies the build's sources (src/main/java and the stand-ins in stubs/, server stand-in aside) into
# TARGET/src, leaving out the files the pom's build.excluded property names. Both compilers read
# TARGET/src, so a left-out file is never compiled, not even through javac's source path.
#   stage-src.sh BASEDIR TARGETDIR "EXCLUDED GLOBS (whitespace separated, relative to src/main/java)"
set -euo pipefail
base=$1; target=$2; excluded=${3:-}
out=$target/src
mkdir -p "$out"
new=$target/src.new
rm -rf "$new"; mkdir -p "$new"
cp -a "$base/src/main/java/." "$new/"
if [ -d "$base/stubs" ]; then
  (cd "$base/stubs" && find . -path ./server -prune -o -type f \( -name '*.java' -o -name '*.kt' \) -print) |
    while read -r f; do mkdir -p "$new/$(dirname "$f")"; cp -p "$base/stubs/$f" "$new/$f"; done
fi
shopt -s globstar nullglob
cd "$new"
for g in $excluded; do
  for f in $g; do rm -rf -- "$f"; done
done
cd - >/dev/null
# replace only what changed, so that file times (and the compilers' staleness checks) stay
( cd "$new" && find . -type f ) | sort > "$target/src.list.new"
( cd "$out" && find . -type f ) | sort > "$target/src.list.old"
comm -13 "$target/src.list.new" "$target/src.list.old" | (cd "$out" && xargs -r rm -f --)
( cd "$new" && find . -type f -print0 ) | while IFS= read -r -d '' f; do
  if ! cmp -s "$new/$f" "$out/$f"; then mkdir -p "$out/$(dirname "$f")"; cp -p "$new/$f" "$out/$f"; fi
done
rm -rf "$new" "$target/src.list.new" "$target/src.list.old"
