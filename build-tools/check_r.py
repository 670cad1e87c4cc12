# Run after `mvn compile` from the project root: python3 build-tools/check_r.py
# Checks the generated R against (1) every R.id of the first commit's hand R.java and
# (2) every raw resource number pinned in public.xml (and used in src/main/java).
import re, subprocess, sys, json
gen = open('target/generated-sources/r/com/cn/quatarel/R.java').read()
vals = {}
for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', gen, re.S):
    for n, v in re.findall(r'public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', body):
        vals[(cls, n)] = int(v, 16)
first = subprocess.check_output(['git', 'show', 'f8156fe:src/main/java/com/cn/quatarel/R.java'], text=True)
ids = re.findall(r'public static final int (\w+) = (0x[0-9a-fA-F]+);', first)
bad = [(n, v, hex(vals.get(('id', n), 0))) for n, v in ids if vals.get(('id', n)) != int(v, 16)]
print('R.id of first commit:', len(ids), 'mismatches:', len(bad), bad[:5])
pub = re.findall(r'<public type="(\w+)" name="(\w+)" id="(0x[0-9a-f]+)"/>', open('src/main/res/values/public.xml').read())
badp = [(t, n, i) for t, n, i in pub if vals.get((t, n)) != int(i, 16)]
print('public.xml pins:', len(pub), 'mismatches:', len(badp), badp[:5])
pinned = {int(i, 16) for t, n, i in pub if t != 'id'}
raw = subprocess.check_output("grep -rhoE '\\b21[0-9]{8}\\b|0x7[fF]0[0-9a-fA-F]{5}' src/main/java --include=*.kt --include=*.java --exclude='R.java' --exclude='R$*'", shell=True, text=True).split()
nums = {int(x, 16) if x.lower().startswith('0x') else int(x) for x in raw}
res = {n for n in nums if (n >> 16) & 0xff in (5, 7, 0xb, 0x10)}
ids8 = {n for n in nums if (n >> 16) & 0xff == 8}
allv = set(vals.values())
print('raw colour/drawable/layout/string numbers:', len(res), 'unpinned:', sorted(map(hex, res - pinned)))
print('raw 0x7f08 ids:', len(ids8), 'not in generated R:', sorted(map(hex, ids8 - allv)))
sys.exit(1 if bad or badp or (res - pinned) or (ids8 - allv) else 0)
