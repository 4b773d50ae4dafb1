#!/bin/sh
# Stand-in for the app's config server: serves config.json on loopback; every POST (a VIP code) is refused.
exec python3 -u -m http.server 8765 --bind 127.0.0.1 --directory "$(dirname "$0")"
