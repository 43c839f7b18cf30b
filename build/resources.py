#!/usr/bin/env python3
"""The resource step: fixes a copy of each AAR's res/ so that Debian's aapt2 (platform 29) takes
it, compiles it and the app's src/main/res, links them with the manifest and src/main/assets into
target/resources.apk (the libraries as overlays, the app's res wins), writes the app's R and
com.fenlazo.R, an R for each library package from its own R.txt with the final ids, and
target/test-config/com/android/tools/test_config.properties, by which Robolectric finds them.
Usage: resources.py ROOT AAR_DIR TARGET"""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
EXTRA_PACKAGES = ["com.fenlazo"]

root, aar_dir, target = sys.argv[1:4]
work = os.path.join(target, "res-work")
shutil.rmtree(work, ignore_errors=True)
os.makedirs(work)


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit(f"{' '.join(cmd[:3])}...: {r.stdout}{r.stderr}")
    return r.stdout


def framework_attrs():
    """Names of the android: attributes that the platform we link against knows."""
    out = run("aapt2", "dump", "resources", FRAMEWORK)
    return set(re.findall(r"resource 0x0101\w{4} attr/(\w+)", out))


KNOWN = framework_attrs()


def api_level(folder):
    m = re.search(r"-v(\d+)", folder)
    return int(m.group(1)) if m else 0


def expand_macros(text, macros):
    return re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)


def fix_values(text, macros):
    """values/*.xml: macros expanded, percent dimens as items, duplicate android: attr formats in
    styleables dropped, attrs of later platforms left out."""
    text = expand_macros(re.sub(r"<macro name=\"[^\"]+\">[^<]*</macro>", "", text), macros)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r"<attr name=\"android:(\w+)\" format=\"[^\"]*\"\s*/>", r'<attr name="android:\1"/>', text)
    text = re.sub(r"<item name=\"android:(\w+)\"[^>]*>[^<]*</item>",
                  lambda m: m.group(0) if m.group(1) in KNOWN else "", text)
    text = re.sub(r"<attr name=\"android:(\w+)\"\s*/>",
                  lambda m: m.group(0) if m.group(1) in KNOWN else "", text)
    return text


def fix_xml(text, macros):
    """Layouts, drawables and the like: macros expanded, forward @id refs declared, unknown
    android: attrs dropped."""
    text = re.sub(r"\"@id/", "\"@+id/", expand_macros(text, macros))
    return re.sub(r"\s+android:(\w+)=\"[^\"]*\"", lambda m: m.group(0) if m.group(1) in KNOWN else "", text)


def fix_res(src, dest):
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(src, folder)):
                with open(os.path.join(src, folder, f), encoding="utf-8") as fh:
                    macros.update(re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", fh.read()))
    for folder in os.listdir(src):
        if api_level(folder) > 29:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dest, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(s, d)
                continue
            with open(s, encoding="utf-8") as fh:
                text = fh.read()
            text = fix_values(text, macros) if folder.startswith("values") else fix_xml(text, macros)
            with open(d, "w", encoding="utf-8") as fh:
                fh.write(text)


def package_of(manifest):
    return ET.parse(manifest).getroot().get("package")


# Each library with res/ (or an R.txt): fixed, compiled.
libraries, flats = [], []
for name in sorted(os.listdir(aar_dir)):
    lib = os.path.join(aar_dir, name)
    rtxt = os.path.join(lib, "R.txt")
    if os.path.isfile(rtxt) and os.path.getsize(rtxt):
        libraries.append((package_of(os.path.join(lib, "AndroidManifest.xml")), rtxt))
    if os.path.isdir(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res")):
        fixed = os.path.join(work, "res", name)
        fix_res(os.path.join(lib, "res"), fixed)
        flat = os.path.join(work, name + ".zip")
        run("aapt2", "compile", "--dir", fixed, "-o", flat)
        flats.append(flat)

app_flat = os.path.join(work, "app.zip")
run("aapt2", "compile", "--dir", os.path.join(root, "src/main/res"), "-o", app_flat)

gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
apk, symbols = os.path.join(target, "resources.apk"), os.path.join(target, "R.txt")
cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", os.path.join(root, "src/main/AndroidManifest.xml"),
       "-o", apk, "--java", gen, "--output-text-symbols", symbols, "--auto-add-overlay",
       "--extra-packages", ":".join(EXTRA_PACKAGES)]
if os.path.isdir(os.path.join(root, "src/main/assets")):
    cmd += ["-A", os.path.join(root, "src/main/assets")]
for flat in flats + [app_flat]:
    cmd += ["-R", flat]
run(*cmd)

# The libraries' R classes: their own symbols, the final ids.
final = {}
with open(symbols) as fh:
    for line in fh:
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        final[(typ, name)] = (kind, value)
for package, rtxt in libraries:
    if package in EXTRA_PACKAGES or package == "com.bradalix.pixel":
        continue
    types = {}
    with open(rtxt) as fh:
        for line in fh:
            parts = line.split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in final:
                types.setdefault(parts[1], set()).add(parts[2])
            elif len(parts) == 4 and parts[1] == "styleable" and "_android_" in parts[2]:
                # An android: attr of a later platform (e.g. lStar) was left out of the styleable:
                # its index names the library's own attr of that name, which the code reads next.
                own = parts[2].replace("_android_", "_", 1)
                if ("styleable", own) in final:
                    final[("styleable", parts[2])] = final[("styleable", own)]
                    types.setdefault("styleable", set()).add(parts[2])
    out = os.path.join(gen, *package.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w") as fh:
        fh.write(f"package {package};\n\npublic final class R {{\n")
        for typ in sorted(types):
            fh.write(f"  public static final class {typ} {{\n")
            for name in sorted(types[typ]):
                kind, value = final[(typ, name)]
                if kind == "int[]":
                    fh.write(f"    public static final int[] {name} = {value};\n")
                else:
                    fh.write(f"    public static final int {name} = {value};\n")
            fh.write("  }\n")
        fh.write("}\n")

# Robolectric reads the manifest, the resource apk and the package from here.
config = os.path.join(target, "test-config", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as fh:
    fh.write(f"android_merged_manifest={os.path.abspath(os.path.join(root, 'src/main/AndroidManifest.xml'))}\n"
             f"android_resource_apk={os.path.abspath(apk)}\n"
             "android_custom_package=com.bradalix.pixel\n")
