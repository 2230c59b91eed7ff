#!/usr/bin/env bash
# Starts the program under Robolectric (the app's host here): the manifest's launcher activity, or
# the activity named as the first argument; prints the texts the screen shows and saves a PNG
# (target/screen.png). A second argument clicks the first view showing that text.
# Usage: build/start.sh [activity class] [text to click]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile exec:exec@start "-Dactivity=${1:-}" "-Dclick=${2:-}"
