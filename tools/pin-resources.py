#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml: every resource that exists under
src/main/res and that the code reaches by number (ViewIds, LayoutIds, StyleIds, DrawableIds and
the hand-written R classes) is pinned to that number. Run it after adding a resource."""
import glob, os, re

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src, res = top + "/src/main/java/com/belsario/", top + "/src/main/res/"
TYPES = {"ViewIds": "id", "LayoutIds": "layout", "StyleIds": "style", "DrawableIds": "drawable"}

numbers = {}  # (type, name) -> id
for cls, typ in TYPES.items():
    for name, value in re.findall(r"(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", open(src + cls + ".java").read()):
        numbers[(typ, name)] = int(value, 0)
for path in glob.glob(src + "**/R.java", recursive=True) + glob.glob(src + "*Res*.java"):
    typ = None
    for line in open(path):
        m = re.search(r"class (\w+) \{", line)
        if m:
            typ = m.group(1)
        # hex or decimal values, in declarations or static-block assignments (vote, archives)
        m = re.search(r"(?:int\s+)?\b(\w+)\s*=\s*(0x7f[0-9a-fA-F]{6}|21[0-9]{8})\s*;", line)
        if m and typ not in (None, "styleable"):
            numbers[(typ, m.group(1))] = int(m.group(2), 0)

found = set()  # (type, name) present under res/, with the name aapt's R uses
for path in glob.glob(res + "*/*"):
    folder, base = path.split("/")[-2], os.path.basename(path)
    typ = folder.split("-")[0]
    if typ != "values":
        found.add((typ, base.split(".")[0]))
    text = open(path, errors="replace").read() if path.endswith(".xml") else ""
    found.update(("id", n) for n in re.findall(r"@\+?id/(\w+)", text))
    if typ == "values" and base not in ("public.xml", "ids.xml"):
        for tag, name in re.findall(r"<(string|color|dimen|style|attr|string-array|integer|bool)\s+name=\"([\w.]+)\"", text):
            found.add(("array" if tag == "string-array" else tag, name))

pins, names = [], {}
for typ, name in found:
    rname = name.replace(".", "_")
    if (typ, rname) in numbers:
        pins.append((numbers[(typ, rname)], typ, name))
pins.sort()
ids = sorted(n for _, t, n in pins if t == "id")
with open(res + "values/public.xml", "w") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/pin-resources.py -->\n<resources>\n')
    for value, typ, name in pins:
        f.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (typ, name, value))
    f.write("</resources>\n")
with open(res + "values/ids.xml", "w") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/pin-resources.py -->\n<resources>\n')
    for name in ids:
        f.write('    <item type="id" name="%s"/>\n' % name)
    f.write("</resources>\n")
print(len(pins), "pinned")
