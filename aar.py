# Puts the AARs' classes on the class path; aapt makes R and the resource apk.
import glob, os, re, subprocess, zipfile

command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res',
           '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', 'target/gen', '-F', 'target/app.apk']
packages = []
for aar in glob.glob('target/aar/*.aar'):
    folder = aar[:-4]
    zipfile.ZipFile(aar).extractall(folder)
    zipfile.ZipFile(folder + '/classes.jar').extractall('target/classes')
    if os.path.isdir(folder + '/res'):
        command += ['-S', folder + '/res']
    packages += re.findall('package="([^"]+)"', open(folder + '/AndroidManifest.xml').read())
os.makedirs('target/gen', exist_ok=True)
subprocess.run(command + ['--extra-packages', ':'.join(packages)], check=True)
subprocess.run(['javac', '-d', 'target/classes'] + glob.glob('target/gen/**/*.java', recursive=True), check=True)
