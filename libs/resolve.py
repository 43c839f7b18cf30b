#!/usr/bin/env python3
"""Resolves the flat, pinned artifact list for libs/pom.xml the way Gradle would (highest
version wins, exact androidx ranges read as their version, Kotlin-multiplatform roots swapped
for their -android/-jvm artifact). Fetches POMs through Maven into ~/.m2 and prints one
`group:artifact:version:type` a line. Usage: python3 libs/resolve.py g:a:v [g:a:v ...]"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"


def path(g, a, v, ext):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.{ext}")


def fetch(coords):
    """Fetches the POMs of coords (g, a, v) in one Maven run; misses are ignored."""
    todo = [c for c in coords if not os.path.exists(path(*c, "pom"))]
    if not todo:
        return
    items = "".join(f"<artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                    f"<type>pom</type></artifactItem>" for g, a, v in todo)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>x</artifactId><version>1</version><packaging>pom</packaging><build><plugins>
<plugin><artifactId>maven-dependency-plugin</artifactId><version>3.6.1</version><executions><execution>
<phase>validate</phase><goals><goal>copy</goal></goals><configuration><outputDirectory>{d}/out</outputDirectory>
<artifactItems>{items}</artifactItems></configuration></execution></executions></plugin></plugins></build></project>""")
    r = subprocess.run(["mvn", "-q", "-B", "-f", d + "/pom.xml", "-Dmdep.failOnMissingClassifierArtifact=false",
                        "validate"], capture_output=True, text=True)
    if r.returncode and len(todo) > 1:  # one missing POM fails the run: fetch one by one
        for c in todo:
            fetch([c])


def text(el, tag):
    t = el.find(NS + tag)
    return t.text.strip() if t is not None and t.text else None


def read_pom(g, a, v):
    p = path(g, a, v, "pom")
    if not os.path.exists(p):
        return None
    root = ET.parse(p).getroot()
    props = {"project.version": v, "version": v, "project.groupId": g}
    parent = root.find(NS + "parent")
    if parent is not None:
        pv = text(parent, "version")
        props["project.parent.version"] = pv
        fetch([(text(parent, "groupId"), text(parent, "artifactId"), pv)])
        pp = read_pom(text(parent, "groupId"), text(parent, "artifactId"), pv)
        if pp:
            props.update(pp["props"])
            props["project.version"] = v
    pr = root.find(NS + "properties")
    if pr is not None:
        for e in pr:
            props[e.tag.replace(NS, "")] = (e.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    packaging = text(root, "packaging") or "jar"
    deps = []
    ds = root.find(NS + "dependencies")
    for d in (ds if ds is not None else []):
        scope = text(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or text(d, "optional") == "true":
            continue
        ver = sub(text(d, "version"))
        if not ver:
            continue
        ver = ver.strip("[]()").split(",")[0]
        deps.append((sub(text(d, "groupId")), sub(text(d, "artifactId")), ver))
    return {"props": props, "packaging": packaging, "deps": deps}


def vkey(v):
    parts = re.split(r"[.-]", v)
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in parts] + [(0, 0)] * 4


def main(roots):
    best = {}
    queue = [tuple(r.split(":")[:3]) for r in roots]
    while queue:
        fetch(queue)
        nxt = []
        for g, a, v in queue:
            k = (g, a)
            if k in best and vkey(best[k][0]) >= vkey(v):
                continue
            pom = read_pom(g, a, v)
            if pom is None:
                print(f"# missing {g}:{a}:{v}", file=sys.stderr)
                continue
            # Kotlin multiplatform root: take its -android or -jvm artifact
            if True:
                plat = [d for d in pom["deps"] if d[1] in (a + "-android", a + "-jvm")]
                if plat:
                    best[k] = (v, "pom")
                    nxt += plat
                    continue
            best[k] = (v, pom["packaging"])
            nxt += pom["deps"]
        queue = nxt
    for (g, a), (v, t) in sorted(best.items()):
        if t == "pom":
            continue
        print(f"{g}:{a}:{v}:{'aar' if t == 'aar' else 'jar'}")


if __name__ == "__main__":
    main(sys.argv[1:])
