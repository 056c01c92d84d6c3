#!/usr/bin/env python3
# Adds to not-compiled.txt every first-commit file that kotlinc or javac reports, and repeats
# `mvn compile` until the build is green. usage: python3 tools/fixpoint.py [--retry] [max_minutes]
# --retry first takes every listed file back in (to see which compile now) and stops if a file
# that was already in the build fails.
import os, re, subprocess, sys, time, shutil
R = os.path.dirname(os.path.dirname(os.path.abspath(__file__))); SRC = f'{R}/src/main/java'
LIST = f'{R}/not-compiled.txt'; LINK = f'{R}/app/target/src'
orig = open(LIST).read()
head = [l for l in open(LIST) if l.startswith('#')]
exc = {l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')}
retry = '--retry' in sys.argv
if retry: sys.argv.remove('--retry')
was_out = set(exc)
if retry: exc = {f for f in exc if re.search(r'\.\d+\.(kt|java)$', f)}
err = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::\d+:\d+ |:\[\d+,\d+\] )')
t0, rnd, limit = time.time(), 0, 60 * float(sys.argv[1] if len(sys.argv) > 1 else 80)
while True:
    rnd += 1; r0 = time.time()
    shutil.rmtree(f'{R}/app/target/classes', ignore_errors=True)       # no stale classes
    open(LIST, 'w').write(''.join(head) + '\n'.join(sorted(exc)) + '\n')
    log = f'{R}/app/target/fixpoint-{rnd}.log'
    rc = subprocess.call(['mvn', '-B', '-o', '-Dkotlin.compiler.daemon=false', 'compile'],
                         cwd=R, stdout=open(log, 'w'), stderr=subprocess.STDOUT)
    bad = set()
    for l in open(log, errors='replace'):
        if 'BUILD FAILURE' in l: break                                   # Maven repeats every error after it
        m = err.match(l)
        if m:
            p = m.group(1)
            if p.startswith(LINK): p = SRC + p[len(LINK):]
            bad.add(os.path.relpath(os.path.realpath(p), SRC))
    print(f'round {rnd}: rc={rc}, {len(bad)} files with errors, {time.time()-r0:.0f}s', flush=True)
    if rc == 0: break
    if not bad: sys.exit(f'failed without file errors: {log}')
    if retry and bad - was_out:
        open(LIST, 'w').write(orig)
        sys.exit(f'files already in the build fail: {sorted(bad - was_out)} ({log})')
    exc |= bad
    if time.time() - t0 > limit:
        open(LIST, 'w').write(''.join(head) + '\n'.join(sorted(exc)) + '\n')
        sys.exit('time limit, not green')
print(f'green with {len(exc)} files left out; {rnd} rounds, {(time.time()-t0)/60:.1f} min')
