#!/usr/bin/env python3
"""Merges the copied libraries into one class folder and keeps each AAR's resources.

target/deps/*.aar: classes.jar and libs/*.jar go into target/classes; res/, R.txt and the
manifest's package go into target/aar/<name>/ for aapt2. target/deps/*.jar go into
target/classes as they are. META-INF/*.kotlin_module stays (kotlinc finds ktx extensions by it).
"""
import io, os, re, shutil, sys, zipfile

target = sys.argv[1]
deps = os.path.join(target, 'deps')
classes = os.path.join(target, 'classes')
aars = os.path.join(target, 'aar')
shutil.rmtree(aars, ignore_errors=True)
os.makedirs(classes, exist_ok=True)


def merge_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or re.match(r'META-INF/.*\.(SF|RSA|DSA|EC)$', name) or name == 'module-info.class':
                continue
            if name.startswith('META-INF/versions/'):
                continue
            out = os.path.join(classes, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jar.read(entry))


def inline_macros(res_files):
    """aapt2 of this machine knows no <macro>: put each macro's value where it is used."""
    macros = {}
    for path, text in res_files.items():
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    if not macros:
        return res_files
    out = {}
    for path, text in res_files.items():
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
        out[path] = text
    return out


for file in sorted(os.listdir(deps)):
    path = os.path.join(deps, file)
    if file.endswith('.jar'):
        with open(path, 'rb') as f:
            merge_jar(f.read())
        continue
    if not file.endswith('.aar'):
        continue
    name = file[:-4]
    with zipfile.ZipFile(path) as aar:
        names = aar.namelist()
        for entry in names:
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                merge_jar(aar.read(entry))
        if not any(n.startswith('res/') and not n.endswith('/') for n in names) and 'R.txt' not in names:
            continue
        home = os.path.join(aars, name)
        os.makedirs(home)
        manifest = aar.read('AndroidManifest.xml').decode('utf-8')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        with open(os.path.join(home, 'package'), 'w') as f:
            f.write(package)
        if 'R.txt' in names:
            with open(os.path.join(home, 'R.txt'), 'wb') as f:
                f.write(aar.read('R.txt'))
        res = {n: aar.read(n) for n in names if n.startswith('res/') and not n.endswith('/')}
        texts = {n: d.decode('utf-8') for n, d in res.items() if n.endswith('.xml')}
        texts = inline_macros(texts)
        texts = {n: re.sub(r'\s*<attr name="android:lStar"/>', '', t) for n, t in texts.items()}
        for n, data in res.items():
            # Debian's framework-res.apk (API 29) lacks what API 31+ added: leave those parts out
            if re.match(r'res/[^/]*-v3[1-9]', n):
                continue
            out = os.path.join(home, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(texts[n].encode('utf-8') if n in texts else data)
