#!/usr/bin/env python3
"""The compile-all check: compiles every source in SRC (Kotlin first, then javac once Kotlin is
clean), keeps going past errors, and prints the error count per file and in total.
Usage: compile_all.py SRC R_SRC[:MORE_SRC...] OUT CLASSPATH KOTLINC_DIR [--list FILE] (FILE gets the paths with errors)"""
import collections, os, re, subprocess, sys

src, r_src, out, classpath, kotlinc = sys.argv[1:6]
compiler = os.pathsep.join(os.path.join(kotlinc, f) for f in sorted(os.listdir(kotlinc)))
listing = sys.argv[sys.argv.index("--list") + 1] if "--list" in sys.argv else None
os.makedirs(out, exist_ok=True)


def sources(ext):
    roots = [src] + r_src.split(os.pathsep)
    return [os.path.join(d, f) for root in roots for d, _, fs in os.walk(root) for f in fs if f.endswith(ext)]


def report(tool, output, pattern):
    with open(os.path.join(out, tool + ".log"), "w") as fh:
        fh.write(output)
    counts = collections.Counter()
    for line in output.splitlines():
        m = re.match(pattern, line)
        if m:
            counts[os.path.relpath(os.path.abspath(next(g for g in m.groups() if g)), src)] += 1
    for path, n in sorted(counts.items()):
        print(f"{n:6d}  {path}")
    print(f"{tool}: {sum(counts.values())} errors in {len(counts)} files")
    return counts


kotlin_out = os.path.join(out, "kotlin")
kt = subprocess.run(["java", "-Xmx4g", "-Xss8m", "-cp", compiler, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler",
                     "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-Xnullability-annotations=@android.annotation:warn",
                     "-cp", classpath, "-d", kotlin_out, src] + r_src.split(os.pathsep), capture_output=True, text=True)
counts = report("kotlin", kt.stdout + kt.stderr, r"^(?:e: (?:file://)?(\S+\.kt):\d+:\d+ |(\S+\.kt):\d+:\d+: error:)")
if not counts and kt.returncode:
    sys.exit("kotlin: the compiler failed without errors to count; see kotlin.log")
if not counts:
    files = sources(".java")
    with open(os.path.join(out, "java-files"), "w") as fh:
        fh.write("\n".join(files))
    jv = subprocess.run(["javac", "-Xmaxerrs", "1000000", "-proc:none", "-nowarn", "-encoding", "UTF-8",
                         "-cp", classpath + os.pathsep + kotlin_out, "-d", os.path.join(out, "java"),
                         "@" + os.path.join(out, "java-files")], capture_output=True, text=True)
    counts = report("javac", jv.stdout + jv.stderr, r"^(\S+\.java):\d+: error:")
if listing:
    with open(listing, "w") as fh:
        fh.write("\n".join(sorted(counts)))
