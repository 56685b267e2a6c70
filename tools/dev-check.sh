#!/usr/bin/env bash
# Developer's compile check, in a build folder of its own so that several can run at once:
#   tools/dev-check.sh [NAME] [java]   -> BUILD=/tmp/build-NAME; errors in $BUILD/errors.txt
# With "java", Kotlin is not compiled (javac alone: uses of Kotlin classes show as errors).
name=${1:-default}; mode=${2:-all}
build=/tmp/build-$name
cd "$(dirname "$0")/.."
goals="generate-sources kotlin:compile@compile compiler:compile@java-compile"
[ "$mode" = java ] && goals="generate-sources compiler:compile@java-compile"
mvn -o -q -Dbuild.dir="$build" $goals > "$build.log" 2>&1
rc=$?
sed 's/\x1b\[[0-9;]*m//g' "$build.log" | grep -E '^\[ERROR\] .*\.(java|kt)|^e: ' > "$build.errors"
mkdir -p "$build"; mv "$build.errors" "$build/errors.txt"
echo "rc=$rc; $(wc -l < "$build/errors.txt") error lines in $build/errors.txt (log: $build.log)"
