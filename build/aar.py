#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs that Maven copied into
target/aars, puts their classes on the class path (target/classes, test AARs in
target/test-classes), rewrites their res/ so that Debian's aapt v1 takes it, and runs aapt
over the app's res/ with every library's res/ to make R and resources.ap_ for Robolectric."""
import glob, os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
base = os.path.abspath(sys.argv[2])
main = os.path.join(base, 'src', 'main')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for j in jars:
            tmp = os.path.join(target, 'aar-jar.tmp')
            with open(tmp, 'wb') as f:
                f.write(z.read(j))
            with zipfile.ZipFile(tmp) as jz:
                for n in jz.namelist():
                    if n.endswith('/') or n.startswith('META-INF/') and not n.startswith('META-INF/services/'):
                        continue
                    jz.extract(n, into)
            os.remove(tmp)


def rewrite_values(text):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    def drop_format(m):
        tag = m.group(0)
        return re.sub(r'\s+format="[^"]*"', '', tag) if 'name="android:' in tag else tag
    text = re.sub(r'<attr\b[^>]*>', drop_format, text)

    def dedupe(m):
        seen, out = set(), []
        for a in re.finditer(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', m.group(2), flags=re.S):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name not in seen:
                seen.add(name)
                out.append(a.group(0))
        return m.group(1) + '\n'.join(out) + m.group(3)
    return re.sub(r'(<declare-styleable\b[^>]*[^/]>)(.*?)(</declare-styleable>)', dedupe, text, flags=re.S)


def unpack_res(aar, into):
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        for n in res:
            z.extract(n, into)
    for path in glob.glob(os.path.join(into, 'res', '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            text = rewrite_values(text)
        else:
            text = re.sub(r'"@id/', '"@+id/', text)
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)
    return package, (os.path.join(into, 'res') if res else None)


def main_():
    libs = []
    for aar in sorted(glob.glob(os.path.join(target, 'aars', 'main', '*.aar'))):
        into = os.path.join(target, 'aar', os.path.basename(aar)[:-4])
        if not os.path.isdir(into):
            unpack_classes(aar, os.path.join(target, 'classes'))
            os.makedirs(into)
            libs.append(unpack_res(aar, into))
            open(os.path.join(into, 'package'), 'w').write(libs[-1][0] + '\n' + (libs[-1][1] or ''))
        else:
            p, r = open(os.path.join(into, 'package')).read().split('\n')
            libs.append((p, r or None))
    for aar in sorted(glob.glob(os.path.join(target, 'aars', 'test', '*.aar'))):
        unpack_classes(aar, os.path.join(target, 'test-classes'))

    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(main, 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '-F', apk]
    if os.path.isdir(os.path.join(main, 'res')):
        cmd += ['-S', os.path.join(main, 'res')]
    if os.path.isdir(os.path.join(main, 'assets')):
        cmd += ['-A', os.path.join(main, 'assets')]
    for _, r in libs:
        if r:
            cmd += ['-S', r]
    cmd += ['--extra-packages', ':'.join(sorted({p for p, _ in libs}))]
    subprocess.run(cmd, check=True)
    # pom.xml leaves the committed src/main/java/.../R.java out of the build by the pattern
    # com/telvazo/taketrip/R.java, which holds for every source root: the app's R made here moves
    # one folder down so that the pattern does not drop it too (javac takes it by its contents).
    app_r = os.path.join(gen, 'com', 'telvazo', 'taketrip', 'R.java')
    os.makedirs(os.path.join(gen, 'app'))
    os.rename(app_r, os.path.join(gen, 'app', 'R.java'))

    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=com.telvazo.taketrip\n'
                % (apk, os.path.join(main, 'AndroidManifest.xml'), os.path.join(main, 'assets')))


main_()
