#!/usr/bin/env python3
"""Android packaging steps of the Maven build (run by maven-antrun-plugin in generate-sources).

Unpacks the AARs that maven-dependency-plugin copied to target/aars (their classes.jar and libs/*.jar
into target/classes), rewrites their resources for Debian's aapt v1, merges the manifests, makes
resources.ap_ and the R classes with aapt, and compiles R into target/classes.
The compile-only AARs (scope provided, copied to target/aars-provided) stay out of the app: their
classes reach kotlinc alone, through target/android/kotlinc-classpath.args, their manifests are not
merged and their resources not linked; a package of theirs whose R the sources name gets an R of the
app's own resources, as every library package does.
Arguments: <manifest-merger class path> <jar or apk given to aapt -I> <class path for javac>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

merger_cp, framework, javac_cp = sys.argv[1:4]
T = "target"
X, GEN, OUT = f"{T}/aars-x", f"{T}/generated-sources/r", f"{T}/android"


def rewrite_res(res):
    """aapt v1 predates what AAPT2-built AARs hold: rewrite those constructs in place."""
    files = glob.glob(f"{res}/*/*.xml")
    macros = {}
    for f in glob.glob(f"{res}/values*/*.xml"):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value.strip()
    for f in files:
        s = open(f, encoding="utf-8").read()
        o = s
        if macros:
            s = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", s)
            s = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], s)
        if "/values" in f:
            s = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', s)
            s = re.sub(r"<attr [^>]*name=\"android:[^>]*>", lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), s)
            s = re.sub(r"<dimen name=\"([^\"]+)\">([\d.]+%p?)</dimen>", r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
        if "/layout" in f:
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            open(f, "w", encoding="utf-8").write(s)
    return bool(files)


def unpack(aar):
    """Unpacks an AAR under X; returns its folder and its jars."""
    d = f"{X}/{os.path.basename(aar)[:-4]}"
    zipfile.ZipFile(aar).extractall(d)
    return d, [j for j in [f"{d}/classes.jar"] + glob.glob(f"{d}/libs/*.jar") if os.path.exists(j)]


def r_package(d):
    """The package of an unpacked AAR if it has resources of its own (a non-empty R.txt), else None."""
    if os.path.exists(f"{d}/R.txt") and os.path.getsize(f"{d}/R.txt"):
        return re.search(r'package="([^"]+)"', open(f"{d}/AndroidManifest.xml").read()).group(1)
    return None


def main():
    for d in (X, GEN):
        shutil.rmtree(d, ignore_errors=True)
    for d in (X, GEN, OUT, f"{T}/classes"):
        os.makedirs(d, exist_ok=True)
    manifests, res_args, packages = [], [], []
    for aar in sorted(glob.glob(f"{T}/aars/*.aar")):
        d, jars = unpack(aar)
        for jar in jars:
            with zipfile.ZipFile(jar) as z:
                z.extractall(f"{T}/classes", [n for n in z.namelist()
                                              if n != "META-INF/MANIFEST.MF" and not re.match(r"META-INF/.*\.(SF|RSA|DSA)$", n)])
        manifests.append(f"{d}/AndroidManifest.xml")
        if os.path.isdir(f"{d}/res") and rewrite_res(f"{d}/res"):
            res_args += ["-S", f"{d}/res"]
        if r_package(d):
            packages.append(r_package(d))
    compile_only = []
    sources = "\n".join(open(f, encoding="utf-8").read() for root in ("src/main/java", "stubs")
                        for f in glob.glob(f"{root}/**/*", recursive=True) if f.endswith((".java", ".kt")))
    for aar in sorted(glob.glob(f"{T}/aars-provided/*.aar")):
        d, jars = unpack(aar)
        compile_only += jars
        if r_package(d) and re.search(rf"\b{re.escape(r_package(d))}\.R\b", sources):
            packages.append(r_package(d))
    with open(f"{OUT}/kotlinc-classpath.args", "w") as f:
        f.write('-classpath\n"' + os.pathsep.join([javac_cp] + compile_only) + '"\n')
    subprocess.run(["java", "-cp", merger_cp, "com.android.manifmerger.Merger", "--main", "src/main/AndroidManifest.xml",
                    "--libs", ":".join(manifests), "--property", "PACKAGE=com.eldevex.phonecentral",
                    "--out", f"{OUT}/AndroidManifest.xml"], check=True)
    subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-I", framework,
                    "-M", f"{OUT}/AndroidManifest.xml", "-S", "src/main/res", *res_args, "-F", f"{OUT}/resources.ap_",
                    "-J", GEN, "--extra-packages", ":".join(sorted(set(packages))), "--non-constant-id"], check=True)
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", f"{T}/classes", "-cp", javac_cp,
                    *glob.glob(f"{GEN}/**/*.java", recursive=True)], check=True)


if __name__ == "__main__":
    main()
