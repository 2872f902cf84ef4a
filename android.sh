#!/usr/bin/env bash
# Run by Maven (generate-sources) after dependency:copy-dependencies put every AAR in target/aar/.
# 1. unpacks each AAR to target/aars/<name>/ and its classes.jar + libs/*.jar into target/classes,
#    so javac, kotlinc and surefire see them (Maven itself puts no AAR on a class path);
# 2. compiles app + module + library resources with Debian's aapt (v1) against API 29 framework-res
#    into target/app.ap_ (the resources apk Robolectric loads, see test_config.properties), with
#    R.java for the app package and each module package (--extra-packages);
# 3. writes R.java for every library package that has resources: the symbols of its R.txt with the
#    app's final ids (as the Android Gradle plugin does).
set -euo pipefail
T=${1:-target}
MANIFEST=src/main/AndroidManifest.xml
MODULE_PACKAGES=com.dk.core:com.dk.recorder   # colon-separated: source packages that need their own R
MODULE_RES=(src/main/res)                    # one tree for the app and both modules
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/aapt
STAGE=$T/res-staged
pkgof() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
APP_PACKAGE=$(pkgof "$MANIFEST")

rm -rf "$T/aars" "$GEN" "$STAGE"; mkdir -p "$T/aars" "$T/classes" "$GEN" "$STAGE"
libres=(); declare -A rtxt=()
for aar in "$T"/aar/*.aar; do
  d="$T/aars/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt v1 takes a format on a framework attribute inside a declare-styleable as a redefinition
    # (constraintlayout 2.x: <attr format="float" name="android:alpha"/>); aapt2 ignores it: drop it
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
    # aapt v1 wants an id declared (@+id) before an @id reference to it; aapt2 does not: read as @+id
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    libres+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then pkg=$(pkgof "$d/AndroidManifest.xml"); rtxt[$pkg]="${rtxt[$pkg]:-} $d/R.txt"; fi
done

# the module res is staged for aapt v1: it has no res/navigation (an aapt2 type), so navigation*/
# moves to xml*/ and @navigation/ reads @xml/; each R later gets a 'navigation' class with those ids
resargs=(); navs=()
for r in "${MODULE_RES[@]}"; do
  [ -d "$r" ] || continue
  s="$STAGE/${r//\//_}"; mkdir -p "$s"; cp -r "$r"/. "$s"/
  for n in "$s"/navigation*; do
    [ -d "$n" ] || continue
    for f in "$n"/*.xml; do navs+=("$(basename "$f" .xml)"); done
    mkdir -p "$s/xml${n##*/navigation}"; mv "$n"/* "$s/xml${n##*/navigation}"/; rmdir "$n"
  done
  { grep -rl '@navigation/' "$s" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
  # aapt v1 wants an id declared (@+id) before an @id reference to it; aapt2 does not: read as @+id
  find "$s" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  resargs+=(-S "$s")
done

aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${resargs[@]}" "${libres[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$MODULE_PACKAGES" --output-text-symbols "$GEN" \
  -F "$T/app.ap_" 2>&1 | { grep -v 'nothing matches overlay file' || true; }

for pkg in $APP_PACKAGE ${MODULE_PACKAGES//:/ }; do
  [ ${#navs[@]} -gt 0 ] || break
  awk -v names="${navs[*]}" '
    BEGIN { n = split(names, a, " "); for (i = 1; i <= n; i++) want[a[i]] = 1 }
    /public static final class / { cls = $5 }
    cls == "xml" && /public static final int / { split($5, kv, "="); if (kv[1] in want) nav = nav $0 "\n" }
    /^}/ { printf "    public static final class navigation {\n%s    }\n", nav }
    { print }' "$GEN/${pkg//.//}/R.java" > "$GEN/R.tmp" && mv "$GEN/R.tmp" "$GEN/${pkg//.//}/R.java"
done

for pkg in "${!rtxt[@]}"; do
  case ":$APP_PACKAGE:$MODULE_PACKAGES:" in *":$pkg:"*) continue;; esac
  mkdir -p "$GEN/${pkg//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; jt[k] = $1; next }
    { k = $2 " " $3
      if ((k in val) && !(k in seen)) { seen[k] = 1; body[$2] = body[$2] "    public static final " jt[k] " " $3 " = " val[k] ";\n" } }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
          print "}" }' "$GEN/R.txt" ${rtxt[$pkg]} > "$GEN/${pkg//.//}/R.java"
done
echo "android.sh: $(ls "$T"/aar/*.aar | wc -l) AARs; R.java for $APP_PACKAGE, $MODULE_PACKAGES and ${#rtxt[@]} library packages; $T/app.ap_"
