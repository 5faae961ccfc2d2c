#!/usr/bin/env bash
# Mirrors src/main/java into target/src as symlinks, less the files on the pom's exclude list
# (one path a line, relative to src/main/java), so that kotlinc and javac compile the same files.
set -euo pipefail
target=$1 excludes=$2
base=$(cd "$target/.." && pwd)
rm -rf "$target/src"
mkdir -p "$target/src"
cp -rs "$base/src/main/java/." "$target/src/"
while read -r path; do
  [ -n "$path" ] && rm -f "$target/src/$path"
done <<< "$excludes"
exit 0
