#!/usr/bin/env python3
"""Build the app's resource package and R classes with Debian's aapt2.

Usage: python3 app/aapt.py <root> <aars-dir> <target>
  root      the repo root (has src/main/AndroidManifest.xml and src/main/res)
  aars-dir  deps/target/aars: one unpacked AAR a folder (res/, R.txt, AndroidManifest.xml)
  target    app/target

What it does:
 1. Copies each AAR's res/ to <target>/aapt/res/<aar>, changed only where
    Debian's aapt2 (Android 10, API 29) refuses it: lines naming android:lStar
    are dropped, each @macro/x is replaced by the <macro> body, folders
    qualified -v31 and up are left out. Then compiles each copy with
    `aapt2 compile` to <target>/aapt/flat/<aar>.zip (cached: redone only when
    missing or older than this script), and the app's src/main/res likewise.
 2. Links everything into <target>/res-out/resources.ap_ against Debian's
    framework-res.apk (the AARs' resources as overlays, the app's over them),
    and writes one.mixin.android.R plus each AAR package's R (those
    whose R.txt has entries, but not packages whose R is a source file in
    src/main/java) to <target>/generated-sources/r.
 3. Writes <target>/res-out/com/android/tools/test_config.properties, which
    Robolectric (binary resources mode) reads from the test class path: the
    package, its name, and the manifest (without it Robolectric takes
    targetSdk from minSdk).
Exits non-zero with aapt2's message when aapt2 fails.
"""
import os, re, shutil, subprocess, sys
from concurrent.futures import ThreadPoolExecutor

AAPT2 = "aapt2"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "one.mixin.android"

root, aars, target = (os.path.abspath(a) for a in sys.argv[1:4])
work = os.path.join(target, "aapt")
STAMP = os.path.getmtime(__file__)


def run(cmd):
    """Run aapt2; on failure print its output and stop the build."""
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout)
        sys.exit("aapt.py: failed: " + " ".join(cmd[:3]) + " ...")


def api_level(folder):
    m = re.search(r"-v(\d+)$", folder)
    return int(m.group(1)) if m else 0


MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
LSTAR = re.compile(r'^.*android:lStar.*\n', re.M)


def macros_of(res):
    """The <macro> bodies of one res/ folder (only values files hold them)."""
    found = {}
    for folder in os.listdir(res):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, f), encoding="utf-8").read()
                found.update((n, v.strip()) for n, v in MACRO.findall(text))
    return found


def preprocess(src, dst, macros):
    """Copy res/ folder src to dst with the fixes that old aapt2 needs."""
    shutil.rmtree(dst, ignore_errors=True)
    for folder in sorted(os.listdir(src)):
        if api_level(folder) >= 31:
            continue
        os.makedirs(os.path.join(dst, folder))
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            text = LSTAR.sub("", MACRO.sub("", text))
            if "@macro/" in text:
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            open(d, "w", encoding="utf-8").write(text)


def fresh(out):
    return os.path.exists(out) and os.path.getmtime(out) > STAMP


def compile_aar(name):
    out = os.path.join(work, "flat", name + ".zip")
    if not fresh(out):
        res = os.path.join(aars, name, "res")
        copy = os.path.join(work, "res", name)
        macros = macros_of(res)
        while any("@macro/" in v for v in macros.values()):  # macros naming macros
            macros = {k: re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], v) for k, v in macros.items()}
        preprocess(res, copy, macros)
        run([AAPT2, "compile", "--dir", copy, "-o", out + ".tmp"])
        os.replace(out + ".tmp", out)
    return out


def has_files(d):
    return os.path.isdir(d) and any(files for _, _, files in os.walk(d))


