#!/usr/bin/env python3
"""Build step run by Maven in generate-sources.

Unpacks the AARs that dependency:copy-dependencies put under target/aars/{main,test},
puts their classes on the class paths (target/classes, target/test-classes) and runs
Debian's aapt on the app's resources and the AARs' resources, writing R.java for the
app and every library package plus the binary resources file that Robolectric reads.
"""
import os, re, subprocess, sys, zipfile

basedir, target, framework = sys.argv[1:4]


def rewrite_ids(res):
    # aapt1 rejects the newer <id name="x"/> form; it reads <item type="id" name="x"/>.
    for folder, _, names in os.walk(res):
        for name in names:
            if os.path.basename(folder).startswith('values') and name.endswith('.xml'):
                path = os.path.join(folder, name)
                with open(path, encoding='utf-8') as f:
                    text = f.read()
                fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                if fixed != text:
                    with open(path, 'w', encoding='utf-8') as f:
                        f.write(fixed)


def unpack(kind, classes):
    res, packages = [], []
    top = os.path.join(target, 'aars', kind)
    if not os.path.isdir(top):
        return res, packages
    for folder in sorted(os.listdir(top)):
        path = os.path.join(top, folder)
        for name in os.listdir(path):
            if not name.endswith('.aar'):
                continue
            out = os.path.join(path, 'x')
            with zipfile.ZipFile(os.path.join(path, name)) as aar:
                aar.extractall(out)
            jars = [os.path.join(out, 'classes.jar')]
            libs = os.path.join(out, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
            if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
                res.append(os.path.join(out, 'res'))
                rewrite_ids(os.path.join(out, 'res'))
            with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    return res, packages


res, packages = unpack('main', os.path.join(target, 'classes'))
unpack('test', os.path.join(target, 'test-classes'))

r_dir = os.path.join(target, 'generated-sources', 'r')
os.makedirs(r_dir, exist_ok=True)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(basedir, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(basedir, 'src/main/res')]
for r in res:
    command += ['-S', r]
command += ['-I', framework, '-J', r_dir, '-F', os.path.join(target, 'resources.ap_')]
if packages:
    command += ['--extra-packages', ':'.join(sorted(set(packages)))]
sys.exit(subprocess.call(command))
