#!/usr/bin/env bash
# Starts the program under Robolectric (the app's host here): the manifest's launcher activity, or
# the activity named as the first argument; prints the texts the screen shows and saves a PNG
# (target/screen.png). A second argument clicks the first view showing that text.
# It compiles first unless the classes are current: no file under src/, stubs/ or pom.xml is newer
# than the test classes (e.g. after the README's test command).
# Usage: build/start.sh [activity class] [text to click]
set -euo pipefail
cd "$(dirname "$0")/.."
stamp=target/test-classes/launcher/LaunchScreen.class
compile=test-compile
if [ -f "$stamp" ] && [ -z "$(find src stubs pom.xml -newer "$stamp" -print -quit)" ]; then compile=; fi
mvn -B -q $compile exec:exec@start "-Dactivity=${1:-}" "-Dclick=${2:-}"
