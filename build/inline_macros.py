"""aapt2 2.19 rejects <macro> entries (material 1.12): replaces each @macro/NAME use by the
macro's value and drops the macro definitions, in place, in a copied res folder."""
import os, re, sys

root = sys.argv[1]
macros = {}
for d, _, files in os.walk(root):
    for f in files:
        if f.endswith(".xml"):
            text = open(os.path.join(d, f), encoding="utf-8").read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()
if macros:
    for d, _, files in os.walk(root):
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(d, f)
            text = open(p, encoding="utf-8").read()
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
            if new != text:
                open(p, "w", encoding="utf-8").write(new)
