"""Pins and checks the resource ids of the checked-in R.java files (listed in src/main/res/values/public.xml).

pins PUBLIC R.txt RESDIR...: prints the <public> lines for what aapt2 found defined (R.txt of an unpinned link),
  with the names as the resources spell them (R spells a style Theme.X as Theme_X); ids need no definition.
check PUBLIC R.txt: fails where a pinned id and aapt2's differ; counts the names not defined yet.
"""
import glob, re, sys

PUB = re.compile(r'<public type="([a-z]+)" name="([^"]+)" id="(0x[0-9a-f]+)"')


def pinned(path):
    return [(t, n, int(i, 16)) for t, n, i in PUB.findall(open(path).read())]


def symbols(path):
    out = {}
    for line in open(path):
        parts = line.split()
        if len(parts) >= 4 and parts[0] == 'int' and parts[1] != 'styleable':
            out[(parts[1], parts[2])] = int(parts[3], 16)
    return out


def real_names(dirs):
    names = {}
    for d in dirs:
        for f in glob.glob(d + '/values*/*.xml'):
            for n in re.findall(r'<style\s[^>]*name="([^"]+)"', open(f, encoding='utf-8', errors='replace').read()):
                names[n.replace('.', '_')] = n
    return names


mode, public, rtxt = sys.argv[1:4]
defined = symbols(rtxt)
if mode == 'pins':
    styles = real_names(sys.argv[4:])
    print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
    for t, n, i in pinned(public):
        if t == 'id' or (t, n) in defined:
            name = styles.get(n, n) if t == 'style' else n
            print(f'    <public type="{t}" name="{name}" id="0x{i:08x}" />')
    print('</resources>')
else:
    bad = [(t, n, i, defined[(t, n)]) for t, n, i in pinned(public) if (t, n) in defined and defined[(t, n)] != i]
    missing = [(t, n) for t, n, i in pinned(public) if (t, n) not in defined]
    for t, n, i, got in bad:
        print(f'R.java mismatch: {t}.{n} is 0x{i:08x}, aapt2 gave 0x{got:08x}', file=sys.stderr)
    print(f'R.java ids: {len(pinned(public)) - len(missing) - len(bad)} match the compiled resources, '
          f'{len(missing)} not defined yet, {len(bad)} differ')
    sys.exit(1 if bad else 0)
