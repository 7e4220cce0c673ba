#!/usr/bin/env bash
# Builds the app and runs its tests: the Android steps that Maven has no plugin for (unpacking the
# AARs, aapt), then Maven with the given goals (default: test).
set -euo pipefail
cd "$(dirname "$0")"
python3 tools/android_build.py aars resources
if [ $# -eq 0 ]; then set -- test; fi
exec mvn -B "$@"
