#!/usr/bin/env python3
"""Writes the flat dependency list of pom.xml (between <!-- deps:begin --> and <!-- deps:end -->).

Maven cannot walk Google's POMs, so the whole closure of the top-level libraries below is resolved
here the way Gradle resolves it for an Android app: Gradle module metadata where it is published
(the Android or JVM variant of multiplatform roots, dependency constraints that align families),
POMs elsewhere, the highest requested version wins. Each artifact is listed once with its type and
a *:* exclusion. Usage: python3 scripts/deps.py (from the project's root; needs the registry).

The libraries in PROVIDED are for compiling alone (Maven scope provided): only the first commit's
library pieces use them, and the running app must stay as it is. So an artifact that the app or its
tests already have keeps their version, a root keeps the version written here, and the build does
not unpack, merge or link what is provided (scripts/android_resources.py). A root ending in "!"
comes without its own dependencies (Gradle's transitive = false).
"""
import json, os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
CACHE = os.path.expanduser("~/.cache/phonecentral-deps")

MAIN = """
org.jetbrains.kotlin:kotlin-stdlib:2.2.21
org.jetbrains.kotlin:kotlin-reflect:2.2.21
androidx.core:core:1.13.1
androidx.core:core-ktx:1.13.1
androidx.appcompat:appcompat:1.7.0
androidx.recyclerview:recyclerview:1.3.2
androidx.transition:transition:1.5.0
com.google.android.material:material:1.12.0
androidx.databinding:viewbinding:8.7.2
com.google.dagger:dagger:2.48.1
io.reactivex.rxjava2:rxjava:2.2.21
io.reactivex.rxjava2:rxandroid:2.1.1
com.squareup.retrofit2:retrofit:2.9.0
com.squareup.retrofit2:converter-gson:2.9.0
com.squareup.okhttp3:okhttp:3.14.9
com.google.code.gson:gson:2.10.1
pub.devrel:easypermissions:3.0.0
com.google.firebase:firebase-crashlytics:19.3.0
org.jetbrains.kotlinx:kotlinx-serialization-core:1.9.0
com.google.android.gms:play-services-base:18.3.0
""".split()
TEST = """
androidx.test:core:1.6.1
androidx.test:monitor:1.7.2
androidx.test.ext:junit:1.2.1
""".split()
PROVIDED = """
androidx.compose.runtime:runtime:1.7.6
androidx.compose.ui:ui:1.7.6
androidx.compose.ui:ui-tooling-preview:1.7.6
androidx.compose.foundation:foundation:1.7.6
androidx.compose.material:material:1.7.6
androidx.compose.material:material-icons-core:1.7.6
androidx.activity:activity-compose:1.9.3
androidx.navigation:navigation-compose:2.8.5
androidx.lifecycle:lifecycle-viewmodel-compose:2.8.7
androidx.lifecycle:lifecycle-viewmodel-ktx:2.6.2
com.google.accompanist:accompanist-flowlayout:0.32.0
io.intercom.android:intercom-sdk-base:14.0.0!
""".split()
# Provided by android-all, or resolved by Maven itself (Robolectric's own tree).
# kotlin-stdlib 2.x holds the classes of its old -jdk7 / -jdk8 parts.
SKIP = {"org.jetbrains.kotlin:kotlin-stdlib-jdk7", "org.jetbrains.kotlin:kotlin-stdlib-jdk8", "junit:junit", "org.hamcrest:hamcrest-core", "org.hamcrest:hamcrest-library"}


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        return open(local, "rb").read() or None
    try:
        data = urllib.request.urlopen(f"{REPO}/{path}", timeout=60).read()
    except urllib.error.HTTPError as e:
        if e.code != 404:
            raise
        data = b""
    os.makedirs(os.path.dirname(local), exist_ok=True)
    open(local, "wb").write(data)
    return data or None