def package_of(manifest):
    m = re.search(r'\bpackage="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def source_r_packages():
    """Packages whose R class is already a source file in src/main/java."""
    found = set()
    for dirpath, _, files in os.walk(os.path.join(root, "src/main/java")):
        for f in files:
            if f in ("R.java", "R.kt"):
                m = re.search(r"^\s*package\s+([\w.]+)", open(os.path.join(dirpath, f), encoding="utf-8").read(), re.M)
                if m:
                    found.add(m.group(1))
    return found


def read_symbols(paths):
    """R.txt lines 'int[] styleable X { 0x.., .. }' / 'int type name 0x..' -> {(type, name): value}."""
    found = {}
    for path in [paths] if isinstance(paths, str) else sorted(paths):
        for line in open(path, encoding="utf-8"):
            parts = line.split(None, 3)
            if len(parts) == 4:
                found[(parts[1], parts[2])] = parts[3].strip()
    return found


def write_r(gen, package, wanted, linked):
    """Write package.R with the symbols in wanted and the values in linked;
    return how many of them the link did not make (their value is 0)."""
    classes, missing = {}, 0
    for (rtype, name), value in wanted.items():
        if (rtype, name) in linked:
            value = linked[(rtype, name)]
        elif rtype == "styleable" and "_android_" in name and \
                (rtype, name.replace("_android_", "_")) in linked:
            # an attribute newer than the platform (android:lStar): read the library's own
            value, missing = linked[(rtype, name.replace("_android_", "_"))], missing + 1
        else:
            value, missing = "{ }" if value.startswith("{") else "0", missing + 1
        if value.startswith("{"):
            classes.setdefault(rtype, []).append("public static final int[] %s = %s;" % (name, value))
        else:
            classes.setdefault(rtype, []).append("public static final int %s = %s;" % (name, value))
    lines = ["package %s;" % package, "", "public final class R {", "  private R() {}"]
    for rtype in sorted(classes):
        lines.append("  public static final class %s {" % rtype)
        lines += ["    " + f for f in sorted(classes[rtype])]
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")
    return missing


def main():
    os.makedirs(os.path.join(work, "flat"), exist_ok=True)
    libs = sorted(d for d in os.listdir(aars)
                  if not d.endswith("-aar") and os.path.isdir(os.path.join(aars, d)))

    # 1. compile: the AARs in parallel (cached), then the app's own res/
    with_res = [d for d in libs if has_files(os.path.join(aars, d, "res"))]
    with ThreadPoolExecutor(os.cpu_count() or 4) as pool:
        lib_flats = list(pool.map(compile_aar, with_res))
    app_flat = os.path.join(work, "flat", "app.zip")
    run([AAPT2, "compile", "--dir", os.path.join(root, "src/main/res"), "-o", app_flat])

    # R classes: every AAR package whose R.txt has entries, minus those in sources
    skip = source_r_packages() | {APP_PACKAGE}
    extra = {}  # package -> R.txt
    for d in libs:
        rtxt = os.path.join(aars, d, "R.txt")
        manifest = os.path.join(aars, d, "AndroidManifest.xml")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and os.path.exists(manifest):
            pkg = package_of(manifest)
            if pkg and pkg not in skip:
                extra.setdefault(pkg, set()).add(rtxt)

    # 2. link: the app's resources are the base (their <public> ids hold) and, as the
    # last overlay, also win over the AARs' (overlays in name order; later ones win)
    out = os.path.join(target, "res-out")
    os.makedirs(os.path.join(out, "com/android/tools"), exist_ok=True)
    apk = os.path.join(out, "resources.ap_")
    symbols = os.path.join(work, "R.txt")
    cmd = [AAPT2, "link", "-I", FRAMEWORK, "--manifest", os.path.join(root, "src/main/AndroidManifest.xml"),
           "--auto-add-overlay", "-o", apk, "--output-text-symbols", symbols, app_flat]
    for f in lib_flats + [app_flat]:
        cmd += ["-R", f]
    run(cmd)

    # R classes with the linked ids: the app's has every symbol, each library's
    # the symbols its R.txt names (as the Android Gradle plugin does)
    linked = read_symbols(symbols)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    write_r(gen, APP_PACKAGE, linked, linked)
    missing = 0
    for pkg, rtxt in sorted(extra.items()):
        missing += write_r(gen, pkg, read_symbols(rtxt), linked)

    # 3. where Robolectric finds the package
    with open(os.path.join(out, "com/android/tools/test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_custom_package=%s\nandroid_merged_manifest=%s\n"
                % (apk, APP_PACKAGE, os.path.join(root, "src/main/AndroidManifest.xml")))
    print("aapt.py: %d AARs compiled, %d R classes (%d library symbols not linked, set to 0), %s"
          % (len(lib_flats), len(extra) + 1, missing, apk))


main()
