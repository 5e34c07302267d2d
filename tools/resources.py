#!/usr/bin/env python3
"""Unpacks the aar dependencies and packages the app's resources with aapt2.

Run by Maven (generate-sources) from the project root:
- each aar in target/aars: its classes.jar and libs/*.jar go into target/classes, its res/ is
  compiled with aapt2;
- src/main/res is compiled, with a values/public.xml made from the committed R.java files, so
  that every resource keeps the id that the committed R classes give it;
- aapt2 link writes target/resources.ap_ (binary manifest, resources, assets), which Robolectric
  loads, and the R classes that the build lacks into target/generated-sources/r.
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET
import unshade

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SRC = os.path.join(T, "src-filtered")
RES_TYPES = {"anim", "animator", "array", "attr", "bool", "color", "dimen", "drawable", "font",
             "fraction", "id", "integer", "interpolator", "layout", "menu", "mipmap", "plurals",
             "raw", "string", "style", "transition", "xml", "navigation"}
MACRO = re.compile(r'\s*<macro name="([\w.]+)">([^<]*)</macro>')
NEWER_ATTRS = re.compile(r'\s*<attr name="android:(lStar)"\s*/>')
# Classes of aars built against the support library (SmartRefreshLayout) are moved to AndroidX, as
# the jetifier of an Android build does.
SUPPORT = [(b"android/support/annotation/", b"androidx/annotation/"),
           (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
           (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
           (b"android/support/v4/content/", b"androidx/core/content/"),
           (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
           (b"android/support/v4/view/", b"androidx/core/view/"),
           (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
           (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView")]


def jetify(data):
    for a, b in SUPPORT:
        data = data.replace(a, b)
    return data


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("failed: %s\n%s%s" % (" ".join(cmd[:3]), r.stdout, r.stderr))


def unpack_aars():
    """Returns [(package, res dir)] of the aars, unpacking their classes into target/classes."""
    classes = os.path.join(T, "classes")
    out = []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(T, "aar", name)
        stamp = os.path.join(dest, ".done")
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            # framework-res.apk is API 29: what only later platforms define is left out.
            for newer in glob.glob(os.path.join(dest, "res", "*-v3[0-9]*")):
                shutil.rmtree(newer)
            # This aapt2 knows no <macro>: each @macro/x is replaced by its value.
            macros = {}
            for vals in glob.glob(os.path.join(dest, "res", "values*", "*.xml")):
                for name, value in MACRO.findall(open(vals, encoding="utf-8").read()):
                    macros[name] = value.strip()
            for f in glob.glob(os.path.join(dest, "res", "*", "*.xml")):
                text = open(f, encoding="utf-8").read()
                fixed = MACRO.sub("", NEWER_ATTRS.sub("", text))
                fixed = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], fixed)
                if fixed != text:
                    open(f, "w", encoding="utf-8").write(fixed)
            open(stamp, "w").close()
        jars = [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar"))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith("/") or n == "META-INF/MANIFEST.MF" or n.startswith("META-INF/versions/"):
                            continue
                        if n.startswith("META-INF/") and not n.endswith(".kotlin_module") \
                                and "services/" not in n:
                            continue
                        target = os.path.join(classes, n)
                        if not os.path.exists(target):
                            os.makedirs(os.path.dirname(target), exist_ok=True)
                            data = z.read(n)
                            if n.endswith(".class") and b"android/support/" in data:
                                data = unshade.rewrite_class(data, jetify)
                            with open(target, "wb") as dst:
                                dst.write(data)
        pkg = ET.parse(os.path.join(dest, "AndroidManifest.xml")).getroot().get("package")
        out.append((pkg, os.path.join(dest, "res")))
    return out


def defined(res_dirs):
    """The (type, name) of each resource that the given res dirs define."""
    found = set()
    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for d in os.listdir(res):
            rtype = d.split("-")[0]
            path = os.path.join(res, d)
            if rtype == "values":
                for f in glob.glob(os.path.join(path, "*.xml")):
                    try:
                        root = ET.parse(f).getroot()
                    except ET.ParseError:
                        continue
                    for el in root.iter():
                        tag, name = el.tag, el.get("name")
                        if not name or tag == "public":
                            continue
                        if tag == "item":
                            tag = el.get("type") or ""
                        elif tag in ("string-array", "integer-array"):
                            tag = "array"
                        elif tag == "declare-styleable":
                            continue
                        if tag in RES_TYPES:
                            found.add((tag, name))
                    for el in root.iter():
                        for v in el.attrib.values():
                            if v.startswith("@+id/"):
                                found.add(("id", v[5:]))
            elif rtype in RES_TYPES:
                for f in os.listdir(path):
                    found.add((rtype, f.split(".")[0]))
                    if f.endswith(".xml"):
                        text = open(os.path.join(path, f), encoding="utf-8", errors="replace").read()
                        for i in re.findall(r'"@\+id/([\w.]+)"', text):
                            found.add(("id", i))
    return found


def committed_r():
    """{(type, field): id} from the committed R.java files, and their packages."""
    ids, pkgs = {}, set()
    for r in glob.glob(os.path.join(ROOT, "src/main/java/**/R.java"), recursive=True):
        text = open(r, encoding="utf-8").read()
        pkg = re.search(r"^package ([\w.]+);", text, re.M).group(1)
        pkgs.add(pkg)
        for block in re.finditer(r"\n([ \t]*)public static final class (\w+)\s*\{(.*?)\n\1\}", text, re.S):
            rtype = block.group(2)
            if rtype not in RES_TYPES:
                continue
            for name, value in re.findall(r"(?:int )?(\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+);", block.group(3)):
                ids[(rtype, name)] = int(value, 0) & 0xFFFFFFFF
    return ids, pkgs


def public_xml(res_dirs, path):
    ids, _ = committed_r()
    by_field = {}
    for rtype, name in defined(res_dirs):
        by_field[(rtype, name.replace(".", "_"))] = name
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (rtype, field), value in sorted(ids.items(), key=lambda i: i[1]):
        name = by_field.get((rtype, field))
        if name and value >> 24 == 0x7F:
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (rtype, name, value))
    lines.append("</resources>")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    text = "\n".join(lines) + "\n"
    if not os.path.exists(path) or open(path).read() != text:
        open(path, "w").write(text)


def compile_dir(res, out):
    newest = max([os.path.getmtime(p) for p in glob.glob(os.path.join(res, "**"), recursive=True)] or [0])
    if os.path.exists(out) and os.path.getmtime(out) >= newest:
        return
    if os.path.exists(out):
        os.remove(out)
    run("aapt2", "compile", "--dir", res, "-o", out)


def main():
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    aars = unpack_aars()
    app_res = os.path.join(ROOT, "src/main/res")
    gen_res = os.path.join(T, "gen-res")
    public_xml([app_res] + [r for _, r in aars], os.path.join(gen_res, "values", "public.xml"))
    zips = os.path.join(T, "res-zips")
    os.makedirs(zips, exist_ok=True)
    link = ["aapt2", "link", "-o", os.path.join(T, "resources.ap_"),
            "--manifest", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
            "-I", FRAMEWORK, "--auto-add-overlay", "--no-version-vectors"]
    for pkg, res in aars:
        if os.path.isdir(res) and os.listdir(res):
            z = os.path.join(zips, os.path.basename(os.path.dirname(res)) + ".zip")
            compile_dir(res, z)
            link += ["-R", z]
    for name, res in (("app", app_res), ("public", gen_res)):
        if os.path.isdir(res):
            z = os.path.join(zips, name + ".zip")
            compile_dir(res, z)
            link += ["-R", z]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        link += ["-A", assets]
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    _, committed = committed_r()
    # Packages whose R class no file holds (listed in tools/r-packages.txt) get a generated one.
    listed = os.path.join(ROOT, "tools", "r-packages.txt")
    more = {l.strip() for l in open(listed)} - {""} if os.path.isfile(listed) else set()
    extra = sorted({p for p, _ in aars} | committed | more)
    link += ["--java", gen, "--extra-packages", ":".join(extra)]
    run(*link)
    # The committed R classes that are in the build stay the R classes.
    for pkg in committed:
        rel = os.path.join(*pkg.split("."), "R.java")
        if os.path.exists(os.path.join(SRC, rel)):
            os.remove(os.path.join(gen, rel))


if __name__ == "__main__":
    main()
