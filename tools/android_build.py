#!/usr/bin/env python3
"""The Android steps that Maven has no plugin for, run by build.sh before Maven.

aars:      for each dependency of pom.xml whose POM says <packaging>aar</packaging>, fetch the AAR
           (through Maven) and unpack its classes into target/aar-repo, a Maven repository laid out
           folder by folder that pom.xml names, and its res/ and manifest into target/aar-res.
resources: compile the app's res/ with every AAR's res/ by aapt against Debian's framework-res.apk,
           making R.java for the app and each library package, the resource APK, and the
           test_config.properties that Robolectric reads.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FETCH = os.path.join(TARGET, "aar-fetch")
REPO = os.path.join(TARGET, "aar-repo")
RES = os.path.join(TARGET, "aar-res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
NS = "{http://maven.apache.org/POM/4.0.0}"
ANDROID = "{http://schemas.android.com/apk/res/android}"


def pom_dependencies():
    tree = ET.parse(os.path.join(ROOT, "pom.xml"))
    deps = []
    for d in tree.getroot().find(NS + "dependencies"):
        gav = [d.find(NS + t).text for t in ("groupId", "artifactId", "version")]
        scope = d.find(NS + "scope")
        if scope is None or scope.text != "provided":
            deps.append(tuple(gav))
    return deps


def fetch(deps, kind):
    """Copies the given artifacts of one type into FETCH/kind, laid out as a repository."""
    os.makedirs(FETCH, exist_ok=True)
    body = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>{kind}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        "</exclusion></exclusions></dependency>" for g, a, v in deps)
    pom = os.path.join(FETCH, f"pom-{kind}.xml")
    with open(pom, "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                f"<groupId>fetch</groupId><artifactId>{kind}</artifactId><version>1</version>"
                f"<packaging>pom</packaging><dependencies>{body}</dependencies></project>")
    subprocess.run(["mvn", "-q", "-B", "-f", pom,
                    "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies",
                    "-Dmdep.useRepositoryLayout=true", f"-DoutputDirectory={FETCH}/{kind}"],
                   check=True)


def path_in_repo(base, g, a, v, ext):
    return os.path.join(base, *g.split("."), a, v, f"{a}-{v}.{ext}")


def aars():
    deps = pom_dependencies()
    stamp = hashlib.sha1(repr(deps).encode()).hexdigest()
    done = os.path.join(REPO, ".done")
    if os.path.exists(done) and open(done).read() == stamp:
        return
    fetch(deps, "pom")
    packed = []
    for g, a, v in deps:
        text = open(path_in_repo(f"{FETCH}/pom", g, a, v, "pom"), encoding="utf-8").read()
        if re.search(r"<packaging>\s*aar\s*</packaging>", text):
            packed.append((g, a, v))
    fetch(packed, "aar")
    shutil.rmtree(RES, ignore_errors=True)
    for g, a, v in packed:
        jar = path_in_repo(REPO, g, a, v, "jar")
        os.makedirs(os.path.dirname(jar), exist_ok=True)
        shutil.copy(path_in_repo(f"{FETCH}/pom", g, a, v, "pom"), path_in_repo(REPO, g, a, v, "pom"))
        with zipfile.ZipFile(path_in_repo(f"{FETCH}/aar", g, a, v, "aar")) as aar, \
                zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as out:
            seen = set()
            inner = [n for n in aar.namelist() if n == "classes.jar" or re.match(r"libs/.*\.jar$", n)]
            for name in inner:
                with zipfile.ZipFile(aar.open(name)) as classes:
                    for entry in classes.namelist():
                        if entry not in seen and not entry.endswith("/"):
                            seen.add(entry)
                            out.writestr(entry, classes.read(entry))
            dest = os.path.join(RES, f"{a}-{v}")
            for name in aar.namelist():
                if (name.startswith("res/") and not name.endswith("/")) or name in ("AndroidManifest.xml", "R.txt"):
                    aar.extract(name, dest)
    with open(done, "w") as f:
        f.write(stamp)


# aapt (v1) with the API 29 framework cannot read what newer tools and APIs put in library
# resources; these rewrites make it read them, leaving the resources' meaning for API 29 alone.
NEWER = re.compile(r"-v(\d+)$")


def adapt_library_res(res):
    for folder in os.listdir(res):
        m = NEWER.search(folder)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, folder))
    files = [os.path.join(res, folder, name) for folder in os.listdir(res)
             for name in os.listdir(os.path.join(res, folder)) if name.endswith(".xml")]
    texts = {path: open(path, encoding="utf-8").read() for path in files}
    macros = {}
    for text in texts.values():
        macros.update(re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', text))
    for path, text in texts.items():
        new = re.sub(r'\s(?:android|app):lStar="[^"]*"', "", text)
        new = re.sub(r'<attr name="android:lStar"\s*/>', "", new)
        new = re.sub(r"<id name=", '<item type="id" name=', new)
        new = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", new)
        new = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r"<attr \1", new)
        new = re.sub(r'<dimen name="([^"]*)">([\d.]+%)</dimen>',
                     r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        new = re.sub(r'\s*<macro name="[^"]*">[^<]*</macro>', "", new)
        while "@macro/" in new:
            new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)].strip(), new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    ids = sorted({i for t in texts.values() for i in re.findall(r'"@id/([\w.]+)"', t)})
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", "referenced_ids.xml"), "w") as f:
        f.write("<resources>" + "".join(f'<item type="id" name="{i}"/>' for i in ids) + "</resources>")


def write_r(gen, package, text, entries):
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    if text is None:
        kinds = {}
        for (kind, _), line in entries:
            kinds.setdefault(kind, []).append(line)
        text = "public final class R {\n" + "".join(
            f"    public static final class {kind} {{\n" + "".join(f"        {l}\n" for l in lines) + "    }\n"
            for kind, lines in kinds.items()) + "}\n"
    text = re.sub(r"^.*?public final class R", f"package {package};\n\npublic final class R", text, flags=re.S)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write(text)


def resources():
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    libs = sorted(os.listdir(RES)) if os.path.isdir(RES) else []
    packages, dirs, libs_with_res = [], [], []
    for lib in libs:
        base = os.path.join(RES, lib)
        manifest = ET.parse(os.path.join(base, "AndroidManifest.xml")).getroot()
        if os.path.isdir(os.path.join(base, "res")):
            if not os.path.exists(os.path.join(base, ".adapted")):
                adapt_library_res(os.path.join(base, "res"))
                open(os.path.join(base, ".adapted"), "w").close()
            dirs.append(os.path.join(base, "res"))
            packages.append(manifest.get("package"))
            libs_with_res.append(lib)
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src", "main", "res"), "-J", gen, "-F", apk]
    for d in dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    # Debian's aapt writes one R.java, flat in -J: it goes under the app's package, and each library
    # gets an R of its own symbols (its R.txt) with the same values.
    package = ET.parse(manifest).getroot().get("package")
    app_r = open(os.path.join(gen, "R.java"), encoding="utf-8").read()
    os.remove(os.path.join(gen, "R.java"))
    write_r(gen, package, app_r, None)
    fields = {}
    for kind, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", app_r, re.S):
        for line, name in re.findall(r"(public static final int(?:\[\])? (\w+)\s*=[^;]*;)", body):
            fields[(kind, name)] = line
    for lib, pkg in zip(libs_with_res, packages):
        symbols = os.path.join(RES, lib, "R.txt")
        if pkg != package and os.path.exists(symbols):
            entries = []
            for line in open(symbols):
                java_type, kind, name, value = line.split(None, 3)
                if (kind, name) not in fields:
                    # What the adapted resources lost (newer attributes, v30+ resources) keeps the
                    # library's own number; an index for a dropped android: attribute points at the
                    # library's attribute of the same name, which no adapted resource sets.
                    alias = fields.get((kind, name.replace("_android_", "_")))
                    value = alias.split("=", 1)[1].strip(" ;") if alias else value.strip()
                    fields[(kind, name)] = f"public static {java_type} {name} = {value};"
                entries.append(((kind, name), fields[(kind, name)]))
            write_r(gen, pkg, None, entries)
    config = os.path.join(TARGET, "generated-test-resources", "android", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n"
                f"android_custom_package={package}\n")


if __name__ == "__main__":
    for step in sys.argv[1:] or ["aars", "resources"]:
        {"aars": aars, "resources": resources}[step]()
