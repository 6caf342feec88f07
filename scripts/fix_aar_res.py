#!/usr/bin/env python3
"""Makes an AAR's res/ readable by aapt 1 (written for aapt 2): <id name="x"/> becomes an id item,
an attr named twice in one declare-styleable is kept once, an android: attr takes no format of its own, and a layout's forward @id/x becomes
@+id/x. Usage: fix_aar_res.py RES_DIR"""
import glob, os, re, sys

res = sys.argv[1]

def dedupe_styleables(text):
    def one(match):
        seen, out = set(), []
        for line in match.group(0).split("\n"):
            m = re.search(r'<attr\s+name="([^"]+)"\s*/>', line)
            if m and m.group(1) in seen:
                continue
            if m:
                seen.add(m.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", one, text, flags=re.S)

for path in glob.glob(os.path.join(res, "*", "*.xml")):
    text = open(path, encoding="utf-8").read()
    folder = os.path.basename(os.path.dirname(path))
    new = text
    if folder.startswith("values"):
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
        new = dedupe_styleables(new)
    else:
        new = re.sub(r'"@id/', '"@+id/', new)
    if new != text:
        open(path, "w", encoding="utf-8").write(new)
