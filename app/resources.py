#!/usr/bin/env python3
"""Links the app's resources with the libraries' ones and makes the R classes.

aapt2 (Debian's) compiles each AAR's res/ (kept by libs/unpack.py) and src/main/res, and links
them against Debian's framework-res.apk with the fixed ids of src/main/stable-ids/*.txt. It writes
target/res/resources.apk, the app's R (kr.co.solvemex.office), one R per library package from its
R.txt with the app's final ids, and the test config that Robolectric reads.
"""
import os, re, subprocess, sys, zipfile

root, target = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
package = 'kr.co.solvemex.office'
framework = '/usr/share/android-framework-res/framework-res.apk'
aars = os.path.join(root, 'libs', 'target', 'aar')
work = os.path.join(target, 'res')
compiled = os.path.join(work, 'compiled')
gen = os.path.join(target, 'generated-sources', 'r')
os.makedirs(compiled, exist_ok=True)


def run(*cmd):
    done = subprocess.run(cmd, capture_output=True, text=True)
    if done.returncode:
        sys.exit(f'{cmd[0]} {cmd[1]} failed:\n{done.stdout}{done.stderr}')


libraries = []
for name in sorted(os.listdir(aars)):
    res = os.path.join(aars, name, 'res')
    if not os.path.isdir(res):
        continue
    out = os.path.join(compiled, name + '.zip')
    if not os.path.exists(out):
        run('aapt2', 'compile', '--dir', res, '-o', out)
    libraries.append(out)

app_res = os.path.join(root, 'src', 'main', 'res')
app_zip = os.path.join(compiled, 'app.zip')
if os.path.exists(app_zip):
    os.remove(app_zip)
run('aapt2', 'compile', '--dir', app_res, '-o', app_zip)

manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
symbols = os.path.join(work, 'R.txt')
apk = os.path.join(work, 'resources.apk')
cmd = ['aapt2', 'link', '-I', framework, '--manifest', manifest, '--auto-add-overlay',
       '--no-version-vectors', '--java', gen, '--output-text-symbols', symbols, '-o', apk]
# fixed ids for the numeric resource ids that the code names: src/main/stable-ids/*.txt
stable_dir = os.path.join(root, 'src', 'main', 'stable-ids')
if os.path.isdir(stable_dir):
    stable = os.path.join(work, 'stable-ids.txt')
    with open(stable, 'w') as out:
        for name in sorted(os.listdir(stable_dir)):
            if name.endswith('.txt'):
                out.write(open(os.path.join(stable_dir, name)).read().rstrip('\n') + '\n')
    cmd += ['--stable-ids', stable]
assets = os.path.join(root, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
for lib in libraries:
    cmd += ['-R', lib]
cmd += ['-R', app_zip]
run(*cmd)

# aapt2 can write a corrupt table with exit 0 when two types share a type id
type_ids = {}
for line in open(symbols):
    kind, rtype, name, value = line.split(' ', 3)
    if kind == 'int' and rtype != 'styleable':
        type_ids.setdefault(int(value, 16) >> 16, set()).add(rtype)
for tid, types in type_ids.items():
    if len(types) > 1:
        sys.exit(f'aapt2 gave types {sorted(types)} one type id {tid:#x}')

# the app's final ids for every resource, for the libraries' R classes
ids = {}
for line in open(symbols):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    ids[(kind, rtype, name)] = value

by_package = {}
for name in sorted(os.listdir(aars)):
    txt = os.path.join(aars, name, 'R.txt')
    if not os.path.exists(txt):
        continue
    pkg = open(os.path.join(aars, name, 'package')).read().strip()
    if pkg == package:
        continue
    entries = by_package.setdefault(pkg, {})
    for line in open(txt):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) < 3:
            continue
        kind, rtype, rname = parts[:3]
        key = (kind, rtype, rname)
        value = ids.get(key)
        if value is None and rtype == 'styleable' and rname.endswith('_android_lStar'):
            # framework-res.apk (API 29) has no android:lStar: read the library's own lStar
            value = ids.get((kind, rtype, rname[:-len('_android_lStar')] + '_lStar'))
        if value is None:
            continue
        entries.setdefault(rtype, {})[rname] = (kind, value)

for pkg, types in by_package.items():
    folder = os.path.join(gen, *pkg.split('.'))
    os.makedirs(folder, exist_ok=True)
    lines = [f'package {pkg};', '', 'public final class R {']
    for rtype in sorted(types):
        lines.append(f'    public static final class {rtype} {{')
        for rname, (kind, value) in sorted(types[rtype].items()):
            if kind == 'int[]':
                lines.append(f'        public static final int[] {rname} = {value};')
            else:
                lines.append(f'        public static final int {rname} = {value};')
        lines.append('    }')
    lines.append('}')
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('\n'.join(lines) + '\n')

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write(f'android_resource_apk={apk}\n')
    f.write(f'android_merged_manifest={manifest}\n')
    f.write(f'android_merged_assets={assets}\n')
    f.write(f'android_custom_package={package}\n')
