#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource that res/ or an AAR defines and that
the first commit's R$string, R$id or R$xml files name, to its value there (where modules disagree,
the value most of them give). aapt refuses a public name that nothing defines, so only defined
names are pinned; an id counts as defined only in values/ (aapt checks before it reads @+id). Usage: public_xml.py TOP [-S RES_DIR ...]"""
import collections, glob, os, re, sys

top = sys.argv[1]
res_dirs = [os.path.join(top, "src/main/res")] + [a for a in sys.argv[2:] if a != "-S"]

values = collections.defaultdict(collections.Counter)  # (type, name) -> Counter(value)
for path in glob.glob(os.path.join(top, "src/main/java/top/torrovio/*/R$*.java")):
    rtype = os.path.basename(path)[2:-5]
    for name, value in re.findall(r"public static final int (\w+) = (\d+);", open(path, encoding="utf-8").read()):
        values[(rtype, name)][int(value)] += 1

defined = set()
for res in res_dirs:
    for path in glob.glob(os.path.join(res, "*", "*.xml")) + glob.glob(os.path.join(res, "*", "*.*")):
        folder = os.path.basename(os.path.dirname(path))
        if os.path.basename(path) == "public.xml":
            continue
        rtype = folder.split("-")[0]
        if rtype == "values":
            text = open(path, encoding="utf-8", errors="replace").read()
            for tag, name in re.findall(r"<(string|item type=\"id\"|id)\s[^>]*?name=\"([^\"]+)\"", text):
                defined.add(("id" if "id" in tag else "string", name))
        else:
            defined.add((rtype, os.path.splitext(os.path.basename(path))[0].split(".")[0]))

taken, lines = set(), []
for (rtype, name), counter in sorted(values.items(), key=lambda kv: -sum(kv[1].values())):
    if (rtype, name) not in defined:
        continue
    value = max(counter.items(), key=lambda kv: (kv[1], -kv[0]))[0]
    if value in taken:
        continue
    taken.add(value)
    lines.append((rtype, name, value))

out = ['<?xml version="1.0" encoding="utf-8"?>',
       "<!-- Written by scripts/public_xml.py at each build: the first commit's resource ids. -->",
       "<resources>"]
for rtype, name, value in sorted(lines, key=lambda l: l[2]):
    out.append(f'    <public type="{rtype}" name="{name}" id="0x{value:08x}" />')
out.append("</resources>")
text = "\n".join(out) + "\n"
target = os.path.join(top, "src/main/res/values/public.xml")
if not os.path.exists(target) or open(target, encoding="utf-8").read() != text:
    with open(target + ".tmp%d" % os.getpid(), "w", encoding="utf-8") as f:
        f.write(text)
    os.replace(target + ".tmp%d" % os.getpid(), target)
