#!/usr/bin/env python3
"""Copies the first commit's src/main/java into the build's source folder, less the files that
LEFT-OUT.txt names (a line: a path, or a folder ending in /, then its reason). With ALL=true
(the compile-all profile) the list is ignored but for the lines marked `for good:`.
Usage: sources.py ROOT DEST ALL"""
import os, shutil, sys

root, dest, everything = sys.argv[1], sys.argv[2], sys.argv[3] == "true"
out = []
with open(os.path.join(root, "LEFT-OUT.txt"), encoding="utf-8") as fh:
    for line in fh:
        if line.strip() and not line.startswith("#"):
            path, _, reason = line.strip().partition(" ")
            if not everything or reason.strip().startswith("for good:"):
                out.append(path)

src = os.path.join(root, "src", "main", "java")
shutil.rmtree(dest, ignore_errors=True)
for folder, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(folder, f), root)
        if any(rel == p or (p.endswith("/") and rel.startswith(p)) for p in out):
            continue
        target = os.path.join(dest, os.path.relpath(os.path.join(folder, f), src))
        os.makedirs(os.path.dirname(target), exist_ok=True)
        shutil.copy2(os.path.join(folder, f), target)
