"""Pins and checks the resource ids of the checked-in R.java files (listed in src/main/res/values/public.xml).

pins PUBLIC R.txt RESDIR...: prints the <public> lines for what aapt2 found defined (R.txt of an unpinned link),
  with the names as the resources spell them (R spells a style Theme.X as Theme_X); ids need no definition.
check PUBLIC R.txt SRCDIR ALLOWED: fails where a pinned id and aapt2's differ, and where the code under SRCDIR reads
  a pinned resource (R.type.name) that is not defined (aapt2 may have given its id to another one), unless ALLOWED
  lists it and only its unused data-binding class reads it; counts the other names not defined yet.
"""
import glob, os, re, sys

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


# R.type.name, optionally qualified (br.com.x.R.type.name); android.R is the framework's
REF = re.compile(r'(?<![\w.])((?:[a-z_]\w*\.)*)R\.([a-z]+)\.([A-Za-z_]\w*)')


def undefined_reads(public, defined, srcdir, allowed_file):
    pins = {(t, n): i for t, n, i in pinned(public)}
    bindings, readers = {}, {}
    for root, _, files in os.walk(srcdir):
        for f in files:
            if f.endswith(('.java', '.kt')) and f != 'R.java':
                path = os.path.join(root, f)
                text = open(path, encoding='utf-8', errors='replace').read()
                bindings[path] = set(re.findall(r'\b\w+Binding\b', text))
                for pre, t, n in REF.findall(text):
                    if not pre.startswith('android.') and (t, n) in pins and (t, n) not in defined:
                        readers.setdefault((t, n), set()).add(path)
    allowed = {l.strip() for l in open(allowed_file) if l.strip() and not l.startswith('#')}
    taken = {i: k for k, i in defined.items()}
    # the binding classes that read an allowed layout; one counts as used when a file other than these names it
    unused = {p for k, paths in readers.items() if f'{k[0]}/{k[1]}' in allowed for p in paths
              if '/databinding/' in p and p.endswith('Binding.java')}
    errors = []
    for (t, n), paths in sorted(readers.items()):
        names = [os.path.basename(p)[:-5] for p in paths]
        if f'{t}/{n}' in allowed and paths <= unused and not any(
                b in used for b in names for p, used in bindings.items() if p not in unused):
            continue
        other = taken.get(pins[(t, n)])
        errors.append(f'R.java resource not defined: {t}/{n} 0x{pins[(t, n)]:08x}'
                      + (f' (aapt2 gave that id to {other[0]}/{other[1]})' if other else '')
                      + ' <- ' + ', '.join(sorted(os.path.relpath(p, srcdir) for p in paths)))
    return errors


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
    unread = undefined_reads(public, defined, sys.argv[4], sys.argv[5])
    for t, n, i, got in bad:
        print(f'R.java mismatch: {t}.{n} is 0x{i:08x}, aapt2 gave 0x{got:08x}', file=sys.stderr)
    for e in unread:
        print(e, file=sys.stderr)
    print(f'R.java ids: {len(pinned(public)) - len(missing) - len(bad)} match the compiled resources, '
          f'{len(missing)} not defined yet (none read by the code but those in {os.path.basename(sys.argv[5])}), '
          f'{len(bad)} differ, {len(unread)} read and undefined')
    sys.exit(1 if bad or unread else 0)
