#!/usr/bin/env python3
"""Unpacks each AAR of target/aars into target/aar/<name>/ (res, R.txt, manifest, assets) and
merges its classes.jar and libs/*.jar (classes, and the Kotlin module files that let Kotlin see
top-level functions) into target/classes, which the module's jar packs."""
import io, os, shutil, sys, zipfile

target = sys.argv[1]
out, classes = os.path.join(target, "aar"), os.path.join(target, "classes")
shutil.rmtree(out, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
for name in sorted(os.listdir(os.path.join(target, "aars"))):
    dest = os.path.join(out, name[:-4])
    with zipfile.ZipFile(os.path.join(target, "aars", name)) as aar:
        aar.extractall(dest)
    for root, _, files in os.walk(dest):
        for f in files:
            if f.endswith(".jar") and (f == "classes.jar" or os.path.basename(root) == "libs"):
                with zipfile.ZipFile(os.path.join(root, f)) as jar:
                    for entry in jar.namelist():
                        if (entry.endswith(".class") and not entry.endswith("module-info.class")
                                or entry.endswith(".kotlin_module")):
                            jar.extract(entry, classes)
