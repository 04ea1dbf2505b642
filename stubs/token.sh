#!/usr/bin/env bash
# Stand-in for the sign-in service, which lies outside this project: prints an HS256 JWT for
# user $1, signed with jwt.secret from application.properties, valid $2 seconds (default 3600).
secret=$(sed -n 's/^jwt.secret=//p' "$(dirname "$0")/../src/main/resources/application.properties")
b64() { openssl base64 -A | tr '+/' '-_' | tr -d '='; }
data=$(printf '{"alg":"HS256"}' | b64).$(printf '{"sub":"%s","exp":%d}' "$1" $(($(date +%s) + ${2:-3600})) | b64)
echo "$data.$(printf %s "$data" | openssl dgst -sha256 -hmac "$secret" -binary | b64)"