def key(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            rank = {"alpha": -3, "beta": -2, "rc": -1}.get(m.group(1).lower() if m else p, -4)
            out.append((rank, int(m.group(2) or 0) if m else 0, p))
    return out + [(1, 0, "")]


def clean(v):
    m = re.fullmatch(r"\[([^,\]]+)\]", v or "")
    return m.group(1) if m else v


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


def pom_props(g, a, v):
    """Properties, dependencyManagement and dependencies of a POM with its parents."""
    root = ET.fromstring(fetch(base(g, a, v) + ".pom"))
    ns = {"m": root.tag[1:].split("}")[0]} if root.tag.startswith("{") else {"m": ""}
    t = lambda e, n: (e.findtext(f"m:{n}", namespaces=ns) if ns["m"] else e.findtext(n))
    f = lambda e, n: (e.findall(f"m:{n}", namespaces=ns) if ns["m"] else e.findall(n))
    props, managed, packaging = {}, {}, t(root, "packaging") or "jar"
    parent = root.find("m:parent", ns) if ns["m"] else root.find("parent")
    if parent is not None:
        props, managed, _, _ = pom_props(t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version"))
        props = dict(props)
        managed = dict(managed)
    props.update({"project.version": v, "project.groupId": g, "pom.version": v})
    pe = root.find("m:properties", ns) if ns["m"] else root.find("properties")
    for p in (list(pe) if pe is not None else []):
        props[p.tag.split("}")[-1]] = (p.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    dm = root.find("m:dependencyManagement/m:dependencies", ns) if ns["m"] else root.find("dependencyManagement/dependencies")
    for d in (f(dm, "dependency") if dm is not None else []):
        managed[(sub(t(d, "groupId")), sub(t(d, "artifactId")))] = sub(t(d, "version"))
    deps = []
    ds = root.find("m:dependencies", ns) if ns["m"] else root.find("dependencies")
    for d in (f(ds, "dependency") if ds is not None else []):
        scope = t(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or (t(d, "optional") or "") == "true":
            continue
        dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
        deps.append((dg, da, clean(sub(t(d, "version")) or managed.get((dg, da)))))
    return props, managed, deps, packaging


def variant(mod):
    """The Android runtime variant of a Gradle module, as Gradle picks it for an app."""
    best = None
    for v in mod["variants"]:
        at = v.get("attributes", {})
        if at.get("org.gradle.category", "library") not in ("library", "platform"):
            continue
        usage, plat = at.get("org.gradle.usage"), at.get("org.jetbrains.kotlin.platform.type")
        if usage not in ("java-runtime", "java-api") or plat not in (None, "androidJvm", "jvm"):
            continue
        score = (at.get("org.gradle.category") != "platform", plat == "androidJvm", plat is None, usage == "java-runtime")
        if best is None or score > best[0]:
            best = (score, v)
    return best[1] if best else None


def describe(g, a, v):
    """(type, dependencies, constraints, redirect) of one module version."""
    raw = fetch(base(g, a, v) + ".module")
    if raw:
        var = variant(json.loads(raw))
        if var and "available-at" in var:
            r = var["available-at"]
            return None, [], [], (r["group"], r["module"], r["version"])
        if var:
            ver = lambda d: clean(d.get("version", {}).get("strictly") or d.get("version", {}).get("requires"))
            deps = [(d["group"], d["module"], ver(d)) for d in var.get("dependencies", []) if ver(d)]
            cons = [(d["group"], d["module"], ver(d)) for d in var.get("dependencyConstraints", []) if ver(d)]
            files = var.get("files", [])
            typ = "aar" if any(x["name"].endswith(".aar") for x in files) else "jar" if files else None
            return typ, deps, cons, None
    if not fetch(base(g, a, v) + ".pom"):  # a version asked for on the way, not served
        return "missing", [], [], None
    _, managed, deps, packaging = pom_props(g, a, v)
    if packaging == "pom":  # a BOM: Gradle takes its managed versions as constraints
        return None, deps, [(mg, ma, clean(mv)) for (mg, ma), mv in managed.items() if mv], None
    return ("aar" if packaging == "aar" else "jar"), deps, [], None


def resolve(roots, fixed=None):
    """The closure of roots; versions in fixed ({(group, artifact): version}) are kept as they are."""
    fixed = fixed or {}
    top = {tuple(r.split(":")[:2]): fixed.get(tuple(r.split(":")[:2]), r.split(":")[2].rstrip("!")) for r in roots}
    alone = {tuple(r.split(":")[:2]) for r in roots if r.endswith("!")}
    sel = dict(top)
    for _ in range(50):
        req, cons, info, stack = dict(top), {}, {}, list(top)
        while stack:
            ga = stack.pop()
            if ga in info or f"{ga[0]}:{ga[1]}" in SKIP:
                continue
            typ, deps, cs, redirect = describe(*ga, sel.get(ga, req[ga]))
            info[ga] = None if redirect else typ
            for g, a, v in [redirect] if redirect else [] if ga in alone else deps:
                if (g, a) not in req or key(v) > key(req[(g, a)]):
                    req[(g, a)] = v
                stack.append((g, a))
            for g, a, v in cs:
                if (g, a) not in cons or key(v) > key(cons[(g, a)]):
                    cons[(g, a)] = v
        for ga, v in cons.items():
            if ga in req and key(v) > key(req[ga]):
                req[ga] = v
        req.update({ga: v for ga, v in fixed.items() if ga in req})
        new = {ga: req[ga] for ga in info}
        if new == sel:
            if any(info[ga] == "missing" for ga in new):
                sys.exit("not served: " + ", ".join(f"{g}:{a}:{new[(g, a)]}" for g, a in new if info[(g, a)] == "missing"))
            return {ga: (v, info[ga]) for ga, v in new.items() if info[ga]}
        sel = new
    sys.exit("versions do not settle")


def entry(g, a, v, typ, scope):
    lines = [f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"]
    if typ == "aar":
        lines.append("<type>aar</type>")
    if scope:
        lines.append(f"<scope>{scope}</scope>")
    lines.append("<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    return "".join(lines)


def main():
    # One class path serves main and tests, so test libraries may raise a main library's version.
    main_deps, all_deps = resolve(MAIN), resolve(MAIN + TEST)
    # Compile-only libraries: what the app and its tests have keeps its version, a root its own.
    roots = {tuple(r.split(":")[:2]): r.split(":")[2].rstrip("!") for r in PROVIDED}
    provided = resolve(MAIN + TEST + PROVIDED, {**roots, **{ga: v for ga, (v, _) in all_deps.items()}})
    scope = lambda ga: None if ga in main_deps else "test" if ga in all_deps else "provided"
    out = [entry(g, a, v, t, scope((g, a))) for (g, a), (v, t) in sorted({**provided, **all_deps}.items())]
    pom = open("pom.xml").read()
    pom = re.sub(r"(<!-- deps:begin -->\n).*?(\s*<!-- deps:end -->)", lambda m: m.group(1) + "\n".join(out) + m.group(2), pom, flags=re.S)
    open("pom.xml", "w").write(pom)
    print(f"{len(out)} dependencies written")


if __name__ == "__main__":
    main()
