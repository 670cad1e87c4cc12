#!/usr/bin/env python3
"""Takes off build-tools/excluded.txt every listed file that compiles with the rest: drops all the
candidates, compiles, puts back each file the compiler names in an error, and repeats until the
build passes. Keep-listed files (second copies, pieces) stay.  Usage: build-tools/autoinclude.py [glob...]"""
import fnmatch, os, re, subprocess, sys
EX = 'build-tools/excluded.txt'
KEEP = {'com/cn/quatarel/R.java', 'com/cn/quatarel/R$anim.java', 'com/cn/quatarel/R$animator.java',
        'com/cn/quatarel/R$bool.java'}
pats = sys.argv[1:] or ['*']
lines = [l.strip() for l in open(EX) if l.strip()]
cand = {l for l in lines if l not in KEEP and '.2.' not in l and '.3.' not in l and any(fnmatch.fnmatch(l, p) for p in pats)}
out = set(lines) - cand
src = os.path.abspath('target/src-main') + '/'
for rnd in range(30):
    open(EX, 'w').write(''.join(x + '\n' for x in sorted(out)))
    r = subprocess.run(['mvn', '-B', '-q', '-o', 'compile'], capture_output=True, text=True)
    log = r.stdout + r.stderr
    if r.returncode == 0:
        print(f'round {rnd}: builds; {len(cand)} files taken off'); break
    bad = set()
    for m in re.finditer(r'(?:file://)?(' + re.escape(src) + r'[^\s:]+\.(?:kt|java))', log):
        bad.add(m.group(1)[len(src):])
    bad &= cand
    if not bad:
        print(log[-3000:]); sys.exit('build fails outside the candidates')
    cand -= bad; out |= bad
    print(f'round {rnd}: {len(bad)} files back on the list, {len(cand)} remain')
