#!/usr/bin/env python3
"""The Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aar: its classes.jar (and libs/*.jar) into
   target/classes (androidx.test's monitor into target/test-classes), its res/ into target/aar-res, normalised
   so that Debian's aapt (platform 29) links them.
2. Links src/main/res and the libraries' res with aapt into target/resources.ap_ and compiles into target/classes
   the R classes of the library packages and of the packages the code imports whose R is not checked in.
3. Runs protoc (Java lite) on src/main/proto.
4. Writes com/android/tools/test_config.properties, through which Robolectric loads the resources.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
MAIN = os.path.join(ROOT, 'src', 'main')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Packages whose R the code imports and the first commit does not hold.
OWN_EXTRA_PACKAGES = ['com.t.book.core.theme', 'com.t.book.features.ourproducts']
TEST_ONLY = ('monitor-',)


def unpack_classes(aar, into):
    with zipfile.ZipFile(aar) as archive:
        for name in archive.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                jar_path = os.path.join(TARGET, 'aar-jar.tmp')
                with open(jar_path, 'wb') as out:
                    out.write(archive.read(name))
                with zipfile.ZipFile(jar_path) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('/') or entry == 'META-INF/MANIFEST.MF':
                            continue
                        destination = os.path.join(into, entry)
                        os.makedirs(os.path.dirname(destination), exist_ok=True)
                        with open(destination, 'wb') as out:
                            out.write(jar.read(entry))
                os.remove(jar_path)


def manifest_package(archive):
    text = archive.read('AndroidManifest.xml').decode('utf-8')
    return re.search(r'package="([^"]+)"', text).group(1)


def normalise(text, macros, fraction_dimens, is_layout):
    # API 31's android:lStar is unknown to aapt's platform: a local attr keeps androidx.core's styleable index.
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<attr (format="[^"]*" )name="(android:[^"]+)"', r'<attr name="\2"', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'[ \t]*<macro name="[^"]+">[^<]*</macro>\n?', '', text)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
    for name, value in fraction_dimens.items():
        text = re.sub(r'[ \t]*<dimen name="%s">[^<]*</dimen>\n?' % name, '', text)
        text = text.replace('@dimen/' + name, value)
    if is_layout:
        text = re.sub(r'"@id/', '"@+id/', text)
    return text


def unpack_res(aar, name):
    destination = os.path.join(TARGET, 'aar-res', name)
    shutil.rmtree(destination, ignore_errors=True)
    with zipfile.ZipFile(aar) as archive:
        entries = [e for e in archive.namelist() if e.startswith('res/') and not e.endswith('/')]
        if not entries:
            return None
        texts = {}
        for entry in entries:
            folder = entry.split('/')[1]
            version = re.search(r'-v(\d+)(-|$)', folder)
            if version and int(version.group(1)) >= 30:
                continue
            texts[entry] = archive.read(entry)
        macros, fraction_dimens = {}, {}
        for entry, data in texts.items():
            if entry.endswith('.xml') and '/values' in entry:
                text = data.decode('utf-8')
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
                fraction_dimens.update(re.findall(r'<dimen name="([^"]+)">(\d+%)</dimen>', text))
        for entry, data in texts.items():
            if entry.endswith('.xml'):
                is_layout = entry.split('/')[1].startswith('layout')
                data = normalise(data.decode('utf-8'), macros, fraction_dimens, is_layout).encode('utf-8')
            path = os.path.join(destination, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as out:
                out.write(data)
        return manifest_package(archive)


def link_resources(library_res, packages):
    generated = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', os.path.join(MAIN, 'AndroidManifest.xml'), '-I', FRAMEWORK,
               '-J', generated, '-F', os.path.join(TARGET, 'resources.ap_'),
               '--extra-packages', ':'.join(packages)]
    if os.path.isdir(os.path.join(MAIN, 'res')):
        command += ['-S', os.path.join(MAIN, 'res')]
    for res in library_res:
        command += ['-S', res]
    if os.path.isdir(os.path.join(MAIN, 'assets')):
        command += ['-A', os.path.join(MAIN, 'assets')]
    subprocess.run(command, check=True)
    # The app package's R is checked in; the others are compiled here, as the build's sources need not hold them.
    os.remove(os.path.join(generated, 'com', 't', 'book', 'rudolph', 'R.java'))
    sources = glob.glob(os.path.join(generated, '**', 'R.java'), recursive=True)
    subprocess.run(['javac', '-J-Xmx2g', '-nowarn', '-source', '17', '-target', '17', '-d',
                    os.path.join(TARGET, 'classes')] + sources, check=True)


def protoc():
    protos = glob.glob(os.path.join(MAIN, 'proto', '*.proto'))
    generated = os.path.join(TARGET, 'generated-sources', 'proto')
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    if protos:
        subprocess.run(['protoc', '--java_out=lite:' + generated, '-I', os.path.join(MAIN, 'proto')] + protos,
                       check=True)


def test_config():
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as out:
        out.write('android_merged_manifest=%s\n' % os.path.join(MAIN, 'AndroidManifest.xml'))
        out.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        out.write('android_merged_assets=%s\n' % os.path.join(MAIN, 'assets'))
        out.write('android_custom_package=com.t.book.rudolph\n')


def newest(paths):
    times = [os.path.getmtime(p) for pattern in paths for p in glob.glob(pattern, recursive=True)
             if os.path.exists(p)]
    return max(times) if times else 0


def main():
    protoc()
    test_config()
    apk = os.path.join(TARGET, 'resources.ap_')
    inputs = [os.path.join(MAIN, 'res', '**'), os.path.join(MAIN, 'assets', '**'), os.path.join(MAIN, '*.xml'),
              os.path.join(TARGET, 'aar', '*.aar'), os.path.abspath(__file__)]
    if os.path.exists(apk) and os.path.isdir(os.path.join(TARGET, 'classes', 'androidx')) \
            and os.path.getmtime(apk) > newest(inputs):
        return
    library_res, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aar', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        test_only = name.startswith(TEST_ONLY)
        unpack_classes(aar, os.path.join(TARGET, 'test-classes' if test_only else 'classes'))
        if test_only:
            continue
        package = unpack_res(aar, name)
        if package:
            library_res.append(os.path.join(TARGET, 'aar-res', name, 'res'))
            packages.append(package)
    link_resources(library_res, packages + OWN_EXTRA_PACKAGES)


if __name__ == '__main__':
    main()
