#!/usr/bin/env python3
"""Unpacks the res/ folders of the AARs in target/aar-files into target/aar-res/<aar>/res and rewrites what
Debian's aapt (v1, framework of API 29) cannot read: <id name=".."/> tags, <macro> values (inlined where referenced),
percentage dimens, forward @id references in layouts, an attribute listed twice in one declare-styleable or a format
given to an android: one there, android: attributes the framework lacks (in a declare-styleable they become stand-in
attributes of the package, so that the libraries' R keep their fields), and folders for API levels above the framework's."""
import os, re, subprocess, sys, zipfile

src, dst, framework, max_api = sys.argv[1], sys.argv[2], sys.argv[3], int(sys.argv[4])
dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
known = set(re.findall(r'spec resource 0x\w+ android:attr/(\w+)', dump))
tag_id = re.compile(r'<id name="([^"]+)"\s*/>')
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
api = re.compile(r'-v(\d+)(?:-|$)')

stand_ins = set()

def stand_in(m):
    # a styleable's android: attribute the framework lacks becomes an own attribute named so that the
    # library's R keeps its field (e.g. ColorStateListItem_android_lStar); it is never set, like on older Android
    if m.group(1) in known:
        return m.group(0)
    stand_ins.add('android_' + m.group(1))
    return f'<attr name="android_{m.group(1)}"/>'

for aar in sorted(os.listdir(src)):
    z = zipfile.ZipFile(os.path.join(src, aar))
    files = {n: z.read(n) for n in z.namelist() if n.startswith('res/') and not n.endswith('/')}
    files = {n: d for n, d in files.items() if not (api.search(n.split('/')[1]) and int(api.search(n.split('/')[1]).group(1)) > max_api)}
    if not files:
        continue
    macros = {}
    for n, d in files.items():
        if n.endswith('.xml') and b'<macro' in d:
            macros.update((m.group(1), m.group(2)) for m in macro.finditer(d.decode()))
    for n, d in files.items():
        if n.endswith('.xml') and b'<?xml' in d[:100] or n.startswith('res/values'):
            t = d.decode('utf-8')
            t = tag_id.sub(r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
            t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            t = re.sub(r'<attr name="android:(\w+)"\s*/>', stand_in, t)
            unknown = lambda m: m.group(0) if m.group(1) in known else ''
            t = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', unknown, t)
            t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known or m.group(1) in ('id', 'name', 'type') else '', t)
            if n.startswith('res/layout'):
                t = t.replace('"@id/', '"@+id/')
            t = macro.sub('', t)
            t = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], t)
            out, seen = [], None
            for line in t.split('\n'):
                if '<declare-styleable' in line:
                    seen = set()
                elif '</declare-styleable' in line:
                    seen = None
                elif seen is not None and '<attr ' in line and line.strip().endswith('/>'):
                    name = re.search(r'name="([^"]+)"', line).group(1)
                    if name in seen:
                        continue
                    seen.add(name)
                out.append(line)
            d = '\n'.join(out).encode('utf-8')
        path = os.path.join(dst, aar[:-4], n)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'wb') as f:
            f.write(d)

os.makedirs(os.path.join(dst, 'android-attrs', 'res', 'values'), exist_ok=True)
with open(os.path.join(dst, 'android-attrs', 'res', 'values', 'values.xml'), 'w') as f:
    f.write('<resources>\n' + ''.join(f'    <attr name="{n}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n'
                                     for n in sorted(stand_ins)) + '</resources>\n')
