#!/usr/bin/env python3
"""Recomputes LEFT-OUT.txt: finds the set of files that compile together (exclude the files with
errors, compile again, until clean) and writes each left-out file with its first error as the
reason; the 'for good:' lines stay. Needs `mvn install` once (libs in ~/.m2) and
`mvn -Pcompile-all compile` once (the Kotlin compiler in app/target/kotlinc).
Usage: python3 build/leftout.py WORKDIR (ROOT=another checkout to run on a copy)"""
import os, re, shutil, subprocess, sys
root = os.environ.get('ROOT', os.path.dirname(os.path.dirname(os.path.abspath(__file__)))); src = root + '/src/main/java'
work = os.path.abspath(sys.argv[1]); os.makedirs(work, exist_ok=True)
subprocess.run(['mvn', '-q', '-B', '-o', '-f', root + '/app/pom.xml', 'dependency:build-classpath',
                '-Dmdep.outputFile=' + work + '/cp.txt'], check=True, capture_output=True)
subprocess.run(['mvn', '-q', '-B', '-o', '-f', root + '/stubs/pom.xml', 'compile', '-Dstubs.target=' + work + '/stubs'],
               check=True)
cp = ':'.join([p for p in open(work + '/cp.txt').read().strip().split(':') if '/stubs/' not in p] + [work + '/stubs/classes'])
forgood = {}
for l in open(root + '/LEFT-OUT.txt'):
    if l.startswith('src/') and ' for good:' in l:
        forgood[l.split(' ', 1)[0][len('src/main/java/'):]] = l
excl = set(forgood)
reasons = {}
rnd = 0
while True:
    rnd += 1
    d = work + '/src'; shutil.rmtree(d, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), src)
            if rel in excl: continue
            t = os.path.join(d, rel); os.makedirs(os.path.dirname(t), exist_ok=True); shutil.copy2(os.path.join(folder, f), t)
    out = work + '/out'; shutil.rmtree(out, ignore_errors=True)
    r = subprocess.run(['python3', root + '/build/compile_all.py', d, root + '/app/target/generated-sources/r', out, cp,
                        root + '/app/target/kotlinc', '--list', work + '/list'], capture_output=True, text=True)
    print(rnd, r.stdout.strip().splitlines()[-1] if r.stdout.strip() else r.stderr[-800:], flush=True)
    errs = [l for l in open(work + '/list').read().split('\n') if l]
    if not errs: break
    for tool in ('kotlin', 'javac'):
        p = out + '/' + tool + '.log'
        if not os.path.exists(p): continue
        lines = open(p).read().split('\n')
        for i, line in enumerate(lines):
            m = re.match(r'^(\S+\.(?:kt|java)):\d+(?::\d+)?: error: (.*)', line)
            if not m: continue
            rel = os.path.relpath(os.path.abspath(m.group(1)), d)
            if rel in reasons or rel not in errs: continue
            msg = m.group(2).strip()
            if msg == 'cannot find symbol':
                for k in range(i + 1, min(i + 6, len(lines))):
                    mm = re.match(r'\s+symbol:\s+(.*)', lines[k])
                    if mm: msg += ' ' + mm.group(1).strip(); break
            reasons[rel] = msg
    excl |= set(errs)
with open(root + '/LEFT-OUT.txt') as fh:
    head = [l for l in fh if l.startswith('#')]
with open(root + '/LEFT-OUT.txt', 'w') as fh:
    fh.writelines(head)
    for rel in sorted(excl):
        if rel in forgood:
            fh.write(forgood[rel])
        else:
            fh.write(f"src/main/java/{rel} does not compile yet: {reasons.get(rel, 'uses files that are left out')[:120]}\n")
print('left out', len(excl))
