#!/usr/bin/env bash
# Starts the program on this machine: the stand-in server of stubs/ (port 443, as root) and the app
# under Robolectric, which opens each launcher activity and saves a picture of its first screen in
# target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
python3 tools/android_build.py aars resources
mvn -B -q test -Dtest=StartTest
ls -1 target/screens/*.png
