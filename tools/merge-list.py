#!/usr/bin/env python3
# git merge driver for not-compiled.txt: a 3-way merge of the listed files (a line stays unless a
# side removed it; lines a side added are kept). usage (from git): merge-list.py %O %A %B
import sys
o, a, b = sys.argv[1:4]
def body(p): return {l for l in open(p).read().splitlines() if l and not l.startswith('#')}
A = open(a).read().splitlines(); O, Aset, B = body(o), body(a), body(b)
head = [l for l in A if l.startswith('#')]
res = (O & Aset & B) | (Aset - O) | (B - O)
open(a, 'w').write('\n'.join(head + sorted(res)) + '\n')
